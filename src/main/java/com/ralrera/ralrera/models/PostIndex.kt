/*
 * Holds a post decoded from JSON by Moshi, stores each key in an m-prefixed field and exposes it
 * again through a plain read-only property. The row id is the numeric id as text. imageUrl picks
 * an image to show, in order: the image's own url, then a poster built from jwId, then null.
 */
package com.ralrera.ralrera.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.ralrera.ralrera.adapters.baseAdapter.AdapterClickItem
import com.ralrera.ralrera.adapters.baseAdapter.RecyclerItem
import com.ralrera.ralrera.library.system.VSSystem
import java.io.Serializable

/**
 * Moshi generates the adapter, and the defaults fill any key the JSON leaves out.
 */
@JsonClass(generateAdapter = true)
data class PostIndex(
        @Json(name = "id")
        val mId: Int = 0,

        @Json(name = "slug")
        val mSlug: String = "",

        @Json(name = "title")
        val mTitle: String = "",

        @Json(name = "content")
        val mContent: String = "",

        @Json(name = "vimeo_id")
        val mVimeoId: String? = "",

        @Json(name = "youtube_id")
        val mYoutubeId: String? = "",

        @Json(name = "jw_id")
        val mJwId: String? = "",

        @Json(name = "image")
        val mImage: MoshiMobileImage? = MoshiMobileImage()
): Serializable, RecyclerItem, AdapterClickItem {

    override val recyclerItemId: String get() {
        return mId.toString()
    }

    val slug: String
        get() = mSlug

    val title: String
        get() = mTitle

    val content: String
        get() = mContent

    val vimeoId: String?
        get() = mVimeoId

    val youtubeId: String?
        get() = mYoutubeId

    val jwId: String?
        get() = mJwId

    val image: MoshiMobileImage?
        get() = mImage

    val imageUrl: String?
        get() {
            // An image url is skipped when it is an S3 url, so the jwId poster takes over.
            // Example: an S3 image url with jwId "abc" gives the poster url for abc.
            if (image != null && image?.url != null && !VSSystem.isS3Url(image?.url!!)) {
                return image?.url
            } else if (!jwId.isNullOrEmpty()) {
                return "https://content.jwplatform.com/v2/media/" + jwId + "/poster.jpg?width=640"
            }

            // Reached when no usable image url exists and jwId is null or empty.
            return null
        }
}
