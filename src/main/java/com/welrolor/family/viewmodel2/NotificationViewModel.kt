/*
 * Exposes the notification repository's LiveData to the UI and forwards three actions to it:
 * loading the stored user's notifications, marking one as dismissed and resolving one. Every
 * action first restarts the session expiry timer, then checks connectivity and records the outcome
 * in networkAvailable. It calls the repository only when online. All repository work is tied to
 * one CompositeDisposable, which is disposed when the ViewModel is cleared.
 */
package com.welrolor.family.viewmodel2

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.welrolor.family.model.NotificationResolvedRequest
import com.welrolor.family.preferences.SessionPrefs
import com.welrolor.family.repository.NotificationRepository
import com.welrolor.family.storage.ConnectivityUtils
import com.welrolor.family.storage.SessionManager
import io.reactivex.disposables.CompositeDisposable

class NotificationViewModel(
    application: Application,
    private val resource: NotificationRepository,
    private val prefs: SessionPrefs
) : AndroidViewModel(application) {

    val visibility = resource.loadingState
    val message = resource.errorMessage
    val detailMessage = resource.secondaryMessage
    /**
     * The only state this class owns; it is set through value, so the actions must be called on
     * the main thread.
     */
    val networkAvailable = MutableLiveData<Boolean>()
    val notifications = resource.notificationData
    val resolveStatus = resource.resolveStatus
    val markStatus = resource.markStatus

    private val disposable = CompositeDisposable()

    fun fetchNotifications() {
        // Runs before the connectivity check, so even an offline call resets the 30-minute logout
        // window.
        SessionManager.scheduleSessionExpiry(getApplication<Application>().applicationContext)
        val hasConnection = ConnectivityUtils.hasInternetConnection(
            getApplication<Application>().applicationContext
        )
        if (hasConnection) {
            networkAvailable.value = true
            resource.fetchNotifications(prefs.userId.toInt(), disposable)
        } else {
            networkAvailable.value = false
        }
    }

    fun dismissNotification(request: NotificationResolvedRequest) {
        SessionManager.scheduleSessionExpiry(getApplication<Application>().applicationContext)
        val hasConnection = ConnectivityUtils.hasInternetConnection(
            getApplication<Application>().applicationContext
        )
        if (hasConnection) {
            networkAvailable.value = true
            // Dismissing maps to the repository's markNotification call.
            resource.markNotification(request, disposable)
        } else {
            networkAvailable.value = false
        }
    }

    fun resolveNotification(request: NotificationResolvedRequest) {
        SessionManager.scheduleSessionExpiry(getApplication<Application>().applicationContext)
        val hasConnection = ConnectivityUtils.hasInternetConnection(
            getApplication<Application>().applicationContext
        )
        if (hasConnection) {
            networkAvailable.value = true
            resource.resolveNotification(request, disposable)
        } else {
            networkAvailable.value = false
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Disposes whatever the repository added to the shared container during the actions above.
        disposable.dispose()
    }
}
