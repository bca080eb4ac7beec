/*
 * Runs the sign-in screen: when SessionPrefs says a user is already logged in it goes straight to
 * MainActivity, and otherwise it wires the login form to LoginViewModel and reacts to that view
 * model's LiveData. Edits to the user name and password fields feed the view model's validation,
 * whose state enables the login button and sets the field errors. Login, first-login and
 * forgot-password results all arrive through observers registered in onCreate. A first login opens
 * a bottom sheet where the new password is checked on the device (length, match, character
 * classes) before a reset request is sent. The activity also fetches the Firebase messaging token
 * and stores it in SessionPrefs.
 */
package com.welrolor.family.ui.activity

import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatButton
import androidx.core.widget.NestedScrollView
import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.textfield.TextInputLayout
import com.google.firebase.FirebaseApp
import com.google.firebase.messaging.FirebaseMessaging
import com.welrolor.family.R
import com.welrolor.family.di.ViewModelFactory
import com.welrolor.family.model.LoginResponse
import com.welrolor.family.model.ResetPasswordRequest
import com.welrolor.family.model.ResetPasswordResponse
import com.welrolor.family.preferences.SessionPrefs
import com.welrolor.family.viewmodel2.LoginViewModel
import dagger.android.support.DaggerAppCompatActivity
import java.util.regex.Pattern
import javax.inject.Inject

class LoginActivity : DaggerAppCompatActivity() {
    /**
     * Created in onCreate after the logged-in check, so it stays uninitialised when the activity
     * finishes early.
     */
    private lateinit var loginViewModel: LoginViewModel
    private lateinit var userNameEditText: EditText
    private lateinit var etPassword: EditText
    private lateinit var llUserName: TextInputLayout
    private lateinit var llPassword: TextInputLayout
    private lateinit var loginButton: Button
    private lateinit var container: NestedScrollView
    private lateinit var forgotPasswordText: TextView
    /**
     * These four fields are assigned only inside showResetPasswordDialog, so calling
     * validateNewPassword or validateConfirmPassword before a sheet has been shown throws
     * UninitializedPropertyAccessException.
     */
    lateinit var newPasswordEditText: EditText
    lateinit var confirmPasswordEditText: EditText
    lateinit var newPasswordLayout: TextInputLayout
    lateinit var confirmPasswordLayout: TextInputLayout
    lateinit var learnMoreButton: Button
    lateinit var getStartedButton: Button
    lateinit var environmentText: TextView
    /**
     * Holds the most recent rule-failure dialog so that its OK button can dismiss it through this
     * field.
     */
    private var errorDialog: AlertDialog? = null
    /**
     * Kept so the forgotPasswordResult observer can close the dialog after a successful request;
     * each tap on the forgot-password text replaces it.
     */
    private var forgotPasswordDialog: AlertDialog? = null

