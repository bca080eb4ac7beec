package com.welrolor.family

import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.welrolor.family.preferences.SessionPrefs
import com.welrolor.family.ui.activity.MainActivity
import com.welrolor.family.ui.activity.MessagesActivity
import com.welrolor.family.ui.activity.WebViewActivity2
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@Config(qualifiers = "h2000dp")
class CarePlanTest : AppTest() {
    private val prefs get() = SessionPrefs(app.getSharedPreferences("prefs", 0))
    private fun list(main: MainActivity) = main.findViewById<RecyclerView>(R.id.recycler_view)
    private fun row(main: MainActivity, i: Int) = list(main).getChildAt(i)
    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    private fun carePlan(): MainActivity {
        val main = login()
        waitFor("dashboard") { main.findViewById<TextView>(R.id.residantname)?.text?.toString() == "Margaret Smith" }
        tap(main, R.id.careplan)
        waitFor("care plan") { list(main)?.childCount == 6 }
        return main
    }

    private fun dump(main: MainActivity) {
        for (i in 0 until list(main).childCount) row(main, i).let { println("ROW $i " + it.text(R.id.tvcategory) + " | " + it.text(R.id.tv_nextReviewDate) + " | " + it.text(R.id.tvstory) +
            " | story=" + it.findViewById<View>(R.id.tvstory).isShown + " nodata=" + it.findViewById<View>(R.id.tvstoryNoDataFound).isShown + " det=" + it.findViewById<View>(R.id.layoutClick).isShown +
            " appr=" + it.findViewById<View>(R.id.btn_carePlanItem_approve).isShown + " com=" + it.findViewById<View>(R.id.btn_carePlanItem_sendComments).isShown) }
    }

    @Test
    fun j10() {
        val main = carePlan()
        println("HDR " + main.findViewById<TextView>(R.id.residantname).text + " | " + main.findViewById<TextView>(R.id.tvage).text + " | " + main.findViewById<TextView>(R.id.tvcreatedby).text)
        dump(main)
    }

    @Test
    fun j11() {
        val main = carePlan()
        row(main, 0).findViewById<View>(R.id.btn_carePlanItem_approve).performClick()
        waitFor("toast") { lastToast() != null }
        println("TOAST " + lastToast())
        waitFor("reload") { !row(main, 0).findViewById<View>(R.id.btn_carePlanItem_approve).isShown }
        waitFor("msg") { synchronized(server) { server.state().getAsJsonArray("messages").size() > 12 } }
        println("MSG " + synchronized(server) { server.state().getAsJsonArray("messages").last() })
        main.onItemSelected(4, "2")
        waitFor("conv") { shadowOf(main).peekNextStartedActivity() != null }
        val conv = next(main, MessagesActivity::class.java)
        waitFor("conv list") { (conv.findViewById<RecyclerView>(R.id.rvInboxConv).adapter?.itemCount ?: 0) > 0 }
        println("CONV " + conv.findViewById<RecyclerView>(R.id.rvInboxConv).adapter?.itemCount)
    }

    @Test
    fun j12() {
        val main = carePlan()
        row(main, 1).findViewById<View>(R.id.btn_carePlanItem_sendComments).performClick()
        println("PREFIX " + prefs.carePlanDetails)
        waitFor("conv") { shadowOf(main).peekNextStartedActivity() != null }
        val conv = next(main, MessagesActivity::class.java)
        println("CONVNAME " + conv.findViewById<TextView>(R.id.tvProfileNm).text)
        type(conv, R.id.et_sendMessage, "Please add her evening snack.")
        tap(conv, R.id.img_sendMessage)
        waitFor("msg") { synchronized(server) { server.state().getAsJsonArray("messages").size() > 12 } }
        println("MSG " + synchronized(server) { server.state().getAsJsonArray("messages").last() })
    }

    @Test
    fun j13() {
        val main = carePlan()
        row(main, 4).findViewById<View>(R.id.layoutClick).performClick()
        val page = next(main, WebViewActivity2::class.java)
        println("PAGE " + page.findViewById<TextView>(R.id.tvProfileNm).text + " | " + page.findViewById<TextView>(R.id.tvstory).text)
        tap(page, R.id.btn_carePlanItem_approve)
        val sa = shadowOf(page)
        println("RESULT " + sa.resultCode + " " + sa.resultIntent?.extras)
        val frag = main.supportFragmentManager.findFragmentById(R.id.frameLaayout)!!
        shadowOf(main).receiveResult(shadowOf(main).nextStartedActivityForResult?.intent ?: android.content.Intent(), sa.resultCode, sa.resultIntent)
        waitFor("toast") { lastToast() != null }
        println("TOAST " + lastToast())
    }
}
