/*
 * Models a subscription as an id and a creation time, converted to and from JSON objects under the
 * keys id and created_at. The JSON constructor starts from empty defaults and then fills both
 * fields through decode, while the companion converts whole arrays of subscriptions in either
 * direction.
 */
package com.ralrera.ralrera.models

import com.ralrera.ralrera.extentions.getString
import com.ralrera.ralrera.library.interfaces.VSArrayCodable
import com.ralrera.ralrera.library.interfaces.VSCodable
import java.io.Serializable
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

data class Subscription(
    private var mId: String = "",
    private var mCreatedAt: String = ""
) : VSCodable, Serializable  {

    constructor(json: JSONObject) : this() {
        decode(json)
    }

    val id: String
        get() = mId

    val createdAt: String
        get() = mCreatedAt

    override fun encode(): JSONObject {
        return JSONObject().apply {
            put("id", mId)
            put("created_at", mCreatedAt)
        }
    }

    override fun decode(json: JSONObject) {
        mId = json.getString("id", "")
        mCreatedAt = json.getString("created_at", "")

    }

    companion object : VSArrayCodable<Subscription> {
        override fun decodeArray(jsonArray: JSONArray?): ArrayList<Subscription> {

            val subscriptionList = ArrayList<Subscription>()

            // A null array yields an empty list rather than an error.
            if (jsonArray == null)
                return subscriptionList

            try {
                val listCount: Int = jsonArray.length()
                for (x in 0 until listCount) {
                    // getJSONObject throws JSONException when the entry at x is not an object, and
                    // the catch below turns that into an empty result.
                    jsonArray.getJSONObject(x).apply {
                        subscriptionList.add(Subscription(this))
                    }
                }
            } catch (e: JSONException) {
                // A malformed entry discards the whole list
                subscriptionList.clear()
            }
            return subscriptionList
        }

        override fun encodeArray(items: List<Subscription>): JSONArray {
            return JSONArray().apply {
                // Keeps the input order, so decodeArray on this output rebuilds the entries in the
                // same order.
                items.forEach {
                    put(it.encode())
                }
            }
        }
    }
}
