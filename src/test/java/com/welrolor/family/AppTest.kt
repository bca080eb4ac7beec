package com.welrolor.family

import android.app.Activity
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import org.robolectric.RuntimeEnvironment
import com.google.android.material.snackbar.Snackbar
import com.welrolor.family.storage.AppConfig
import com.welrolor.family.stubserver.StubServer
import com.welrolor.family.ui.activity.LoginActivity
import com.welrolor.family.ui.activity.MainActivity
import org.junit.After
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowToast

/** Tests run the real app (MainApplication, its component) against a fresh server stand-in. */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {
    lateinit var server: StubServer
    val app: MainApplication get() = RuntimeEnvironment.getApplication() as MainApplication

    @Before
    fun startServer() {
        quietHttpLog.level = java.util.logging.Level.WARNING
        server = StubServer.start(0)
        System.setProperty("family.api", server.baseUrl())
        setOnline(true)
    }

    @After
    fun stopServer() {
        server.stop()
        System.clearProperty("family.api")
        AppConfig.authToken = ""
    }

    /** Gives the device's network the internet capability, or takes it away. */
    fun setOnline(online: Boolean) {
        val cm = app.getSystemService(ConnectivityManager::class.java)
        val caps = ShadowNetworkCapabilities.newInstance()
        if (online) shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
    }

    /** Runs the main looper until the condition holds: the app's calls answer on other threads. */
    fun waitFor(what: String = "condition", condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 15000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            Thread.sleep(20)
        }
    }

    fun <T : Activity> start(type: Class<T>, intent: Intent? = null): T =
        Robolectric.buildActivity(type, intent).setup().get()

    /** The activity that [from] started last, launched as the app would. */
    fun <T : Activity> next(from: Activity, type: Class<T>): T {
        val intent = shadowOf(from).nextStartedActivity
        check(intent?.component?.className == type.name) { "expected ${type.simpleName}, got $intent" }
        return start(type, intent)
    }

    fun type(activity: Activity, id: Int, text: String) = activity.findViewById<EditText>(id).setText(text)

    fun tap(activity: Activity, id: Int) = check(activity.findViewById<android.view.View>(id).performClick())

    fun lastToast(): String? = ShadowToast.getTextOfLatestToast()

    /** Pulls the SwipeRefreshLayout [id] down: its refresh listener runs, as at the end of a user's swipe. */
    fun pull(activity: Activity, id: Int) = (androidx.swiperefreshlayout.widget.SwipeRefreshLayout::class.java.getDeclaredField("mListener")
        .apply { isAccessible = true }.get(activity.findViewById(id)) as androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener).onRefresh()

    fun snackbarText(activity: Activity): String? =
        activity.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)?.text?.toString()

    /** Logs in through the login screen the way a user does and returns the main screen it opens. */
    fun login(user: String = USER, password: String = PASSWORD): MainActivity {
        val login = start(LoginActivity::class.java)
        type(login, R.id.etUserName, user)
        type(login, R.id.etPassword, password)
        tap(login, R.id.btnLogin)
        waitFor("main screen") { shadowOf(login).peekNextStartedActivity() != null }
        return next(login, MainActivity::class.java)
    }

    /** The password-rule dialog shows [title] and one line, the one naming [rule]; then OK closes it. */
    fun assertRuleDialog(title: String, rule: String) {
        val d = org.robolectric.shadows.ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
        org.junit.Assert.assertTrue(d.isShowing)
        org.junit.Assert.assertEquals(title, d.findViewById<TextView>(androidx.appcompat.R.id.alertTitle)!!.text.toString())
        val lines = d.findViewById<TextView>(android.R.id.message)!!.text.trim().lines()
        org.junit.Assert.assertTrue(lines.toString(), lines.size == 1 && lines[0].contains(rule))
        d.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
    }

    companion object {
        /** Passwords that each break one password rule only, with a word of that rule's line; a space is no letter or digit, and the rules check the trimmed text. */
        val PASSWORD_RULES = listOf("Ab1!xyz" to "lenght", "Abcdefg1" to "specail", "abcdef1!" to "uppercase",
            "ABCDEF1!" to "lowercase", "Abcdefg!" to "digit", "abc ef1!" to "uppercase", "ABC EF1!" to "lowercase",
            "Abc efg!" to "digit", " Ab1!xyz " to "lenght")
        /** The app logs every HTTP body; the tests keep that out of their output. */
        private val quietHttpLog = java.util.logging.Logger.getLogger("okhttp3")
        const val USER = "jane.smith@example.com"
        const val PASSWORD = "Family@123"
    }
}
