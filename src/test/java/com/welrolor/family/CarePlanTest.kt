/*
 * Tests the care-plan tab end to end against the test server, checking both the app's views and
 * the server's JSON state. Each test logs in, waits until the Home tab has stored the header in
 * prefs, switches to the care-plan tab and waits for all six part rows. It then taps row or page
 * buttons. Helpers read and change the server state while holding the lock on server. A part's
 * page is started by hand from the intent the main screen asked to start, and its result is passed
 * back with receiveResult, so page tests must tap the page before handing the result over.
 */
package com.welrolor.family

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.welrolor.family.model.UsersResponse
import com.welrolor.family.preferences.SessionPrefs
import com.welrolor.family.ui.activity.MainActivity
import com.welrolor.family.ui.activity.MessagesActivity
import com.welrolor.family.ui.activity.WebViewActivity2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.LocalDate
import java.time.format.DateTimeFormatter

/** The care plan, approving a part, commenting on one, a part's page. A tall screen, so every part is laid out. */
@Config(qualifiers = "h2000dp")
class CarePlanTest : AppTest() {
    /**
     * A getter rather than a stored value, so each access wraps the "prefs" file afresh and reads
     * what the app has written to it since.
     */
    private val prefs get() = SessionPrefs(app.getSharedPreferences("prefs", 0))

    /**
     * Null until the care-plan tab has inflated its layout, which is why the wait in carePlan
     * reads it with a safe call.
     */
    private fun list(main: MainActivity) = main.findViewById<RecyclerView>(R.id.recycler_view)

    /** Parts in the server's order: 0 Personal Care, 1 Nutrition and Hydration (both awaiting), 2 Mobility, 3 Medication, 4 Sleep (awaiting, with comments), 5 Communication. */
    private fun part(main: MainActivity, i: Int) = list(main).getChildAt(i)

    /**
     * Reads the text of the view with this id anywhere under the receiver, such as a field inside
     * one part row.
     */
    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    /**
     * isShown is true only when this view and every ancestor are visible and attached, so a button
     * inside a hidden layout reads false even if its own visibility is VISIBLE.
     */
    private fun View.shows(id: Int) = findViewById<View>(id).isShown

    /**
     * Walks the tree depth first and collects the text of every TextView in child order; other
     * leaf views add nothing. This lets a row be found by a name anywhere inside it.
     */
    private fun texts(v: View): List<String> =
        if (v is ViewGroup) (0 until v.childCount).flatMap { texts(v.getChildAt(it)) } else listOfNotNull((v as? TextView)?.text?.toString())

    /**
     * Returns the live JsonObject from the server state, so addProperty on it changes what the
     * server sends next; first throws NoSuchElementException when no segment has that id.
     */
    private fun segment(id: String) = synchronized(server) {
        server.state().getAsJsonArray("segments").map { it.asJsonObject }.first { it["SegmentID"].asString == id }
    }

    /**
     * Texts of every stored message addressed to user, in stored order, copied into a new list so
     * later sends do not change an earlier result.
     */
    private fun messagesTo(user: Int) = synchronized(server) {
        server.state().getAsJsonArray("messages").map { it.asJsonObject }.filter { it["FK_ReceiverID"].asInt == user }.map { it["MessageText"].asString }
    }

    /** Logs in, lets Home store the resident's header, then opens the care-plan tab. */
    private fun carePlan(main: MainActivity = login()): MainActivity {
        // Builds its own SessionPrefs here instead of using prefs; the two read the same file.
        waitFor("dashboard") { SessionPrefs(app.getSharedPreferences("prefs", 0)).lastModified.isNotEmpty() }
        tap(main, R.id.careplan)
        // getChildAt indexes laid-out children, not adapter positions, so six children means every
        // part row is on screen; the tall-screen qualifier makes room for all of them.
        waitFor("care plan") { list(main)?.childCount == 6 }
        return main
    }

    /** The conversation the main screen opened last. */
    private fun conversation(main: MainActivity): MessagesActivity {
        // Peeks first so that next only consumes the started intent once it is the conversation,
        // and not some other activity still queued.
        waitFor("conversation") { shadowOf(main).peekNextStartedActivity()?.component?.className == MessagesActivity::class.java.name }
        return next(main, MessagesActivity::class.java)
    }

