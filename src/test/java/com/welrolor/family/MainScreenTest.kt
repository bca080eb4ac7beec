/*
 * Tests the main screen's shared parts: module access hiding tabs and cards, the unread badge and
 * alert counter, load errors, logging out and push messages. Module access is set on the server
 * before login, and login() brings up the main screen. The tests then wait for the tab menu, the
 * badge, the counter view or the Home card visibility to match. For checks that something did not
 * change, settle gives any pending request time to answer first. Server edits are made under the
 * server lock before the app reloads.
 */
package com.welrolor.family

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.navigation.NavigationView
import com.google.firebase.messaging.RemoteMessage
import com.welrolor.family.fcm.FirebaseService
import com.welrolor.family.preferences.SessionPrefs
import com.welrolor.family.ui.activity.LoginActivity
import com.welrolor.family.ui.activity.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.LocalDate

/** The main screen's module access, badges, log out and pushes. */
class MainScreenTest : AppTest() {
    /**
     * Rebuilt on each access so it reads the latest saved values.
     */
    private val prefs get() = SessionPrefs(app.getSharedPreferences("prefs", 0))

    /**
     * The badge is the one on the messages tab.
     */
    private fun tabs(main: MainActivity) = main.findViewById<BottomNavigationView>(R.id.bottom_navigation)
    private fun badge(main: MainActivity) = tabs(main).getBadge(R.id.messages)
    private fun counter(main: MainActivity) = main.findViewById<TextView>(R.id.tv_notifications_UnreadCount)
    /**
     * Looks up Home by its tag; !! and requireView throw if Home is absent or has no view yet.
     */
    private fun homeCard(main: MainActivity, id: Int) =
        main.supportFragmentManager.findFragmentByTag("HomeFragment")!!.requireView().findViewById<View>(id).visibility

    /** Lets a call that may have started answer, so a check that nothing changed means something. */
    private fun settle() { waitFor { true }; Thread.sleep(500); waitFor { true } }

    /**
     * Not locked here; callers that change the list wrap it in synchronized(server).
     */
    private fun alerts() = server.state().getAsJsonArray("notifications")

    @Test
    fun deniedModulesHideTheirTabsDrawerItemAndHomeCards() {
        // Turns off modules 2, 5 and 7 for user 101 before login.
        listOf(2, 5, 7).forEach { server.setModuleAccess(101, it, false) }
        val main = login()
        val menu = tabs(main).menu
        // Waits for the care-plan tab to be hidden, then checks the other effects without waiting
        // again.
        waitFor("module access") { !menu.findItem(R.id.careplan).isVisible }
        assertFalse(menu.findItem(R.id.messages).isVisible)
        assertTrue(menu.findItem(R.id.observations).isVisible && menu.findItem(R.id.photos).isVisible)
        assertFalse(main.findViewById<NavigationView>(R.id.nav_view_left).menu.findItem(R.id.menu_meal_of_the_day).isVisible)
        assertFalse(prefs.isMessages)
        assertEquals(View.GONE, homeCard(main, R.id.layout_careplan))
        assertEquals(View.GONE, homeCard(main, R.id.card_messages))
        assertEquals(View.VISIBLE, homeCard(main, R.id.lay_overallObservations))
    }

    @Test
    fun aModuleGrantedAgainReappearsOnTheNextLoad() {
        server.setModuleAccess(101, 5, false)
        val main = login()
        val messages = tabs(main).menu.findItem(R.id.messages)
        waitFor("messages hidden") { !messages.isVisible }
        server.setModuleAccess(101, 5, true)
        val pull = main.findViewById<SwipeRefreshLayout>(R.id.swipeToRefresh_Dashboard)
        (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }.get(pull) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        waitFor("messages shown") { messages.isVisible }
        assertTrue(prefs.isMessages)
    }

    @Test
    fun showsTheUnreadBadgeAndTheAlertCount() {
        val main = login()
        // The seeded data gives three unread messages and three alerts.
        waitFor("badge") { badge(main)?.number == 3 }
        assertTrue(badge(main)!!.isVisible)
        waitFor("counter") { counter(main).visibility == View.VISIBLE }
        assertEquals("3", counter(main).text.toString())
    }

    @Test
    fun aFailedLoadSaysSo() {
        val main = login()
        waitFor("badge") { badge(main)?.number == 3 }
        // Removing the tokens object makes the next load fail, and its toast starts with HTTP 500.
        synchronized(server) { server.state().remove("tokens") }
        main.refreshData()
        waitFor("error") { lastToast()?.startsWith("HTTP 500") == true }
    }

