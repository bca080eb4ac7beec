/*
 * Runs three network calls, for narratives, care-plan approval and message sending, and reports
 * each through LiveData fields that observers watch. Every call follows the same path: the request
 * subscribes on the IO scheduler, results arrive on the main thread, progressVisibility turns
 * VISIBLE on subscribe and GONE on either outcome, and the subscription is added to the caller's
 * CompositeDisposable, so disposing it cancels pending work. All three share progressVisibility
 * and errorMessage, so overlapping calls can hide the indicator while another is still running.
 */
package com.welrolor.family.repository

import androidx.lifecycle.MutableLiveData
import com.welrolor.family.api.FamilyApi
import com.welrolor.family.model.ApiResult
import com.welrolor.family.model.ApproveCarePlanDetails
import com.welrolor.family.model.ApproveCarePlanResponse
import com.welrolor.family.model.NarrativeBindingItems
import com.welrolor.family.model.SendMessageModel
import com.welrolor.family.storage.Visibility
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class CarePlanRepository(
    private val apiInterface: FamilyApi
) {
    val progressVisibility = MutableLiveData<Visibility>()
    val errorMessage = MutableLiveData<String>()
    val pendingResult = MutableLiveData<Any>()
    val sentResult = MutableLiveData<Any>()
    var messageResult = MutableLiveData<Any>()
    var linkResult = MutableLiveData<Any>()
    /**
     * approveResult only ever receives a response whose status was true.
     */
    val approveResult = MutableLiveData<ApproveCarePlanResponse>()
    val sendMessageResult = MutableLiveData<String>()
    val narrativeItems = MutableLiveData<List<NarrativeBindingItems>>()

    fun fetchNarratives(residentID: String, careHomeID: String, mCompositeDisposable: CompositeDisposable) {
        mCompositeDisposable.add(
            apiInterface.getNarrativeStory(residentID, careHomeID)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    // doOnSubscribe runs on the thread that calls subscribe, not on the observeOn
                    // thread. LiveData.value must be set on the main thread, so fetchNarratives
                    // must be called from it.
                    progressVisibility.value = Visibility.VISIBLE
                }
                .subscribe(
                    { response -> handleNarrativesResponse(response) },
                    { error -> handleError(error) }
                )
        )
    }

    /**
     * If status is false or data is null, narrativeItems keeps its previous value and no error is
     * posted. Observers only see the progress indicator hide.
     */
    private fun handleNarrativesResponse(response: ApiResult<List<NarrativeBindingItems>>) {
        progressVisibility.value = Visibility.GONE
        if (response.status && response.data != null) {
            narrativeItems.value = response.data
        }
    }

    private fun handleError(error: Throwable) {
        // localizedMessage is null for exceptions built without a message, in which case
        // errorMessage receives null.
        progressVisibility.value = Visibility.GONE
        errorMessage.value = error.localizedMessage
    }

    /**
     * Sends the approval details. On success approveResult gets the whole response, while a false
     * status only hides the indicator and posts nothing.
     */
    fun approveCareplan(approveCareplan: ApproveCarePlanDetails, mCompositeDisposable: CompositeDisposable) {
        mCompositeDisposable.add(
            apiInterface.updateSegmentStatus(approveCareplan)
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

    private fun handleApproveResponse(response: ApproveCarePlanResponse) {
        progressVisibility.value = Visibility.GONE
        if (response.status) {
            approveResult.value = response
        }
    }

    /**
     * Uses the same saveMessage call as MessagesRepository.sendMessage. Only the message text of a
     * successful response reaches sendMessageResult, and a false status leaves it unchanged.
     */
    fun sendMessage(sendMessageModel: SendMessageModel, mCompositDisposible: CompositeDisposable) {
        mCompositDisposible.add(
            apiInterface.saveMessage(sendMessageModel)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    progressVisibility.value = Visibility.VISIBLE
                }
                .subscribe(
                    { response -> handleSendMessageResponse(response) },
                    { error -> handleError(error) }
                )
        )
    }

    private fun handleSendMessageResponse(response: ApiResult<String>) {
        progressVisibility.value = Visibility.GONE
        if (response.status) {
            sendMessageResult.value = response.message
        }
    }
}
