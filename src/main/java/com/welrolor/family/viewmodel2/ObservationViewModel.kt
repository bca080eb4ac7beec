/*
 * Forwards observation and recording-media requests to the observation repository and republishes
 * its errorMessage, observation and recording list to the UI. Each request restarts the session
 * expiry timer and checks connectivity before calling the repository. When offline, it only sets
 * networkAvailable to false.
 */
package com.welrolor.family.viewmodel2

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.welrolor.family.preferences.SessionPrefs
import com.welrolor.family.repository.ObservationRepository
import com.welrolor.family.storage.ConnectivityUtils
import com.welrolor.family.storage.SessionManager
import io.reactivex.disposables.CompositeDisposable

class ObservationViewModel(
    application: Application,
    private val resource: ObservationRepository,
    private val prefs: SessionPrefs
) : AndroidViewModel(application) {

    private val disposable = CompositeDisposable()

    private val visibility = resource.loadingState
    /**
     * Private, so the offline results set here, like the loading state above, cannot be observed
     * from outside.
     */
    private val networkAvailable = MutableLiveData<Boolean>()
    val errorMessage = resource.errorMessage
    val observation = resource.observation
    val recordingMedia = resource.recordingList

    fun fetchObservations(date: String) {
        SessionManager.scheduleSessionExpiry(getApplication<Application>().applicationContext)
        val hasConnection = ConnectivityUtils.hasInternetConnection(
            getApplication<Application>().applicationContext
        )
        if (hasConnection) {
            networkAvailable.value = true
            // Observations use the resident id from the stored session, while recordings below
            // take it from the caller.
            resource.fetchObservations(prefs.residentId, date, disposable)
        } else {
            networkAvailable.value = false
        }
    }

    fun fetchRecordingMedia(residentId: String, recordingID: String) {
        SessionManager.scheduleSessionExpiry(getApplication<Application>().applicationContext)
        val hasConnection = ConnectivityUtils.hasInternetConnection(
            getApplication<Application>().applicationContext
        )
        if (hasConnection) {
            networkAvailable.value = true
            resource.fetchRecordings(residentId, recordingID, disposable)
        } else {
            networkAvailable.value = false
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Releases the disposable shared with the repository calls, once, when the ViewModel ends.
        disposable.dispose()
    }
}
