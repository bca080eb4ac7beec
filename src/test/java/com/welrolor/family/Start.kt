package com.welrolor.family

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.welrolor.family.stubserver.StubServer
import com.welrolor.family.ui.activity.LoginActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The start: runs the app in its host, Robolectric. It starts the server stand-in, points the app at
 * it, launches LoginActivity through the real MainApplication, prints the texts the screen shows.
 * Not part of the test run (README).
 */
@RunWith(RobolectricTestRunner::class)
class Start {
    @Test
    fun run() {
        val server = StubServer.start(0)
        System.setProperty("family.api", server.baseUrl())
        try {
            val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
            shadowOf(Looper.getMainLooper()).idle()
            val root = activity.window.decorView
            println("Server: ${server.baseUrl()}\nScreen: ${activity.javaClass.simpleName}")
            printTexts(root)
        } finally {
            server.stop()
        }
    }

    private fun printTexts(view: View) {
        if (!view.isShown) return
        if (view is TextView && view.text.isNotBlank()) println("  " + view.text)
        if (view is TextView && view.text.isBlank() && !view.hint.isNullOrBlank()) println("  [" + view.hint + "]")
        if (view is ViewGroup) for (i in 0 until view.childCount) printTexts(view.getChildAt(i))
    }
}
