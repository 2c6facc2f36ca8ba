/*
 * Implements the app's API service, and it works in two ways. Callback-style requests are wrapped
 * with the caller's handler in TaskNodes and queued in a FIFO deque that runs one task at a time.
 * Each task reports back to this object, whose success and error callbacks remove the finished
 * head, start the next task and pass the result to the caller's handler. Suspend endpoints skip
 * the queue and call Retrofit through SafeApiCaller on the IO dispatcher. The user, token and
 * access ID are loaded from local storage at construction, replaced on login, sign-up and user
 * fetches, and wiped on logout or an auth error. The token is also pushed into the interceptor
 * that Retrofit requests use.
 */
package com.ralrera.ralrera.api.clients

import android.content.Intent
import android.os.AsyncTask
import com.ralrera.ralrera.R
import com.ralrera.ralrera.api.APIService
import com.ralrera.ralrera.api.RetrofitAPIService
import com.ralrera.ralrera.api.interceptor.VSInterceptor
import com.ralrera.ralrera.api.requests.QuestionSubmissionRequest
import com.ralrera.ralrera.app.VSApp
import com.ralrera.ralrera.broadcastService.BroadcastService
import com.ralrera.ralrera.constants.Events
import com.ralrera.ralrera.constants.Survey
import com.ralrera.ralrera.extentions.clearAll
import com.ralrera.ralrera.extentions.getAccessID
import com.ralrera.ralrera.extentions.getToken
import com.ralrera.ralrera.extentions.getUser
import com.ralrera.ralrera.extentions.setAccessID
import com.ralrera.ralrera.extentions.setAllOrders
import com.ralrera.ralrera.extentions.setAllPrograms
import com.ralrera.ralrera.extentions.setMobileBanners
import com.ralrera.ralrera.extentions.setMobileSalesPages
import com.ralrera.ralrera.extentions.setSupplements
import com.ralrera.ralrera.extentions.setToken
import com.ralrera.ralrera.extentions.setUser
import com.ralrera.ralrera.extentions.setUserInAppNotification
import com.ralrera.ralrera.extentions.setVSUMenuItems
import com.ralrera.ralrera.imageCachingService.ImageCachingService
import com.ralrera.ralrera.library.alerts.Alerts
import com.ralrera.ralrera.library.interfaces.VSHandler
import com.ralrera.ralrera.library.network.handlers.DeleteAccountHandler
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
import com.ralrera.ralrera.library.network.handlers.IncrementCustomPlanViewsHandler
import com.ralrera.ralrera.library.network.handlers.LoginHandler
import com.ralrera.ralrera.library.network.handlers.LogoutHandler
import com.ralrera.ralrera.library.network.handlers.PostJpegHandler
import com.ralrera.ralrera.library.network.handlers.PurchaseOrderHandler
import com.ralrera.ralrera.library.network.handlers.ResetPasswordHandler
import com.ralrera.ralrera.library.network.handlers.ResetWorkoutHandler
import com.ralrera.ralrera.library.network.handlers.SendEventHandler
import com.ralrera.ralrera.library.network.handlers.SetProfilePictureHandler
import com.ralrera.ralrera.library.network.handlers.SetWorkoutDifficultyHandler
import com.ralrera.ralrera.library.network.handlers.SetWorkoutRatingHandler
import com.ralrera.ralrera.library.network.handlers.SignUpHandler
import com.ralrera.ralrera.library.network.handlers.UpdateUserHandler
import com.ralrera.ralrera.library.network.handlers.VerifyPurchaseHandler
import com.ralrera.ralrera.library.network.handlers.apiHandlers.ApiGetUserHandler
import com.ralrera.ralrera.library.network.handlers.apiHandlers.ApiSignUpHandler
import com.ralrera.ralrera.library.network.handlers.apiHandlers.ApiUpdateUserHandler
import com.ralrera.ralrera.library.network.models.VSNetworkError
import com.ralrera.ralrera.library.network.tasks.DeleteAccountTask
import com.ralrera.ralrera.library.network.tasks.DeleteImageTask
import com.ralrera.ralrera.library.network.tasks.FinishWorkoutTask
import com.ralrera.ralrera.library.network.tasks.FormSubmitTask
import com.ralrera.ralrera.library.network.tasks.GetCustomPlansTask
import com.ralrera.ralrera.library.network.tasks.GetFormSubmissionTask
import com.ralrera.ralrera.library.network.tasks.GetFormTask
import com.ralrera.ralrera.library.network.tasks.GetFunnelTask
import com.ralrera.ralrera.library.network.tasks.GetMemberPortalTask
import com.ralrera.ralrera.library.network.tasks.GetMobileSalesPagesTask
import com.ralrera.ralrera.library.network.tasks.GetOfferTask
import com.ralrera.ralrera.library.network.tasks.GetOrdersTask
import com.ralrera.ralrera.library.network.tasks.GetProgramsTask
import com.ralrera.ralrera.library.network.tasks.GetQuestionnaireStatusTask
import com.ralrera.ralrera.library.network.tasks.GetSubscriptionsTask
import com.ralrera.ralrera.library.network.tasks.GetSupplementTask
import com.ralrera.ralrera.library.network.tasks.GetSupplementsTask
import com.ralrera.ralrera.library.network.tasks.GetUserTask
import com.ralrera.ralrera.library.network.tasks.IncrementCustomPlanViewsTask
import com.ralrera.ralrera.library.network.tasks.LoginTask
import com.ralrera.ralrera.library.network.tasks.LogoutTask
import com.ralrera.ralrera.library.network.tasks.PostJpegTask
import com.ralrera.ralrera.library.network.tasks.PurchaseOrderTask
import com.ralrera.ralrera.library.network.tasks.ResetPasswordTask
import com.ralrera.ralrera.library.network.tasks.ResetWorkoutTask
import com.ralrera.ralrera.library.network.tasks.SendEventTask
import com.ralrera.ralrera.library.network.tasks.SetProfilePictureTask
import com.ralrera.ralrera.library.network.tasks.SetWorkoutDifficultyTask
import com.ralrera.ralrera.library.network.tasks.SetWorkoutRatingTask
import com.ralrera.ralrera.library.network.tasks.SignUpTask
import com.ralrera.ralrera.library.network.tasks.UpdateUserTask
import com.ralrera.ralrera.library.network.tasks.VerifyPurchaseTask
import com.ralrera.ralrera.logService.LogService
import com.ralrera.ralrera.logService.eventLoggers.EventLogger
import com.ralrera.ralrera.models.CustomPlanOrder
import com.ralrera.ralrera.models.Form
import com.ralrera.ralrera.models.FormFieldSubmission
import com.ralrera.ralrera.models.Funnel
import com.ralrera.ralrera.models.MobileSalesPage
import com.ralrera.ralrera.models.Offer
import com.ralrera.ralrera.models.Order
import com.ralrera.ralrera.models.Program
import com.ralrera.ralrera.models.QuestionnaireStatus
import com.ralrera.ralrera.models.ShippingAddress
import com.ralrera.ralrera.models.Subscription
import com.ralrera.ralrera.models.Supplement
import com.ralrera.ralrera.models.TaskNode
import com.ralrera.ralrera.models.User
import com.ralrera.ralrera.storage.LocalStorage
import java.io.File
import java.io.Serializable
import java.util.ArrayDeque
import java.util.ArrayList
import java.util.HashMap
import kotlinx.coroutines.Dispatchers
import org.json.JSONException
import org.json.JSONObject

