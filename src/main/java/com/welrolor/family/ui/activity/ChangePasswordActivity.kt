/*
 * A password-change screen: it reads the old, new and confirm fields, shows field errors while the
 * user types, and on save runs blank and match checks and then the rule checks in validatePassword
 * before sending a ChangePasswordRequest to ChangePasswordViewModel. The view model's LiveData
 * streams come back through observers set up in onCreate, which show toasts and toggle the
 * progress bar. The three text watchers and attemptChangePassword all read the same input fields,
 * and validateNewPassword also writes the confirm field's error.
 */
package com.welrolor.family.ui.activity

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.textfield.TextInputLayout
import com.welrolor.family.R
import com.welrolor.family.di.ViewModelFactory
import com.welrolor.family.model.ChangePasswordRequest
import com.welrolor.family.preferences.SessionPrefs
import com.welrolor.family.storage.Visibility
import com.welrolor.family.viewmodel2.ChangePasswordViewModel
import dagger.android.support.DaggerAppCompatActivity
import java.util.regex.Pattern
import javax.inject.Inject

class ChangePasswordActivity : DaggerAppCompatActivity() {

    /**
     * DaggerAppCompatActivity injects these fields inside its own onCreate, so they are set once
     * super.onCreate returns and before the view model is built.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var preferences: SessionPrefs


    /**
     * Created in onCreate after initViews; the save click that uses it can only fire once onCreate
     * has finished.
     */
    private lateinit var changePasswordViewModel: ChangePasswordViewModel

    lateinit var backLayout: LinearLayout
    lateinit var profileNameView: TextView
    lateinit var oldPasswordInput: EditText
    lateinit var newPasswordInput: EditText
    lateinit var confirmPasswordInput: EditText
    lateinit var oldPasswordLayout: TextInputLayout
    lateinit var newPasswordLayout: TextInputLayout
    lateinit var confirmPasswordLayout: TextInputLayout
    lateinit var saveButton: Button

    /**
     * Holds the dialog built by the latest showErrorDialog call, and the OK handler acts on
     * whatever is stored here when it is clicked.
     */
    private var alertDialog: AlertDialog? = null

    /**
     * Created on the first findCachedViewById call and keyed by view id.
     */
    private var viewCache: HashMap<Int, View?>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before initViews, because findViewById only finds views in the layout that has
        // been set.
        setContentView(R.layout.activity_changepassword)

        initViews()

        changePasswordViewModel = ViewModelProvider(this, viewModelFactory)[ChangePasswordViewModel::class.java]

        // A toast appears only when the emitted value is false; true is ignored.
        changePasswordViewModel.loading.observe(this) { isConnected ->
            if (!isConnected)
                Toast.makeText(
                    this,
                    resources.getString(R.string.NoInternetConnection),
                    Toast.LENGTH_LONG
                ).show()
        }

        // The !! means the layout must contain progressbar_changepassword, or this observer
        // throws.
        changePasswordViewModel.passwordChangeResult.observe(this) { visibility ->
            when (visibility) {
                Visibility.VISIBLE -> findCachedViewById(R.id.progressbar_changepassword)!!.visibility = View.VISIBLE
                Visibility.GONE -> findCachedViewById(R.id.progressbar_changepassword)!!.visibility = View.GONE
            }
        }

        changePasswordViewModel.errorMessage.observe(this) { message ->
            Toast.makeText(this, message, Toast.LENGTH_LONG).show()
        }

