/*
 * Robolectric tests that drive the real profile and change-password screens through their views
 * while the test server from AppTest answers the app's calls. Each test logs in, reaches a screen
 * through the main drawer and starts the next activity from the intent the previous one recorded.
 * Results are then checked twice: on screen, through toasts, field errors and dialogs, and in the
 * server's JSON state, which is read and changed only while holding the lock on the server object.
 * The picture tests also replay activity results by hand, so that a chooser, camera or cropper
 * answers the profile screen.
 */
package com.welrolor.family

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.android.material.navigation.NavigationView
import com.google.android.material.textfield.TextInputLayout
import com.google.gson.JsonObject
import com.theartofdev.edmodo.cropper.CropImageActivity
import com.welrolor.family.preferences.SessionPrefs
import com.welrolor.family.ui.activity.ChangePasswordActivity
import com.welrolor.family.ui.activity.MainActivity
import com.welrolor.family.ui.activity.MyProfileActivty
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.awt.image.BufferedImage
import java.io.File
import java.net.URL
import javax.imageio.ImageIO

class AccountTest : AppTest() {
    /**
     * Built anew on each read over the app's "prefs" file, so every check sees what the app saved
     * most recently.
     */
    private val prefs get() = SessionPrefs(app.getSharedPreferences("prefs", 0))

    /**
     * first throws if the server holds no user 101, which fails the test before any field is
     * compared.
     */
    private fun user(): JsonObject = synchronized(server) {
        server.state().getAsJsonArray("users").map { it.asJsonObject }.first { it["UserID"].asInt == 101 }
    }

    /** The active profile-picture uploads of user 101 on the server. */
    private fun pictures() = synchronized(server) {
        // Rows that are inactive are skipped, so a picture counts as gone whether the server
        // removes its row or only clears IsActive.
        server.state().getAsJsonArray("uploads").map { it.asJsonObject }
            .filter { it["FK_ResidentId"].asInt == 101 && it["FK_UploadTypeID"].asInt == 29 && it["IsActive"].asBoolean }
    }

    /**
     * Converted to String so that assertEquals compares it with string literals rather than a
     * CharSequence.
     */
    private fun text(activity: Activity, id: Int) = activity.findViewById<TextView>(id).text.toString()

    /**
     * Null when the layout shows no error, which is what assertNull relies on in the password
     * test.
     */
    private fun error(activity: Activity, id: Int) = activity.findViewById<TextInputLayout>(id).error?.toString()

    /**
     * check fails when performClick returns false, which happens when the view has no click
     * listener.
     */
    private fun Dialog.tap(id: Int) = check(findViewById<View>(id).performClick())

    /** Picks a drawer item of the main screen and returns the intent it started. */
    private fun drawer(main: MainActivity, item: Int): Intent {
        // performIdentifierAction is true only if the drawer handled the item; peek leaves the
        // intent queued for next() to take.
        check(main.findViewById<NavigationView>(R.id.nav_view_left).menu.performIdentifierAction(item, 0))
        return shadowOf(main).peekNextStartedActivity()
    }

    private fun openProfile(main: MainActivity): MyProfileActivty {
        drawer(main, R.id.menu_myprofile)
        // Throws unless the drawer's last started activity is the profile screen.
        val profile = next(main, MyProfileActivty::class.java)
        // The details arrive asynchronously; waiting for both the name and the picture path keeps
        // later typing from racing the load.
        waitFor("profile details") { text(profile, R.id.text_firstname) == "Jane" && prefs.userProfilePic.contains("FamilyUserProfile/") }
        return profile
    }

    /** A real PNG of 60x40 pixels. */
    private fun picture(file: File): File = file.apply { parentFile.mkdirs(); ImageIO.write(BufferedImage(60, 40, BufferedImage.TYPE_INT_RGB), "png", this) }

