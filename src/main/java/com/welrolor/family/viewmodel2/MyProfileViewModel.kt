package com.welrolor.family.viewmodel2

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.welrolor.family.model.MyProfileUpdateRequest
import com.welrolor.family.model.ProfileDetailsRequest
import com.welrolor.family.model.ProfileDetailsResponse
import com.welrolor.family.model.ProfilePicUploadResponse
import com.welrolor.family.model.ResidentUpload
import com.welrolor.family.model.UserDetailsResponse
import com.welrolor.family.preferences.SessionPrefs
import com.welrolor.family.storage.ConnectivityUtils
import com.welrolor.family.storage.SessionManager
import com.welrolor.family.storage.Visibility
import com.welrolor.family.repository.MyProfileRepository
import io.reactivex.disposables.CompositeDisposable
import okhttp3.MultipartBody
import okhttp3.RequestBody

/**
 * Each call reschedules session expiry, then reaches the repository only when online. isLoading
 * goes true when a request is sent and false when offline.
 */
class MyProfileViewModel(
    application: Application,
    private val preferences: SessionPrefs,
    private val myProfileRepo: MyProfileRepository
) :
    AndroidViewModel(application) {
    private val disposables = CompositeDisposable()
    private var profile = MutableLiveData<Visibility>()
    private var profilePicUrl = MutableLiveData<String>()
    private var profileDisplayName = MutableLiveData<String>()
    private var profileStatus = MutableLiveData<String>()
    private var profileDetails = MutableLiveData<ProfilePicUploadResponse>()
    private var profileUpdate = MutableLiveData<UserDetailsResponse>()
    private var profileDetailsResult = MutableLiveData<ProfileDetailsResponse>()
    private var profilePicResult = MutableLiveData<ProfileDetailsResponse>()

    /**
     * Fields are replaced by the repository's LiveData, and the names do not match their sources.
     * profilePicUrl carries errorMessage, profileDisplayName carries profileUpdateMessage,
     * profileStatus carries deletePicMessage, profileDetails carries uploadResponse, and
     * profileUpdate carries userResponse.
     */
    init {
        profile = myProfileRepo.loadingState
        profilePicUrl = myProfileRepo.errorMessage
        profileDisplayName = myProfileRepo.profileUpdateMessage
        profileStatus = myProfileRepo.deletePicMessage
        profileDetails = myProfileRepo.uploadResponse
        profileUpdate = myProfileRepo.userResponse
        profileDetailsResult = myProfileRepo.profileDetails
        profilePicResult = myProfileRepo.profileDetailsRefresh
    }

    fun getApiResult(): MutableLiveData<Visibility> {
        return profile
    }

    fun getProfilePicUrl(): MutableLiveData<String> {
        return profilePicUrl
    }

    fun getProfileDisplayName(): MutableLiveData<String> {
        return profileDisplayName
    }

    fun getProfileStatus(): MutableLiveData<String> {
        return profileStatus
    }

    fun getProfileDetails(): MutableLiveData<ProfilePicUploadResponse> {
        return profileDetails
    }

    fun getProfileUpdate(): MutableLiveData<UserDetailsResponse> {
        return profileUpdate
    }

    fun getProfileDetailsResult(): MutableLiveData<ProfileDetailsResponse> {
        return profileDetailsResult
    }

    fun getProfilePicResult(): MutableLiveData<ProfileDetailsResponse> {
        return profilePicResult
    }

    /**
     * Owned here rather than taken from the repository, so only this ViewModel sets it.
     */
    val isLoading = MutableLiveData<Boolean>()

    fun updateProfile(myProfileUpdateRequest: MyProfileUpdateRequest) {
        SessionManager.scheduleSessionExpiry(getApplication<Application>().applicationContext)
        if (ConnectivityUtils.hasInternetConnection(getApplication<Application>().applicationContext)) {
            isLoading.value = true
            myProfileRepo.updateProfile(disposables, myProfileUpdateRequest)
        } else {
            isLoading.value = false
        }

    }

    fun uploadProfilePic(
        requestUserId: RequestBody,
        requestUploadTypeId: RequestBody,
        multipartBody: MultipartBody.Part
    ) {
        SessionManager.scheduleSessionExpiry(getApplication<Application>().applicationContext)
        if (ConnectivityUtils.hasInternetConnection(getApplication<Application>().applicationContext)) {
            isLoading.value = true
            // The repository receives the upload type id before the user id, the reverse of this
            // method's parameter order. Keep both in step when changing either signature.
            myProfileRepo.uploadProfilePic(
                disposables,
                requestUploadTypeId,
                requestUserId,
                multipartBody
            )
        } else {
            isLoading.value = false
        }
    }

    fun fetchProfile() {
        SessionManager.scheduleSessionExpiry(getApplication<Application>().applicationContext)
        if (ConnectivityUtils.hasInternetConnection(getApplication<Application>().applicationContext)) {
            isLoading.value = true
            // Uses userIdValue, not userId as MessagesViewModel does. toInt() throws if the value
            // is not a valid Int.
            myProfileRepo.fetchUser(disposables, preferences.userIdValue.toInt())
        } else {
            isLoading.value = false
        }

    }

    fun loadProfileDetails(profileDetailsRequest: ProfileDetailsRequest) {    //Calling an api
        SessionManager.scheduleSessionExpiry(getApplication<Application>().applicationContext)
        if (ConnectivityUtils.hasInternetConnection(getApplication<Application>().applicationContext)) {
            isLoading.value = true
            // Calls fetchProfileDetailsRefresh, while saveProfileDetails sends the same request
            // type to fetchProfileDetails.
            myProfileRepo.fetchProfileDetailsRefresh(disposables, profileDetailsRequest)
        } else {
            isLoading.value = false
        }
    }

    fun saveProfileDetails(profileDetailsRequest: ProfileDetailsRequest) {    //Calling an api
        SessionManager.scheduleSessionExpiry(getApplication<Application>().applicationContext)
        if (ConnectivityUtils.hasInternetConnection(getApplication<Application>().applicationContext)) {
            isLoading.value = true
            // Despite the method name, this goes to fetchProfileDetails on the repository.
            myProfileRepo.fetchProfileDetails(disposables, profileDetailsRequest)
        } else {
            isLoading.value = false
        }
    }

    fun deleteProfilePic(deleteProfilePicRequest: ResidentUpload) {
        SessionManager.scheduleSessionExpiry(getApplication<Application>().applicationContext)
        if (ConnectivityUtils.hasInternetConnection(getApplication<Application>().applicationContext)) {
            isLoading.value = true
            myProfileRepo.deleteProfilePic(disposables, deleteProfilePicRequest)
        } else{
            isLoading.value = false
        }
    }

    override fun onCleared() {
        super.onCleared()
        disposables.dispose()
    }
}
