/*
 * Drives the profile screen: updating the profile, uploading and deleting the profile picture, and
 * loading user and profile details, each through MyProfileRepository. The init block swaps every
 * result field for the repository's LiveData, so the getters hand out the repository's streams and
 * results arrive there, never as return values. Each action first schedules the session expiry,
 * then checks connectivity. When online it sets isLoading to true and starts the repository call
 * with the shared CompositeDisposable; otherwise it sets isLoading to false. onCleared disposes
 * that composite, ending any call still running.
 */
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

class MyProfileViewModel(
    application: Application,
    private val preferences: SessionPrefs,
    private val myProfileRepo: MyProfileRepository
) :
    AndroidViewModel(application) {
    private val disposables = CompositeDisposable()
    private var loadingState = MutableLiveData<Visibility>()
    private var errorMessage = MutableLiveData<String>()
    private var profileUpdateMessage = MutableLiveData<String>()
    private var deletePicMessage = MutableLiveData<String>()
    private var picUploadResult = MutableLiveData<ProfilePicUploadResponse>()
    private var userDetails = MutableLiveData<UserDetailsResponse>()
    private var profileDetailsResult = MutableLiveData<ProfileDetailsResponse>()
    private var profilePicResult = MutableLiveData<ProfileDetailsResponse>()

    /**
     * Fields are replaced by the repository's LiveData.
     */
    init {
        loadingState = myProfileRepo.loadingState
        errorMessage = myProfileRepo.errorMessage
        profileUpdateMessage = myProfileRepo.profileUpdateMessage
        deletePicMessage = myProfileRepo.deletePicMessage
        // The getter names differ from the repository's: picUploadResult holds uploadResponse,
        // userDetails holds userResponse, profileDetailsResult holds profileDetails, and
        // profilePicResult holds profileDetailsRefresh.
        picUploadResult = myProfileRepo.uploadResponse
        userDetails = myProfileRepo.userResponse
        profileDetailsResult = myProfileRepo.profileDetails
        profilePicResult = myProfileRepo.profileDetailsRefresh
    }

    fun getLoadingState(): MutableLiveData<Visibility> {
        return loadingState
    }

    fun getErrorMessage(): MutableLiveData<String> {
        return errorMessage
    }

    fun getProfileUpdateMessage(): MutableLiveData<String> {
        return profileUpdateMessage
    }

    fun getDeletePicMessage(): MutableLiveData<String> {
        return deletePicMessage
    }

    fun getPicUploadResult(): MutableLiveData<ProfilePicUploadResponse> {
        return picUploadResult
    }

    fun getUserDetails(): MutableLiveData<UserDetailsResponse> {
        return userDetails
    }

    fun getProfileDetailsResult(): MutableLiveData<ProfileDetailsResponse> {
        return profileDetailsResult
    }

    fun getProfilePicResult(): MutableLiveData<ProfileDetailsResponse> {
        return profilePicResult
    }

    /**
     * Declared after the init block, so it is not yet initialized while init runs. A fetch started
     * from init would find it null here, unlike a field declared above init.
     */
    val isLoading = MutableLiveData<Boolean>()

    fun updateProfile(myProfileUpdateRequest: MyProfileUpdateRequest) {
        SessionManager.scheduleSessionExpiry(getApplication<Application>().applicationContext)
        if (ConnectivityUtils.hasInternetConnection(getApplication<Application>().applicationContext)) {
            // Because value is set directly, every action in this class must be called on the main
            // thread.
            isLoading.value = true
            myProfileRepo.updateProfile(disposables, myProfileUpdateRequest)
        } else {
            isLoading.value = false
        }

    }

    fun uploadProfilePic(
        requestUploadTypeId: RequestBody,
        requestUserId: RequestBody,
        multipartBody: MultipartBody.Part
    ) {
        SessionManager.scheduleSessionExpiry(getApplication<Application>().applicationContext)
        if (ConnectivityUtils.hasInternetConnection(getApplication<Application>().applicationContext)) {
            isLoading.value = true
            // The repository receives the user id before the upload type id, which is the reverse
            // of this method's parameter order. Callers of this method therefore pass the upload
            // type id first, and the swap happens here.
            myProfileRepo.uploadProfilePic(
                disposables,
                requestUserId,
                requestUploadTypeId,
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
            // Uses userIdValue, not userId. isLoading is already true when toInt runs, so a
            // non-numeric id throws NumberFormatException after the flag is set and before the
            // repository is called.
            myProfileRepo.fetchUser(disposables, preferences.userIdValue.toInt())
        } else {
            isLoading.value = false
        }

    }

    fun loadProfileDetails(profileDetailsRequest: ProfileDetailsRequest) {    //Calling an api
        SessionManager.scheduleSessionExpiry(getApplication<Application>().applicationContext)
        if (ConnectivityUtils.hasInternetConnection(getApplication<Application>().applicationContext)) {
            isLoading.value = true
            // Calls fetchProfileDetailsRefresh, while fetchProfileDetails sends the same request
            // type to the repository's fetchProfileDetails.
            myProfileRepo.fetchProfileDetailsRefresh(disposables, profileDetailsRequest)
        } else {
            isLoading.value = false
        }
    }

    fun fetchProfileDetails(profileDetailsRequest: ProfileDetailsRequest) {    //Calling an api
        SessionManager.scheduleSessionExpiry(getApplication<Application>().applicationContext)
        if (ConnectivityUtils.hasInternetConnection(getApplication<Application>().applicationContext)) {
            isLoading.value = true
            myProfileRepo.fetchProfileDetails(disposables, profileDetailsRequest)
        } else {
            isLoading.value = false
        }
    }

    fun deleteProfilePic(deleteProfilePicRequest: ResidentUpload) {
        SessionManager.scheduleSessionExpiry(getApplication<Application>().applicationContext)
        if (ConnectivityUtils.hasInternetConnection(getApplication<Application>().applicationContext)) {
            isLoading.value = true
            // The ResidentUpload argument is handed to the repository unchanged, together with the
            // shared disposable.
            myProfileRepo.deleteProfilePic(disposables, deleteProfilePicRequest)
        } else{
            isLoading.value = false
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Because the composite is now disposed, any repository call added after this point is
        // disposed immediately.
        disposables.dispose()
    }
}
