/*
 * Models one funnel outcome: an id, an optional offer and an optional destination funnel, with
 * JSON conversion for a single outcome and for arrays. Funnel uses the companion's array methods
 * to read and write its outcomes. Because the destination is a full Funnel, each decode and encode
 * here recurses into that funnel and its own outcomes.
 */
package com.ralrera.ralrera.models

import com.ralrera.ralrera.extentions.getNullableJSONObject
import com.ralrera.ralrera.library.interfaces.VSArrayCodable
import com.ralrera.ralrera.library.interfaces.VSCodable

import java.io.Serializable

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

data class FunnelOutcome(
    private var mId: Int = 0,
    private var mOffer: Offer? = null,
    private var mDestination: Funnel? = null
) : Serializable, VSCodable {

    val offer: Offer?
        get() = mOffer

    val destination: Funnel?
        get() = mDestination

    @Throws(JSONException::class)
    constructor(json: JSONObject) : this() {
        decode(json)
    }

    override fun encode(): JSONObject {
        return JSONObject().apply {
            put("id", mId)
            // The offer key is written only when an offer exists, so an outcome without one
            // encodes with no offer entry.
            offer?.let {
                put("offer", offer?.encode())
            }
            // The destination key follows the same rule and is written only when a destination
            // exists. Its value holds the whole nested funnel.
            destination?.let {
                put("destination_funnel", destination?.encode())
            }

        }
    }

    @Throws(JSONException::class)
    override fun decode(json: JSONObject) {
        mId = json.getInt("id")
        // Like the offer, the destination is set only when its object is present, so a missing key
        // keeps the earlier value or null.
        json.getNullableJSONObject("offer")?.let {
            mOffer = Offer(it)
        }
        json.getNullableJSONObject("destination_funnel")?.let {
            mDestination = Funnel(it)
        }

    }

    companion object : VSArrayCodable<FunnelOutcome> {
        override fun encodeArray(items: List<FunnelOutcome>): JSONArray {
            return JSONArray().apply {
                items.forEach { funnelOutcome ->
                    put(funnelOutcome.encode())
                }
            }
        }

        @Throws(JSONException::class)
        override fun decodeArray(jsonArray: JSONArray?): ArrayList<FunnelOutcome> {
            return jsonArray?.let {
                val collection: ArrayList<FunnelOutcome> = ArrayList()
                (0 until jsonArray.length()).forEach {
                    val jsonObject: JSONObject = jsonArray.getJSONObject(it)
                    val model = FunnelOutcome(jsonObject)
                    collection.add(model)
                }
                collection
            } ?: ArrayList()
        }
    }


}
