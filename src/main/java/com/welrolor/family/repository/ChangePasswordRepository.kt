/*
 * Sends a password change request through FamilyApi and reports the outcome through three LiveData
 * values. changePassword runs the call on the io scheduler and shows progress on subscribe. The
 * result arrives on the main thread at handleResponse or handleError, and each of them hides
 * progress first. The subscription is added to the caller's CompositeDisposable, so disposing that
 * container drops any pending result.
 */
package com.welrolor.family.repository

import androidx.lifecycle.MutableLiveData
import com.welrolor.family.api.FamilyApi
import com.welrolor.family.model.ApiResult
import com.welrolor.family.model.ChangePasswordRequest
import com.welrolor.family.storage.Visibility
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class ChangePasswordRepository(
    private val apiInterface: FamilyApi
) {
    val successMessage = MutableLiveData<String>()
    val progressVisibility = MutableLiveData<Visibility>()
    /**
     * Receives both network failures and messages from a false server status, so observers cannot
     * tell the two apart from this field alone.
     */
    val errorMessage = MutableLiveData<String>()

    /**
     * The LiveData writes in doOnSubscribe and in the handlers require this to be called on the
     * main thread.
     */
    fun changePassword(changePasswordRequest: ChangePasswordRequest, mCompositDisposible: CompositeDisposable) {
        mCompositDisposible.add(
            apiInterface.updateUserPassword(changePasswordRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    progressVisibility.value = Visibility.VISIBLE
                }
                .subscribe(
                    { response -> handleResponse(response) },
                    { error -> handleError(error) }
                )
        )
    }

    private fun handleError(error: Throwable) {
        progressVisibility.value = Visibility.GONE
        // localizedMessage may be null, and it is posted unchanged.
        errorMessage.value = error.localizedMessage
    }

    /**
     * A true status posts the message to successMessage, a false one to errorMessage.
     */
    private fun handleResponse(response: ApiResult<String>) {
        progressVisibility.value = Visibility.GONE
        if (response.status) successMessage.value = response.message
        else errorMessage.value = response.message
    }
}