        changePasswordViewModel.statusMessage.observe(this) { status ->
            Toast.makeText(this, status, Toast.LENGTH_LONG).show()
        }
    }

    private fun initViews() {
        backLayout = findViewById(R.id.llBack)
        profileNameView = findViewById(R.id.tvProfileNm)
        oldPasswordInput = findViewById(R.id.etOldPassword)
        newPasswordInput = findViewById(R.id.etnewpassword)
        confirmPasswordInput = findViewById(R.id.etconfirmpassword)

        oldPasswordLayout = findViewById(R.id.llPassword)
        newPasswordLayout = findViewById(R.id.llnewpassword)
        confirmPasswordLayout = findViewById(R.id.llconfirmpassword)
        saveButton = findViewById(R.id.btn_save)

        // The shared header's title text is replaced with this screen's name.
        profileNameView.text = resources.getString(R.string.changePassword)

        backLayout.setOnClickListener { finish() }
        saveButton.setOnClickListener {
            attemptChangePassword()
        }

        // Each watcher runs its field's check after every edit, so errors appear and clear while
        // typing, apart from the save-time checks.
        oldPasswordInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(editable: Editable?) {
                validateOldPassword()
            }
        })

        // Editing the new password can make or break the match with the confirm field, so its
        // check also updates the confirm field's error.
        newPasswordInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(editable: Editable?) {
                validateNewPassword()
            }
        })

        confirmPasswordInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(editable: Editable?) {
                validateConfirmPassword()
            }
        })
    }

    private fun attemptChangePassword() {
        // The predicate trims every character up to and including the space from both ends, so "
        // Abcdef1!\n" becomes "Abcdef1!".
        val oldPassword = oldPasswordInput.text.toString().trim { it <= ' ' }
        val newPassword = newPasswordInput.text.toString().trim { it <= ' ' }
        val confirmPassword = confirmPasswordInput.text.toString().trim { it <= ' ' }

        // Each early return leaves the error on the first failing field only, checked in order:
        // old blank, new blank, new equals old, confirm blank, new differs from confirm.
        if (oldPassword.isEmpty()) {
            oldPasswordLayout.error = getString(R.string.enter_valid_old_password)
            return
        }
        if (newPassword.isEmpty()) {
            newPasswordLayout.error = getString(R.string.enter_new_password)
            return
        }
        if (newPassword == oldPassword) {
            newPasswordLayout.error = getString(R.string.new_password_not_same_old_password)
            return
        }
        if (confirmPassword.isEmpty()) {
            confirmPasswordLayout.error = getString(R.string.confirm_new_password)
            return
        }
        if (newPassword != confirmPassword) {
            confirmPasswordLayout.error = getString(R.string.passwords_are_not_matched)
            return
        }

        // The checks above stop at the first blank or mismatched field and mark only that field.
        // The rule checks below run on the trimmed text and stop at the first field that fails,
        // naming that field in the dialog title.
        var stringBuilder = StringBuilder()
        // validatePassword empties the builder on every call, so when a dialog shows it holds only
        // the failing field's messages; for example, new "abc" yields the length, special,
        // uppercase and digit lines.
        if (validatePassword(oldPassword, stringBuilder)) {
            if (validatePassword(newPassword, stringBuilder)) {
                if (validatePassword(confirmPassword, stringBuilder)) {
                    // The stored user id fills both UserID and ModifiedBy.
                    val changePasswordReq = ChangePasswordRequest(
                        ConfirmPassword = confirmPassword,
                        CurrentPassword = oldPassword,
                        ModifiedBy = preferences.userIdValue,
                        NewPassword = newPassword,
                        UserID = preferences.userIdValue
                    )
                    // The request is only handed over here; the outcome returns through the
                    // observers registered in onCreate.
                    changePasswordViewModel.changePassword(changePasswordReq)
                } else {
                    showErrorDialog(resources.getString(R.string.confirmpassword), stringBuilder)
                }
            } else {
                showErrorDialog(resources.getString(R.string.newpassword), stringBuilder)
            }
        } else {
            showErrorDialog(resources.getString(R.string.currentpassword), stringBuilder)
        }
    }

    /**
     * Each call builds a new dialog whose message is the builder's text; because it is cancelable,
     * back or an outside tap also closes it.
     */
    private fun showErrorDialog(title: String, stringBuilder: StringBuilder) {
        val builder = AlertDialog.Builder(this)
        builder.setTitle(title)
        builder.setMessage(stringBuilder)
        builder.setPositiveButton("OK") { _, _ ->
            alertDialog!!.dismiss()
            alertDialog!!.cancel()
        }
        builder.setCancelable(true)
        alertDialog = builder.create()
        alertDialog!!.show()
    }

    /**
     * Only checks length: the trimmed text must have at least 8 characters, so "  abc  " counts as
     * 3 and gets the error.
     */
    fun validateOldPassword() {
        if (oldPasswordInput!!.text.trim().length < 8) {
            oldPasswordLayout!!.isErrorEnabled = true
            oldPasswordLayout!!.error = getString(R.string.enter_valid_old_password)
        } else {
            // The error text is cleared before isErrorEnabled is turned off, which also removes
            // the space the layout set aside for it.
            oldPasswordLayout!!.error = null
            oldPasswordLayout!!.isErrorEnabled = false
        }
    }

    /**
     * Branches run in order: too short, same as old, then a mismatch with a non-empty confirm
     * field, which puts the error on the confirm field instead of this one.
     */
    fun validateNewPassword() {
        if (newPasswordInput!!.text.trim().length < 8) {
            newPasswordLayout!!.isErrorEnabled = true
            newPasswordLayout!!.error = getString(R.string.enter_new_password)
        } else if (oldPasswordInput!!.text.trim() == newPasswordInput!!.text.trim()) {
            newPasswordLayout!!.isErrorEnabled = true
            newPasswordLayout!!.error = getString(R.string.new_password_not_same_old_password)
        } else if (confirmPasswordInput!!.text.trim().length > 0 && newPasswordInput!!.text.trim() != confirmPasswordInput!!.text.trim()) {
            // Only the error text is cleared here; isErrorEnabled on the new field stays as it
            // was.
            newPasswordLayout!!.error = null
            confirmPasswordLayout!!.isErrorEnabled = true
            confirmPasswordLayout!!.error = getString(R.string.passwords_are_not_matched)
        } else {
            newPasswordLayout!!.error = null
            newPasswordLayout!!.isErrorEnabled = false

            // The confirm error is cleared only on an exact match, so an empty confirm field keeps
            // whatever error it already had.
            if (newPasswordInput!!.text.trim() == confirmPasswordInput!!.text.trim()) {
                confirmPasswordLayout!!.error = null
                confirmPasswordLayout!!.isErrorEnabled = false
            }
        }
    }

    /**
     * Needs at least 8 trimmed characters, then equality with the trimmed new password; for
     * example, "Abcdef1!" against a new value of "Abcdef1?" shows the mismatch error.
     */
    fun validateConfirmPassword() {
        if (confirmPasswordInput!!.text.trim().length < 8) {
            confirmPasswordLayout!!.isErrorEnabled = true
            confirmPasswordLayout!!.error = getString(R.string.confirm_new_password)
        } else if (newPasswordInput!!.text.trim() != confirmPasswordInput!!.text.trim()) {
            confirmPasswordLayout!!.isErrorEnabled = true
            confirmPasswordLayout!!.error = getString(R.string.passwords_are_not_matched)
        } else {
            confirmPasswordLayout!!.error = null
            confirmPasswordLayout!!.isErrorEnabled = false
        }
    }

    /**
     * All five checks always run and append a line each when they fail, so the result is true only
     * if none fail; "Passw0rd!" passes, while "password" fails the special, uppercase and digit
     * checks.
     */
    fun validatePassword(password: String, errorList: StringBuilder): Boolean {
        // Matches any character other than an ASCII letter, a digit or a space, so "!" or "_"
        // counts as special but a space does not.
        val specailCharPatten =
            Pattern.compile("[^a-z0-9 ]", Pattern.CASE_INSENSITIVE)
        val UpperCasePatten = Pattern.compile("[A-Z]")
        val lowerCasePatten = Pattern.compile("[a-z]")
        val digitCasePatten = Pattern.compile("[0-9]")
        // Clears any earlier content, so the caller's builder reflects only this call.
        errorList.setLength(0)
        var flag = true
        // The caller has already trimmed the string, so surrounding whitespace does not count
        // toward the 8 characters.
        if (password.length < 8) {
            errorList.append("-> Password lenght must have alleast 8 character !! \n")
            flag = false
        }
        if (!specailCharPatten.matcher(password).find()) {
            errorList.append("-> Password must have atleast one specail character !! \n")
            flag = false
        }
        if (!UpperCasePatten.matcher(password).find()) {
            errorList.append("-> Password must have atleast one uppercase character !! \n")
            flag = false
        }
        if (!lowerCasePatten.matcher(password).find()) {
            errorList.append("-> Password must have atleast one lowercase character !! \n")
            flag = false
        }
        if (!digitCasePatten.matcher(password).find()) {
            errorList.append("-> Password must have atleast one digit character !! \n")
            flag = false
        }
        return flag
    }

    // Looks up a view by id once and keeps it for later calls.
    fun findCachedViewById(id: Int): View? {
        if (viewCache == null) {
            viewCache = HashMap()
        }
        var view = viewCache!![id]
        // A missing id gives null, which is stored but read back as absent, so the lookup is tried
        // again on the next call.
        if (view == null) {
            view = findViewById<View>(id)
            viewCache!![id] = view
        }
        return view
    }

}
