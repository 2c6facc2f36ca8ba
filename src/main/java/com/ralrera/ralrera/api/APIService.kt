/*
 * Declares the app's API contract in two calling styles. The suspend functions return a
 * ResponseWrapper around the parsed response, so callers branch on success or failure instead of
 * catching exceptions. The plain functions return Unit and take a handler object, so any result or
 * error can only reach the caller through that handler; a few accept a null handler by default.
 * getCurrentUser and getWebHeaders are the only members that hand back a value directly without
 * suspending.
 */
package com.ralrera.ralrera.api

import com.ralrera.ralrera.api.requests.QuestionSubmissionRequest
import com.ralrera.ralrera.api.responses.ApiMetaResponse
import com.ralrera.ralrera.api.responses.ApiResponse
import com.ralrera.ralrera.api.responses.DeletedUserInAppNotificationResponse
import com.ralrera.ralrera.api.responses.QuestionSubmission
import com.ralrera.ralrera.api.responses.ResponseWrapper
import com.ralrera.ralrera.library.network.handlers.DeleteImageHandler
import com.ralrera.ralrera.library.network.handlers.FinishWorkoutHandler
import com.ralrera.ralrera.library.network.handlers.FormSubmitHandler
import com.ralrera.ralrera.library.network.handlers.GetCustomPlansHandler
import com.ralrera.ralrera.library.network.handlers.GetFormHandler
import com.ralrera.ralrera.library.network.handlers.GetFormSubmissionHandler
import com.ralrera.ralrera.library.network.handlers.GetFunnelHandler
import com.ralrera.ralrera.library.network.handlers.GetMemberPortalHandler
import com.ralrera.ralrera.library.network.handlers.GetMobileSalesPagesHandler
import com.ralrera.ralrera.library.network.handlers.GetOfferHandler
import com.ralrera.ralrera.library.network.handlers.GetOrdersHandler
import com.ralrera.ralrera.library.network.handlers.GetProgramsHandler
import com.ralrera.ralrera.library.network.handlers.GetQuestionnaireStatusHandler
import com.ralrera.ralrera.library.network.handlers.GetSubscriptionsHandler
import com.ralrera.ralrera.library.network.handlers.GetSupplementHandler
import com.ralrera.ralrera.library.network.handlers.GetSupplementsHandler
import com.ralrera.ralrera.library.network.handlers.GetUserHandler
import com.ralrera.ralrera.library.network.handlers.LoginHandler
import com.ralrera.ralrera.library.network.handlers.PostJpegHandler
import com.ralrera.ralrera.library.network.handlers.PurchaseOrderHandler
import com.ralrera.ralrera.library.network.handlers.ResetPasswordHandler
import com.ralrera.ralrera.library.network.handlers.ResetWorkoutHandler
import com.ralrera.ralrera.library.network.handlers.SetProfilePictureHandler
import com.ralrera.ralrera.library.network.handlers.SetWorkoutDifficultyHandler
import com.ralrera.ralrera.library.network.handlers.SetWorkoutRatingHandler
import com.ralrera.ralrera.library.network.handlers.SignUpHandler
import com.ralrera.ralrera.library.network.handlers.UpdateUserHandler
import com.ralrera.ralrera.library.network.handlers.VerifyPurchaseHandler
import com.ralrera.ralrera.models.MobileBanner
import com.ralrera.ralrera.models.PostIndex
import com.ralrera.ralrera.models.ShippingAddress
import com.ralrera.ralrera.models.User
import com.ralrera.ralrera.models.UserInAppNotification
import com.ralrera.ralrera.models.VSNestedMenuItem

import java.io.File
import java.util.HashMap

import org.json.JSONException
import org.json.JSONObject

interface APIService {

    /**
     * The list is wrapped twice: ResponseWrapper says whether the call succeeded, and ApiResponse
     * is the parsed envelope whose type parameter carries the list.
     */
    suspend fun getInAppNotifications(): ResponseWrapper<ApiResponse<List<UserInAppNotification>>>

    suspend fun postToViewInAppNotification(id: Int): ResponseWrapper<ApiResponse<UserInAppNotification>>

    /**
     * Unlike its siblings, the delete result is not wrapped in ApiResponse; callers read
     * DeletedUserInAppNotificationResponse directly once the ResponseWrapper reports success.
     */
    suspend fun deleteInAppNotification(id: Int): ResponseWrapper<DeletedUserInAppNotificationResponse>

    suspend fun getMobileBanners(): ResponseWrapper<ApiResponse<List<MobileBanner>>>

    suspend fun getVSUMenuItems(): ResponseWrapper<ApiResponse<List<VSNestedMenuItem>>>

