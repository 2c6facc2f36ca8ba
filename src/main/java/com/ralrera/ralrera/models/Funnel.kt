/*
 * Holds one funnel (id, title, slug, an optional page and a list of outcomes) and converts it to
 * and from JSON. Decoding builds nested FunnelPage and FunnelOutcome objects, and an outcome can
 * hold another Funnel, so both decoding and encoding recurse as deep as the JSON nests. After
 * decoding, getOutcomeForOffer picks which outcome applies to a chosen offer SKU.
 */
package com.ralrera.ralrera.models

import com.ralrera.ralrera.extentions.getInt
import com.ralrera.ralrera.extentions.getNullableJSONArray
import com.ralrera.ralrera.extentions.getNullableJSONObject
import com.ralrera.ralrera.extentions.getString
import com.ralrera.ralrera.library.interfaces.VSCodable

import java.io.Serializable

import org.json.JSONException
import org.json.JSONObject

data class Funnel(
    private var mId: Int = 0,
    private var mTitle: String = "",
    private var mSlug: String = "",
    private var mFunnelPage: FunnelPage? = null,
    private var mOutcomes: ArrayList<FunnelOutcome> = ArrayList()
) : Serializable, VSCodable {

    val id: Int
        get() = mId

    val funnelPage: FunnelPage?
        get() = mFunnelPage

    val outcomes: ArrayList<FunnelOutcome>
        get() = mOutcomes

    @Throws(JSONException::class)
    constructor(json: JSONObject) : this() {
        decode(json)
    }

    override fun encode(): JSONObject {
        return JSONObject().apply {
            put("id", mId)
            put("title", mTitle)
            put("slug", mSlug)
            put("outcomes", FunnelOutcome.encodeArray(mOutcomes))
            put("funnel_page", mFunnelPage?.encode())
        }
    }

    @Throws(JSONException::class)
    override fun decode(json: JSONObject) {
        mId = json.getInt("id", 0)
        mTitle = json.getString("title", "")
        mSlug = json.getString("slug", "")
        // The outcome list is replaced as a whole on every decode, never merged with the old one.
        mOutcomes = FunnelOutcome.decodeArray(json.getNullableJSONArray("outcomes"))
        // The page is assigned only when the key holds an object, so decoding again without one
        // keeps the earlier page.
        json.getNullableJSONObject("funnel_page")?.let {
            mFunnelPage = FunnelPage(it)
        }

    }

    /**
     * A null SKU selects the first outcome with no offer, and any other SKU selects the first
     * outcome whose offer has that SKU. With duplicates the earliest in the list wins, and no
     * match returns null.
     */
    fun getOutcomeForOffer(offerSku: String?): FunnelOutcome? {
        return if (offerSku == null) {
            // match the default outcome
            outcomes.firstOrNull { outcome -> outcome.offer == null }
        } else {
            // match the correct offer
            outcomes.firstOrNull { outcome -> outcome.offer?.sku == offerSku }
        }
    }

}
