package com.welrolor.family.ui.activity

import android.webkit.WebViewClient

/**
 * Opens the links of WebViewActivity's pages inside its WebView rather than in a browser.
 */
class InAppWebViewClient : WebViewClient()
