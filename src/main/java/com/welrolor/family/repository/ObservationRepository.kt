/*
 * Fetches a resident's observation for a date and the media of a recording through FamilyApi, and
 * publishes the results in LiveData. Both calls run on the io scheduler, deliver on the main
 * thread, switch the shared loadingState around the request and are tied to the caller's
 * CompositeDisposable. Results are published only when the response status is true. Stream errors
 * go to errorMessage as the throwable's localized message.
 */
package com.welrolor.family.repository

import androidx.lifecycle.MutableLiveData
import com.welrolor.family.api.FamilyApi
import com.welrolor.family.model.ApiResult
import com.welrolor.family.model.ObservationModel
import com.welrolor.family.model.ShiftObservationMediaResponse
import com.welrolor.family.storage.Visibility
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class ObservationRepository internal constructor(private val apiService: FamilyApi) {

    val loadingState: MutableLiveData<Visibility> = MutableLiveData()
    val errorMessage: MutableLiveData<String> = MutableLiveData()
    val observation: MutableLiveData<ObservationModel?> = MutableLiveData()
    /**
     * Holds the whole ApiResult rather than its data, so observers read the status and message
     * themselves. It is declared var, so assigning a new instance would leave existing observers
     * attached to the old one.
     */
    var recordingList: MutableLiveData<ApiResult<List<ShiftObservationMediaResponse>>> =
        MutableLiveData()


    /**
     * residantID and date are passed to getObservationDetails unchanged, with no checks here.
     */
    fun fetchObservations(residantID: String, date: String, mCompositDisposible: CompositeDisposable) {
        mCompositDisposible.add(
            apiService.getObservationDetails(residantID, date)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    loadingState.value = Visibility.VISIBLE
                }
                .subscribe({
                    handleObservationResponse(it)
                })
                { handleError(it) }
        )
    }

    fun fetchRecordings(
        residentId: String,
        recordingID: String,
        mCompositDisposible: CompositeDisposable
    ) {
        mCompositDisposible.add(
            apiService.getRecordingMediaDetails(residentId, recordingID)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    loadingState.value = Visibility.VISIBLE
                }
                .subscribe({
                    handleRecordingResponse(it)
                })
                { handleError(it) }
        )
    }


    /**
     * A false status only hides the loader: observation keeps its previous value and no error is
     * shown. A true status with null data publishes null.
     */
    private fun handleObservationResponse(response: ApiResult<ObservationModel?>) {

        loadingState.value = Visibility.GONE
        if (response.status)
            observation.value = response.data
    }

    /**
     * On a false status, recordingList keeps its previous value and no error is posted.
     */
    private fun handleRecordingResponse(response: ApiResult<List<ShiftObservationMediaResponse>>) {
        loadingState.value = Visibility.GONE
        val liveData: MutableLiveData<ApiResult<List<ShiftObservationMediaResponse>>>? = recordingList
        if (response.status && liveData != null) recordingList.value = response
    }

    /**
     * Shared by both streams, so an observer of errorMessage cannot tell which request failed.
     */
    private fun handleError(e: Throwable) {
        loadingState.value = Visibility.GONE
        errorMessage.value = e.localizedMessage
    }
}
