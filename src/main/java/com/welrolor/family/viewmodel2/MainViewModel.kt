/*
 * Backs the main screen. It refreshes the message summary, notifications and module access from
 * the repository, and it handles logout and wiping stored session data. Each loader restarts the
 * session expiry (except for push-triggered message refreshes), checks connectivity, sets loading,
 * and passes IDs from SessionPrefs plus the shared CompositeDisposable, which onCleared disposes.
 * Loading state, errors, data and logout outcomes reach observers through the repository's
 * LiveData, swapped in at init.
 */
package com.welrolor.family.viewmodel2

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.welrolor.family.model.MessagesSummaryModel
import com.welrolor.family.model.ModuleAccessObject
import com.welrolor.family.model.NotificationsResponse
import com.welrolor.family.preferences.SessionPrefs
import com.welrolor.family.repository.MainRepository
import com.welrolor.family.storage.ConnectivityUtils
import com.welrolor.family.storage.SessionManager
import com.welrolor.family.storage.Visibility
import io.reactivex.disposables.CompositeDisposable

class MainViewModel(
    application: Application,
    private val mainRepo: MainRepository,
    private val preferences: SessionPrefs
) :
    AndroidViewModel(application) {
    var loadingState = MutableLiveData<Visibility>()
    var errorMessage = MutableLiveData<String>()
    val loading = MutableLiveData<Boolean>()
    private val disposables = CompositeDisposable()
    var messagesSummary = MutableLiveData<MessagesSummaryModel>()
    var notificationAlerts = MutableLiveData<NotificationsResponse>()
    var moduleAccess = MutableLiveData<List<ModuleAccessObject>>()
    var loggedOut = MutableLiveData<Boolean>()
    var logoutFailed = MutableLiveData<Boolean>()

    /**
     * Observers must read these fields after construction. Note the names differ in one case:
     * notificationAlerts holds the repository's notifications object.
     */
    init {
        loadingState = mainRepo.loadingState
        errorMessage = mainRepo.errorMessage
        messagesSummary = mainRepo.messagesSummary
        notificationAlerts = mainRepo.notifications
        loggedOut = mainRepo.loggedOut
        logoutFailed = mainRepo.logoutFailed
        moduleAccess = mainRepo.moduleAccess
    }

    fun getUserName(): String {
        return preferences.userName
    }

    fun refreshMessages(isFCM: Boolean) {
        // Refreshes triggered by a push message do not reschedule the session expiry
        if (!isFCM)
            SessionManager.scheduleSessionExpiry(getApplication<Application>().applicationContext)

        if (ConnectivityUtils.hasInternetConnection(getApplication<Application>().applicationContext)) {
            loading.value = true
            // Sends userId converted with toInt, and 0 as the second argument.
            mainRepo.loadMessagesSummary(preferences.userId.toInt(), 0, disposables)
        } else {
            loading.value = false
        }
    }

    /**
     * Unlike the loaders, logout never restarts the session expiry. It sends userIdValue rather
     * than userId.
     */
    fun logout() {
        if (ConnectivityUtils.hasInternetConnection(getApplication<Application>().applicationContext)) {
            loading.value = true
            mainRepo.logout(preferences.userIdValue, disposables)
        } else {
            loading.value = false
        }
    }

    fun loadNotifications() {
        SessionManager.scheduleSessionExpiry(getApplication<Application>().applicationContext)

        if (ConnectivityUtils.hasInternetConnection(getApplication<Application>().applicationContext)) {
            loading.value = true
            mainRepo.loadNotifications(preferences.userId.toInt(), disposables)
        } else {
            loading.value = false
        }
    }

    fun loadModuleAccess() {
        SessionManager.scheduleSessionExpiry(getApplication<Application>().applicationContext)

        if (ConnectivityUtils.hasInternetConnection(getApplication<Application>().applicationContext)) {
            loading.value = true
            // Passes userId as stored, whereas refreshMessages and loadNotifications convert it
            // with toInt first.
            mainRepo.loadModuleAccess(
                preferences.userId,
                preferences.careHomeId,
                disposables
            )
        } else {
            loading.value = false
        }
    }

    /**
     * Wipes every stored preference through clearAll, including the IDs the loaders read. Loaders
     * called afterwards send whatever values clearAll leaves behind.
     */
    fun clearSession() {
        preferences.clearAll()
    }

    override fun onCleared() {
        super.onCleared()
        disposables.dispose()
    }

}
