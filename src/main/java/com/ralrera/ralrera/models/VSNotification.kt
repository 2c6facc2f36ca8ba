/*
 * A push-style notification parsed by Moshi. Its private nullable fields are exposed through
 * read-only getters, and the image list is reduced to a single URL.
 */
package com.ralrera.ralrera.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class VSNotification(
    @Json(name="title")
    private val mTitle: String? = "",

    @Json(name="body")
    private val mBody: String? = "",

    @Json(name="action_url")
    private val mActionUrl: String? = "",

    @Json(name="images")
    private val mImages: List<MoshiMobileImage> = emptyList()
): Serializable {
    val title: String?
        get() = mTitle

    val body: String?
        get() = mBody

    val actionUrl: String?
        get() = mActionUrl

    val image: String?
        get() {
            // Only the first image's url is used, and later images are ignored. An empty list
            // gives null.
            return if(mImages.isNotEmpty()) mImages[0].url else null
        }
}
