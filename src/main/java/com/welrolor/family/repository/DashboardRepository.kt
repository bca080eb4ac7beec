/*
 * Loads dashboard details and personal-belongings uploads for a resident and approves a single
 * belonging, publishing results through LiveData. Each request runs on the IO scheduler, delivers
 * on the main thread and is added to the caller's CompositeDisposable; progressVisibility goes
 * VISIBLE when subscribed and GONE when a response or error arrives. errorMessage is set only on a
 * thrown error, since a false status from any of the three calls leaves every LiveData except
 * progressVisibility as it was.
 */
package com.welrolor.family.repository

import androidx.lifecycle.MutableLiveData
import com.welrolor.family.api.FamilyApi
import com.welrolor.family.model.ApprovalResponse
import com.welrolor.family.model.BelongingsResponse
import com.welrolor.family.model.DashboardDetailsResponse
import com.welrolor.family.model.PersonalBelongingResponse
import com.welrolor.family.preferences.SessionPrefs
import com.welrolor.family.storage.Visibility
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

/**
 * Every call reads the user id from SessionPrefs when the request is made, not when this object is
 * built. approveBelonging also takes the resident id from there, so both must be set before calling
 * it.
 */
class DashboardRepository(
    private val apiInterface: FamilyApi,
    private val preferences: SessionPrefs
) {
    val dashboardDetails = MutableLiveData<DashboardDetailsResponse>()
    /**
     * uploadDetails carries only the uploadDetails part of a PersonalBelongingResponse, not the
     * whole response as dashboardDetails does.
     */
    val uploadDetails = MutableLiveData<BelongingsResponse>()
    val successMessage = MutableLiveData<String>()
    val progressVisibility = MutableLiveData<Visibility>()
    val errorMessage = MutableLiveData<String>()

    fun fetchDashboardDetails(residantID: String, mCompositDisposible: CompositeDisposable) {
        mCompositDisposible.add(
            apiInterface.getDashboardDetails(residantID, preferences.userIdValue)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    progressVisibility.value = Visibility.VISIBLE
                }
                .subscribe(
                    { response -> handleDashboardResponse(response) },
                    { error -> handleError(error) }
                )
        )
    }

    /**
     * Publishes the whole response, not just its data. This happens only when status is true and
     * data is non-null. Otherwise dashboardDetails is left unchanged.
     */
    private fun handleDashboardResponse(response: DashboardDetailsResponse) {
        progressVisibility.value = Visibility.GONE
        if (response.status && response.data != null) {
            dashboardDetails.value = response
        }
    }

    fun fetchUploadDetails(residantID: String, mCompositDisposible: CompositeDisposable) {
        mCompositDisposible.add(
            apiInterface.getPersonalBelongings(residantID, preferences.userIdValue)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    progressVisibility.value = Visibility.VISIBLE
                }
                .subscribe(
                    { response -> handleUploadResponse(response) },
                    { error -> handleError(error) }
                )
        )
    }

    /**
     * The nullable parameter admits a null response, which is handled like a false status: only
     * the indicator is hidden.
     */
    private fun handleUploadResponse(response: PersonalBelongingResponse?) {
        progressVisibility.value = Visibility.GONE
        if (response != null && response.status) {
            uploadDetails.value = response.uploadDetails
        }
    }

    /**
     * The Int id is sent as its decimal string, so 42 goes out as "42".
     */
    fun approveBelonging(personalbelongingsID: Int, mCompositDisposible: CompositeDisposable) {
        mCompositDisposible.add(
            apiInterface.approvePersonalBelongings(preferences.residentId, preferences.userIdValue, personalbelongingsID.toString())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    progressVisibility.value = Visibility.VISIBLE
                }
                .subscribe(
                    { response -> handleApproveResponse(response) },
                    { error -> handleError(error) }
                )
        )
    }

    private fun handleApproveResponse(response: ApprovalResponse?) {
        progressVisibility.value = Visibility.GONE
        // successMessage takes the server's message text, so observers see a change only when an
        // approval succeeds.
        if (response != null && response.status) {
            successMessage.value = response.message
        }
    }

    /**
     * localizedMessage can be null, in which case errorMessage is set to null.
     */
    private fun handleError(error: Throwable) {
        progressVisibility.value = Visibility.GONE
        errorMessage.value = error.localizedMessage
    }
}
