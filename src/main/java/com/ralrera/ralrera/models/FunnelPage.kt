/*
 * Holds the display content of a funnel page: titles, offer text, optional bullet points,
 * descriptions, the decline text and an optional video URL. It converts to and from JSON under
 * snake_case keys. Most fields have read-only getters. The offer text title has no getter and only
 * goes back out through encode.
 */
package com.ralrera.ralrera.models

import com.ralrera.ralrera.extentions.getNullableJSONArray
import com.ralrera.ralrera.extentions.getNullableString
import com.ralrera.ralrera.extentions.getString
import com.ralrera.ralrera.library.interfaces.VSCodable

import java.io.Serializable

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

data class FunnelPage(
    private var mTitle: String = "",
    private var mVideoUrl: String? = null,
    private var mOfferTextTitle: String = "",
    private var mOfferText: String = "",
    private var mBulletPoints: ArrayList<String>? = null,
    private var mPreDescription: String = "",
    private var mNoThanksText: String = "",
    private var mDescription: String = ""
) : Serializable, VSCodable {

    val title: String
        get() = mTitle

    val offerText: String
        get() = mOfferText

    val bulletPoints: ArrayList<String>?
        get() = mBulletPoints

    val preDescription: String
        get() = mPreDescription

    val noThanksText: String
        get() = mNoThanksText

    val description: String
        get() = mDescription

    @Throws(JSONException::class)
    constructor(json: JSONObject) : this() {
        decode(json)
    }

    /**
     * Returns null when there is no video URL. Otherwise it appends fixed autoplay and inline-play
     * query parameters, so "v/1" becomes "v/1?autoplay=1&playsinline=0", and passes an empty
     * second argument.
     */
    fun getVideoUrls(): UrlWithFallback? {
        return mVideoUrl?.let { url ->
            UrlWithFallback("$url?autoplay=1&playsinline=0", "")
        }
    }

    override fun encode(): JSONObject {

        return JSONObject().apply {
            put("title", mTitle)
            put("video_url", mVideoUrl)
            put("offer_text_title", mOfferTextTitle)
            put("offer_text", mOfferText)

            // The bullet_points key is written only when the list is non-null. An empty list is
            // still written, as an empty array.
            bulletPoints?.let {
                put("bullet_points", putBulletPointsStrings())
            }
            put("pre_description", mPreDescription)
            put("no_thanks_text", mNoThanksText)
            put("description", mDescription)

        }
    }

    @Throws(JSONException::class)
    override fun decode(json: JSONObject) {

        mTitle = json.getString("title", "")
        mVideoUrl = json.getNullableString("video_url")
        mOfferTextTitle = json.getString("offer_text_title", "")
        mOfferText = json.getString("offer_text", "")
        // A missing or null bullet_points value leaves the list null, not empty, and encode keeps
        // that distinction.
        mBulletPoints = json.getNullableJSONArray("bullet_points")?.let { getBulletPointsStrings(it) }
        mPreDescription = json.getString("pre_description", "")
        mNoThanksText = json.getString("no_thanks_text", "")
        mDescription = json.getString("description", "")

    }

    /**
     * Copies the current bullet points into a new JSON array in the same order. It returns an
     * empty array if the list is null.
     */
    private fun putBulletPointsStrings() : JSONArray {
        return JSONArray().apply {
            bulletPoints?.let {
                it.forEach { point ->
                    put(point)
                }
            }
        }
    }

    @Throws(JSONException::class)
    private fun getBulletPointsStrings(jsonArray: JSONArray?) : ArrayList<String>? {
        return jsonArray?.let {
            val collection: ArrayList<String> = ArrayList()
            (0 until jsonArray.length()).forEach {
                collection.add(jsonArray.getString(it))
            }
            collection
        }
    }
}
