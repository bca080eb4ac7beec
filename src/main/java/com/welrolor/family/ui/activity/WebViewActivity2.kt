package com.welrolor.family.ui.activity

import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.view.View
import android.widget.TextView
import com.welrolor.family.R
import com.welrolor.family.preferences.SessionPrefs
import dagger.android.support.DaggerAppCompatActivity

/**
 * Care-plan part detail page, opened by CarePlanAdapter for request 100. It shows the part's name
 * and narrative (HTML). A part with status "2" can be approved or commented on: the page answers
 * 200 with "clicked" 1 (approve segment "seg") or 2 (comments on "segName" to user "mod").
 */
class WebViewActivity2 : DaggerAppCompatActivity() {
    lateinit var preferences: SessionPrefs

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_web_view2)
        findViewById<TextView>(R.id.tvProfileNm).text = intent.getStringExtra("carePlanName")
        findViewById<TextView>(R.id.tvstory).text = Html.fromHtml(intent.getStringExtra("carePlan") ?: "")
        val approveButton = findViewById<View>(R.id.btn_carePlanItem_approve)
        val sendCommentsButton = findViewById<View>(R.id.btn_carePlanItem_sendComments)
        val actions = if (intent.getStringExtra("status") == "2") View.VISIBLE else View.GONE
        approveButton.visibility = actions
        sendCommentsButton.visibility = actions
        approveButton.setOnClickListener { answer(1) }
        sendCommentsButton.setOnClickListener { answer(2) }
        findViewById<View>(R.id.llBack).setOnClickListener { finish() }
    }

    private fun answer(clicked: Int) {
        val data = Intent()
        data.putExtra("clicked", clicked)
        data.putExtra("seg", intent.getStringExtra("segmentID"))
        data.putExtra("segName", intent.getStringExtra("segName"))
        data.putExtra("mod", intent.getStringExtra("modified"))
        setResult(200, data)
        finish()
    }
}
