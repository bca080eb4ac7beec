/*
 * Declares the app's HTTP endpoints as a Retrofit service interface, so Retrofit generates the
 * implementation and resolves each relative path against its configured base URL. Every method
 * returns an RxJava Observable. With the RxJava call adapter that Observable is cold: no request
 * is sent when the method is called, only when it is subscribed to, and each new subscription
 * sends the request again. Most responses are decoded straight into model types, sometimes wrapped
 * in ApiResult. The endpoints are independent of one another, so any order between calls is up to
 * the callers.
 */
package com.welrolor.family.api

import com.welrolor.family.model.AllUsersResponse
import com.welrolor.family.model.ApprovalResponse
import com.welrolor.family.model.ApproveCarePlanDetails
import com.welrolor.family.model.ApproveCarePlanResponse
import com.welrolor.family.model.ApiResult
import com.welrolor.family.model.ChangePasswordRequest
import com.welrolor.family.model.DashboardDetailsResponse
import com.welrolor.family.model.ForgotPasswordResponse
import com.welrolor.family.model.GalleryResponse
import com.welrolor.family.model.GetMealPlannerRequest
import com.welrolor.family.model.GetMealPlannerResponse
import com.welrolor.family.model.LoginRequest
import com.welrolor.family.model.LoginResult
import com.welrolor.family.model.MessageResponse
import com.welrolor.family.model.MessagesRequest
import com.welrolor.family.model.MessagesResponse
import com.welrolor.family.model.MessagesSummaryModel
import com.welrolor.family.model.ModulesAccessResponse
import com.welrolor.family.model.MyProfileUpdateRequest
import com.welrolor.family.model.NarrativeBindingItems
import com.welrolor.family.model.NotificationResolvedRequest
import com.welrolor.family.model.NotificationsResponse
import com.welrolor.family.model.ObservationModel
import com.welrolor.family.model.PersonalBelongingResponse
import com.welrolor.family.model.ProfileDetailsRequest
import com.welrolor.family.model.ProfileDetailsResponse
import com.welrolor.family.model.ProfilePicUploadResponse
import com.welrolor.family.model.ResetPasswordRequest
import com.welrolor.family.model.ResetPasswordResponse
import com.welrolor.family.model.ResidentUpload
import com.welrolor.family.model.SendMessageModel
import com.welrolor.family.model.ShiftObservationMediaResponse
import com.welrolor.family.model.UnreadMessageModel
import com.welrolor.family.model.UserDetailsResponse

import io.reactivex.Observable
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path

interface FamilyApi {

    /**
     * Wrapping the body in Response means a non-2xx reply arrives as an emitted value that carries
     * its status code and headers, not as an error. The plain body-typed methods below instead
     * signal a non-2xx reply through onError.
     */
    @POST("authentication/userLogin")
    fun login(@Body request: LoginRequest): Observable<Response<LoginResult>>

    @GET("user/getUsersByCarehomeID/{carehomeId}")
    fun getUsersByCarehome(@Path("carehomeId") carehomeId: String): Observable<AllUsersResponse>

    /**
     * The user id here is an Int, whereas most other endpoints take ids as String, so callers
     * convert to match each signature.
     */
    @GET("FamilyPortal/GetResidentPhotoGallery/{LogedinUserId}")
    fun getResidentPhotoGallery(@Path("LogedinUserId") loggedInUserId: Int): Observable<ApiResult<List<GalleryResponse>>>

    @POST("Kitchen/GetMealPlanner")
    fun getMealPlanner(@Body request: GetMealPlannerRequest): Observable<ApiResult<List<GetMealPlannerResponse>>>

    @POST("FamilyPortal/clearMessage")
    fun clearMessage(@Body request: UnreadMessageModel): Observable<ApiResult<String>>

    /**
     * Both ids go into the path in the declared order, resident first and then family portal.
     */
    @GET("FamilyPortal/getPersonalBelongingsForMobile/{residentID}/{familyPortalID}")
    fun getPersonalBelongings(
        @Path("residentID") residentId: String,
        @Path("familyPortalID") familyPortalId: String
    ): Observable<PersonalBelongingResponse>

    @Multipart
    @POST("upload/UploadFile")
    fun uploadFile(
        @Part("UploadTypeId") uploadTypeId: RequestBody,
        @Part("ResidentID") residentId: RequestBody,
        @Part file: MultipartBody.Part
    ): Observable<ProfilePicUploadResponse>

    @GET("FamilyPortal/GetFamilyPortalDashBoardDetailsMobile/{FK_ResidentID}/{loginuserid}")
    fun getDashboardDetails(
        @Path("FK_ResidentID") fkResidentId: String,
        @Path("loginuserid") loginUserId: String
    ): Observable<DashboardDetailsResponse>

    /**
     * The date is placed in the path as given, so its text format is whatever the caller builds
     * and the server accepts.
     */
    @GET("FamilyPortal/getFamilyPortalObservationDetails/{FK_ResidentID}/{Date}")
    fun getObservationDetails(
        @Path("FK_ResidentID") fkResidentId: String,
        @Path("Date") date: String
    ): Observable<ApiResult<ObservationModel>>

    @GET("FamilyPortal/getFamilyModuleAccess/{familyUserID}/{carehomeID}")
    fun getModuleAccess(
        @Path("familyUserID") familyUserId: String,
        @Path("carehomeID") carehomeId: String
    ): Observable<ModulesAccessResponse>

