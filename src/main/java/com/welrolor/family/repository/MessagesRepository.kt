/*
 * Loads care-home users, message threads and the messages summary, sends text messages, clears
 * unread counts and uploads media, publishing each result into its own LiveData. Each request runs
 * on the IO scheduler, delivers on the main thread, joins the caller's CompositeDisposable and
 * sets loadingState VISIBLE on subscribe. Thrown errors only hide loadingState through
 * hideLoadingOnError, so errorMessage is set only by the upload handlers when the server returns a
 * false status. loadUsers and loadMessagesSummary read careHomeId from SessionPrefs at request
 * time.
 */
package com.welrolor.family.repository

import androidx.lifecycle.MutableLiveData
import com.welrolor.family.api.FamilyApi
import com.welrolor.family.model.AllUsersResponse
import com.welrolor.family.model.MessageResponse
import com.welrolor.family.model.MessagesRequest
import com.welrolor.family.model.MessagesResponse
import com.welrolor.family.model.MessagesSummaryModel
import com.welrolor.family.model.ApiResult
import com.welrolor.family.model.SendMessageModel
import com.welrolor.family.model.UnreadMessageModel
import com.welrolor.family.preferences.SessionPrefs
import com.welrolor.family.storage.Visibility
import com.welrolor.family.viewmodel.UserNameComparator
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import okhttp3.MultipartBody
import okhttp3.RequestBody

class MessagesRepository(private val apiInterface: FamilyApi, private val preferences: SessionPrefs) {

