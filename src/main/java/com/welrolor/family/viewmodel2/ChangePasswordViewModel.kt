/*
 * Runs a password change for the signed-in user. changePassword restarts the session expiry and
 * checks connectivity. Only when online does it hand the request to the repository, together with
 * the view model's CompositeDisposable, which onCleared disposes. Progress, error and success
 * state are the repository's own LiveData objects, swapped in at construction. The loading field
 * only records which connectivity branch was taken.
 */
package com.welrolor.family.viewmodel2

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.welrolor.family.model.ChangePasswordRequest
import com.welrolor.family.preferences.SessionPrefs
import com.welrolor.family.repository.ChangePasswordRepository
import com.welrolor.family.storage.ConnectivityUtils
import com.welrolor.family.storage.SessionManager
import com.welrolor.family.storage.Visibility
import io.reactivex.disposables.CompositeDisposable

class ChangePasswordViewModel(
    application: Application,
    private val changePasswordRepo: ChangePasswordRepository,
    preferences: SessionPrefs
) :
    AndroidViewModel(application) {
    var passwordChangeResult = MutableLiveData<Visibility>()
    var errorMessage = MutableLiveData<String>()
    var statusMessage = MutableLiveData<String>()
    val loading = MutableLiveData<Boolean>()
    private val disposables = CompositeDisposable()

    /**
     * The objects built at declaration are replaced here, so observers must read these fields
     * after construction. passwordChangeResult carries the repository's progressVisibility, and
     * statusMessage carries its successMessage.
     */
    init {
        passwordChangeResult = changePasswordRepo.progressVisibility
        errorMessage = changePasswordRepo.errorMessage
        statusMessage = changePasswordRepo.successMessage
    }

    fun changePassword(changePasswordRequest: ChangePasswordRequest) {
        SessionManager.scheduleSessionExpiry(getApplication<Application>().applicationContext)
        if (ConnectivityUtils.hasInternetConnection(getApplication<Application>().applicationContext)) {
            loading.value = true
            changePasswordRepo.changePassword(changePasswordRequest, disposables)
        } else {
            loading.value = false
        }
    }

    override fun onCleared() {
        super.onCleared()
        disposables.dispose()
    }


}
