/*
 * Checks the notifications screen opened from the main screen's bell: the alert list, resolving
 * and clearing an alert through a confirmation dialog, the empty state, and reloads started by a
 * local broadcast. alert reads one alert from the server's JSON state under the server lock, so
 * assertions see what the app sent, and ask taps a row's icon and returns the dialog it opened
 * with its title. The main screen's unread counter is checked to follow a cleared alert once the
 * notifications screen's RESULT_OK is handed back to it.
 */
package com.welrolor.family

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject
import com.welrolor.family.ui.activity.NotificationsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.text.SimpleDateFormat
import java.util.Date

/** The notifications list, mark resolved and clear, from MainActivity's bell. */
class NotificationsTest : AppTest() {
    /**
     * first fails the test when no alert has that id.
     */
    private fun alert(id: Int): JsonObject =
        synchronized(server) { server.state().getAsJsonArray("notifications").map { it.asJsonObject }.first { it["AlertID"].asInt == id } }

    private fun open(): NotificationsActivity {
        val main = login()
        tap(main, R.id.img_notifications)
        return next(main, NotificationsActivity::class.java)
    }

    private fun rows(a: Activity) = a.findViewById<RecyclerView>(R.id.rv_allNotifications)
    /**
     * The !! fails when the position is not laid out, so callers wait for the item count first.
     */
    private fun row(a: Activity, pos: Int): View = rows(a).findViewHolderForAdapterPosition(pos)!!.itemView
    private fun text(v: View, id: Int) = v.findViewById<TextView>(id).text.toString()

    /** Taps the icon of a row and returns the confirmation dialog with its title. */
    private fun ask(a: Activity, pos: Int, icon: Int): Pair<Dialog, String> {
        check(row(a, pos).findViewById<View>(icon).performClick())
        // The latest dialog is the one the icon just opened; both confirmations use the same title
        // id.
        val d = ShadowDialog.getLatestDialog()
        return d to d.findViewById<TextView>(R.id.tv_exitDialog_title).text.toString()
    }

    @Test
    fun listsResolvesAndClearsAlertsAndTheCounterFollows() {
        val main = login()
        val counter = main.findViewById<TextView>(R.id.tv_notifications_UnreadCount)
        // The test data starts with three unread alerts.
        waitFor("counter") { counter.text.toString() == "3" }
        tap(main, R.id.img_notifications)
        val notes = next(main, NotificationsActivity::class.java)
        waitFor("alerts") { rows(notes).adapter?.itemCount == 3 }
        val first = row(notes, 0)
        // The date shows as day/month/year with the time; the first alert is today at 08:00.
        assertEquals(SimpleDateFormat("dd/MM/yyyy").format(Date()) + " 08:00", text(first, R.id.tv_notificationItem_Date))
        assertEquals("Care plan awaiting your approval", text(first, R.id.tv_notificationItem_Name))
        assertTrue(text(first, R.id.tv_notificationItem_msg).startsWith("Margaret's Personal Care plan"))
        assertTrue(text(first, R.id.tv_notificationItem_timeToRespond).endsWith("respond to this alert in the next 48 hours"))
        // The third alert is already resolved in the data, so its resolved badge shows.
        assertEquals(View.VISIBLE, row(notes, 2).findViewById<View>(R.id.card_notificationItem_resolved).visibility)

        val (resolve, title) = ask(notes, 0, R.id.img_resolveNotification)
        assertEquals(notes.getString(R.string.doYouWishToMarkResolve), title)
        tap(resolve.findViewById<View>(R.id.btn_exitDialog_yes))
        // The toast shows once the server has answered, after which the server state holds
        // IsResolved.
        waitFor("resolved") { lastToast() == notes.getString(R.string.markResolveSuccessful) }
        assertTrue(alert(901)["IsResolved"].asBoolean)
        // The row gets the resolved badge in place, still at position 0.
        assertEquals(View.VISIBLE, row(notes, 0).findViewById<View>(R.id.card_notificationItem_resolved).visibility)

        val (clear, clearTitle) = ask(notes, 0, R.id.img_clearNotification)
        assertEquals(notes.getString(R.string.doYouWishToClearAlert), clearTitle)
        tap(clear.findViewById<View>(R.id.btn_exitDialog_yes))
        waitFor("cleared") { lastToast() == notes.getString(R.string.alertClearSuccessfully) }
        assertTrue(alert(901)["IsCleared"].asBoolean)
        // A cleared alert leaves the list, so the rows go from 3 to 2.
        assertEquals(2, rows(notes).adapter!!.itemCount)

        // The test hands the screen's RESULT_OK to the main screen itself with receiveResult,
        // which makes the counter reload to 2.
        assertEquals(Activity.RESULT_OK, shadowOf(notes).resultCode)
        shadowOf(main).receiveResult(Intent(main, NotificationsActivity::class.java), Activity.RESULT_OK, null)
        waitFor("counter follows") { counter.text.toString() == "2" }
    }

