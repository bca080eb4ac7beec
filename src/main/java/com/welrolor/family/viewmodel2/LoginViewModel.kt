/*
 * Drives sign-in and password recovery. login, forgotPassword and resetPassword each restart the
 * session expiry and then, only when online, pass the request to the repository with a shared
 * CompositeDisposable that onCleared disposes. Results reach observers through the repository's
 * LiveData, which is swapped in at init. The two validate methods post form state for the UI.
 * saveLoginResponse copies a login response into SessionPrefs, where the other view models later
 * read the resident, user and care home IDs.
 */
package com.welrolor.family.viewmodel2

import android.app.Application
import android.text.TextUtils
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.welrolor.family.R
import com.welrolor.family.model.ForgotPasswordResponse
import com.welrolor.family.model.LoginFormState
import com.welrolor.family.model.LoginRequest
import com.welrolor.family.model.LoginResponse
import com.welrolor.family.model.ResetPasswordRequest
import com.welrolor.family.model.ResetPasswordResponse
import com.welrolor.family.preferences.SessionPrefs
import com.welrolor.family.repository.LoginRepository
import com.welrolor.family.storage.ConnectivityUtils
import com.welrolor.family.storage.SessionManager
import com.welrolor.family.storage.Visibility
import io.reactivex.disposables.CompositeDisposable

class LoginViewModel(
    private val loginRepo: LoginRepository,
    application: Application,
    private val preferences: SessionPrefs
) : AndroidViewModel(application) {
    private val disposables = CompositeDisposable()

    /**
     * Starts with a null value until one of the validate methods posts a LoginFormState.
     */
    val validationState = MutableLiveData<LoginFormState?>()
    val loading = MutableLiveData<Boolean>()
    /**
     * Filled by saveLoginResponse from the login response, not by the repository.
     */
    val firstTimeLogin = MutableLiveData<Boolean>()
    var progressVisibility = MutableLiveData<Visibility>()
    var errorMessage = MutableLiveData<String>()
    var passwordResetState = MutableLiveData<ResetPasswordResponse>()
    var loginResult = MutableLiveData<LoginResponse>()
    var forgotPasswordResult = MutableLiveData<ForgotPasswordResponse>()

    init {
        progressVisibility = loginRepo.progressVisibility
        errorMessage = loginRepo.errorMessage
        loginResult = loginRepo.currentUser
        passwordResetState = loginRepo.resetPasswordResult
        forgotPasswordResult = loginRepo.forgotPasswordResult
    }


    fun login(username: String, password: String) {
        SessionManager.scheduleSessionExpiry(getApplication<Application>().applicationContext)
        if (ConnectivityUtils.hasInternetConnection(getApplication<Application>().applicationContext)) {
            // Offline, no request is made and loading is set false, so false here can mean "not
            // sent" rather than "finished".
            loading.value = true
            // The request carries whatever firebaseToken the preferences hold at call time, and a
            // fixed true as its last argument.
            loginRepo.login(
                LoginRequest(
                    username,
                    password,
                    preferences.firebaseToken,
                    true
                ), disposables
            )
        } else {
            loading.value = false
        }
    }

    /**
     * Traced cases: ("", "x") posts usernameError; ("a", "x") posts isDataValid; ("a", "") posts
     * nothing and leaves the previous state, because an empty password is only reported by
     * validatePassword. ("", "") posts usernameError alone.
     */
    fun validateUsername(username: String, password: String) {

        if (TextUtils.isEmpty(username)) {
            validationState.value = LoginFormState(usernameError = R.string.enter_username)
        }
        if (username.isNotEmpty() && password.isNotEmpty()) {
            validationState.value = LoginFormState(isDataValid = true)
        }
    }

    /**
     * Mirrors validateUsername. ("a", "") posts passwordError; ("", "b") posts nothing here; ("a",
     * "b") posts isDataValid.
     */
    fun validatePassword(username: String, password: String) {
        if (TextUtils.isEmpty(password)) {
            validationState.value = LoginFormState(passwordError = R.string.invalid_password)
        }
        if (username.isNotEmpty() && password.isNotEmpty()) {
            validationState.value = LoginFormState(isDataValid = true)
        }
    }

    fun forgotPassword(username: String) {
        SessionManager.scheduleSessionExpiry(getApplication<Application>().applicationContext)
        if (ConnectivityUtils.hasInternetConnection(getApplication<Application>().applicationContext)) {
            loading.value = true
            loginRepo.forgotPassword(username, disposables)
        } else {
            loading.value = false
        }
    }

    /**
     * Expects a login response from a successful sign-in. It marks the user as logged in before
     * copying any field. The user name is the first and last names joined by one space.
     */
    fun saveLoginResponse(
        loginResponse: LoginResponse
    ) {
        preferences.isUserLoggedIn = true
        firstTimeLogin.value = (loginResponse.iSFisrtTime)
        preferences.residentId = loginResponse.fk_residantID
        preferences.userId = loginResponse.id
        preferences.userName = loginResponse.firstName + " " + loginResponse.lastName
        preferences.isPoa = loginResponse.isPOA
        preferences.careHomeId = loginResponse.fk_carehomeid

        // Each of the three links is stored as an empty string when the response has none, so this
        // method never writes null to them.
        if (loginResponse.viewUsLink != null)
            preferences.viewUsLink = loginResponse.viewUsLink
        else
            preferences.viewUsLink = ""

        if (loginResponse.reviewUsLink != null)
            preferences.reviewUsLink = loginResponse.reviewUsLink
        else
            preferences.reviewUsLink = ""

        if (loginResponse.fBLink != null)
            preferences.fbLink = loginResponse.fBLink
        else
            preferences.fbLink = ""

        // The profile URL is a fixed base path followed by the profilepic file name. Only spaces
        // are percent-encoded; other characters go in unchanged.
        val profileURL =
            "https://files.example/fileimages/FamilyUserProfile/${loginResponse.profilepic}"
        // Encode spaces in the file name so the URL stays valid
        preferences.userProfilePic = profileURL.replace(" ", "%20")
    }

    /**
     * Same online-only pattern as login. The outcome is observed on passwordResetState, which is
     * the repository's resetPasswordResult.
     */
    fun resetPassword(resetPasswordRequest: ResetPasswordRequest) {
        SessionManager.scheduleSessionExpiry(getApplication<Application>().applicationContext)
        if (ConnectivityUtils.hasInternetConnection(getApplication<Application>().applicationContext)) {
            loading.value = true
            loginRepo.resetPassword(resetPasswordRequest, disposables)
        } else {
            loading.value = false
        }
    }

    override fun onCleared() {
        super.onCleared()
        disposables.dispose()
    }

}