    /**
     * Filled by Dagger during super.onCreate, so it is ready when onCreate reads preferences and
     * builds the view model.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var preferences: SessionPrefs

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_login)
        // This check comes before bindViews and observer registration, and the return skips all of
        // them, so a logged-in user never gets any of the wiring below.
        if (preferences.isUserLoggedIn) {
            startActivity(Intent(this, MainActivity::class.java))
            finish()
            return
        }
        bindViews()
        // The view model is scoped to this activity, so it survives configuration changes and its
        // LiveData replays the current value to the observers registered below.
        loginViewModel = ViewModelProvider(this, viewModelFactory).get(LoginViewModel::class.java)
        getStartedButton.setOnClickListener {
            val intent = Intent(this, WebViewActivity::class.java)
            // Both buttons open WebViewActivity; they differ only in the "From" extra they pass.
            intent.putExtra("From", 66)
            startActivity(intent)
        }
        learnMoreButton.setOnClickListener {
            val intent = Intent(this, WebViewActivity::class.java)
            intent.putExtra("From", 55)
            startActivity(intent)
        }
        // Both values are trimmed, so leading and trailing spaces never reach the login call; the
        // watchers below trim the same way.
        loginButton.setOnClickListener { loginViewModel.login(userNameEditText.text.toString().trim(), etPassword.text.toString().trim()) }

        userNameEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(c: CharSequence, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(c: Editable) {
                // Both current values are passed, so the view model can judge the whole form
                // whichever field changed.
                loginViewModel.validateUsername(userNameEditText.text.toString().trim(), etPassword.text.toString().trim())
            }

        })
        etPassword.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(c: CharSequence, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(c: Editable) {
                loginViewModel.validatePassword(userNameEditText.text.toString().trim(), etPassword.text.toString().trim())
            }

        })
        // Only a false value triggers the snackbar; true values are ignored.
        loginViewModel.loading.observe(this, Observer { connectionStatus ->
            if (!connectionStatus) {
                showSnackbar("No Internet Connection")
            }
        })
        loginViewModel.progressVisibility.observe(this, Observer { })
        // Either exact 401 text ("HTTP 401 Unauthorized", or "HTTP 401" after trimming) is
        // replaced with a friendlier hint, and every other message is shown as received.
        loginViewModel.errorMessage.observe(this, Observer { msg ->
            if (msg != null && (msg.equals("HTTP 401 Unauthorized") || ((msg.trim()).equals("HTTP 401")))) {
                showSnackbar("Invalid user name/password or contact the carehome")
            } else {
                showSnackbar(msg)
            }
        })
        // A null response is ignored. When iSFisrtTime is set, the reset sheet opens with the
        // response id instead of saving the session; otherwise the response is handed back to the
        // view model to be saved.
        loginViewModel.loginResult.observe(this, Observer { response: LoginResponse? ->
            when(response) {
                null ->{
                }else ->{
                    if (response.iSFisrtTime) {
                        showResetPasswordDialog(response.id, etPassword.text.toString())
                    } else {
                        loginViewModel.saveLoginResponse(response)
                    }
                }
            }
        })
        // isDataValid gates the login button, and each error is a string resource id; a null error
        // turns error display off on that layout.
        loginViewModel.validationState.observe(this, Observer {
           it?.let {loginState->
               loginButton.isEnabled = loginState.isDataValid
             loginState.usernameError?.let {error->
                     llUserName.isErrorEnabled= true
                     llUserName.error=  getString(error)
                 }?:run { llUserName.isErrorEnabled= false }
               loginState.passwordError?.let {error->
                   llPassword.isErrorEnabled= true
                   llPassword.error=  getString(error)
               }?:run { llPassword.isErrorEnabled= false }


           }

        })
        // Only true opens the reset sheet, using the stored user id. False and null both fall into
        // the else branch, which opens MainActivity and finishes this screen.
        loginViewModel.firstTimeLogin.observe(this, Observer { login: Boolean? ->
         when(login){
             true->{
                 showResetPasswordDialog(preferences.userIdValue, etPassword.text.toString())
             }else->{
               startActivity(Intent(this, MainActivity::class.java))
                 finish()
             }

         }
            })
        // The dialog is dismissed only when status is true and a dialog has been shown, but the
        // message is toasted in both cases.
        loginViewModel.forgotPasswordResult.observe(this, Observer { forgotresponse ->
            if (forgotresponse.status && forgotPasswordDialog != null) {
                forgotPasswordDialog!!.dismiss()
            }
            Toast.makeText(this, forgotresponse.message, Toast.LENGTH_LONG).show()
        })

        // Each tap inflates a fresh dialog. Because it is not cancelable, back presses and outside
        // touches leave it open, and only the close icon or a successful request closes it.
        forgotPasswordText.setOnClickListener { click: View ->
            val builder = AlertDialog.Builder(this)
            builder.setCancelable(false)
            val view = LayoutInflater.from(this).inflate(R.layout.dialog_forgotpassword, null, false)
            builder.setView(view)
            forgotPasswordDialog = builder.create()
            // A transparent window background lets the dialog layout's own shape show through.
            forgotPasswordDialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            forgotPasswordDialog!!.show()
            val username = view.findViewById<EditText>(R.id.text_username)
            val lltextUserName = view.findViewById<TextInputLayout>(R.id.lltext_userName)
            val submit = view.findViewById<AppCompatButton>(R.id.btnSubmit)
            val close = view.findViewById<ImageView>(R.id.img_Dialog_close)
            // The field is prefilled with the trimmed user name from the login form, and any later
            // edit clears its error.
            username.setText(userNameEditText.text.toString().trim())
            username.doAfterTextChanged { lltextUserName.error = null }

            close.setOnClickListener { v: View? -> forgotPasswordDialog!!.dismiss() }
            submit.setOnClickListener { view: View? ->
                if (username.text.toString().trim().isEmpty()) {
                    lltextUserName.error = "Enter User Name"
                    return@setOnClickListener
                }
                loginViewModel.forgotPassword(username.text.toString().trim())
            }
        }

        // Get Firebase messaging instance and get token
        FirebaseApp.initializeApp(this)
        val messaging = FirebaseMessaging.getInstance()
        // The token arrives asynchronously. On failure the stored token is left unchanged and only
        // a warning is logged; on success it overwrites preferences.firebaseToken.
        messaging.token.addOnCompleteListener(OnCompleteListener { task ->
            // Check if task is successful
            if (!task.isSuccessful) {
                Log.w("TokenFail", "Fetching FCM registration token failed", task.exception)
                return@OnCompleteListener
            }

            // Get the Token

            preferences.firebaseToken = task.result ?: ""
        })
    }

    /**
     * The snackbar is anchored to the scroll container, and its text is centred by looking up
     * Material's snackbar_text view inside it.
     */
    private fun showSnackbar(msg: String) {
        val snackbar = Snackbar.make(container, msg, Snackbar.LENGTH_LONG)
        val snackbarView = snackbar.view
        val textView = (snackbarView.findViewById<View>(R.id.snackbar_text) as TextView)
        textView.textAlignment = View.TEXT_ALIGNMENT_CENTER
        snackbar.show()
    }