    @Test
    fun zeroCountsHideTheBadgeAndTheCounter() {
        synchronized(server) {
            // Marks every message read and every alert cleared, so both counts are zero.
            server.state().getAsJsonArray("messages").forEach { it.asJsonObject.addProperty("IsRead", true) }
            alerts().forEach { it.asJsonObject.addProperty("IsCleared", true) }
        }
        val main = login()
        waitFor("badge") { badge(main) != null }
        // The badge exists but is hidden at zero.
        assertFalse(badge(main)!!.isVisible)
        // Gives the alert count time to arrive, so GONE is checked after the response rather than
        // before it.
        settle()
        assertEquals(View.GONE, counter(main).visibility)
    }

    @Test
    fun aHundredAlertsShow99Plus() {
        synchronized(server) {
            val first = alerts()[0].asJsonObject
            // 97 copies with AlertIDs 1000 to 1096 join the three seeded alerts, making 100, which
            // is shown as "99+".
            repeat(97) { i -> alerts().add(first.deepCopy().apply { addProperty("AlertID", 1000 + i) }) }
        }
        val main = login()
        waitFor("counter") { counter(main).text.toString() == "99+" }
    }

    @Test
    fun logOutCallsTheServerClearsTheSessionAndOpensLogin() {
        val main = login()
        main.findViewById<NavigationView>(R.id.nav_view_left).menu.performIdentifierAction(R.id.menu_logout, 0)
        waitFor("login screen") { shadowOf(main).peekNextStartedActivity() != null }
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(LoginActivity::class.java.name, intent.component!!.className)
        assertTrue(main.isFinishing)
        assertFalse(prefs.isUserLoggedIn)
        synchronized(server) { assertEquals(0, server.state().getAsJsonObject("tokens").size()) }
    }

    @Test
    fun messageAndNotificationPushesRefreshTheBadgeTheOpenListAndTheCounterAnotherTypeDoesNot() {
        val main = login()
        // Opens the messages tab so the test can also check that a push refreshes the open list.
        tabs(main).selectedItemId = R.id.messages
        val list = { main.findViewById<RecyclerView>(R.id.rv_allMessages) }
        waitFor("messages list") { badge(main)?.number == 3 && (list()?.adapter?.itemCount ?: 0) > 0 }
        synchronized(server) {
            val msgs = server.state().getAsJsonArray("messages")
            // Copies a message from user 2, dated today at 23:59 and unread, so it becomes the
            // fourth unread message and sorts to the top.
            val from2 = msgs.map { it.asJsonObject }.first { it["FK_SenderID"].asInt == 2 }
            msgs.add(from2.deepCopy().apply {
                addProperty("MessageID", 999); addProperty("MessageText", "Lunch went well"); addProperty("IsRead", false)
                addProperty("CreatedDate", "${LocalDate.now()}T23:59:00")
            })
        }
        // A fourth alert is added before any push, so only a push that reloads the alerts can show
        // it.
        synchronized(server) { alerts().add(alerts()[0].asJsonObject.deepCopy().apply { addProperty("AlertID", 999) }) }
        val service = Robolectric.buildService(FirebaseService::class.java).create().get()
        // An "alert" push reloads neither the badge nor the counter; after settling, both still
        // read 3.
        service.onMessageReceived(RemoteMessage.Builder("family@fcm.googleapis.com").addData("type", "alert").build())
        settle()
        assertEquals(3, badge(main)!!.number)
        assertEquals("3", counter(main).text.toString())
        // A "message" push reloads the badge and the open list.
        service.onMessageReceived(RemoteMessage.Builder("family@fcm.googleapis.com").addData("type", "message").build())
        waitFor("badge 4") { badge(main)!!.number == 4 }
        val firstRow = { list().findViewHolderForAdapterPosition(0)?.itemView?.findViewById<TextView>(R.id.tv_message_messageItem)?.text?.toString() }
        waitFor("new message on top") { firstRow() == "Lunch went well" }
        // A "notification" push reloads the alert counter.
        service.onMessageReceived(RemoteMessage.Builder("family@fcm.googleapis.com").addData("type", "notification").build())
        waitFor("counter 4") { counter(main).text.toString() == "4" }
    }
}
