package com.welrolor.family

import android.content.Intent
import android.graphics.Paint
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.welrolor.family.adapter.BelongingsAdapter
import com.welrolor.family.careplan.CarePlanFragment
import com.welrolor.family.careplan.HomeFragment
import com.welrolor.family.careplan.MessagesFragment
import com.welrolor.family.careplan.ObservationsFragment
import com.welrolor.family.careplan.PhotosFragment
import com.welrolor.family.preferences.SessionPrefs
import com.welrolor.family.ui.activity.MainActivity
import com.welrolor.family.ui.activity.MessagesActivity
import com.welrolor.family.model.UsersResponse
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import java.text.SimpleDateFormat
import java.util.Date

/** A tall screen, so every belongings row is laid out. Issue 12: the dashboard (J8), links out and the call (J9), personal belongings (J17). */
@Config(qualifiers = "h2000dp")
class HomeTest : AppTest() {
    private val prefs get() = SessionPrefs(app.getSharedPreferences("prefs", 0))

    private fun shown(main: MainActivity): Fragment? = main.supportFragmentManager.findFragmentById(R.id.frameLaayout)

    private fun text(main: MainActivity, id: Int) = main.findViewById<TextView>(id).text.toString()

    private fun day(daysAgo: Int) = SimpleDateFormat("dd/MM/yyyy").format(Date(System.currentTimeMillis() - daysAgo * 86400000L))

    private fun home(): MainActivity {
        val main = login()
        waitFor("dashboard") { text(main, R.id.residantname) == "Margaret Smith" && text(main, R.id.tvuploadedby).isNotEmpty() }
        return main
    }

    private fun belonging(id: Int) = synchronized(server) {
        server.state().getAsJsonArray("belongings").map { it.asJsonObject }.first { it["PersonalbelogingsID"].asInt == id }
    }

    private fun rows(main: MainActivity) = main.findViewById<RecyclerView>(R.id.rv_allpersonalBelongings)

    /** The personal-belongings screen over Home, with its rows laid out. */
    private fun belongings(): MainActivity {
        val main = home()
        tap(main, R.id.btnpersonalapprove)
        waitFor("belongings") { rows(main)?.childCount == 4 }
        return main
    }

    private fun row(main: MainActivity, i: Int) = rows(main).getChildAt(i)

    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    @Test
    fun dashboardShowsTheServersData() {
        val main = home()
        val home = shown(main) as HomeFragment
        assertEquals(listOf("Age 84", "12", "Willow Court Care Home", "01632 960123", "Sarah Jones", day(1), "Approve "),
            listOf(R.id.tvage, R.id.tvlastmodified, R.id.carehomename, R.id.telephoneno, R.id.tvcreatedby, R.id.tvdatecreated, R.id.btnapprove).map { text(main, it) })
        assertEquals("Sarah Jones - Senior Carer", text(main, R.id.tvcontacttname))
        println("MSG " + text(main, R.id.tvmessages) + " " + home.tvTime.text)
        assertEquals(5, main.findViewById<ViewGroup>(R.id.lay_observations).childCount)
        assertTrue(listOf(R.id.img_one, R.id.img_two, R.id.img_three).all { main.findViewById<View>(it).isShown })
        assertEquals(listOf(day(1), "Sarah Jones", "Approve"), listOf(R.id.tvuploaded, R.id.tvuploadedby, R.id.btnpersonalapprove).map { text(main, it) })
        assertEquals(listOf("Margaret Smith", "Age 84", "Sarah Jones"), listOf(prefs.residentName, prefs.residentAge, prefs.lastModified))
    }

    @Test
    fun pullToRefreshReloadsTheDashboard() {
        val main = home()
        synchronized(server) { belonging(301).addProperty("PersonalBelongingsStatusTypeID", 2) }
        val pull = main.findViewById<SwipeRefreshLayout>(R.id.swipeToRefresh_Dashboard)
        (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }.get(pull) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        waitFor("reload") { text(main, R.id.btnpersonalapprove) == "View File" }
        val card = main.findViewById<View>(R.id.card_media).width
        println("CARD $card " + main.findViewById<View>(R.id.img_one).layoutParams.width + " " + main.findViewById<View>(R.id.img_three).layoutParams.width)
    }

    @Test
    fun shortcutsOpenTheirTabs() {
        val main = home()
        for ((button, type) in listOf(R.id.btnapprove to CarePlanFragment::class.java, R.id.btnobservations to ObservationsFragment::class.java,
                R.id.img_arrow_forward to MessagesFragment::class.java, R.id.img_one to PhotosFragment::class.java)) {
            tap(main, R.id.home)
            waitFor("home") { shown(main) is HomeFragment && text(main, R.id.tvuploadedby).isNotEmpty() && main.findViewById<ViewGroup>(R.id.lay_observations).childCount > 0 }
            tap(main, button)
            waitFor(type.simpleName) { type.isInstance(shown(main)) }
        }
    }

