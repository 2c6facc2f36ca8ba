/*
 * Declares the HTTP endpoints that Retrofit turns into suspend calls; each path is resolved
 * against the client's base URL, and each returns the decoded body directly, so a non-2xx status
 * or a parsing failure surfaces as a thrown exception rather than a value.
 */
package com.ralrera.ralrera.api

import com.ralrera.ralrera.api.requests.QuestionSubmissionRequest
import com.ralrera.ralrera.api.responses.ApiMetaResponse
import com.ralrera.ralrera.api.responses.ApiResponse
import com.ralrera.ralrera.api.responses.DeletedUserInAppNotificationResponse
import com.ralrera.ralrera.api.responses.QuestionSubmission
import com.ralrera.ralrera.models.MobileBanner
import com.ralrera.ralrera.models.PostIndex
import com.ralrera.ralrera.models.UserInAppNotification
import com.ralrera.ralrera.models.VSNestedMenuItem

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface RetrofitAPIService {

    /**
     * {id} is filled from the id argument, and the include query is fixed in the path, so this
     * call always requests include=in_app_notification.images.
     */
    @POST("api/user-in-app-notifications/{id}/view?include=in_app_notification.images")
    suspend fun postToViewInAppNotification(
        @Path("id") id: Int
    ): ApiResponse<UserInAppNotification>

    @DELETE("api/user-in-app-notifications/{id}/")
    suspend fun deleteInAppNotification(
        @Path("id") id: Int
    ): DeletedUserInAppNotificationResponse

    @GET("api/user-in-app-notifications?include=in_app_notification.images")
    suspend fun getInAppNotifications(): ApiResponse<List<UserInAppNotification>>

    @GET("api/mobile-banners/")
    suspend fun getBanners(): ApiResponse<List<MobileBanner>>

    @GET("api/vsu/menu/")
    suspend fun getVSUMenuItems(): ApiResponse<List<VSNestedMenuItem>>

    /**
     * The fixed query already sets include and sort; Retrofit appends page, per_page and
     * filter[category] to it, so every page is requested with sort=-created_at.
     */
    @GET("api/posts/?include=image&sort=-created_at")
    suspend fun getPostIndex(
        @Query("page") page: Int,
        @Query("per_page") perPage: Int,
        @Query("filter[category]") category: String
    ): ApiMetaResponse<List<PostIndex>>

    @GET("api/posts/{id}?include=categories")
    suspend fun getPost(
        @Path("id") id: Int
    ): ApiResponse<PostIndex>

    @POST("api/question-submissions/")
    suspend fun postQuestionSubmission(
        @Body params: QuestionSubmissionRequest
    ): ApiResponse<QuestionSubmission>
}
