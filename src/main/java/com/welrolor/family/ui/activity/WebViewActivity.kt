/*
 * Opens one of two fixed web pages in a WebView with JavaScript turned on, choosing the page and
 * the toolbar title from the "From" int extra.
 */
package com.welrolor.family.ui.activity

import android.os.Bundle
import android.view.View
import android.webkit.WebView
import androidx.appcompat.app.AppCompatActivity
import com.welrolor.family.R

class WebViewActivity : AppCompatActivity() {
    private var url = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_web_view)
        // These views are stored on WebViewToolbar before its tvProfileNm text is set below.
        WebViewToolbar.progressBar = findViewById(R.id.progressBar)
        WebViewToolbar.ivBack = findViewById(R.id.ivBack)
        WebViewToolbar.tvProfileNm = findViewById(R.id.tvProfileNm)
        val webView = findViewById<View>(R.id.webView) as WebView
        val bundle = intent.extras
        // Throws if the intent has no extras. A missing "From" key defaults to 66, which picks the
        // first page and "Get Started", while any other value picks the second page.
        val codeFrom: Int = bundle!!.getInt("From", 66)
        if (codeFrom == 66) {
            url = "https://careapp.example/contact-us/"
            WebViewToolbar.tvProfileNm.text = "Get Started"
        } else {
            url = "https://careapp.example/about-us/"
            WebViewToolbar.tvProfileNm.text = "Learn More"
        }
        webView.webViewClient = InAppWebViewClient()
        val webSettings = webView.settings
        webSettings.javaScriptEnabled = true
        webView.loadUrl(url)
        WebViewToolbar.ivBack.setOnClickListener{ finish() }
    }
}