    @GET("FamilyPortal/userLogout/{UserId}")
    fun logout(@Path("UserId") userId: String): Observable<ApiResult<String>>

    @POST("notification/clearMarkAsResolved")
    fun clearMarkAsResolved(@Body request: NotificationResolvedRequest): Observable<ApiResult<String>>

    @POST("FamilyPortal/updateUserPassword")
    fun updateUserPassword(@Body request: ChangePasswordRequest): Observable<ApiResult<String>>

    /**
     * The resident id and the recording id fill the two segments in that order, and the reply is a
     * list of media entries wrapped in ApiResult.
     */
    @GET("observation/GetRecordingMediaDetails/{FK_ResidentID}/{FK_RecordingID}")
    fun getRecordingMediaDetails(
        @Path("FK_ResidentID") fkResidentId: String,
        @Path("FK_RecordingID") fkRecordingId: String
    ): Observable<ApiResult<List<ShiftObservationMediaResponse>>>

    @GET("FamilyPortal/forgotPassword/{Username}")
    fun forgotPassword(@Path("Username") username: String): Observable<ForgotPasswordResponse>

    @POST("FamilyPortal/resetPassword")
    fun resetPassword(@Body request: ResetPasswordRequest): Observable<ResetPasswordResponse>

    @GET("FamilyPortal/getUserDetails/{userID}")
    fun getUserDetails(@Path("userID") userId: Int): Observable<UserDetailsResponse>

    /**
     * Unlike most endpoints this one decodes a bare JSON list with no ApiResult wrapper, so there
     * is no envelope to check.
     */
    @POST("FamilyPortal/GetMessages")
    fun getMessages(@Body request: MessagesRequest): Observable<List<MessagesResponse>>

    /**
     * The segment after IsClear is the literal "true", fixed by the annotation, so callers supply
     * only the sender, the clear flag as an Int and the care home id.
     */
    @GET("FamilyPortal/GetAllMessagesSummary/{FK_SenderID}/{IsClear}/true/{carehomeId}")
    fun getAllMessagesSummary(
        @Path("FK_SenderID") fkSenderId: Int,
        @Path("IsClear") isClear: Int,
        @Path("carehomeId") carehomeId: String
    ): Observable<ApiResult<MessagesSummaryModel>>

    @GET("notification/getNotificationAlert/{UserId}")
    fun getNotificationAlert(@Path("UserId") userId: Int): Observable<ApiResult<NotificationsResponse>>

    @POST("FamilyPortal/updateUser")
    fun updateUser(@Body request: MyProfileUpdateRequest): Observable<ApiResult<String>>

    /**
     * The reply decodes into its own response type, not ApiResult.
     */
    @POST("FamilyPortal/UpdateSegmentStatusByFamilyUser")
    fun updateSegmentStatus(@Body request: ApproveCarePlanDetails): Observable<ApproveCarePlanResponse>

    /**
     * All three ids travel in the path, in the order resident, login, then belongings record.
     */
    @GET("FamilyPortal/approvePersonalBelongingsFromMobile/{residentID}/{loginID}/{PersonalbelogingsID}")
    fun approvePersonalBelongings(
        @Path("residentID") residentId: String,
        @Path("loginID") loginId: String,
        @Path("PersonalbelogingsID") personalBelongingsId: String
    ): Observable<ApprovalResponse>

    /**
     * The reply is a single ProfileDetailsResponse wrapped in ApiResult, chosen by what the
     * request object carries.
     */
    @POST("upload/GetUploadDetails")
    fun getUploadDetails(@Body request: ProfileDetailsRequest): Observable<ApiResult<ProfileDetailsResponse>>

    @POST("FamilyPortal/SaveMessage")
    fun saveMessage(@Body request: SendMessageModel): Observable<ApiResult<String>>

    @GET("pccp/GetResidentNarrativeStory/{ResidentId}/{FK_CareHomeID}")
    fun getNarrativeStory(
        @Path("ResidentId") residentId: String,
        @Path("FK_CareHomeID") fkCareHomeId: String
    ): Observable<ApiResult<List<NarrativeBindingItems>>>

    @POST("upload/DeleteUploadDetails")
    fun deleteUploadDetails(@Body request: ResidentUpload): Observable<ApiResult<String>>

    /**
     * Each of the nine RequestBody parameters becomes one named form field. Every element of files
     * is added as a separate part, so an empty list sends the text fields with no attachments.
     */
    @Multipart
    @POST("FamilyPortal/SaveFamilyMessageMedia")
    fun saveFamilyMessageMedia(
        @Part("UploadTypeId") uploadTypeId: RequestBody,
        @Part("FK_SenderID") fkSenderId: RequestBody,
        @Part("FK_ReceiverID") fkReceiverId: RequestBody,
        @Part("FK_LU_MessageType") fkMessageType: RequestBody,
        @Part("MessageText") messageText: RequestBody,
        @Part("LoggedinUserId") loggedInUserId: RequestBody,
        @Part("IsMaintenanceJob") isMaintenanceJob: RequestBody,
        @Part("IsMobile") isMobile: RequestBody,
        @Part("careHomeID") careHomeId: RequestBody,
        @Part files: List<MultipartBody.Part>
    ): Observable<MessageResponse>
}
