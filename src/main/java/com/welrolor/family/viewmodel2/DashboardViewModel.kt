package com.welrolor.family.viewmodel2

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.welrolor.family.model.BelongingsResponse
import com.welrolor.family.model.DashboardDetailsResponse
import com.welrolor.family.preferences.SessionPrefs
import com.welrolor.family.repository.DashboardRepository
import com.welrolor.family.storage.ConnectivityUtils
import com.welrolor.family.storage.SessionManager
import io.reactivex.disposables.CompositeDisposable

class DashboardViewModel(
    application: Application,
    private val dashboardRepo: DashboardRepository,
    private val preferences: SessionPrefs
) :
    AndroidViewModel(application) {
    private val disposables = CompositeDisposable()
    var dashboardData = MutableLiveData<DashboardDetailsResponse>()
    var itemCounts = MutableLiveData<BelongingsResponse>()
    /**
     * This is private and set only in this class, so screens cannot observe it.
     */
    private val loading = MutableLiveData<Boolean>()
    var greeting = MutableLiveData<String>()

    /**
     * Each field takes the repository object on the right, not one matching its own name:
     * dashboardData is dashboardDetails, itemCounts is uploadDetails and greeting is successMessage.
     */
    init {
        dashboardData = dashboardRepo.dashboardDetails
        itemCounts = dashboardRepo.uploadDetails
        greeting = dashboardRepo.successMessage
    }

    /**
     * Loading, alerts and approval all restart the session expiry before checking connectivity.
     */
    fun loadDashboard() {
        SessionManager.scheduleSessionExpiry(getApplication<Application>().applicationContext)
        if (ConnectivityUtils.hasInternetConnection(getApplication<Application>().applicationContext)) {
            loading.value = true
            dashboardRepo.fetchDashboardDetails(preferences.residentId, disposables)
        } else {
            loading.value = false
        }
    }

    fun loadAlerts() {
        SessionManager.scheduleSessionExpiry(getApplication<Application>().applicationContext)
        if (ConnectivityUtils.hasInternetConnection(getApplication<Application>().applicationContext)) {
            loading.value = true
            dashboardRepo.fetchUploadDetails(preferences.residentId, disposables)
        } else {
            loading.value = false
        }
    }

    /**
     * The ID goes to the repository as given. Offline, nothing is approved and no retry is queued;
     * loading just goes false.
     */
    fun approveBelonging(personalbelongingsID: Int) {
        SessionManager.scheduleSessionExpiry(getApplication<Application>().applicationContext)
        if (ConnectivityUtils.hasInternetConnection(getApplication<Application>().applicationContext)) {
            loading.value = true
            dashboardRepo.approveBelonging(personalbelongingsID, disposables)
        } else {
            loading.value = false
        }
    }

    override fun onCleared() {
        super.onCleared()
        disposables.dispose()
    }
}
