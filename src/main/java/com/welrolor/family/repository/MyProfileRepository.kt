/*
 * Runs the profile screen's network calls through FamilyApi and publishes each outcome in a
 * LiveData field that a caller observes. Each public method builds an RxJava stream that sends the
 * request on the io scheduler, delivers the result on the Android main thread and is added to the
 * caller's CompositeDisposable, so disposing that container cancels pending calls. Every stream
 * sets loadingState to VISIBLE when it is subscribed and back to GONE in whichever handler runs.
 * Successes go to a field for each operation, while rejected statuses and stream errors all land
 * in the one shared errorMessage.
 */
package com.welrolor.family.repository

import androidx.lifecycle.MutableLiveData
import com.welrolor.family.api.FamilyApi
import com.welrolor.family.model.ApiResult
import com.welrolor.family.model.MyProfileUpdateRequest
import com.welrolor.family.model.ProfileDetailsRequest
import com.welrolor.family.model.ProfileDetailsResponse
import com.welrolor.family.model.ProfilePicUploadResponse
import com.welrolor.family.model.ResidentUpload
import com.welrolor.family.model.UserDetailsResponse
import com.welrolor.family.storage.Visibility
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import okhttp3.MultipartBody
import okhttp3.RequestBody

/**
 * Built around the FamilyApi it calls, and the constructor is internal, so only code in the same
 * module can create one.
 */
class MyProfileRepository internal constructor(private val apiService: FamilyApi) {

    /**
     * Shared by all six calls: each sets VISIBLE on subscribe and GONE when it finishes, so when
     * two requests overlap, the first to finish hides the loader while the other is still running.
     */
    val loadingState: MutableLiveData<Visibility> = MutableLiveData()
    /**
     * Receives the server message of any rejected response and the localizedMessage of any stream
     * error from every method here.
     */
    val errorMessage: MutableLiveData<String> = MutableLiveData()
    val profileUpdateMessage: MutableLiveData<String> = MutableLiveData()
    val deletePicMessage: MutableLiveData<String> = MutableLiveData()
    val uploadResponse :MutableLiveData<ProfilePicUploadResponse> = MutableLiveData()
    val userResponse: MutableLiveData<UserDetailsResponse> = MutableLiveData()
    val profileDetails: MutableLiveData<ProfileDetailsResponse> = MutableLiveData()
    /**
     * Filled from the same getUploadDetails call as profileDetails, but only by
     * fetchProfileDetailsRefresh, so an observer can tell a refresh apart from the first load.
     */
    val profileDetailsRefresh: MutableLiveData<ProfileDetailsResponse> = MutableLiveData()

    init {
        MutableLiveData<Any?>()
    }