    /** Waits for the cropper the profile screen starts, taps its Done button and hands its result back. */
    private fun cropAndUpload(profile: MyProfileActivty) {
        // The cropper starts only after the picked image is handled, so this peeks until it
        // appears; nextStartedActivity then takes it off the queue.
        waitFor("cropper") { shadowOf(profile).peekNextStartedActivity()?.component?.className == CropImageActivity::class.java.name }
        val cropIntent = shadowOf(profile).nextStartedActivity
        val crop = start(CropImageActivity::class.java, cropIntent)
        ((crop.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup).getChildAt(1)).performClick()
        // The second child of the cropper's content view acts as Done, and a successful crop
        // returns RESULT_OK.
        assertEquals(Activity.RESULT_OK, shadowOf(crop).resultCode)
        // Separately built activities are not linked, so the crop result is delivered to the
        // profile screen by hand.
        shadowOf(profile).receiveResult(cropIntent, shadowOf(crop).resultCode, shadowOf(crop).resultIntent)
        waitFor("upload") { lastToast() == "Profile picture updated successfully" }
    }

    /** The picture the server now serves as the user's is the cropped square, and the screen names it. */
    private fun assertUploadedSquare() {
        // single() fails on zero or several active pictures, so an upload has to leave exactly
        // one.
        val name = pictures().single()["actualFileName"].asString
        assertTrue(prefs.userProfilePic.endsWith("/FamilyUserProfile/$name"))
        // The served file's URL comes from the API base URL with "/api/" swapped for the picture
        // folder.
        val served = ImageIO.read(URL(server.baseUrl().replace("/api/", "/fileimages/FamilyUserProfile/") + name))
        // A 60x40 source comes back 40x40, a square on its shorter side.
        assertEquals(40, served.width)
        assertEquals(40, served.height)
    }

    /**
     * Camera and storage access; the test without these grants expects a request and no chooser.
     */
    private fun grantPictureAccess() = shadowOf(app).grantPermissions(Manifest.permission.CAMERA,
        Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)

    @Test
    fun profileShowsTheServersDetailsAndSavesChanges() {
        val main = login()
        val profile = openProfile(main)
        assertEquals("Smith", text(profile, R.id.text_lastname))
        // These values are the server's seeded details for the logged-in user.
        assertEquals(USER, text(profile, R.id.text_email))
        assertEquals("07700900111", text(profile, R.id.text_mobilenumber))
        assertEquals("Daughter (Power of Attorney)", text(profile, R.id.text_jobTitle))

        type(profile, R.id.text_firstname, "Janet")
        type(profile, R.id.text_mobilenumber, "07700900999")
        tap(profile, R.id.btn_save)
        waitFor("saved") { lastToast() == "Profile updated successfully" }
        // The server record changes, and the saved display name joins the first and last names.
        assertEquals("Janet", user()["FirstName"].asString)
        assertEquals("07700900999", user()["MobileNumber"].asString)
        assertEquals("Janet Smith", prefs.userName)

        tap(profile, R.id.llBack)
        assertTrue(profile.isFinishing)
        // The main screen only refreshes its drawer header once it is handed the profile screen's
        // result.
        shadowOf(main).receiveResult(Intent(main, MyProfileActivty::class.java), shadowOf(profile).resultCode, shadowOf(profile).resultIntent)
        val header = main.findViewById<NavigationView>(R.id.nav_view_left).getHeaderView(0)
        assertEquals("Janet Smith", header.findViewById<TextView>(R.id.tv_loginuser).text.toString())
    }

    @Test
    fun profileFieldRulesStopTheSave() {
        val profile = openProfile(login())
        type(profile, R.id.text_firstname, "")
        tap(profile, R.id.btn_save)
        assertEquals(profile.getString(R.string.enter_fname), error(profile, R.id.lltext_firstname))
        type(profile, R.id.text_firstname, "Janet")
        type(profile, R.id.text_lastname, "")
        tap(profile, R.id.btn_save)
        assertEquals(profile.getString(R.string.enter_lname), error(profile, R.id.lltext_lastname))
        type(profile, R.id.text_lastname, "Smith")
        // Ten and seventeen characters both fail, while the seeded eleven-character number passes.
        for (mobile in listOf("0770090011", "07700900111222333")) {
            type(profile, R.id.text_mobilenumber, mobile)
            tap(profile, R.id.btn_save)
            assertEquals(profile.getString(R.string.enter_mobilenum), error(profile, R.id.lltext_mobilenumber))
        }
        type(profile, R.id.text_jobTitle, "")
        // No save tap here: the job-title error appears as soon as the field is emptied.
        assertEquals(profile.getString(R.string.enter_jobtitle), error(profile, R.id.lltext_jobTitle))
    }

