package com.welrolor.family.viewmodel2

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.welrolor.family.model.ApproveCarePlanDetails
import com.welrolor.family.model.ApproveCarePlanResponse
import com.welrolor.family.model.NarrativeBindingItems
import com.welrolor.family.model.SendMessageModel
import com.welrolor.family.preferences.SessionPrefs
import com.welrolor.family.repository.CarePlanRepository
import com.welrolor.family.storage.ConnectivityUtils
import com.welrolor.family.storage.SessionManager
import io.reactivex.disposables.CompositeDisposable

class CarePlanViewModel(
    application: Application,
    private val careplanrepo: CarePlanRepository,
    private val preferences: SessionPrefs
) :
    AndroidViewModel(application) {
    var approveResult = MutableLiveData<ApproveCarePlanResponse>()
    var careItems = MutableLiveData<List<NarrativeBindingItems>>()
    private val disposables = CompositeDisposable()
    var selectedFilter = ""
    private val isOnline = MutableLiveData<Boolean>()

    /**
     * The LiveData built at declaration is replaced here, so observers must read approveResult and
     * careItems after construction. Their values come from the repository and are shared with
     * anything else holding it.
     */
    init {
        // Expose the repository's LiveData directly
        approveResult = careplanrepo.approveResult
        careItems = careplanrepo.narrativeItems
    }

    /**
     * Each call restarts the session expiry, even when offline. Offline, no fetch is made and
     * approveResult and careItems keep their last values.
     */
    fun loadCarePlans() {
        SessionManager.scheduleSessionExpiry(getApplication<Application>().applicationContext)
        if (ConnectivityUtils.hasInternetConnection(getApplication<Application>().applicationContext)) {
            isOnline.value = true
            careplanrepo.fetchNarratives(preferences.residentId, preferences.careHomeId, disposables)
        } else {
            isOnline.value = false
        }
    }

    fun approveCategory(categoryName: String) {
        SessionManager.scheduleSessionExpiry(getApplication<Application>().applicationContext)
        if (ConnectivityUtils.hasInternetConnection(getApplication<Application>().applicationContext)) {
            val approveDetails =
                ApproveCarePlanDetails(preferences.userIdValue, preferences.residentId, categoryName)
            isOnline.value = true
            careplanrepo.approveCareplan(approveDetails, disposables)
        } else {
            isOnline.value = false
        }
    }

    fun sendMessage(sendMessageModel: SendMessageModel) {
        SessionManager.scheduleSessionExpiry(getApplication<Application>().applicationContext)
        if (ConnectivityUtils.hasInternetConnection(getApplication<Application>().applicationContext)) {
            isOnline.value = true
            careplanrepo.sendMessage(sendMessageModel, disposables)
        } else {
            isOnline.value = false
        }
    }

    /**
     * Disposing stops any request still running through the repository. A subscription added to
     * this CompositeDisposable afterwards is disposed at once.
     */
    override fun onCleared() {
        super.onCleared()
        disposables.dispose()
    }

}
