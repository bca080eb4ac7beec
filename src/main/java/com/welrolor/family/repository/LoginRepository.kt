/*
 * Handles login, password reset and forgot-password requests, pushing their outcomes into LiveData
 * fields. login goes through apiLoginInterface while the other two use apiInterface. Each call
 * subscribes on the IO scheduler, delivers on the main thread, is held by the caller's
 * CompositeDisposable and toggles progressVisibility around the request. A 200 login response also
 * stores the bearer token in both SessionPrefs and AppConfig.
 */
package com.welrolor.family.repository

import androidx.lifecycle.MutableLiveData
import com.welrolor.family.api.FamilyApi
import com.welrolor.family.model.ForgotPasswordResponse
import com.welrolor.family.model.LoginRequest
import com.welrolor.family.model.LoginResponse
import com.welrolor.family.model.LoginResult
import com.welrolor.family.model.ResetPasswordRequest
import com.welrolor.family.model.ResetPasswordResponse
import com.welrolor.family.preferences.SessionPrefs
import com.welrolor.family.storage.AppConfig
import com.welrolor.family.storage.Visibility
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import retrofit2.Response

class LoginRepository(
    private val apiLoginInterface: FamilyApi,
    private val preferences: SessionPrefs,
    private val apiInterface: FamilyApi
) {
    val currentUser = MutableLiveData<LoginResponse>()
    val progressVisibility = MutableLiveData<Visibility>()
    val errorMessage = MutableLiveData<String>()
    val resetPasswordResult = MutableLiveData<ResetPasswordResponse>()
    val forgotPasswordResult = MutableLiveData<ForgotPasswordResponse>()

    fun login(loginRequest: LoginRequest, mCompositDisposible: CompositeDisposable) {
        mCompositDisposible.add(
            apiLoginInterface.login(loginRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    progressVisibility.value = Visibility.VISIBLE
                }
                .subscribe(
                    { response -> handleLoginResponse(response) },
                    { error -> handleError(error) }
                )
        )
    }

    /**
     * Success is decided by HTTP code 200 alone; any other code, including other 2xx codes, posts
     * the fixed message. A 200 with a null body still takes the success branch.
     */
    private fun handleLoginResponse(response: Response<LoginResult>) {
        progressVisibility.value = Visibility.GONE
        if (response.code() == 200) {
            // With an access token of "abc", both stores receive "Bearer abc"; a missing token or
            // body stores an empty string instead, replacing any earlier token.
            preferences.authToken = if (response.body()?.accessToken != null) {
                "Bearer ${response.body()?.accessToken}"
            } else {
                ""
            }
            // AppConfig.authToken gets the same value as the preference, so the two match after
            // each 200 response.
            AppConfig.authToken = if (response.body()?.accessToken != null) {
                "Bearer ${response.body()?.accessToken}"
            } else {
                ""
            }
            // currentUser takes the body's user, which is null when the body is null.
            currentUser.value = response.body()?.user
        } else {
            // Network failures don't reach this branch; they go to handleError with the
            // exception's message.
            errorMessage.value = "Invalid user name/password or contact the carehome"
        }
    }

    fun resetPassword(resetPasswordRequest: ResetPasswordRequest, mCompositDisposible: CompositeDisposable) {
        mCompositDisposible.add(
            apiInterface.resetPassword(resetPasswordRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    progressVisibility.value = Visibility.VISIBLE
                }
                .subscribe(
                    { response -> handleResetPasswordResponse(response) },
                    { error -> handleError(error) }
                )
        )
    }

    /**
     * A null or false-status response only hides the indicator; resetPasswordResult changes only
     * on success.
     */
    private fun handleResetPasswordResponse(response: ResetPasswordResponse?) {
        progressVisibility.value = Visibility.GONE
        if (response != null && response.status) {
            resetPasswordResult.value = response
        }
    }

    fun forgotPassword(userName: String, mCompositDisposible: CompositeDisposable) {
        mCompositDisposible.add(
            apiInterface.forgotPassword(userName)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    progressVisibility.value = Visibility.VISIBLE
                }
                .subscribe(
                    { response -> handleForgotPasswordResponse(response) },
                    { error -> handleError(error) }
                )
        )
    }

    /**
     * Unlike the other handlers, this posts the response whatever its status, so observers must
     * check it themselves.
     */
    private fun handleForgotPasswordResponse(response: ForgotPasswordResponse) {
        progressVisibility.value = Visibility.GONE
        forgotPasswordResult.value = response
    }

    private fun handleError(error: Throwable) {
        progressVisibility.value = Visibility.GONE
        errorMessage.value = error.localizedMessage
    }
}