    @Test
    fun backAsksBeforeDroppingEditsButNotAfterARefresh() {
        val profile = openProfile(login())
        type(profile, R.id.text_lastname, "Smyth")
        tap(profile, R.id.llBack)
        // An unsaved edit makes back open a question instead of finishing; btnNo keeps the screen.
        assertFalse(profile.isFinishing)
        ShadowDialog.getLatestDialog().tap(R.id.btnNo)

        // Reads TextView's private listener list to count the text watchers on the first-name
        // field.
        val watchers = { (TextView::class.java.getDeclaredField("mListeners").apply { isAccessible = true }
            .get(profile.findViewById(R.id.text_firstname)) as List<*>).size }
        val before = watchers()
        // Changed under the server's lock because the server's own threads read this state.
        synchronized(server) { user().addProperty("FirstName", "Jo") }
        pull(profile, R.id.swipeToRefresh_myprofile)
        waitFor("refreshed details") { text(profile, R.id.text_firstname) == "Jo" }
        // An equal watcher count shows that refreshing does not attach another watcher each time.
        assertEquals(before, watchers())
        // The typed "Smyth" is replaced by the server's value, and with no unsaved edit left, back
        // finishes at once.
        assertEquals("Smith", text(profile, R.id.text_lastname))
        tap(profile, R.id.llBack)
        assertTrue(profile.isFinishing)
    }