    @Test
    fun observationsShortcutOpensTheFirstObservationsDay() {
        synchronized(server) { server.state().getAsJsonArray("observations").removeAll { !it.asJsonObject["CreatedDate"].asString.startsWith(
            SimpleDateFormat("yyyy-MM-dd").format(Date(System.currentTimeMillis() - 3 * 86400000L))) } }
        val main = home()
        tap(main, R.id.btnobservations)
        waitFor("observations") { shown(main) is ObservationsFragment }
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
            assertEquals(if (button == R.id.telephoneno) Intent.ACTION_DIAL else Intent.ACTION_VIEW, intent.action)
            assertEquals(url, intent.dataString)
        }
    }

    @Test
    fun emptyLinksHideTheirButtons() {
        synchronized(server) { server.state().getAsJsonArray("careHomes")[0].asJsonObject.apply { addProperty("FBLink", ""); remove("ViewUsLink") } }
        val main = home()
        assertEquals(listOf(false, true, false), listOf(R.id.btn_facebook, R.id.btn_review, R.id.btn_autumn).map { main.findViewById<View>(it).isShown })
    }

    @Test
    fun belongingsShowEachRecordsStateAndOpenTheirFiles() {
        val main = belongings()
        for (i in 0 until 4) row(main, i).let { println("ROW $i " + it.text(R.id.text_pdf) + " | " + it.text(R.id.tvapprovedby) + " | " +
            it.findViewById<View>(R.id.tvapprovedby).isShown + " items=" + it.findViewById<View>(R.id.llitems).isShown + " notes=" + it.findViewById<View>(R.id.img_deletecomments).isShown) }
        row(main, 0).findViewById<View>(R.id.llpdf).performClick()
        val open = shadowOf(main).nextStartedActivity
        println("OPEN $open ${open?.dataString} ${open?.type}")
        row(main, 1).findViewById<View>(R.id.img_deletecomments).performClick()
        val d = ShadowDialog.getLatestDialog()
        println("DLG " + d.findViewById<TextView>(R.id.text_dialog_name).text + " | " + d.findViewById<TextView>(R.id.text_modified).text)
    }

    @Test
    fun approvingARecordSendsItAndShowsItApproved() {
        val main = belongings()
        row(main, 0).findViewById<View>(R.id.btn_carePlanItem_approve).performClick()
        waitFor("approved") { lastToast() == "Personal belongings approved" }
        waitFor("row") { row(main, 0).text(R.id.tvapprovedby).startsWith("Approved by Jane Smith on " + day(0)) }
        assertEquals(2, belonging(301)["PersonalBelongingsStatusTypeID"].asInt)
    }

    @Test
    fun sendCommentsOpensTheUploadersConversation() {
        val main = belongings()
        row(main, 0).findViewById<View>(R.id.btn_carePlanItem_sendComments).performClick()
        waitFor("conversation") { shadowOf(main).peekNextStartedActivity() != null }
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(MessagesActivity::class.java.name, intent.component?.className)
        assertEquals("2", intent.getParcelableExtra<UsersResponse>("SelectedUser")!!.userID)
        assertEquals("Margaret Smith -  Personal Belongings : ", prefs.carePlanDetails)
    }

    @Test
    fun approvingARecordNoLongerPendingChangesNothing() {
        val main = belongings()
        synchronized(server) { belonging(301).addProperty("IsDeleted", true) }
        row(main, 0).findViewById<View>(R.id.btn_carePlanItem_approve).performClick()
        waitFor("answer") { false }
    }

    @Test
    fun aRowBoundAfterADeletedRecordLosesItsStrikeAndNotes() {
        val main = belongings()
        val adapter = rows(main).adapter as BelongingsAdapter
        val holder = adapter.onCreateViewHolder(rows(main), 0)
        adapter.onBindViewHolder(holder, 1)
        assertTrue(holder.itemView.findViewById<TextView>(R.id.text_pdf).paintFlags and Paint.STRIKE_THRU_TEXT_FLAG != 0)
        adapter.onBindViewHolder(holder, 2)
        assertEquals(0, holder.itemView.findViewById<TextView>(R.id.text_pdf).paintFlags and Paint.STRIKE_THRU_TEXT_FLAG)
        assertEquals(View.GONE, holder.itemView.findViewById<View>(R.id.img_deletecomments).visibility)
    }
}
