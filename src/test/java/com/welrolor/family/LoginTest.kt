/*
 * Tests the sign-in screen: logging in, field and server errors, reopening with a stored session,
 * forgotten password, the first-login password reset, the two info pages and logging out an idle
 * session. Each test drives LoginActivity through its fields and buttons. It then checks what was
 * saved in prefs, what dialog or message appeared and what the server's JSON state now holds.
 * Dialogs are reached through Robolectric's most recent dialog, so each step must open the dialog
 * before reading it. Server records are read while holding the server lock.
 */
package com.welrolor.family

import android.app.Dialog
import android.content.Intent
import android.view.View
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import com.google.android.material.textfield.TextInputLayout
import com.welrolor.family.preferences.SessionPrefs
import com.welrolor.family.storage.AppConfig
import com.welrolor.family.ui.activity.LoginActivity
import com.welrolor.family.ui.activity.MainActivity
import com.welrolor.family.ui.activity.WebViewActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class LoginTest : AppTest() {
    /**
     * Rebuilt on each access so it reflects the app's latest writes.
     */
    private val prefs get() = SessionPrefs(app.getSharedPreferences("prefs", 0))

    /**
     * Live user record from the server state; first throws when no user has that id.
     */
    private fun user(id: Int) = synchronized(server) {
        server.state().getAsJsonArray("users").map { it.asJsonObject }.first { it["UserID"].asInt == id }
    }

    private fun dialog(): Dialog = ShadowDialog.getLatestDialog()

    /**
     * Sets the text directly, which still fires the field's text watchers.
     */
    private fun Dialog.type(id: Int, text: String) = findViewById<EditText>(id).setText(text)

    /**
     * The layout's error text, or null when no error is set.
     */
    private fun Dialog.error(id: Int) = findViewById<TextInputLayout>(id).error?.toString()

    private fun LoginActivity.submit(user: String, password: String) {
        type(this, R.id.etUserName, user)
        type(this, R.id.etPassword, password)
        tap(this, R.id.btnLogin)
    }

    @Test
    fun logsInAndStoresTheSession() {
        // A second network that has gone before its capabilities are read does not stop the check
        val cm = app.getSystemService(android.net.ConnectivityManager::class.java)
        // Adds network 99, a mobile network in the disconnected state, next to the default one.
        shadowOf(cm).addNetwork(org.robolectric.shadows.ShadowNetwork.newInstance(99), org.robolectric.shadows.ShadowNetworkInfo.newInstance(
            android.net.NetworkInfo.DetailedState.DISCONNECTED, android.net.ConnectivityManager.TYPE_MOBILE, 0, false, android.net.NetworkInfo.State.DISCONNECTED))
        val main = login()
        val prefs = SessionPrefs(app.getSharedPreferences("prefs", 0))
        assertTrue(prefs.isUserLoggedIn)
        // User 101 is the account that login() signs in as.
        assertEquals("101", prefs.userId)
        assertTrue(main.findViewById<android.view.View>(R.id.bottom_navigation).isShown)
    }

    @Test
    fun loginErrorsShowTheirMessages() {
        val login = start(LoginActivity::class.java)
        login.submit(USER, "Wrong@123")
        // A wrong password shows the server's refusal in a snackbar and stores no session.
        waitFor("refusal") { snackbarText(login) == "Invalid user name/password or contact the carehome" }
        assertFalse(prefs.isUserLoggedIn)

        // Errors appear and the button is disabled as the text changes, with no tap needed.
        type(login, R.id.etPassword, "")
        assertEquals(login.getString(R.string.invalid_password), login.findViewById<TextInputLayout>(R.id.llPassword).error)
        assertFalse(login.findViewById<View>(R.id.btnLogin).isEnabled)
        type(login, R.id.etUserName, "")
        assertEquals(login.getString(R.string.enter_username), login.findViewById<TextInputLayout>(R.id.llUserName).error)
        assertFalse(login.findViewById<View>(R.id.btnLogin).isEnabled)

        // With the device offline, valid credentials still log no one in.
        setOnline(false)
        login.submit(USER, PASSWORD)
        waitFor("offline message") { snackbarText(login) == "No Internet Connection" }
        assertFalse(prefs.isUserLoggedIn)
    }

    @Test
    fun storedSessionOpensMainAndSendsTheStoredToken() {
        login()
        val token = prefs.authToken
        // The stored token carries its "Bearer " prefix.
        assertTrue(token.startsWith("Bearer "))
        // Clearing the in-memory token shows that the next launch restores it from prefs.
        AppConfig.authToken = ""
        val login = start(LoginActivity::class.java)
        assertTrue(login.isFinishing)
        // With a stored session the screen finishes at once and never wires its login button.
        assertFalse(login.findViewById<View>(R.id.btnLogin).hasOnClickListeners())
        next(login, MainActivity::class.java)
        assertEquals(token, AppConfig.authToken)
        assertTrue(prefs.isUserLoggedIn)
    }

    @Test
    fun forgotPasswordSendsTheNameAndShowsTheServersMessage() {
        val login = start(LoginActivity::class.java)
        type(login, R.id.etUserName, USER)
        tap(login, R.id.forgotpassword)
        val forgot = dialog()
        // The dialog is filled in with the name already typed on the login screen.
        assertEquals(USER, forgot.findViewById<EditText>(R.id.text_username).text.toString())
        check(forgot.findViewById<View>(R.id.btnSubmit).performClick())
        waitFor("server message") { lastToast() == "A temporary password has been sent to jane.smith@example.com" }
        assertFalse(forgot.isShowing)
        // The server has set the first-time flag on this user (field name as spelled in the data).
        assertTrue(user(101)["ISFisrtTime"].asBoolean)
    }

    @Test
    fun forgotPasswordErrors() {
        val login = start(LoginActivity::class.java)
        tap(login, R.id.forgotpassword)
        val forgot = dialog()
        check(forgot.findViewById<View>(R.id.btnSubmit).performClick())
        // Submitting an empty name sets an error in the dialog and sends nothing.
        assertEquals("Enter User Name", forgot.error(R.id.lltext_userName))

        forgot.type(R.id.text_username, "nobody@example.com")
        check(forgot.findViewById<View>(R.id.btnSubmit).performClick())
        waitFor("refusal") { lastToast() == "No account was found for nobody@example.com" }
        // An unknown name shows the server's message and leaves the dialog open.
        assertTrue(forgot.isShowing)
    }

    @Test
    fun firstLoginResetsThePasswordThenLogsInWithIt() {
        val login = start(LoginActivity::class.java)
        // User 102 must reset their password first, so the sheet opens instead of the main screen
        // and no session is stored.
        login.submit("tom.smith@example.com", "Welcome@1")
        waitFor("reset sheet") { ShadowDialog.getLatestDialog()?.isShowing == true }
        val sheet = dialog()
        assertFalse(prefs.isUserLoggedIn)
        sheet.type(R.id.etnewpassword, "Fresh@2024")
        sheet.type(R.id.etconfirmpassword, "Fresh@2024")
        check(sheet.findViewById<View>(R.id.btn_save).performClick())
        waitFor("reset") { lastToast() == login.getString(R.string.resetPasswordSuccess) }
        assertFalse(sheet.isShowing)
        // The new password is now stored on the server.
        assertEquals("Fresh@2024", user(102)["Password"].asString)

        login.submit("tom.smith@example.com", "Fresh@2024")
        waitFor("main screen") { shadowOf(login).peekNextStartedActivity() != null }
        next(login, MainActivity::class.java)
        assertEquals("102", prefs.userId)
    }

    @Test
    fun resetSheetChecksEachRuleAndTheMismatch() {
        val login = start(LoginActivity::class.java)
        login.submit("tom.smith@example.com", "Welcome@1")
        waitFor("reset sheet") { ShadowDialog.getLatestDialog()?.isShowing == true }
        val sheet = dialog()
        val save = sheet.findViewById<View>(R.id.btn_save)
        // Each tap reports one error at a time: new password empty, then confirmation empty, then
        // a mismatch.
        save.performClick()
        assertEquals(login.getString(R.string.enter_new_password), sheet.error(R.id.llnewpassword))
        sheet.type(R.id.etnewpassword, "Fresh@2024")
        save.performClick()
        assertEquals(login.getString(R.string.confirm_new_password), sheet.error(R.id.llconfirmpassword))
        sheet.type(R.id.etconfirmpassword, "Fresh@2025")
        save.performClick()
        assertEquals(login.getString(R.string.passwords_are_not_matched), sheet.error(R.id.llconfirmpassword))

        // For each pair in the list, submitting its password must bring up the dialog describing
        // its rule.
        for ((password, rule) in PASSWORD_RULES) {
            sheet.type(R.id.etnewpassword, password)
            sheet.type(R.id.etconfirmpassword, password)
            save.performClick()
            assertRuleDialog(login.getString(R.string.newpassword), rule)
        }
        // After every refusal the server still holds the original password.
        assertEquals("Welcome@1", user(102)["Password"].asString)
    }

    @Test
    fun getStartedAndLearnMoreOpenTheirPages() {
        val login = start(LoginActivity::class.java)
        for ((button, title, page) in listOf(Triple(R.id.btn_getStarted, "Get Started", "contact-us"),
                Triple(R.id.btn_LearnMore, "Learn More", "about-us"))) {
            tap(login, button)
            val web = next(login, WebViewActivity::class.java)
            assertEquals(title, web.findViewById<TextView>(R.id.tvProfileNm).text.toString())
            // Each page loads its page name with a trailing slash on the site's host.
            assertEquals("https://careapp.example/$page/", shadowOf(web.findViewById<WebView>(R.id.webView)).lastLoadedUrl)
            tap(web, R.id.ivBack)
            assertTrue(web.isFinishing)
        }
    }

    @Test
    fun idleSessionLogsOutThroughTheServerAndReturnsToLogin() {
        login()
        // The tokens object maps each token to a user id, so user 101 has a live token after
        // login.
        assertTrue(synchronized(server) { server.state().getAsJsonObject("tokens").entrySet().any { it.value.asString == "101" } })
        // Sets the last activity time 31 minutes in the past: 31 × 60000 ms, formatted MM/dd/yyyy
        // HH:mm:ss.
        prefs.apiSessionTime = SimpleDateFormat("MM/dd/yyyy HH:mm:ss", Locale.ENGLISH).format(Date(System.currentTimeMillis() - 31 * 60000))
        next(start(LoginActivity::class.java), MainActivity::class.java)
        waitFor("login screen") {
            // The relaunch is looked for among activities started from the application. It must be
            // the login screen with FLAG_ACTIVITY_CLEAR_TASK set.
            val started = shadowOf(app).nextStartedActivity
            started?.component?.className == LoginActivity::class.java.name && started.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0
        }
        assertFalse(prefs.isUserLoggedIn)
        // Logging out the idle session also removed user 101's token on the server.
        assertFalse(synchronized(server) { server.state().getAsJsonObject("tokens").entrySet().any { it.value.asString == "101" } })
    }
}