    @Test
    fun cancellingTheConfirmationChangesNothing() {
        val notes = open()
        waitFor("alerts") { rows(notes).adapter?.itemCount == 3 }
        val (dialog, _) = ask(notes, 0, R.id.img_resolveNotification)
        tap(dialog.findViewById<View>(R.id.btn_exitDialog_no))
        // No closes the dialog.
        assertFalse(dialog.isShowing)
        // The sleep and an empty wait give any request started by No time to arrive; the alert
        // must then not be resolved, whether the field is missing or false.
        Thread.sleep(500)
        waitFor { true }
        assertFalse(alert(901).has("IsResolved") && alert(901)["IsResolved"].asBoolean)
        assertEquals(View.GONE, row(notes, 0).findViewById<View>(R.id.card_notificationItem_resolved).visibility)
    }

    @Test
    fun noAlertsShowsTheNoDataText() {
        // With every alert cleared on the server before opening, nothing is left to list.
        synchronized(server) { server.state().getAsJsonArray("notifications").forEach { it.asJsonObject.addProperty("IsCleared", true) } }
        val notes = open()
        waitFor("no data text") { notes.findViewById<View>(R.id.tvNodataNotifications).visibility == View.VISIBLE }
    }

    @Test
    fun aReloadUnderTheOpenDialogOrToNoAlertsKeepsTheRowsRight() {
        val notes = open()
        waitFor("alerts") { rows(notes).adapter?.itemCount == 3 }
        // The id of row 1 is kept before the list changes under the dialog.
        val chosen = notes.alerts[1].AlertID
        val (clear, _) = ask(notes, 1, R.id.img_clearNotification)
        // A push reloads the list while the dialog is open: the first alert has gone meanwhile
        synchronized(server) { alert(901).addProperty("IsCleared", true) }
        // The "New Notification" local broadcast makes the screen reload its alerts.
        val push = { androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(notes).sendBroadcast(Intent("New Notification")) }
        push()
        // After the reload alert 901 is gone, and the chosen alert has moved from row 1 to row 0.
        waitFor("reloaded") { notes.alerts.size == 2 }
        tap(clear.findViewById<View>(R.id.btn_exitDialog_yes))
        waitFor("cleared") { lastToast() == notes.getString(R.string.alertClearSuccessfully) }
        // Yes clears the alert chosen when the dialog opened, not whatever sits at row 1 now.
        assertTrue(alert(chosen)["IsCleared"].asBoolean)
        assertEquals(1, notes.alerts.size)
        // The one alert left is still not cleared.
        assertFalse(alert(notes.alerts[0].AlertID).let { it.has("IsCleared") && it["IsCleared"].asBoolean })
        // A reload to no alerts empties the rows too
        synchronized(server) { server.state().getAsJsonArray("notifications").forEach { it.asJsonObject.addProperty("IsCleared", true) } }
        push()
        // A reload with nothing left shows the no-data text and leaves no rows laid out.
        waitFor("no rows") { notes.findViewById<View>(R.id.tvNodataNotifications).visibility == View.VISIBLE && rows(notes).childCount == 0 }
    }

    /**
     * performClick returns true only when a click listener ran, so check fails the test on a view
     * that ignores taps.
     */
    private fun tap(v: View) = check(v.performClick())
}
