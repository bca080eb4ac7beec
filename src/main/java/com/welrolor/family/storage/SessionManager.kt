/*
 * Keeps a sliding 30-minute session. Each call either logs out at once, when the stored session
 * time is already over 30 minutes old, or stamps the current time and schedules a single logout 30
 * minutes later. The one shared timer is cancelled on every call, so repeated calls keep pushing
 * the logout back. Both logout paths send a GET to the logout endpoint under
 * AppConfig.logoutBaseUrl with the stored user id. They then clear the stored preferences and open
 * LoginActivity whether the request succeeds or fails.
 */
package com.welrolor.family.storage

import android.content.Context
import android.content.Intent
import android.util.Log
import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.toolbox.StringRequest
import com.android.volley.toolbox.Volley
import com.welrolor.family.preferences.SessionPrefs
import com.welrolor.family.ui.activity.LoginActivity
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.Timer
import java.util.TimerTask

object SessionManager {

    /**
     * Cancelled at the start of every call and replaced only on the path that does not log out at
     * once.
     */
    private var sessionTimer: Timer? = null

    fun scheduleSessionExpiry(context: Context) {
        // Cancel existing timer if running
        sessionTimer?.cancel()

        val pref = context.getSharedPreferences("prefs", Context.MODE_PRIVATE)
        val preferences = SessionPrefs(pref)
        val locale = Locale.ENGLISH
        // The stored time is written and read with this same pattern, using a 24-hour clock and an
        // English locale so the digits parse the same way on any device.
        val sdf = SimpleDateFormat("MM/dd/yyyy HH:mm:ss", locale)
        val sessionTimeStr: String = preferences.apiSessionTime

        // Log out if the stored session time is more than 30 minutes old
        if (sessionTimeStr != "") {
            val date: Date? = sdf.parse(sessionTimeStr)
            val cal: Calendar = Calendar.getInstance()
            // cal now holds the cutoff: with a stored time of 10:00 and a current time of 10:31,
            // the cutoff is 10:01, so the stored time is before it and logout follows.
            cal.add(Calendar.MINUTE, -30)

            if (date != null) {
                if (date.before(cal.getTime())) {
                    val queue = Volley.newRequestQueue(context)
                    val URL = AppConfig.logoutBaseUrl + "authentication/userLogout/" + preferences.userIdValue
                    Log.v("LogOut", "LogOut" + URL)

                    val stringRequest = StringRequest(
                        Request.Method.GET, URL,
                        Response.Listener { response ->
                            preferences.clearAll()
                            val intent = Intent(context, LoginActivity::class.java)
                            // NEW_TASK lets an application context, like the one the view models
                            // pass, start the activity; CLEAR_TASK removes the existing back stack
                            // so the user lands only on login.
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                            context.startActivity(intent)
                        },
                        Response.ErrorListener { error ->
                            preferences.clearAll()
                            val intent = Intent(context, LoginActivity::class.java)
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                            context.startActivity(intent)
                        }
                    )

                    //Add the request to the queue
                    queue.add(stringRequest)
                    // Returns without stamping a new time or scheduling a timer, so the stored
                    // time stays stale until the preferences are cleared.
                    return
                }
            }
        }

        // Valid session; set new time
        val date = Date()
        val currentDate = sdf.format(date.getTime())
        preferences.apiSessionTime = currentDate

        // Log out after 30 minutes
        sessionTimer = Timer()
        // Runs once after 30*60*1000 = 1,800,000 ms on the timer's own thread; the logout request
        // then goes through a fresh Volley queue.
        sessionTimer?.schedule(object : TimerTask() {
            override fun run() {
                val queue = Volley.newRequestQueue(context)
                val URL = AppConfig.logoutBaseUrl + "authentication/userLogout/" + preferences.userIdValue

                val stringRequest = StringRequest(
                    Request.Method.GET, URL,
                    Response.Listener { response ->
                        queue.stop()
                        preferences.clearAll()
                        val intent = Intent(context, LoginActivity::class.java)
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                        context.startActivity(intent)
                    },
                    Response.ErrorListener { error ->
                        queue.stop()
                        preferences.clearAll()
                        val intent = Intent(context, LoginActivity::class.java)
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                        context.startActivity(intent)
                    }
                )

                //Add the request to the queue
                queue.add(stringRequest)
            }
        }, (30*60*1000).toLong())
    }
}