    val loadingState = MutableLiveData<Visibility>()
    val errorMessage = MutableLiveData<String>()
    /**
     * sendMessage and updateUnreadCount share sendMessageResult, so the value alone doesn't show
     * which call produced it.
     */
    val sendMessageResult = MutableLiveData<String>()
    val usersResponse = MutableLiveData<AllUsersResponse>()
    val messages = MutableLiveData<List<MessagesResponse>>()
    val messagesSummary = MutableLiveData<MessagesSummaryModel>()
    /**
     * uploadResponse and uploadResponseAlt receive results of the same upload endpoint; which one
     * is set depends only on whether uploadMessage or uploadMessageAlt made the request.
     */
    val uploadResponse = MutableLiveData<MessageResponse>()
    val uploadResponseAlt = MutableLiveData<MessageResponse>()
    fun loadUsers(mCompositDisposible: CompositeDisposable) {

        // The user list is scoped to the care home stored in preferences, not to one passed in.
        mCompositDisposible.add(apiInterface.getUsersByCarehome(preferences.careHomeId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe{
                loadingState.value = Visibility.VISIBLE
            }
            .subscribe(
                { response ->
                    applyUsers(response)
                },
                { error ->
                    hideLoadingOnError(error)
                }
            ))
    }
    fun loadMessages(mCompositDisposible: CompositeDisposable, messagesRequest: MessagesRequest) {

        mCompositDisposible.add(apiInterface.getMessages(messagesRequest)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe{
                loadingState.value = Visibility.VISIBLE
            }
            .subscribe(
                { response ->
                    showMessages(response)
                },
                { error ->
                    hideLoadingOnError(error)
                }
            ))
    }

    /**
     * A null or empty list is ignored, so messages keeps the previous thread; an empty reply can't
     * clear it.
     */
    private fun showMessages(response: List<MessagesResponse>?) {
        loadingState.value = Visibility.GONE
        if (!response.isNullOrEmpty()) {
            messages.value = response
        }
    }

    /**
     * The sender comes from the caller, the care home from the stored session.
     */
    fun loadMessagesSummary(senderId: Int, isClear: Int, mCompositDisposible: CompositeDisposable) {
        mCompositDisposible.add(apiInterface.getAllMessagesSummary(senderId, isClear, preferences.careHomeId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe{
                loadingState.value = Visibility.VISIBLE
            }
            .subscribe(
                { response ->
                    applyMessagesSummary(response)
                },
                { error ->
                    hideLoadingOnError(error)
                }
            ))
    }
    fun sendMessage(sendMessageModel: SendMessageModel, mCompositDisposible: CompositeDisposable) {

        mCompositDisposible.add(apiInterface.saveMessage(sendMessageModel)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe{
                loadingState.value = Visibility.VISIBLE
            }
            .subscribe(
                { response ->
                    applySendResult(response)
                },
                { error ->
                    hideLoadingOnError(error)
                }
            ))
    }

    /**
     * Clearing unread messages reuses applySendResult, so a successful clear posts the server's
     * message into sendMessageResult just as a send would.
     */
    fun updateUnreadCount(unreadMessageModel: UnreadMessageModel, mCompositDisposible: CompositeDisposable) {

        mCompositDisposible.add(apiInterface.clearMessage(unreadMessageModel)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe{
                loadingState.value = Visibility.VISIBLE
            }
            .subscribe(
                { response ->
                    applySendResult(response)
                },
                { error ->
                    hideLoadingOnError(error)
                }
            ))
    }

    private fun applySendResult(response: ApiResult<String>) {
        loadingState.value = Visibility.GONE
        if (response.status) {
            sendMessageResult.value = response.message
        }
    }

    private fun applyMessagesSummary(response: ApiResult<MessagesSummaryModel>) {
        loadingState.value = Visibility.GONE
        // With a true status, a null data is still posted to messagesSummary.
        if (response.status) {
            messagesSummary.value = response.data
        }
    }

    /**
     * Filters in place: usersList on the response object itself is replaced before that same
     * object is posted.
     */
    private fun applyUsers(response: AllUsersResponse) {
        loadingState.value = Visibility.GONE
        // A false status or a null usersList leaves usersResponse unchanged.
        if (response.status) {
            val users = response.usersList
            if (users != null) {
                // Keep only users with role 6, ordered by name
                response.usersList = users.filter { it.FK_RoleID == 6 }.sortedWith(UserNameComparator())
                this.usersResponse.value = response
            }
        }
    }

    /**
     * Sends the same request as uploadMessage, parameter for parameter; only the result goes to
     * uploadResponseAlt instead of uploadResponse.
     */
    fun uploadMessageAlt(
        mCompositDisposible: CompositeDisposable,
        uploadTypeId: RequestBody,
        FK_SenderID: RequestBody,
        FK_ReceiverID: RequestBody,
        FK_LU_MessageType: RequestBody,
        messageText: RequestBody,
        LoggedinUserId: RequestBody,
        IsManintainceJob: RequestBody,
        IsMobile: RequestBody,
        careHomeID: RequestBody,
        multipartBody: List<MultipartBody.Part>
    ) {
        mCompositDisposible.add(
            apiInterface.saveFamilyMessageMedia(uploadTypeId, FK_SenderID, FK_ReceiverID, FK_LU_MessageType, messageText,
                LoggedinUserId, IsManintainceJob,
                IsMobile,
                careHomeID,
                multipartBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe{
                    loadingState.value = Visibility.VISIBLE
                }
                .subscribe(
                    { response ->
                        applyUploadResultAlt(response!!)
                    },
                    { error ->
                        hideLoadingOnError(error)
                    }
                ))
    }

    /**
     * All fields arrive as ready-built RequestBody values plus the file parts; this method passes
     * them through without building or checking them.
     */
    fun uploadMessage(mCompositDisposible: CompositeDisposable,
                      uploadTypeId: RequestBody,
                      FK_SenderID: RequestBody,
                      FK_ReceiverID: RequestBody,
                      FK_LU_MessageType: RequestBody,
                      messageText: RequestBody,
                      LoggedinUserId: RequestBody,
                      IsManintainceJob: RequestBody,
                      IsMobile: RequestBody,
                      careHomeID: RequestBody,
                      multipartBody: List<MultipartBody.Part>) {
        mCompositDisposible.add(
            apiInterface.saveFamilyMessageMedia(uploadTypeId, FK_SenderID, FK_ReceiverID, FK_LU_MessageType, messageText,
                LoggedinUserId, IsManintainceJob,
                IsMobile,
                careHomeID,
                multipartBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe{
                    loadingState.value = Visibility.VISIBLE
                }
                .subscribe(
                    { response ->
                        applyUploadResult(response!!)
                    },
                    { error ->
                        hideLoadingOnError(error)
                    }
                ))
    }
    /**
     * This handler and applyUploadResultAlt are the only writers of errorMessage here, so a
     * server-reported upload failure is the one kind of failure observers see as a message.
     */
    private fun applyUploadResult(response: MessageResponse) {
        loadingState.value = Visibility.GONE
        if (response.status) {
            uploadResponse.value = response
        } else {
            errorMessage.value = response.message
        }
    }
    private fun applyUploadResultAlt(response: MessageResponse) {
        loadingState.value = Visibility.GONE
        if (response.status) {
            uploadResponseAlt.value = response
        } else {
            errorMessage.value = response.message
        }
    }
    /**
     * The Throwable is dropped: a network or parsing failure hides the loading state but posts no
     * message, so errorMessage observers see nothing.
     */
    private fun hideLoadingOnError(error: Throwable) {
        loadingState.value = Visibility.GONE
    }

}
