/*
 * Loads the messages summary, notification alerts and module access list, and sends logout. Each
 * call subscribes on the IO scheduler, observes on the main thread, is added to the caller's
 * CompositeDisposable and sets loadingState VISIBLE on subscribe; every success handler and
 * onError set it back to GONE. All failures go through onError, and logout also sets logoutFailed.
 */
package com.welrolor.family.repository

import androidx.lifecycle.MutableLiveData
import com.welrolor.family.api.FamilyApi
import com.welrolor.family.model.ApiResult
import com.welrolor.family.model.MessagesSummaryModel
import com.welrolor.family.model.ModuleAccessObject
import com.welrolor.family.model.ModulesAccessResponse
import com.welrolor.family.model.NotificationsResponse
import com.welrolor.family.preferences.SessionPrefs
import com.welrolor.family.storage.Visibility
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class MainRepository(
    apiInterface: FamilyApi,
    private val preferences: SessionPrefs
) {
    private val apiService = apiInterface
    val loadingState = MutableLiveData<Visibility>()
    val errorMessage = MutableLiveData<String>()
    private val carehomes= MutableLiveData<MessagesSummaryModel>()
    val messagesSummary= MutableLiveData<MessagesSummaryModel>()
    val notifications= MutableLiveData<NotificationsResponse>()
    val moduleAccess= MutableLiveData<List<ModuleAccessObject>>()
    /**
     * This class only ever sets these two flags to true.
     */
    val loggedOut= MutableLiveData<Boolean>()
    val logoutFailed= MutableLiveData<Boolean>()

    /**
     * Calls logout; loggedOut becomes true on any response, and logoutFailed becomes true only on
     * failure.
     */
    fun logout(userId: String, mCompositDisposible: CompositeDisposable) {
        mCompositDisposible.add(apiService.logout(userId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe{ loadingState.value = Visibility.VISIBLE }
            .subscribe({response-> onLoggedOut(response) }, {error-> onError(error);logoutFailed.value= true }))

    }

    /**
     * The response body isn't inspected, so a reply with a false status still counts as logged
     * out.
     */
    private fun onLoggedOut(response: ApiResult<String>) {
        loadingState.value = Visibility.GONE
        loggedOut.value = true
    }

    fun loadMessagesSummary(senderId: Int, isClear: Int, mCompositDisposible: CompositeDisposable) {
        // Sends both the given senderId and the careHomeId stored in preferences.
        mCompositDisposible.add(apiService.getAllMessagesSummary(senderId,isClear,preferences.careHomeId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe{ loadingState.value = Visibility.VISIBLE }
            .subscribe({response-> onMessagesSummary(response)}, {error-> onError(error)}))

    }

    fun loadNotifications(userId: Int, mCompositDisposible: CompositeDisposable) {
        mCompositDisposible.add(apiService.getNotificationAlert(userId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe{ loadingState.value = Visibility.VISIBLE }
            .subscribe({response-> onNotifications(response)}, {error-> onError(error)}))
    }

    private fun onNotifications(response: ApiResult<NotificationsResponse>) {
        loadingState.value= Visibility.GONE
        // A false status only hides the loading state, and notifications keeps its previous value.
        if (response.status){
            notifications.value= response.data
        }
    }

    private fun onMessagesSummary(response: ApiResult<MessagesSummaryModel>) {
        loadingState.value= Visibility.GONE
        // A false status leaves messagesSummary unchanged; with a true status a null data is still
        // posted.
        if (response.status){
            messagesSummary.value= response.data
        }
    }

    /**
     * Both ids are passed as given; unlike loadMessagesSummary, the care home id doesn't come from
     * preferences.
     */
    fun loadModuleAccess(userId: String, careHomeId:String,mCompositDisposible: CompositeDisposable) {
        mCompositDisposible.add(apiService.getModuleAccess(userId,careHomeId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { loadingState.value = Visibility.VISIBLE }
            .subscribe({ response -> onModuleAccess(response) }, { error -> onError(error) }))
    }

    private fun onModuleAccess(response: ModulesAccessResponse) {
        loadingState.value = Visibility.GONE
        // Both conditions must hold, so a true status with a null list leaves moduleAccess
        // unchanged.
        if (response.status && response.moduleAccessObj!= null) {
            moduleAccess.value = response.moduleAccessObj
        }
    }

    /**
     * The error's message goes to errorMessage (MainActivity's observer takes no null); logoutFailed
     * is set only by logout.
     */
    private fun onError(error: Throwable) {
        loadingState.value= Visibility.GONE
        // When localizedMessage is null, toString() supplies at least the class name, so
        // errorMessage never receives null; a bare IllegalStateException gives
        // "java.lang.IllegalStateException".
        errorMessage.value = error.localizedMessage ?: error.toString()
    }
}