    @Test
    fun galleryPictureIsCroppedUploadedAndShownLarge() {
        grantPictureAccess()
        val profile = openProfile(login())
        tap(profile, R.id.tv_changeProfile)
        ShadowDialog.getLatestDialog().tap(R.id.btnGallery)
        val pick = shadowOf(profile).nextStartedActivity
        // The gallery choice wraps a GET_CONTENT intent inside a chooser's EXTRA_INTENT.
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.action)
        // A picked picture that cannot be read says so
        shadowOf(profile).receiveResult(pick, Activity.RESULT_OK, Intent().setData(Uri.fromFile(File(app.cacheDir, "gone.png"))))
        // The last toast is passed as the assertion message so a failure shows what was said.
        assertTrue(lastToast().toString(), lastToast()!!.contains("gone.png"))
        val picked = picture(File(app.cacheDir, "garden.png"))
        shadowOf(profile).receiveResult(pick, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picked)))
        cropAndUpload(profile)
        assertUploadedSquare()

        tap(profile, R.id.img_myprofile)
        val large = ShadowDialog.getLatestDialog()
        // Tapping the picture opens a dialog holding the large image; its close button dismisses
        // it.
        assertTrue(large.isShowing && large.findViewById<View>(R.id.img_profilePicDialog_pic) != null)
        large.tap(R.id.img_profilePicDialog_close)
        assertFalse(large.isShowing)
    }

    @Test
    fun cameraPictureIsCroppedAndUploaded() {
        grantPictureAccess()
        val profile = openProfile(login())
        tap(profile, R.id.tv_changeProfile)
        ShadowDialog.getLatestDialog().tap(R.id.btnCamera)
        val capture = shadowOf(profile).nextStartedActivity
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.action)
        // The capture intent names where the photo goes, so the test writes PNG bytes there and
        // returns no data.
        val output = capture.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!
        val shot = picture(File(app.cacheDir, "shot.png"))
        app.contentResolver.openOutputStream(output)!!.use { it.write(shot.readBytes()) }
        shadowOf(profile).receiveResult(capture, Activity.RESULT_OK, null)
        // Handling the capture result leaves this folder on external storage.
        assertTrue(File(Environment.getExternalStorageDirectory(), "ExampleCareApp").isDirectory)
        cropAndUpload(profile)
        assertUploadedSquare()
    }

    @Test
    fun deleteRemovesThePictureOnTheServer() {
        val profile = openProfile(login())
        // The server starts with one active picture for the user.
        assertEquals(1, pictures().size)
        tap(profile, R.id.img_removeProfilePic)
        val ask = ShadowDialog.getLatestDialog()
        assertEquals(profile.getString(R.string.areYouSureToDelete), (ask.findViewById<TextView>(R.id.text_dialog_name)).text.toString())
        ask.tap(R.id.btnYes)
        waitFor("deleted") { lastToast() == profile.getString(R.string.profilePic_deleted_successfully) }
        assertTrue(pictures().isEmpty())
        assertEquals("", prefs.userProfilePic)
        // After the delete the saved path is empty and the screen falls back to the default
        // profile drawable.
        assertEquals(R.drawable.ic_profile, shadowOf(profile.findViewById<android.widget.ImageView>(R.id.img_myprofile).drawable).createdFromResId)
        // A second delete finds no picture: it neither replays the first answer nor says it deleted one
        ShadowToast.reset()
        tap(profile, R.id.img_removeProfilePic)
        ShadowDialog.getLatestDialog().tap(R.id.btnYes)
        // The sleep lets a late reply arrive, and waitFor with a true condition idles the main
        // looper once so any toast it posts is shown.
        Thread.sleep(500)
        waitFor { true }
        assertNull(lastToast())
    }

    @Test
    fun withoutPermissionsThePictureChoiceAsksAndSaysSo() {
        val profile = openProfile(login())
        tap(profile, R.id.tv_changeProfile)
        // Without the grants, tapping change posts a toast and requests permissions including the
        // camera, and no gallery or camera choice appears.
        assertEquals(profile.getString(R.string.allow_premission_to_store_data), lastToast())
        assertTrue(shadowOf(profile).lastRequestedPermission.requestedPermissions.contains(Manifest.permission.CAMERA))
        assertNull(ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.btnGallery))
    }

    @Test
    fun changePasswordSendsAValidChange() {
        val main = login()
        drawer(main, R.id.menu_changepassword)
        val change = next(main, ChangePasswordActivity::class.java)
        type(change, R.id.etOldPassword, PASSWORD)
        type(change, R.id.etnewpassword, "Fresh@2024")
        type(change, R.id.etconfirmpassword, "Fresh@2024")
        tap(change, R.id.btn_save)
        waitFor("server message") { lastToast() == "Password changed successfully" }
        // The server stores the new password once the change succeeds.
        assertEquals("Fresh@2024", user()["Password"].asString)
    }

    @Test
    fun changePasswordRulesAndTheServersRefusal() {
        val main = login()
        drawer(main, R.id.menu_changepassword)
        val change = next(main, ChangePasswordActivity::class.java)
        // Each save tap shows only the first failing rule, in this order: old password, new
        // password, reuse of the old one, confirmation, match.
        tap(change, R.id.btn_save)
        assertEquals(change.getString(R.string.enter_valid_old_password), error(change, R.id.llPassword))
        type(change, R.id.etOldPassword, PASSWORD)
        tap(change, R.id.btn_save)
        assertEquals(change.getString(R.string.enter_new_password), error(change, R.id.llnewpassword))
        type(change, R.id.etnewpassword, PASSWORD)
        tap(change, R.id.btn_save)
        assertEquals(change.getString(R.string.new_password_not_same_old_password), error(change, R.id.llnewpassword))
        type(change, R.id.etnewpassword, "Fresh@2024")
        tap(change, R.id.btn_save)
        assertEquals(change.getString(R.string.confirm_new_password), error(change, R.id.llconfirmpassword))
        type(change, R.id.etconfirmpassword, "Fresh@2025")
        tap(change, R.id.btn_save)
        assertEquals(change.getString(R.string.passwords_are_not_matched), error(change, R.id.llconfirmpassword))
        // A new password typed to a valid length drops its own error while the confirmation differs
        type(change, R.id.etnewpassword, "short")
        // Five characters is too short, so the new-password error returns.
        assertEquals(change.getString(R.string.enter_new_password), error(change, R.id.llnewpassword))
        type(change, R.id.etnewpassword, "Fresh@2024")
        assertNull(error(change, R.id.llnewpassword))
        // Typing the same text in both fields passes the match check, so only the rule under test
        // can fail.
        for ((password, rule) in PASSWORD_RULES) {
            type(change, R.id.etnewpassword, password)
            type(change, R.id.etconfirmpassword, password)
            tap(change, R.id.btn_save)
            assertRuleDialog(change.getString(R.string.newpassword), rule)
        }

        type(change, R.id.etOldPassword, "Other@1234")
        type(change, R.id.etnewpassword, "Fresh@2024")
        type(change, R.id.etconfirmpassword, "Fresh@2024")
        tap(change, R.id.btn_save)
        // A wrong current password is refused by the server, and its message reaches a toast while
        // the stored password stays as it was.
        waitFor("refusal") { lastToast() == "Current password is incorrect" }
        assertEquals(PASSWORD, user()["Password"].asString)
    }
}