    /**
     * Must run before any listener or observer touches the lateinit view fields; onCreate calls it
     * first for that reason.
     */
    private fun bindViews() {
        userNameEditText = findViewById(R.id.etUserName)
        etPassword = findViewById(R.id.etPassword)
        llUserName = findViewById<TextInputLayout>(R.id.llUserName)
        llPassword = findViewById<TextInputLayout>(R.id.llPassword)
        container = findViewById<NestedScrollView>(R.id.container)
        loginButton = findViewById<Button>(R.id.btnLogin)
        forgotPasswordText = findViewById<TextView>(R.id.forgotpassword)
        getStartedButton = findViewById<Button>(R.id.btn_getStarted)
        learnMoreButton = findViewById<Button>(R.id.btn_LearnMore)
        environmentText = findViewById<TextView>(R.id.text_environment)
        // The environment label is empty in this build, so it stays hidden
        if ("".isEmpty()) {
            environmentText.visibility = View.GONE
        } else {
            environmentText.visibility = View.VISIBLE
            environmentText.setText("")
        }
        // The forgot-password link is forced visible whatever the layout declares.
        forgotPasswordText.visibility = View.VISIBLE
    }

    /**
     * Every call builds a new bottom sheet and reassigns the four public field references, so the
     * validators always work on the most recently opened sheet.
     */
    private fun showResetPasswordDialog(userId: String, enteredPassword: String) {
        val bottomSheetDialogLayout = LayoutInflater.from(this).inflate(R.layout.reset_password_dialog, null, false)
        val bottomDialog = BottomSheetDialog(this)
        bottomDialog.setContentView(bottomSheetDialogLayout)
        // Outside touches do not close the sheet, so the close icon or a successful reset are the
        // only ways out besides back.
        bottomDialog.setCanceledOnTouchOutside(false)
        val window = bottomDialog.window!!
        // ADJUST_RESIZE shrinks the window while the keyboard is up, which keeps the password
        // fields and Save button reachable.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        bottomDialog.show()
        newPasswordEditText = bottomSheetDialogLayout.findViewById(R.id.etnewpassword)
        confirmPasswordEditText = bottomSheetDialogLayout.findViewById(R.id.etconfirmpassword)
        newPasswordLayout = bottomSheetDialogLayout.findViewById(R.id.llnewpassword)
        confirmPasswordLayout = bottomSheetDialogLayout.findViewById(R.id.llconfirmpassword)
        val btn_save = bottomSheetDialogLayout.findViewById<AppCompatButton>(R.id.btn_save)
        val img_Dialog_close = bottomSheetDialogLayout.findViewById<ImageView>(R.id.img_Dialog_close)
        img_Dialog_close.setOnClickListener { bottomDialog.dismiss() }
        // Validation runs on every keystroke through onTextChanged, so the inline errors update
        // while the user types.
        newPasswordEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(c: CharSequence, start: Int, before: Int, count: Int) {
                validateNewPassword()
            }

            override fun afterTextChanged(c: Editable) {

            }

        })

        confirmPasswordEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(c: CharSequence, start: Int, before: Int, count: Int) {
                validateConfirmPassword()
            }

            override fun afterTextChanged(c: Editable) {

            }
        })
        // Checks run in order: empty new password, empty confirmation, mismatch, then the
        // character rules. The first three only refresh the inline errors, while rule failures
        // list every unmet rule in a dialog. For example, "abcdefgh" typed in both fields passes
        // the match check, then fails the special, uppercase and digit rules, so the dialog shows
        // three lines.
        btn_save.setOnClickListener {
            val errorsb: StringBuilder = StringBuilder()
            // trim { it <= ' ' } strips spaces and control characters from both ends before any
            // comparison.
            val new_password = newPasswordEditText.text.toString().trim { it <= ' ' }
            val confirm_password = confirmPasswordEditText.text.toString().trim { it <= ' ' }
            if (TextUtils.isEmpty(new_password)) {
                validateNewPassword()
                return@setOnClickListener
            } else if (TextUtils.isEmpty(confirm_password)) {
                validateConfirmPassword()
                return@setOnClickListener
            } else if (new_password != confirm_password) {
                validateConfirmPassword()
                return@setOnClickListener
            } else if (!validatePassword(new_password, errorsb)) {
                showErrorDialog(resources.getString(R.string.newpassword), errorsb)
                return@setOnClickListener
            } else if (!validatePassword(confirm_password, errorsb)) {
                showErrorDialog(resources.getString(R.string.confirmpassword), errorsb)
                return@setOnClickListener
            }
            // The request carries the trimmed new password and the userId passed in when the sheet
            // was opened.
            val resetPasswordRequest = ResetPasswordRequest(new_password, userId)
            loginViewModel.resetPassword(resetPasswordRequest)
            // Removing the earlier observers first keeps repeated Save taps from stacking several
            // observers on the same LiveData.
            loginViewModel.passwordResetState.removeObservers(this)
            loginViewModel.passwordResetState.observe(this, object : Observer<ResetPasswordResponse?> {
                override fun onChanged(response: ResetPasswordResponse?) {
                   response?:return
                            // LiveData replays its current value to every new observer, and each
                            // Save tap replaces the observer. Clearing the value here makes the
                            // next one stop at the null check instead of handling the same
                            // response again.
                            loginViewModel.passwordResetState.value = null
                            // Only the first resultId entry is read. For -1 a failure toast is
                            // shown and the sheet stays open; for 1 a success toast is shown and
                            // the sheet closes. Any other value does nothing.
                            if (response.resultId[0]?.resultId == -1) {
                                Toast.makeText(this@LoginActivity, resources.getString(R.string.resetPasswordFailed),
                                        Toast.LENGTH_LONG).show()
                            } else if (response.resultId[0]?.resultId == 1) {
                                Toast.makeText(this@LoginActivity, resources.getString(R.string.resetPasswordSuccess),
                                        Toast.LENGTH_LONG).show()
                                bottomDialog.dismiss()
                            }

                }
            })
        }
    }

    /**
     * A trimmed length under 8 flags the new-password field. When the confirmation is non-empty
     * and differs, only the confirmation field is flagged, and the new field's error is left as it
     * was. Otherwise the new field's error is cleared, and the confirmation error is cleared only
     * if the two values match. Example: new "Abcdefg1" with an empty confirmation clears the new
     * field's error and leaves the confirmation error untouched.
     */
    fun validateNewPassword() {
        val newPassword: String = newPasswordEditText.text.toString()
        if (newPassword.trim().length < 8) {
            newPasswordLayout.isErrorEnabled = true
            newPasswordLayout.error = getString(R.string.enter_new_password)
        } else if (confirmPasswordEditText.text.toString().trim().length > 0 && !newPasswordEditText.text.toString().trim()
                        .equals(confirmPasswordEditText.text.toString().trim())) {

            confirmPasswordLayout.isErrorEnabled = true
            confirmPasswordLayout.error = getString(R.string.passwords_are_not_matched)
        } else {
            newPasswordLayout.error = null
            newPasswordLayout.isErrorEnabled = false
            if (newPasswordEditText.text.toString().trim()
                            .equals(confirmPasswordEditText.text.toString().trim())) {
                confirmPasswordLayout.error = null
                confirmPasswordLayout.isErrorEnabled = false
            }
        }

    }

    /**
     * A trimmed length under 8 flags the confirmation field, a mismatch with the new password
     * flags it with the mismatch message, and otherwise its error is cleared. The new-password
     * field is never touched here.
     */
    fun validateConfirmPassword() {
        val confirmPassword: String = confirmPasswordEditText.text.toString()
        if (confirmPassword.trim().length < 8) {
            confirmPasswordLayout.isErrorEnabled = true
            confirmPasswordLayout.error = getString(R.string.confirm_new_password)
        } else if (!newPasswordEditText.text.toString().trim()
                        .equals(confirmPasswordEditText.text.toString().trim())) {
            confirmPasswordLayout.isErrorEnabled = true
            confirmPasswordLayout.error = getString(R.string.passwords_are_not_matched)
        } else {
            confirmPasswordLayout.error = null
            confirmPasswordLayout.isErrorEnabled = false
        }

    }

    /**
     * Builds a human-readable list of unmet rules in errorList and returns true only when that
     * list stays empty. All five checks always run, so the list names every failing rule rather
     * than just the first.
     */
    fun validatePassword(password: String, errorList: StringBuilder): Boolean {
        // This pattern matches any character that is not a letter, digit or space, so "@" or "_"
        // satisfies the special-character rule.
        val specailCharPatten: Pattern = Pattern.compile("[^a-z0-9 ]", Pattern.CASE_INSENSITIVE)
        val UpperCasePatten: Pattern = Pattern.compile("[A-Z]")
        val lowerCasePatten: Pattern = Pattern.compile("[a-z]")
        val digitCasePatten: Pattern = Pattern.compile("[0-9]")

        // Clearing first matters because the Save handler reuses one builder for both calls, so
        // each dialog lists only the failures from that call.
        errorList.clear()

        var flag: Boolean = true;

        // Length is measured on the string as passed in; the Save handler passes trimmed text.
        // Example: "Passw0rd" is long enough and fails only the special-character rule, so the
        // method returns false with one line in errorList.
        if (password.length < 8) {
            errorList.append("-> Password lenght must have atleast 8 character !! \n")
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

    /**
     * The StringBuilder is passed as the dialog message, one rule per line. Every call creates a
     * new dialog and stores it in errorDialog, which the OK button then dismisses; because the
     * dialog is cancelable, back also closes it.
     */
    private fun showErrorDialog(title: String, ex: StringBuilder) {
        val builder = AlertDialog.Builder(this)
        builder.setTitle(title)
        builder.setMessage(ex)
        builder.setPositiveButton("OK", object : DialogInterface.OnClickListener {
            override fun onClick(dialog: DialogInterface, which: Int) {
                errorDialog!!.dismiss()
                errorDialog!!.cancel()
            }
        })
        builder.setCancelable(true)
        errorDialog = builder.create()
        errorDialog!!.show()
    }
}
