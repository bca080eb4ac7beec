/*
 * Tests the Home tab's dashboard cards, its links and phone number, and the personal-belongings
 * list against the test server. Most tests wait for three signs that the dashboard has loaded: the
 * Home fragment is in the container, the uploader text is filled and the observations row has
 * children. They then read the views or change the server state and pull to refresh. Belongings
 * tests open the list from the Home card and rely on four rows, newest first. Several checks
 * compare against dates built from today, so the expected strings move with the clock.
 */
package com.welrolor.family

import android.content.Intent
import android.graphics.Paint
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.welrolor.family.adapter.BelongingsAdapter
import com.welrolor.family.careplan.CarePlanFragment
import com.welrolor.family.careplan.HomeFragment
import com.welrolor.family.careplan.MessagesFragment
import com.welrolor.family.careplan.ObservationsFragment
import com.welrolor.family.careplan.PhotosFragment
import com.welrolor.family.model.UsersResponse
import com.welrolor.family.preferences.SessionPrefs
import com.welrolor.family.ui.activity.MainActivity
import com.welrolor.family.ui.activity.MessagesActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import kotlin.math.roundToInt

/** The dashboard, links out and the call, personal belongings. A tall screen, so every row is laid out. */
@Config(qualifiers = "h2000dp")
class HomeTest : AppTest() {
    /**
     * A fresh SessionPrefs on each access, so reads see the app's latest writes.
     */
    private val prefs get() = SessionPrefs(app.getSharedPreferences("prefs", 0))

    /**
     * The fragment now in the main container, or null before any has been added.
     */
    private fun shown(main: MainActivity): Fragment? = main.supportFragmentManager.findFragmentById(R.id.frameLaayout)

    private fun text(main: MainActivity, id: Int) = main.findViewById<TextView>(id).text.toString()

    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    private fun View.shows(id: Int) = findViewById<View>(id).isShown

    private fun day(daysAgo: Long) = LocalDate.now().minusDays(daysAgo).format(DateTimeFormatter.ofPattern("dd/MM/yyyy"))

    /** Waits for the Home tab's dashboard and belongings card. */
    private fun home(main: MainActivity = login()): MainActivity {
        // All three conditions must hold: Home is shown, the belongings card has its uploader and
        // the observations row has children, so each card's data has arrived.
        waitFor("dashboard") { shown(main) is HomeFragment && text(main, R.id.tvuploadedby).isNotEmpty() &&
            main.findViewById<ViewGroup>(R.id.lay_observations).childCount > 0 }
        return main
    }

    /**
     * Live object from the server state; changing it changes the next response. first throws when
     * the id is absent.
     */
    private fun belonging(id: Int) = synchronized(server) {
        server.state().getAsJsonArray("belongings").map { it.asJsonObject }.first { it["PersonalbelogingsID"].asInt == id }
    }

    private fun list(main: MainActivity) = main.findViewById<RecyclerView>(R.id.rv_allpersonalBelongings)

    /** Rows newest first: 301 pending, 304 deleted, 302 approved by the family, 303 by the care home. */
    private fun row(main: MainActivity, i: Int) = list(main).getChildAt(i)

    /**
     * Taps the belongings card's button on a loaded dashboard, then waits until all four rows are
     * laid out.
     */
    private fun belongings(): MainActivity {
        val main = home()
        tap(main, R.id.btnpersonalapprove)
        waitFor("belongings") { list(main)?.childCount == 4 }
        return main
    }

    @Test
    fun dashboardShowsTheServersData() {
        val main = home()
        assertEquals(listOf("Margaret Smith", "Age 84", "12", "Willow Court Care Home", "01632 960123", "Sarah Jones", day(1), "Approve "),
            listOf(R.id.residantname, R.id.tvage, R.id.tvlastmodified, R.id.carehomename, R.id.telephoneno, R.id.tvcreatedby,
                R.id.tvdatecreated, R.id.btnapprove).map { text(main, it) })
        val home = shown(main) as HomeFragment
        assertEquals(listOf("Sarah Jones - Senior Carer", "Morning exercise class", "07:06"),
            listOf(home.tvContactName, home.tvMessages, home.tvTime).map { it.text.toString() })
        assertEquals(5, home.layObservations.childCount)
        // three photos, each slot whole in the card: img_one above img_two, img_three beside them
        val (one, two, three) = listOf(home.imgOne, home.imgTwo, home.imgThree)
        // Widths stay zero until a layout pass, so the slot positions are compared only after one.
        waitFor("photos laid out") { one.width > 0 && three.width > 0 }
        // two.top equal to one.bottom means the second photo sits directly below the first;
        // three's right edge within its parent means it is not clipped.
        assertTrue(one.isShown && two.isShown && two.top == one.bottom && three.right <= (three.parent as View).width)
        assertEquals(listOf(day(1), "Sarah Jones", "Approve"), listOf(R.id.tvuploaded, R.id.tvuploadedby, R.id.btnpersonalapprove).map { text(main, it) })
        // what the care-plan tab shows in its header
        assertEquals(listOf("Margaret Smith", "Age 84", "Sarah Jones", "margaret.jpg"),
            listOf(prefs.residentName, prefs.residentAge, prefs.lastModified, prefs.profilePic))
    }

