/*
 * Forwards the messaging screen's actions to MessagesRepository and re-exposes the repository's
 * LiveData through getters. These actions are listing users, loading messages and their summary,
 * sending, uploading attachments and marking messages read. Every action method follows one
 * pattern: it may schedule the session expiry, then checks connectivity. When online it sets
 * isLoading to true and starts the repository call with the shared CompositeDisposable; when
 * offline it sets isLoading to false. Results and errors arrive only through the repository
 * streams, never as return values, and the disposable is disposed in onCleared.
 */
package com.welrolor.family.viewmodel2

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.welrolor.family.model.AllUsersResponse
import com.welrolor.family.model.MessageResponse
import com.welrolor.family.model.MessagesRequest
import com.welrolor.family.model.MessagesResponse
import com.welrolor.family.model.MessagesSummaryModel
import com.welrolor.family.model.SendMessageModel
import com.welrolor.family.model.UnreadMessageModel
import com.welrolor.family.preferences.SessionPrefs
import com.welrolor.family.storage.ConnectivityUtils
import com.welrolor.family.storage.SessionManager
import com.welrolor.family.storage.Visibility
import com.welrolor.family.repository.MessagesRepository
import io.reactivex.disposables.CompositeDisposable
import okhttp3.MultipartBody
import okhttp3.RequestBody

