/*
 * Loads, marks and resolves notifications through FamilyApi and publishes the outcomes in LiveData
 * fields. Each call runs on the io scheduler, is observed on the main thread, sets loadingState to
 * VISIBLE on subscribe and to GONE in its handler, and is added to the caller's
 * CompositeDisposable, so disposing that container cancels the request. Only a true status
 * publishes anything. A false status just hides the loader, and only stream errors reach
 * errorMessage. markNotification and resolveNotification send the same clearMarkAsResolved request
 * and differ only in which field they report to.
 */
package com.welrolor.family.repository

import androidx.lifecycle.MutableLiveData
import com.welrolor.family.api.FamilyApi
import com.welrolor.family.model.ApiResult
import com.welrolor.family.model.NotificationResolvedRequest
import com.welrolor.family.model.NotificationsResponse
import com.welrolor.family.storage.Visibility
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class NotificationRepository internal constructor(private val apiService: FamilyApi) {

    val loadingState: MutableLiveData<Visibility> = MutableLiveData()
    val errorMessage: MutableLiveData<String> = MutableLiveData()
    val secondaryMessage: MutableLiveData<String> = MutableLiveData()

    val notificationData: MutableLiveData<NotificationsResponse> = MutableLiveData()

    /**
     * Written only inside the handlers' status checks, so both resolveStatus and markStatus only
     * ever receive true from a response, never false.
     */
    val resolveStatus: MutableLiveData<Boolean?> = MutableLiveData()
    val markStatus: MutableLiveData<Boolean> = MutableLiveData()

    fun fetchNotifications(userId: Int, mCompositDisposible: CompositeDisposable) {
        mCompositDisposible.add(
            apiService.getNotificationAlert(userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    loadingState.value = Visibility.VISIBLE
                }
                .subscribe({
                    handleNotificationsResponse(it)
                })
                { handleError(it) }
        )
    }

    fun markNotification(
        notificationResolvedRequest: NotificationResolvedRequest,
        mCompositDisposible: CompositeDisposable
    ) {
        // Same endpoint and request type as resolveNotification; only the status field that
        // receives the result differs.
        mCompositDisposible.add(
            apiService.clearMarkAsResolved(notificationResolvedRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    loadingState.value = Visibility.VISIBLE
                }
                .subscribe({
                    handleMarkResponse(it)
                })
                { handleError(it) }
        )
    }

    fun resolveNotification(
        notificationResolvedRequest: NotificationResolvedRequest,
        mCompositDisposible: CompositeDisposable
    ) {
        mCompositDisposible.add(
            apiService.clearMarkAsResolved(notificationResolvedRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    loadingState.value = Visibility.VISIBLE
                }
                .subscribe({
                    handleResolveResponse(it)
                })
                { handleError(it) }
        )
    }

    /**
     * A false status leaves notificationData unchanged and sets no error, so an observer of this
     * field sees nothing but the loader disappearing.
     */
    private fun handleNotificationsResponse(response: ApiResult<NotificationsResponse?>) {

        loadingState.value = Visibility.GONE

        if (response.status)
            notificationData.value = response.data

    }

    /**
     * As with handleResolveResponse, the response message is ignored; only the status is
     * forwarded, and only when it is true.
     */
    private fun handleMarkResponse(response: ApiResult<String?>) {

        loadingState.value = Visibility.GONE

        if (response.status)
            markStatus.value = response.status

    }

    private fun handleResolveResponse(response: ApiResult<String?>) {
        loadingState.value = Visibility.GONE
        if (response.status)
            resolveStatus.value = response.status

    }

    /**
     * Only failures of the stream itself reach errorMessage; responses with a false status never
     * do.
     */
    private fun handleError(e: Throwable) {
        loadingState.value = Visibility.GONE
        errorMessage.value = e.localizedMessage
    }

}