    fun updateProfile(mCompositDisposible: CompositeDisposable, myProfileUpdateRequest: MyProfileUpdateRequest)
    {
        // doOnSubscribe runs on the thread that calls this method, and setting a LiveData value
        // needs the main thread, so these methods must be called from the main thread.
        mCompositDisposible.add(apiService.updateUser(myProfileUpdateRequest)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                loadingState.value = Visibility.VISIBLE
            }
            .subscribe({
                handleProfileUpdateResponse(it)
            }
            ) {
                handleError(it)
            })
    }

    fun uploadProfilePic(mCompositDisposible: CompositeDisposable, requestUserId:RequestBody, requestUploadTypeId: RequestBody,
                         multipartBody: MultipartBody.Part)
    {
        // FamilyApi.uploadFile receives the upload type id first and the user id second, while
        // this method's parameters list the user id first.
        mCompositDisposible.add(apiService.uploadFile(requestUploadTypeId,requestUserId,multipartBody)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                loadingState.value = Visibility.VISIBLE
            }
            .subscribe({
                handleUploadResponse(it)
            }
            ) {
                handleError(it)
            })
    }

        /**
         * Judges success by the response's own success flag rather than an ApiResult status. On
         * failure the server's message goes to errorMessage and uploadResponse keeps its previous
         * value.
         */
        private fun handleUploadResponse(response: ProfilePicUploadResponse) {
            loadingState.value = Visibility.GONE
            if (response.success)
                uploadResponse.value = response
            else errorMessage.value = response.message
        }

    fun fetchProfileDetails(
        mCompositDisposible: CompositeDisposable,
        profileDetailsRequest: ProfileDetailsRequest
    ) {
        // Sends the same getUploadDetails request as fetchProfileDetailsRefresh; only the handler,
        // and so the field that is filled, differs.
        mCompositDisposible.add(apiService.getUploadDetails(profileDetailsRequest)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                loadingState.value = Visibility.VISIBLE
            }
            .subscribe({
                handleProfileDetailsResponse(it)
            }
            ) {
                handleError(it)
            })
    }

    fun fetchProfileDetailsRefresh(
        mCompositDisposible: CompositeDisposable,
        profileDetailsRequest: ProfileDetailsRequest
    ) {
        mCompositDisposible.add(apiService.getUploadDetails(profileDetailsRequest)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                loadingState.value = Visibility.VISIBLE
            }
            .subscribe({
                handleProfileDetailsRefreshResponse(it)
            }
            ) {
                handleError(it)
            })
    }

    fun deleteProfilePic(mCompositDisposible: CompositeDisposable, deleteProfilePicRequest: ResidentUpload)
    {
        mCompositDisposible.add(apiService.deleteUploadDetails(deleteProfilePicRequest)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                loadingState.value = Visibility.VISIBLE
            }
            .subscribe({
                handleDeletePicResponse(it)
            }
            ) {
                handleError(it)
            })
    }
        /**
         * Both outcomes carry the server's message; the status only decides whether it goes to
         * deletePicMessage or to errorMessage.
         */
        private fun handleDeletePicResponse(response: ApiResult<String>) {
            loadingState.value = Visibility.GONE

            if (response.status)
                deletePicMessage.value = response.message
            else errorMessage.value = response.message
        }

    /**
     * On a false status, profileDetails keeps its last value and only errorMessage changes.
     */
    private fun handleProfileDetailsResponse(response: ApiResult<ProfileDetailsResponse>) {
        loadingState.value = Visibility.GONE

        if (response.status)
            profileDetails.value = response.data
        else errorMessage.value = response.message
    }

    private fun handleProfileDetailsRefreshResponse(response: ApiResult<ProfileDetailsResponse>) {
        loadingState.value = Visibility.GONE

        if (response.status)
            profileDetailsRefresh.value = response.data
        else errorMessage.value = response.message
    }

    fun fetchUser(mCompositDisposible: CompositeDisposable, userId: Int)
    {
        // Errors go to handleUserError rather than handleError, though both do the same thing.
        mCompositDisposible.add(apiService.getUserDetails(userId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                loadingState.value = Visibility.VISIBLE
            }
            .subscribe({
                handleUserResult(it)
            }
            ) {
                handleUserError(it)
            })
    }
        /**
         * UserDetailsResponse carries its own status and message instead of being wrapped in
         * ApiResult, so this handler reads them directly from the response.
         */
        private fun handleUserResult(user: UserDetailsResponse) {
            loadingState.value = Visibility.GONE
            if (user.status!! && user != null)
                userResponse.value = user
            else errorMessage.value = user.message
        }
        private fun handleUserError(e: Throwable) {
            loadingState.value = Visibility.GONE
            errorMessage.value = e.localizedMessage
        }

    /**
     * As in the delete handler, both branches publish the server message; the status picks
     * profileUpdateMessage or errorMessage.
     */
    private fun handleProfileUpdateResponse(response: ApiResult<String>) {
        loadingState.value = Visibility.GONE

        if (response.status)
            profileUpdateMessage.value = response.message
        else errorMessage.value = response.message
    }

    /**
     * Used by every stream except fetchUser's. It clears the loader, so a failed call never leaves
     * it showing.
     */
    private fun handleError(e: Throwable) {
        loadingState.value = Visibility.GONE
        errorMessage.value = e.localizedMessage
    }

}
