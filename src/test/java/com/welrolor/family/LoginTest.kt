package com.welrolor.family

import com.welrolor.family.preferences.SessionPrefs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class LoginTest : AppTest() {
    @Test
    fun logsInAndStoresTheSession() {
        val main = login()
        val prefs = SessionPrefs(app.getSharedPreferences("prefs", 0))
        assertTrue(prefs.isUserLoggedIn)
        assertEquals("101", prefs.userId)
        assertTrue(main.findViewById<android.view.View>(R.id.bottom_navigation).isShown)
    }
}