    /** Opens part [i]'s page, runs [look] on it, taps its button [answer], and hands the page's answer back to the care plan. */
    private fun page(main: MainActivity, i: Int, answer: Int, look: (WebViewActivity2) -> Unit = {}) {
        // Clicking layoutClick makes the main screen ask for the page with a result.
        // nextStartedActivityForResult consumes that request, so each page call starts exactly one
        // page.
        part(main, i).findViewById<View>(R.id.layoutClick).performClick()
        val started = shadowOf(main).nextStartedActivityForResult
        val page = start(WebViewActivity2::class.java, started.intent)
        look(page)
        // The tap sets the page's result and finishes it; the result has to exist before it is
        // read on the next lines.
        tap(page, answer)
        assertTrue(page.isFinishing)
        // Hands the page's result code and data to the main screen's onActivityResult, as the
        // system would when the page closes.
        shadowOf(main).receiveResult(started.intent, shadowOf(page).resultCode, shadowOf(page).resultIntent)
    }

    /**
     * Today plus days, formatted dd/MM/yyyy; day(0) is today and a negative argument gives a past
     * day.
     */
    private fun day(days: Long) = LocalDate.now().plusDays(days).format(DateTimeFormatter.ofPattern("dd/MM/yyyy"))

    @Test
    fun listsThePartsAndReloadsOnPull() {
        val main = carePlan()
        // Header fields shown above the list, taken from what Home stored in prefs.
        assertEquals(listOf("Margaret Smith", "Age 84", "Sarah Jones"), listOf(R.id.residantname, R.id.tvage, R.id.tvcreatedby).map { main.findViewById<TextView>(it).text.toString() })
        val first = part(main, 0)
        assertEquals(listOf("Personal Care", "Next Review Date: ${day(30)}", "One carer to wash and dress.\nChooses her own clothes."),
            listOf(R.id.tvcategory, R.id.tv_nextReviewDate, R.id.tvstory).map { first.text(it) })
        // approve and comment on the parts awaiting approval without comments; the page on those with comments; "no data" without a narrative
        assertEquals(listOf(true, true, false, false, false, false), (0..5).map { part(main, it).shows(R.id.btn_carePlanItem_approve) })
        assertEquals(listOf(true, true, false, false, false, false), (0..5).map { part(main, it).shows(R.id.btn_carePlanItem_sendComments) })
        // Only rows 2 and 4 can be clicked through to their page; the rows awaiting approval
        // without comments offer their buttons instead.
        assertEquals(listOf(false, false, true, false, true, false), (0..5).map { part(main, it).shows(R.id.layoutClick) })
        assertTrue(part(main, 5).shows(R.id.tvstoryNoDataFound) && !part(main, 5).shows(R.id.tvstory))

        // Segment 12 is row 1. After the pull only row 1 loses its approve button and row 0 keeps
        // it, so the reload applied fresh data for each row rather than hiding every button.
        synchronized(server) { segment("12").addProperty("Status", "1") }
        pull(main, R.id.swipeToRefresh_CarePlan)
        waitFor("reload") { !part(main, 1).shows(R.id.btn_carePlanItem_approve) }
        assertTrue(part(main, 0).shows(R.id.btn_carePlanItem_approve))
    }

    @Test
    fun approvingAPartSendsItAndTheAutomaticMessage() {
        val main = carePlan()
        part(main, 0).findViewById<View>(R.id.btn_carePlanItem_approve).performClick()
        // The success toast names the part. The list then reloads, and the server records Status
        // as the string "1".
        waitFor("approval") { lastToast() == "Personal Care care plan approved successfully" }
        waitFor("reload") { !part(main, 0).shows(R.id.btn_carePlanItem_approve) }
        assertEquals("1", segment("11")["Status"].asString)

        // Ends with a space, and startsWith allows any text after it, so anything appended after
        // the date does not matter.
        val automatic = "Margaret Smith - Personal Care care plan has been approved by Jane Smith on ${day(0)} "
        waitFor("automatic message") { messagesTo(2).any { it.startsWith(automatic) } }
        tap(main, R.id.messages)
        val summaries = { main.findViewById<RecyclerView>(R.id.rv_allMessages) }
        waitFor("messages") { (summaries()?.childCount ?: 0) > 0 }
        (0 until summaries().childCount).map { summaries().getChildAt(it) }.first { "Sarah Jones" in texts(it) }.performClick()
        val sarah = conversation(main)
        waitFor("message shown") { texts(sarah.findViewById(R.id.rvInboxConv)).any { it.startsWith(automatic) } }
    }