    @Test
    fun pullToRefreshReloadsTheCards() {
        val main = home()
        synchronized(server) {
            // Room 14 and belonging 301 moving to status 2 both show only after the reload; status
            // 2 turns the card's button into "View File".
            server.state().getAsJsonArray("residents")[0].asJsonObject.addProperty("RoomNumber", "14")
            belonging(301).addProperty("PersonalBelongingsStatusTypeID", 2)
        }
        pull(main, R.id.swipeToRefresh_Dashboard)
        waitFor("reload") { text(main, R.id.tvlastmodified) == "14" && text(main, R.id.btnpersonalapprove) == "View File" }
        // three thumbnails: two at 30% of the card's width, the third at 70%
        val home = shown(main) as HomeFragment
        val width = home.cardMedia.width
        // Each expected width is the card width times its share, rounded: a 1000-pixel card gives
        // 300, 300 and 700.
        assertEquals(listOf(0.3, 0.3, 0.7).map { (width * it).roundToInt() }, listOf(home.imgOne, home.imgTwo, home.imgThree).map { it.layoutParams.width })
    }

    @Test
    fun shortcutsOpenTheirTabsAndObservationsTheFirstOnesDay() {
        // LocalDate.toString is yyyy-MM-dd and matches the start of CreatedDate, so only
        // observations from three days ago stay on the server.
        val threeDaysAgo = LocalDate.now().minusDays(3).toString()
        synchronized(server) { server.state().getAsJsonArray("observations").removeAll { !it.asJsonObject["CreatedDate"].asString.startsWith(threeDaysAgo) } }
        val main = login()
        // Pairs each Home shortcut with the fragment it should open.
        for ((button, type) in listOf(R.id.btnapprove to CarePlanFragment::class.java, R.id.img_arrow_forward to MessagesFragment::class.java,
                R.id.img_one to PhotosFragment::class.java, R.id.btnobservations to ObservationsFragment::class.java)) {
            // Returns to Home and waits for it to load on every pass, so each button is tapped on
            // a freshly loaded dashboard.
            tap(main, R.id.home)
            home(main)
            tap(main, button)
            waitFor(type.simpleName) { type.isInstance(shown(main)) }
        }
        // The observations tab opened on the day of the newest remaining observation, three days
        // ago.
        assertEquals(day(3), text(main, R.id.tvselectdate))
    }

    @Test
    fun linksOpenTheirPagesAndThePhoneTheDialer() {
        val main = home()
        for ((button, url) in listOf(R.id.btn_facebook to "https://careapp.example/willow-court/facebook",
                R.id.btn_review to "https://careapp.example/willow-court/review", R.id.btn_autumn to "https://careapp.example/willow-court",
                R.id.telephoneno to "tel: 01632 960123")) {
            tap(main, button)
            val intent = shadowOf(main).nextStartedActivity
            // The phone opens the dialer; every other link opens a view of its address.
            assertEquals(if (button == R.id.telephoneno) Intent.ACTION_DIAL else Intent.ACTION_VIEW, intent.action)
            assertEquals(url, intent.dataString)
        }
    }

    @Test
    fun emptyOrMissingLinksHideTheirButtons() {
        // One link is blanked and another is removed entirely, so the test covers both the empty
        // case and the missing case.
        synchronized(server) { server.state().getAsJsonArray("careHomes")[0].asJsonObject.apply { addProperty("FBLink", ""); remove("ViewUsLink") } }
        val main = home()
        // Both the empty and the missing link hide their buttons, while the review link, left
        // alone, stays visible.
        assertEquals(listOf(false, true, false), listOf(R.id.btn_facebook, R.id.btn_review, R.id.btn_autumn).map { main.findViewById<View>(it).isShown })
    }