    /**
     * The only call here with paging arguments; page, perPage and category are passed through, and
     * the result uses ApiMetaResponse rather than ApiResponse as its envelope.
     */
    suspend fun getPostIndex(
        page: Int,
        perPage: Int,
        category: String
    ): ResponseWrapper<ApiMetaResponse<List<PostIndex>>>

    suspend fun getPost(id: Int): ResponseWrapper<ApiResponse<PostIndex>>

    /**
     * Takes a single request object rather than loose arguments and returns a QuestionSubmission
     * inside the usual envelope.
     */
    suspend fun postQuestionSubmission(question: QuestionSubmissionRequest): ResponseWrapper<ApiResponse<QuestionSubmission>>

    // Vanilla VS Endpoints
    fun cancel()

    fun userLogin(
        email: String,
        password: String,
        handler: LoginHandler
    )

    fun userSignUp(
        email: String,
        password: String,
        confirmation: String,
        firebaseToken: String,
        handler: SignUpHandler
    )

    fun resetPassword(
        email: String,
        handler: ResetPasswordHandler
    )

    fun deleteAccount()

    fun logout()

    /**
     * Answers synchronously, with no handler or suspension; the result is nullable, so callers
     * must handle a null User.
     */
    fun getCurrentUser(): User?

    fun getUser(handler: GetUserHandler)

    fun updateUser(
        user: User,
        handler: UpdateUserHandler
    )

    /**
     * data defaults to null, so sendEvent(name) alone is a valid call; when given, it must be a
     * java.util.HashMap, not any Map.
     */
    fun sendEvent(
        name: String,
        data: HashMap<String, Any>? = null
    )

    fun incrementCustomPlanView(customPlanId: Int)

    /**
     * Returns the header map synchronously rather than through a handler.
     */
    fun getWebHeaders(): Map<String, String>

    fun deleteImage(
        imageId: Int,
        handler: DeleteImageHandler
    )

    fun postJpeg(
        file: File,
        handler: PostJpegHandler
    )

    fun setProfilePicture(
        imageId: Int,
        handler: SetProfilePictureHandler
    )

    /**
     * handler defaults to null, so a caller may finish a workout without observing the outcome.
     */
    fun finishWorkout(
        slug: String,
        workoutId: Int,
        handler: FinishWorkoutHandler? = null
    )

    fun resetWorkout(
        memberPortalId: Int,
        handler: ResetWorkoutHandler
    )

    /**
     * Takes the purchase as a raw JSON string rather than a parsed object, together with the
     * campaign and content strings.
     */
    fun verifyPurchase(
        jsonPurchase: String,
        campaign: String,
        content: String,
        handler: VerifyPurchaseHandler
    )

    fun getStorePrograms(handler: GetProgramsHandler)

    fun getSubscriptions(handler: GetSubscriptionsHandler)

    fun getOrders(handler: GetOrdersHandler)

    fun getMobileSalesPages(handler: GetMobileSalesPagesHandler)

    fun getFunnel(
        funnelId: Int,
        handler: GetFunnelHandler
    )

    fun getOffer(
        offerId: String,
        address: ShippingAddress?,
        handler: GetOfferHandler
    )

    /**
     * The only member declaring JSONException; Java callers must catch it, and it may be thrown by
     * the call itself, not only reported through the handler.
     */
    @Throws(JSONException::class)
    fun purchaseOrder(
        purchaseToken: String,
        productId: String,
        content: String,
        campaign: String,
        address: JSONObject,
        handler: PurchaseOrderHandler
    )

    fun getQuestionnaireStatus(handler: GetQuestionnaireStatusHandler)

    fun getSupplements(handler: GetSupplementsHandler)

    fun getSupplement(
        id: Int,
        handler: GetSupplementHandler
    )

    fun getCustomPlans(handler: GetCustomPlansHandler)

    fun getForm(
        slug: String,
        handler: GetFormHandler
    )

    fun getFormSubmission(
        slug: String,
        handler: GetFormSubmissionHandler
    )

    /**
     * body is a flat string map, so every submitted value must already be converted to a String.
     */
    fun formSubmit(
        slug: String,
        body: Map<String, String>,
        handler: FormSubmitHandler
    )

    fun getMemberPortal(
        slug: String,
        gender: String,
        handler: GetMemberPortalHandler
    )

    /**
     * Like setWorkoutRating below, the handler is optional and defaults to null.
     */
    fun setWorkoutDifficulty(
        id: Int, difficulty: Int, handler: SetWorkoutDifficultyHandler? = null
    )

    fun setWorkoutRating(
        id: Int, rating: Boolean, handler: SetWorkoutRatingHandler? = null
    )
}
