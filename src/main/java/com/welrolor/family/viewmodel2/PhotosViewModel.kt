/*
 * Republishes the photo repository's loading state, messages and photo list, and passes the
 * repository a shared CompositeDisposable that is disposed in onCleared.
 */
package com.welrolor.family.viewmodel2

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.welrolor.family.preferences.SessionPrefs
import com.welrolor.family.repository.PhotosRepository
import com.welrolor.family.storage.ConnectivityUtils
import com.welrolor.family.storage.SessionManager
import io.reactivex.disposables.CompositeDisposable

/**
 * Loads photos for the stored user. Calls made offline only set
 * networkAvailable to false.
 */
class PhotosViewModel(
    application: Application,
    private val resource: PhotosRepository,
    private val prefs: SessionPrefs
) : AndroidViewModel(application) {

    val visibility = resource.loadingState
    val message = resource.errorMessage
    val detailMessage = resource.infoMessage
    val networkAvailable = MutableLiveData<Boolean>()
    private val disposable = CompositeDisposable()
    val photos = resource.photos

    fun fetchPhotos() {
        // Restarts the 30-minute session expiry timer on every call, online or not, before
        // connectivity is checked.
        SessionManager.scheduleSessionExpiry(getApplication<Application>().applicationContext)
        val hasConnection = ConnectivityUtils.hasInternetConnection(
            getApplication<Application>().applicationContext
        )
        if (hasConnection) {
            networkAvailable.value = true
            // The stored user id value is converted to an Int before the call; here the disposable
            // is the repository's first argument, unlike in the other view models.
            resource.fetchPhotos(disposable, prefs.userIdValue.toInt())
        } else {
            networkAvailable.value = false
        }
    }

    override fun onCleared() {
        super.onCleared()
        disposable.dispose()
    }
}