class MessagesViewModel(application: Application,private val messagesRepo: MessagesRepository
,private val preferences: SessionPrefs) : AndroidViewModel(application) {
    private val disposables = CompositeDisposable()

    /**
     * Read from preferences on every access, so it reflects any later change to the stored user id
     * rather than a value captured at construction.
     */
    val userId:String
        get() = preferences.userId

    private var loadingState = MutableLiveData<Visibility>()
    private var errorMessage = MutableLiveData<String>()
    /**
     * Owned by the ViewModel rather than taken from the repository. The action methods below set
     * it to true before a request and to false when offline.
     */
    val isLoading = MutableLiveData<Boolean>()
    private var users = MutableLiveData<AllUsersResponse>()
    private var messages = MutableLiveData<List<MessagesResponse>>()
    private var messagesSummary = MutableLiveData<MessagesSummaryModel>()
    private var messageSubject = MutableLiveData<String>()
    private var sendResult = MutableLiveData<MessageResponse>()
    private var uploadResult = MutableLiveData<MessageResponse>()

    /**
     * No method in this class reads or changes these fields. The caller keeps its paging position
     * here, where it lasts as long as the ViewModel does.
     */
    var pageNumber = 1     // current page number
    val pageSize = 5000     // page size value
    var isLoadingPage = true // true while a page request is in flight

    /**
     * The names do not line up one to one. messageSubject takes the repository's
     * sendMessageResult, sendResult takes its uploadResponse, and uploadResult takes its
     * uploadResponseAlt, so check this mapping before wiring a getter to a result.
     */
    init {
        loadingState = messagesRepo.loadingState
        errorMessage =  messagesRepo.errorMessage
        users =  messagesRepo.usersResponse
        messages = messagesRepo.messages
        messagesSummary = messagesRepo.messagesSummary
        messageSubject = messagesRepo.sendMessageResult
        sendResult = messagesRepo.uploadResponse
        uploadResult = messagesRepo.uploadResponseAlt
    }

    fun getLoadingState(): MutableLiveData<Visibility> {
        return loadingState
    }
    fun getErrorMessage(): MutableLiveData<String> {
        return errorMessage
    }
    fun getUsers(): MutableLiveData<AllUsersResponse> {
        return users
    }
    fun getMessages(): MutableLiveData<List<MessagesResponse>> {
        return messages
    }
    fun getMessagesSummary(): MutableLiveData<MessagesSummaryModel> {
        return messagesSummary
    }
    fun getMessageSubject(): MutableLiveData<String> {
        return messageSubject
    }
    fun getSendMsgResult(): MutableLiveData<MessageResponse> {
        return sendResult
    }
    fun getUploadResult(): MutableLiveData<MessageResponse> {
        return uploadResult
    }
    /**
     * Unlike the other action methods, this one does not call SessionManager.scheduleSessionExpiry
     * before checking connectivity.
     */
    fun fetchUsers() {
        if (ConnectivityUtils.hasInternetConnection(getApplication<Application>().applicationContext)) {
            // Because value is set directly, every action method in this class must be called from
            // the main thread.
            isLoading.value = true
            messagesRepo.loadUsers(disposables)
        } else{
            isLoading.value = false
        }
    }

    fun fetchMessages(messagesRequest: MessagesRequest) {
        SessionManager.scheduleSessionExpiry(getApplication<Application>().applicationContext)
        if (ConnectivityUtils.hasInternetConnection(getApplication<Application>().applicationContext)) {
            isLoading.value = true
            messagesRepo.loadMessages(disposables,messagesRequest)
        } else{
            isLoading.value = false
        }
    }

    /**
     * When isFCM is true, the session expiry is not scheduled, but the request is still sent. The
     * connectivity check and the loading flag behave the same either way.
     */
    fun fetchMessagesSummary(isFCM: Boolean) {
        if (!isFCM) {
            SessionManager.scheduleSessionExpiry(getApplication<Application>().applicationContext)
        }
        if (ConnectivityUtils.hasInternetConnection(getApplication<Application>().applicationContext)) {
            isLoading.value = true
            // isLoading is already true when toInt runs. If the stored user id is not a decimal
            // integer, this throws NumberFormatException after the flag is set and before the
            // repository is called.
            messagesRepo.loadMessagesSummary(preferences.userId.toInt(),1,disposables)
        } else{
            isLoading.value = false
        }
    }

    fun sendMessage(sendMessageModel: SendMessageModel) {
        SessionManager.scheduleSessionExpiry(getApplication<Application>().applicationContext)
        if (ConnectivityUtils.hasInternetConnection(getApplication<Application>().applicationContext)) {
            isLoading.value = true
            messagesRepo.sendMessage(sendMessageModel,disposables)
        } else{
            isLoading.value = false
        }
    }

    /**
     * Each RequestBody is passed to the repository unchanged and in the same order, with the
     * disposable placed first. uploadMessageFromStore takes identical arguments and differs only
     * in calling uploadMessageAlt.
     */
    fun uploadMessage(
        uploadTypeId: RequestBody, FK_SenderID: RequestBody,
        FK_ReceiverID: RequestBody,
        FK_LU_MessageType: RequestBody,
        messageText: RequestBody,
        LoggedinUserId: RequestBody,
        IsManintainceJob: RequestBody,
        IsMobile: RequestBody,
        careHomeID: RequestBody,
        multipartBody: List<MultipartBody.Part>
    ) {
        SessionManager.scheduleSessionExpiry(getApplication<Application>().applicationContext)
        if (ConnectivityUtils.hasInternetConnection(getApplication<Application>().applicationContext)) {
            isLoading.value = true
            messagesRepo.uploadMessage(disposables,uploadTypeId,FK_SenderID,
                FK_ReceiverID,FK_LU_MessageType,messageText,
                LoggedinUserId,IsManintainceJob,IsMobile,careHomeID,
                multipartBody)
        } else{
            isLoading.value = false
        }
    }

    fun uploadMessageFromStore(
        uploadTypeId: RequestBody, FK_SenderID: RequestBody,
        FK_ReceiverID: RequestBody,
        FK_LU_MessageType: RequestBody,
        messageText: RequestBody,
        LoggedinUserId: RequestBody,
        IsManintainceJob: RequestBody,
        IsMobile: RequestBody,
        careHomeID: RequestBody,
        multipartBody: List<MultipartBody.Part>
    ) {
        SessionManager.scheduleSessionExpiry(getApplication<Application>().applicationContext)
        if (ConnectivityUtils.hasInternetConnection(getApplication<Application>().applicationContext)) {
            isLoading.value = true
            messagesRepo.uploadMessageAlt(disposables,uploadTypeId,FK_SenderID,
                FK_ReceiverID,FK_LU_MessageType,messageText,
                LoggedinUserId,IsManintainceJob,IsMobile,careHomeID,
                multipartBody)
        } else{
            isLoading.value = false
        }
    }
    fun updateUnreadMessage(unreadMessageModel: UnreadMessageModel) {
        SessionManager.scheduleSessionExpiry(getApplication<Application>().applicationContext)
        if (ConnectivityUtils.hasInternetConnection(getApplication<Application>().applicationContext)) {
            isLoading.value = true
            messagesRepo.updateUnreadCount(unreadMessageModel,disposables)
        } else{
            isLoading.value = false
        }
    }

    override fun onCleared() {      //on view model destroy disposing the disposable
        super.onCleared()
        // Ends every repository call that this ViewModel's actions added to the composite.
        disposables.dispose()
    }
}
