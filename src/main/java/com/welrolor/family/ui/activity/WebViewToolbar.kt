package com.welrolor.family.ui.activity

import android.view.View
import android.widget.ProgressBar
import android.widget.TextView

/**
 * The toolbar views of WebViewActivity.
 */
object WebViewToolbar {
    lateinit var progressBar: ProgressBar
    lateinit var ivBack: View
    lateinit var tvProfileNm: TextView
}