/**
 * Implements every task handler interface so each task can be given `this` as its callback; the
 * caller's own handler travels separately in the TaskNode and is reached only through the queue
 * head.
 */
class APIServiceImpl(
    private val storageService: LocalStorage,
    private val broadcastService: BroadcastService,
    private val logService: LogService,
    private val imageCachingService: ImageCachingService,
    private val apiCallerService: SafeApiCaller
) : APIService,
    LoginHandler,
    LogoutHandler,
    ApiSignUpHandler,
    ResetPasswordHandler,
    ApiUpdateUserHandler,
    ApiGetUserHandler,
    PostJpegHandler,
    SetProfilePictureHandler,
    DeleteImageHandler,
    DeleteAccountHandler,
    GetProgramsHandler,
    VerifyPurchaseHandler,
    PurchaseOrderHandler,
    GetOfferHandler,
    GetCustomPlansHandler,
    IncrementCustomPlanViewsHandler,
    GetMemberPortalHandler,
    SetWorkoutRatingHandler,
    SetWorkoutDifficultyHandler,
    FinishWorkoutHandler,
    GetSupplementsHandler,
    GetSupplementHandler,
    GetOrdersHandler,
    GetFunnelHandler,
    GetFormHandler,
    GetFormSubmissionHandler,
    FormSubmitHandler,
    GetSubscriptionsHandler,
    GetMobileSalesPagesHandler,
    ResetWorkoutHandler,
    SendEventHandler,
    GetQuestionnaireStatusHandler {

    // region ~ Class Variables

    private var mUser: User? = this.storageService.getUser()
    /**
     * A missing stored token becomes the empty string, and clearData also resets to "", so "no
     * session" is an empty token rather than null.
     */
    private var mToken: String = this.storageService.getToken() ?: ""
    /**
     * Unlike the token, the access ID stays nullable when nothing is stored.
     */
    private var mAccessID: String? = this.storageService.getAccessID()

    /**
     * The head of the deque is the task that is running or about to run. It stays in the deque
     * while it runs and is removed only by a success or error callback, which is how each callback
     * finds its caller's handler.
     */
    private val mTasks: ArrayDeque<TaskNode> = ArrayDeque()
    /**
     * Nothing in this class adds entries, so validate logs errors with an empty map.
     */
    private val logData = hashMapOf<String, Any>()

    /**
     * The stored token is assigned at construction, so Retrofit calls made before any login
     * already carry the saved session; every later token change reassigns it.
     */
    private val interceptor: VSInterceptor = VSInterceptor().apply {
        assignToken(mToken)
    }
    /**
     * Built once with the shared interceptor; only the suspend endpoints use it.
     */
    private val retrofitApi: RetrofitAPIService = VSRetrofitInstance(interceptor).api
    /**
     * Passed to every safeApiCall so the Retrofit calls run on the IO dispatcher.
     */
    private val dispatcher = Dispatchers.IO

    // endregion

    // region ~ APIService Methods

    override fun getCurrentUser(): User? {
        // Returns clone() of the cached user rather than the instance itself, or null when no user
        // is cached.
        return this.mUser?.clone()
    }

    /**
     * The header is built from the current token, so token "abc" gives "Bearer abc", and after
     * logout or an auth error it becomes "Bearer " with nothing after it.
     */
    override fun getWebHeaders() = mapOf(
        Pair("Platform", "app"),
        Pair("Authorization", "Bearer %s".format(this.mToken))
    )

    /**
     * Cancels and removes only the head task; queued tasks stay, and the next one is started at
     * once.
     */
    override fun cancel() {
        this.mTasks.pollFirst()?.task?.cancel(true)
        this.startNextTask()
    }

    /**
     * Cancels the head and drops every queued node, so none of their handlers receive a callback;
     * the logout task then becomes the only node and addTask starts it immediately.
     */
    override fun logout() {
        this.mTasks.pollFirst()?.task?.cancel(true)
        this.mTasks.clear()
        this.addTask(TaskNode( LogoutTask( this.mToken, mUser?.email, this.logService, this)))
        // Must run after the logout task is built, because the task needs the token and email that
        // clearData is about to erase.
        this.clearData()
    }

    /**
     * No token is needed here; onLoginSuccess stores the new session before forwarding the result.
     */
    override fun userLogin(email: String, password: String, handler: LoginHandler) {
        this.addTask(TaskNode( LoginTask(email, password, this.logService, this), handler))
    }

    /**
     * The head handler is later cast to SignUpHandler in onSignUpSuccess, which matches the type
     * passed here.
     */
    override fun userSignUp(email: String, password: String, confirmation: String, firebaseToken: String, handler: SignUpHandler) {
        this.addTask(TaskNode( SignUpTask(email, password, confirmation, firebaseToken, this.logService, this), handler))
    }

    override fun resetPassword(email: String, handler: ResetPasswordHandler) {
        this.addTask(TaskNode( ResetPasswordTask(email, this.logService, this), handler))
    }

    override fun updateUser(user: User, handler: UpdateUserHandler) {
        this.addTask(TaskNode( UpdateUserTask(user, this.mToken, this.logService, this), handler))
    }

    /**
     * The email is null when no user is cached.
     */
    override fun getUser(handler: GetUserHandler) {
        this.addTask(TaskNode( GetUserTask(this.mToken, this.mUser?.email, this.logService, this), handler))
    }

    /**
     * Queued without a handler; the user id is turned into a string, or null when no user is
     * cached, and success leads to a full logout in onDeleteAccountSuccess.
     */
    override fun deleteAccount() {
        val task = DeleteAccountTask(this.mToken,
            this.mUser?.id?.toString(),
            this.mUser?.email, this.logService, this)
        this.addTask(TaskNode( task))
    }

    override fun getQuestionnaireStatus(handler: GetQuestionnaireStatusHandler) {
        this.addTask(TaskNode( GetQuestionnaireStatusTask(this.mToken, this.logService, this), handler))
    }

    /**
     * The file is handed to the task as is; the new image id comes back through onPostJpegSuccess.
     */
    override fun postJpeg(file: File, handler: PostJpegHandler) {
        val task = PostJpegTask(file, this.mToken, this.mUser?.email, this.logService, this)
        this.addTask(TaskNode( task, handler))
    }

    override fun setProfilePicture(imageId: Int, handler: SetProfilePictureHandler) {
        val task = SetProfilePictureTask(imageId, this.mToken, this.mUser?.email, this.logService, this)
        this.addTask(TaskNode( task, handler))
    }

    override fun deleteImage(imageId: Int, handler: DeleteImageHandler) {
        val task = DeleteImageTask(imageId, this.mToken, this.mUser?.email, this.logService, this)
        this.addTask(TaskNode( task, handler))
    }

    override fun getStorePrograms(handler: GetProgramsHandler) {
        this.addTask(TaskNode( GetProgramsTask(this.mToken, this.mUser?.email, this.logService, this), handler))
    }

    /**
     * VerifyPurchaseTask takes content before campaign, so the two arguments are passed in the
     * opposite order from this method's parameters.
     */
    override fun verifyPurchase(jsonPurchase: String, campaign: String, content: String, handler: VerifyPurchaseHandler) {
        val task = VerifyPurchaseTask(jsonPurchase,
            this.mToken,
            this.mUser?.email,
            content,
            campaign,
            this.logService,
            this)
        this.addTask(TaskNode( task, handler))
    }

    /**
     * The annotation puts JSONException in the signature seen by Java callers.
     */
    @Throws(JSONException::class)
    override fun purchaseOrder(purchaseToken: String, productId: String, content: String, campaign: String, address: JSONObject, handler: PurchaseOrderHandler) {
        val task = PurchaseOrderTask(this.mToken,
            purchaseToken,
            productId,
            content,
            campaign,
            address,
            this.mUser?.email,
            this.logService,
            this)
        this.addTask(TaskNode( task, handler))
    }

    /**
     * A null address is passed through to the task unchanged.
     */
    override fun getOffer(offerId: String, address: ShippingAddress?, handler: GetOfferHandler) {
        val task = GetOfferTask( this.mToken, offerId, address, this.mUser?.email, this.logService, this)
        this.addTask(TaskNode( task, handler))
    }

    override fun getCustomPlans(handler: GetCustomPlansHandler) {
        this.addTask(TaskNode( GetCustomPlansTask(this.mToken, this.mUser?.email, this.logService, this), handler))
    }

    /**
     * Queued without a handler, so onIncrementSuccess only advances the queue.
     */
    override fun incrementCustomPlanView(customPlanId: Int) {
        val task = IncrementCustomPlanViewsTask(this.mToken, customPlanId, this.mUser?.email, this.logService, this)
        this.addTask(TaskNode( task))
    }

    override fun getMemberPortal(slug: String, gender: String, handler: GetMemberPortalHandler) {
        val task = GetMemberPortalTask(this.mToken, slug, gender, this.mUser?.email, this.logService, this)
        this.addTask(TaskNode( task, handler))
    }

    /**
     * With a null handler, onSuccess returns null and the result is dropped, but the queue still
     * advances.
     */
    override fun setWorkoutRating(id: Int, rating: Boolean, handler: SetWorkoutRatingHandler?) {
        val task = SetWorkoutRatingTask(this.mToken, id, rating, this.mUser?.email, this.logService, this)
        this.addTask(TaskNode( task, handler))
    }

    override fun setWorkoutDifficulty(id: Int, difficulty: Int, handler: SetWorkoutDifficultyHandler?) {
        val task = SetWorkoutDifficultyTask(this.mToken, id, difficulty, this.mUser?.email, this.logService, this)
        this.addTask(TaskNode( task, handler))
    }

    override fun finishWorkout(slug: String, workoutId: Int, handler: FinishWorkoutHandler?) {
        val task = FinishWorkoutTask(this.mToken, slug, workoutId, this.mUser?.email, this.logService, this)
        this.addTask(TaskNode( task, handler))
    }

    override fun getSupplements(handler: GetSupplementsHandler) {
        // Falls back to the first entry of Survey.genderAPINames when there is no user, no meta or
        // no gender.
        val gender = this.mUser?.meta?.gender ?: Survey.genderAPINames[0]
        // Unlike most tasks, this one takes the callback as its second argument.
        val task = GetSupplementsTask(this.mToken, this, gender, this.mUser?.email, this.logService)
        this.addTask(TaskNode( task, handler))
    }

    override fun getSupplement(id: Int, handler: GetSupplementHandler) {
        val task = GetSupplementTask(this.mToken, id, this.mUser?.email, this.logService, this)
        this.addTask(TaskNode( task, handler))
    }

    /**
     * Runs on the IO dispatcher. The banners are stored before validation, so they are cached even
     * when the response would be logged as an error. Validation is skipped whenever the response's
     * string form contains "ApiResponse".
     */
    override suspend fun getMobileBanners() = apiCallerService.safeApiCall(dispatcher) {
        val response = retrofitApi.getBanners()
        this.storageService.setMobileBanners(response.data)
        if(!response.toString().contains("ApiResponse")) {
            validate(response)
        }
        return@safeApiCall response
    }

    override fun getOrders(handler: GetOrdersHandler) {
        this.addTask(TaskNode( GetOrdersTask(this.mToken, this.mUser?.email, this.logService, this), handler))
    }

    override fun getFunnel(funnelId: Int, handler: GetFunnelHandler) {
        val task = GetFunnelTask(this.mToken, funnelId, this.mUser?.email, this.logService, this)
        this.addTask(TaskNode( task, handler))
    }

    override fun getSubscriptions(handler: GetSubscriptionsHandler) {
        this.addTask(TaskNode( GetSubscriptionsTask(this.mToken, this.mUser?.email, this.logService, this), handler))
    }

    override fun getMobileSalesPages(handler: GetMobileSalesPagesHandler) {
        this.addTask(TaskNode( GetMobileSalesPagesTask(this.mToken, this.mUser?.email, this.logService, this), handler))
    }

    override fun getForm(slug: String, handler: GetFormHandler) {
        val task = GetFormTask(slug, this.mToken, this.mUser?.email, this.logService, this)
        this.addTask(TaskNode( task, handler))
    }

    override fun getFormSubmission(slug: String, handler: GetFormSubmissionHandler) {
        val task = GetFormSubmissionTask(slug, this.mToken, this.mUser?.email, this.logService, this)
        this.addTask(TaskNode( task, handler))
    }

    /**
     * Stores the menu items and queues their images for caching before validating; unlike the
     * banners and notifications, this response is always validated.
     */
    override suspend fun getVSUMenuItems() = apiCallerService.safeApiCall(dispatcher) {
        val response = retrofitApi.getVSUMenuItems()
        storageService.setVSUMenuItems(response.data)
        imageCachingService.bulkInsert(response.data)
        validate(response)
        return@safeApiCall response
    }

    /**
     * apply runs validate on the value returned by safeApiCall, after the call has finished, in
     * the caller's coroutine rather than inside the IO block.
     */
    override suspend fun postQuestionSubmission(question: QuestionSubmissionRequest) = apiCallerService.safeApiCall(dispatcher) {
        retrofitApi.postQuestionSubmission(question)
    }.apply { validate(this) }

    /**
     * Passes the paging arguments straight to Retrofit and validates the wrapped result in the
     * same way.
     */
    override suspend fun getPostIndex(page: Int, perPage: Int, category: String) = apiCallerService.safeApiCall(dispatcher) {
        retrofitApi.getPostIndex(page, perPage, category) }
        .apply { validate(this) }

    /**
     * Stores the notifications before validation and skips validation when the string form
     * contains "ApiResponse", as getMobileBanners does.
     */
    override suspend fun getInAppNotifications() = apiCallerService.safeApiCall(dispatcher) {
        val response = retrofitApi.getInAppNotifications()
        storageService.setUserInAppNotification(response.data)
        if(!response.toString().contains("ApiResponse")){
            validate(response)
        }
        return@safeApiCall response
    }

    /**
     * Checks only the toString() text: any object whose string form lacks "Success" is logged as
     * an error with that full text. Nothing is thrown or returned, so callers carry on either way.
     */
    fun validate(data: Any) {
        if(!data.toString().contains("Success")){
            logService.error(data.toString(), logData)
        }
    }

    /**
     * The post fetch and the two notification calls below follow the same pattern: the Retrofit
     * call runs inside safeApiCall, and its result is validated afterwards.
     */
    override suspend fun getPost(id: Int) = apiCallerService.safeApiCall(dispatcher) {
        retrofitApi.getPost(id)
    }.apply { validate(this)  }

    override suspend fun postToViewInAppNotification(id: Int) = apiCallerService.safeApiCall(dispatcher) {
        retrofitApi.postToViewInAppNotification(id)
    }.apply { validate(this) }

    override suspend fun deleteInAppNotification(id: Int) = apiCallerService.safeApiCall(dispatcher) {
        retrofitApi.deleteInAppNotification(id)
    }.apply { validate(this) }

    /**
     * The body map goes to the task unchanged; completion arrives in onFormSubmitSuccess.
     */
    override fun formSubmit(slug: String, body: Map<String, String>, handler: FormSubmitHandler) {
        val task = FormSubmitTask(slug, body, this.mToken, this.mUser?.email, this.logService, this)
        this.addTask(TaskNode( task, handler))
    }

    override fun resetWorkout(memberPortalId: Int, handler: ResetWorkoutHandler) {
        val task = ResetWorkoutTask(this.mToken, memberPortalId, this.mUser?.email, this.logService, this)
        this.addTask(TaskNode( task, handler))
    }

    /**
     * Queued without a handler; a null data map is passed through as is.
     */
    override fun sendEvent(name: String, data: HashMap<String, Any>?) {
        val task = SendEventTask(this.mToken, name, data, this.mUser?.email, this.logService, this)
        this.addTask(TaskNode( task))
    }

    // endregion

    // region ~ Auth Handler Methods

    override fun onLogoutSuccess() {
        // Pops the logout task and starts any request added while logout was in flight.
        this.mTasks.pollFirst()
        this.startNextTask()
    }

    /**
     * The token and access ID are taken off the user before it is cached, so the stored User and
     * getCurrentUser carry no credentials; a missing token or access ID becomes "". The
     * interceptor is updated before anything is persisted, and the same user object, now with both
     * fields null, is passed to the login handler.
     */
    override fun onLoginSuccess(user: User) {
        this.mToken = user.token ?: ""
        this.mAccessID = user.accessID ?: ""
        user.token = null
        user.accessID = null
        this.mUser = user
        this.interceptor.assignToken(this.mToken)

        this.storageService.setUser(this.mUser)
        this.storageService.setToken(this.mToken)
        this.storageService.setAccessID(this.mAccessID)
        this.logService.updateUserData(this.mUser)
        this.onSuccess<LoginHandler>()?.onLoginSuccess(user)
    }

    /**
     * Follows the same session steps as login, but the sign-up handler receives no user.
     */
    override fun onSignUpSuccess(user: User) {
        this.mToken = user.token ?: ""
        this.mAccessID = user.accessID ?: ""
        user.token = null
        user.accessID = null
        this.mUser = user
        this.interceptor.assignToken(this.mToken)

        this.storageService.setUser(this.mUser)
        this.storageService.setToken(this.mToken)
        this.storageService.setAccessID(this.mAccessID)
        this.logService.updateUserData(this.mUser)
        this.onSuccess<SignUpHandler>()?.onSignUpSuccess()
    }

    override fun onResetSuccess() {
        this.onSuccess<ResetPasswordHandler>()?.onResetSuccess()
    }

    // endregion

    // region ~ User Handler Methods

    override fun onUpdateUserSuccess(user: User) {
        // Replaces the cached user with the server's copy and saves it. The cast requires
        // logService to also be an EventLogger, or it throws before the broadcast and the handler
        // run.
        mUser = user
        storageService.setUser(user)
        logService.updateUserData(mUser)
        (logService as EventLogger).event(Events.UPDATE_ACCOUNT)
        // Sends the same action as onGetUserSuccess, so listeners refresh after either an update
        // or a fetch.
        broadcastService.send(Intent("action.ralrera.update_user_success"))

        this.onSuccess<UpdateUserHandler>()?.onUpdateUserSuccess()
    }

    /**
     * Replaces and saves the user and broadcasts the change before the caller's handler runs.
     */
    override fun onGetUserSuccess(user: User) {
        mUser = user
        storageService.setUser(user)
        logService.updateUserData(mUser)

        broadcastService.send(Intent("action.ralrera.update_user_success"))
        this.onSuccess<GetUserHandler>()?.onGetUserSuccess()
    }

    override fun onGetQuestionnaireStatusSuccess(questionnaireStatus: QuestionnaireStatus) {
        this.onSuccess<GetQuestionnaireStatusHandler>()?.onGetQuestionnaireStatusSuccess(questionnaireStatus)
    }

    // endregion

    // region ~ Media Handler Methods

    override fun onPostJpegSuccess(addedId: Int) {
        this.onSuccess<PostJpegHandler>()?.onPostJpegSuccess(addedId)
    }

    override fun onSetProfilePictureSuccess() {
        this.onSuccess<SetProfilePictureHandler>()?.onSetProfilePictureSuccess()
    }

    override fun onDeleteImageSuccess() {
        this.onSuccess<DeleteImageHandler>()?.onDeleteImageSuccess()
    }

    // endregion

    // region ~ Auth Handler Methods

    override fun onDeleteAccountSuccess() {
        // onSuccess has already removed the delete task and started the next one, so logout then
        // cancels that next task and drops everything queued behind it.
        this.onSuccess<DeleteAccountHandler>()?.onDeleteAccountSuccess()
        this@APIServiceImpl.logout()
    }

    // endregion

    // region ~ Program Handler Methods

    override fun onGetProgramsSuccess(programs: List<Program>) {
        // Programs are saved and their images queued for caching before the caller's handler sees
        // them.
        storageService.setAllPrograms(programs)
        imageCachingService.bulkInsert(programs)
        this.onSuccess<GetProgramsHandler>()?.onGetProgramsSuccess(programs)
    }

    override fun onVerifySuccess() {
        this.onSuccess<VerifyPurchaseHandler>()?.onVerifySuccess()
    }

    override fun onPurchaseSuccess(order: Order) {
        val intent = Intent("action.ralrera.purchase_success")
        // The order travels in the broadcast as a Serializable extra under "order_key", so the
        // cast requires Order to implement Serializable.
        intent.putExtra("order_key", order as Serializable)
        broadcastService.send(intent)
        this.onSuccess<PurchaseOrderHandler>()?.onPurchaseSuccess(order)
    }

    override fun onGetOfferSuccess(offer: Offer) {
        this.onSuccess<GetOfferHandler>()?.onGetOfferSuccess(offer)
    }

    override fun onGetCustomPlansSuccess(planOrders: ArrayList<CustomPlanOrder>) {
        this.onSuccess<GetCustomPlansHandler>()?.onGetCustomPlansSuccess(planOrders)
    }

    /**
     * The returned handler is ignored; the call is still needed to remove the finished task and
     * start the next one.
     */
    override fun onIncrementSuccess() {
        this.onSuccess<IncrementCustomPlanViewsHandler>()
    }

    override fun onGetMemberPortalSuccess(program: Program) {
        this.onSuccess<GetMemberPortalHandler>()?.onGetMemberPortalSuccess(program)
    }

    override fun onSetWorkoutRatingSuccess() {
        this.onSuccess<SetWorkoutRatingHandler>()?.onSetWorkoutRatingSuccess()
    }

    override fun onSetWorkoutDifficultySuccess() {
        this.onSuccess<SetWorkoutDifficultyHandler>()?.onSetWorkoutDifficultySuccess()
    }

    override fun onFinishWorkoutSuccess() {
        this.onSuccess<FinishWorkoutHandler>()?.onFinishWorkoutSuccess()
    }

    override fun onGetSupplementsSuccess(supplements: ArrayList<Supplement>) {
        storageService.setSupplements(supplements)
        imageCachingService.bulkInsert(supplements)
        this.onSuccess<GetSupplementsHandler>()?.onGetSupplementsSuccess(supplements)
    }

    override fun onGetSupplementSuccess(supplement: Supplement) {
        this.onSuccess<GetSupplementHandler>()?.onGetSupplementSuccess(supplement)
    }

    // endregion

    // region Orders Handler Methods

    override fun onGetOrdersSuccess(orders: ArrayList<Order>) {
        // Orders are saved and the update is broadcast before the caller's handler runs, so
        // listeners read the stored list.
        this.storageService.setAllOrders(orders)
        this.broadcastService.send("action.ralrera.update_orders")
        this.onSuccess<GetOrdersHandler>()?.onGetOrdersSuccess(orders)
    }

    // endregion

    // region Funnels Handler Methods

    override fun onGetFunnelSuccess(funnel: Funnel) {
        this.onSuccess<GetFunnelHandler>()?.onGetFunnelSuccess(funnel)
    }

    // endregion

    // region Subscriptions Handler Methods

    override fun onGetSubscriptionSuccess(subscriptions: ArrayList<Subscription>) {
        this.onSuccess<GetSubscriptionsHandler>()?.onGetSubscriptionSuccess(subscriptions)
    }

    // endregion

    // region Mobile Sales Page Handler Methods

    override fun onGetMobileSalesPagesSuccess(mobileSalesPages: ArrayList<MobileSalesPage>) {
        // The pages are saved before the handler is called, with no broadcast.
        this.storageService.setMobileSalesPages(mobileSalesPages)
        this.onSuccess<GetMobileSalesPagesHandler>()?.onGetMobileSalesPagesSuccess(mobileSalesPages)
    }

    // endregion

    // region Form Handler Methods

    override fun onGetFormSuccess(forms: ArrayList<Form>) {
        this.onSuccess<GetFormHandler>()?.onGetFormSuccess(forms)
    }

    override fun onGetFormSubmissionSuccess(formFields: ArrayList<FormFieldSubmission>) {
        this.onSuccess<GetFormSubmissionHandler>()?.onGetFormSubmissionSuccess(formFields)
    }

    override fun onFormSubmitSuccess() {
        this.onSuccess<FormSubmitHandler>()?.onFormSubmitSuccess()
    }

    override fun onResetWorkoutSuccess() {
        this.onSuccess<ResetWorkoutHandler>()?.onResetWorkoutSuccess()
    }

    override fun onSendEventSuccess() {
        this.onSuccess<SendEventHandler>()?.onSendEventSuccess()
    }

    // Removes the finished task, starts the next one and returns its handler if it has type T.
    private inline fun <reified T : VSHandler> onSuccess(): T? {
        // The finished node is removed and its handler cast with as?, which needs the reified T to
        // check at runtime. A null handler or one of a different type gives null, so the caller
        // hears nothing, yet the next task still starts.
        val handler = this.mTasks.pollFirst()?.handler as? T
        this.startNextTask()
        return handler
    }

    // endregion

    // region ~ Error Handling Methods

    override fun onError(error: VSNetworkError) {
        // The failed node is removed first so that its handler can still be told after any queue
        // reset below.
        val node = this.mTasks.pollFirst()

        // An auth error ends the session: storage and in-memory credentials are wiped, every
        // queued node is dropped without callbacks, the auto-logout event is logged, and a toast
        // is shown before the app-wide logout.
        if (error.isAuthError) {
            this.clearData()
            this.mTasks.clear()
            (logService as EventLogger).event(Events.AUTO_LOGOUT)
            logService.updateUserData(null)
            Alerts.toast(VSApp.context, R.string.network_auth_error_message, Alerts.Companion.ToastType.ERROR)
            VSApp.logout()
        }

        // After an auth error the deque is empty and this does nothing; otherwise the next queued
        // task starts before the failed task's handler is told.
        this.startNextTask()
        node?.handler?.onError(error)
    }

    /**
     * Storage is wiped, then the cached user and token are reset and the interceptor gets the
     * empty token, so later Retrofit calls send it.
     */
    private fun clearData() {
        this.storageService.clearAll()
        this.mUser = null
        this.mToken = ""
        this.interceptor.assignToken(this.mToken)
    }

    // endregion

    // region ~ Private Methods

    private fun addTask(node: TaskNode) {
        // Example: with an empty deque, adding A leaves size 1, so A starts. Adding B while A runs
        // gives size 2 with a RUNNING head, so B waits until A's callback removes A and starts it.
        this.mTasks.addLast(node)
        if(this.mTasks.size == 1 || mTasks.peekFirst()?.task?.status != AsyncTask.Status.RUNNING) {
            this.startNextTask()
        }
    }

    private fun startNextTask() {
        // Executes the task at the head without removing it, and does nothing when the deque is
        // empty.
        this.mTasks.peekFirst()?.task?.execute()
    }

    // endregion
}