    @Test
    fun sendCommentsOpensTheStaffMembersConversationAndPrefixesTheNextMessage() {
        val main = carePlan()
        part(main, 1).findViewById<View>(R.id.btn_carePlanItem_sendComments).performClick()
        assertEquals("Margaret Smith - Nutrition and Hydration care plan : ", prefs.carePlanDetails)
        val david = conversation(main)
        // Row 1's comments go to user 3.
        assertEquals("3", david.intent.getParcelableExtra<UsersResponse>("SelectedUser")!!.userID)
        type(david, R.id.et_sendMessage, "Could she have an evening snack?")
        tap(david, R.id.img_sendMessage)
        waitFor("sent") { "Margaret Smith - Nutrition and Hydration care plan : Could she have an evening snack?" in messagesTo(3) }
        assertEquals("", prefs.carePlanDetails)
    }

    @Test
    fun aPartsPageCommentsAndApprovesThroughTheCarePlan() {
        val main = carePlan()
        // Leaving through llBack returns a result that changes nothing. Mobility is not awaiting
        // approval, so its page hides both action buttons.
        page(main, 2, R.id.llBack) { mobility ->
            assertEquals("Mobility", mobility.findViewById<TextView>(R.id.tvProfileNm).text.toString())
            assertTrue(!mobility.findViewById<View>(R.id.btn_carePlanItem_approve).isShown && !mobility.findViewById<View>(R.id.btn_carePlanItem_sendComments).isShown)
        }
        // The comment button on row 4's page sends a result that makes the main screen store the
        // prefix and open user 4's conversation.
        page(main, 4, R.id.btn_carePlanItem_sendComments) { sleep ->
            assertEquals("Margaret goes to bed at about 9pm with a night light and is checked every two hours.", sleep.findViewById<TextView>(R.id.tvstory).text.toString())
        }
        assertEquals("Margaret Smith - Sleep care plan : ", prefs.carePlanDetails)
        val priya = conversation(main)
        assertEquals("4", priya.intent.getParcelableExtra<UsersResponse>("SelectedUser")!!.userID)
        tap(priya, R.id.llBack)
        // Delivers the conversation's closing result to the main screen as the system would.
        shadowOf(main).receiveResult(priya.intent, shadowOf(priya).resultCode, shadowOf(priya).resultIntent)

        // Reuses the same main screen: it taps the tab again and waits for the six rows before the
        // next page opens.
        carePlan(main)
        page(main, 4, R.id.btn_carePlanItem_approve)
        waitFor("approval") { lastToast() == "Sleep care plan approved successfully" }
        assertEquals("1", segment("15")["Status"].asString)
        waitFor("automatic message") { messagesTo(2).any { it.startsWith("Margaret Smith - Sleep care plan has been approved") } }
    }

    @Test
    fun approvingAPartNoLongerAwaitingApprovalShowsNoSuccess() {
        val main = carePlan()
        // The part is marked approved on the server before the tap, so the app's approval of it
        // fails.
        synchronized(server) { segment("11").addProperty("Status", "1") }
        val before = messagesTo(2)
        part(main, 0).findViewById<View>(R.id.btn_carePlanItem_approve).performClick()
        pull(main, R.id.swipeToRefresh_CarePlan)
        waitFor("reload") { !part(main, 0).shows(R.id.btn_carePlanItem_approve) }
        // No toast at all, not just no success message, and the message list for user 2 is
        // unchanged.
        assertNull(lastToast())
        assertEquals(before, messagesTo(2))
    }
}