    @Test
    fun belongingsShowEachRecordsStateOpenTheFileAndTheDeletedNotes() {
        val main = belongings()
        val (pending, deleted) = row(main, 0) to row(main, 1)
        assertEquals("Inventory update.pdf", pending.text(R.id.text_pdf))
        // A pending record offers its action buttons. A deleted one offers only the notes icon,
        // and neither shows an approver.
        assertTrue(pending.shows(R.id.llitems) && !pending.shows(R.id.tvapprovedby) && !pending.shows(R.id.img_deletecomments))
        assertTrue(!deleted.shows(R.id.llitems) && !deleted.shows(R.id.tvapprovedby) && deleted.shows(R.id.img_deletecomments))
        // Deleted file names are struck through.
        assertTrue(deleted.findViewById<TextView>(R.id.text_pdf).paintFlags and Paint.STRIKE_THRU_TEXT_FLAG != 0)
        // Approved rows show approver, date and time; row 3 is dated 400 days ago.
        assertEquals(listOf("Approved by Jane Smith on ${day(29)} 18:10", "Approved by Priya Patel on ${day(400)} 12:00"),
            listOf(2, 3).map { row(main, it).text(R.id.tvapprovedby) })
        assertTrue(!row(main, 2).shows(R.id.llitems) && !row(main, 3).shows(R.id.img_deletecomments))

        pending.findViewById<View>(R.id.llpdf).performClick()
        val open = shadowOf(main).nextStartedActivity
        // The file opens as a PDF view intent on its address on the files host.
        assertEquals(listOf(Intent.ACTION_VIEW, "https://files.example/fileimages/PersonalBelongingUploads/inventory_update.pdf", "application/pdf"),
            listOf(open.action, open.dataString, open.type))

        deleted.findViewById<View>(R.id.img_deletecomments).performClick()
        val notes = ShadowDialog.getLatestDialog()
        assertEquals(listOf("Uploaded twice by mistake; see the spring inventory.", "Deleted by Priya Patel on ${day(7)} 15:00"),
            listOf(R.id.text_dialog_name, R.id.text_modified).map { notes.findViewById<TextView>(it).text.toString() })
        // check throws if performClick returns false, which happens when the button has no click
        // listener.
        check(notes.findViewById<View>(R.id.btnYes).performClick())
        assertTrue(!notes.isShowing)
    }

    @Test
    fun approvingARecordSendsItAndShowsItApproved() {
        val main = belongings()
        row(main, 0).findViewById<View>(R.id.btn_carePlanItem_approve).performClick()
        waitFor("approval") { lastToast() == "Personal belongings approved" }
        waitFor("reload") { row(main, 0).shows(R.id.tvapprovedby) }
        // substringBeforeLast(" ") drops the trailing time, which depends on when the approval
        // ran.
        assertEquals("Approved by Jane Smith on ${day(0)}", row(main, 0).text(R.id.tvapprovedby).substringBeforeLast(" "))
        assertTrue(!row(main, 0).shows(R.id.llitems))
        // Approval stores status 2 on the server.
        assertEquals(2, belonging(301)["PersonalBelongingsStatusTypeID"].asInt)
    }

    @Test
    fun approvingARecordNoLongerPendingShowsNoSuccess() {
        val main = belongings()
        // Status 3 is set before the tap, so the app approves a record that is no longer pending.
        synchronized(server) { belonging(301).addProperty("PersonalBelongingsStatusTypeID", 3) }
        row(main, 0).findViewById<View>(R.id.btn_carePlanItem_approve).performClick()
        pull(main, R.id.swipeToRefresh_displayMessages)
        waitFor("reload") { row(main, 0).shows(R.id.tvapprovedby) }
        assertNull(lastToast())
        // No toast appeared, and the server still holds 3.
        assertEquals(3, belonging(301)["PersonalBelongingsStatusTypeID"].asInt)
    }

    @Test
    fun sendCommentsOpensTheUploadersConversation() {
        val main = belongings()
        row(main, 0).findViewById<View>(R.id.btn_carePlanItem_sendComments).performClick()
        // The belongings prefix has two spaces after the dash.
        assertEquals("Margaret Smith -  Personal Belongings : ", prefs.carePlanDetails)
        waitFor("conversation") { shadowOf(main).peekNextStartedActivity() != null }
        val conversation = next(main, MessagesActivity::class.java)
        // Comments go to user 2, the uploader, whose name the conversation shows as its title.
        assertEquals("2", conversation.intent.getParcelableExtra<UsersResponse>("SelectedUser")!!.userID)
        assertEquals("Sarah Jones", conversation.findViewById<TextView>(R.id.tvProfileNm).text.toString())
    }

    @Test
    fun aRowBoundAgainForALiveRecordLosesTheDeletedStrikeAndNotes() {
        val main = belongings()
        // Builds a holder outside the RecyclerView and binds the deleted row at position 1, then
        // the approved row at position 2, into it. This shows that binding a live record undoes
        // the strike-through and hides the notes icon left behind by the earlier bind.
        val adapter = list(main).adapter as BelongingsAdapter
        val holder = adapter.onCreateViewHolder(list(main), 0)
        adapter.onBindViewHolder(holder, 1)
        adapter.onBindViewHolder(holder, 2)
        assertEquals(0, holder.itemView.findViewById<TextView>(R.id.text_pdf).paintFlags and Paint.STRIKE_THRU_TEXT_FLAG)
        assertEquals(View.GONE, holder.itemView.findViewById<View>(R.id.img_deletecomments).visibility)
    }
}
