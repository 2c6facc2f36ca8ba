/*
 * Holds one bonus item from a mobile sales page and converts it to and from org.json objects. The
 * JSONObject constructor fills the defaulted fields through decode, encode writes the same keys
 * back, and the companion maps whole arrays item by item through those two calls.
 */
package com.ralrera.ralrera.models

import com.ralrera.ralrera.extentions.getNullableDouble
import com.ralrera.ralrera.extentions.getString
import com.ralrera.ralrera.library.interfaces.VSArrayCodable
import com.ralrera.ralrera.library.interfaces.VSCodable
import java.io.Serializable
import java.math.BigDecimal
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

data class MobileSalesPageBonus(
    private var mId: Int = 0,
    private var mSlug: String = "",
    private var mTitle: String = "",
    private var mDescription: String = "",
    private var mImageUrl: String = "",
    private var mNormalPrice: BigDecimal? = null
) : VSCodable, Serializable {

    companion object : VSArrayCodable<MobileSalesPageBonus> {
        override fun decodeArray(jsonArray: JSONArray?): ArrayList<MobileSalesPageBonus> {
            val result = arrayListOf<MobileSalesPageBonus>()
            jsonArray ?: return result
            try {
                for (i in 0 until jsonArray.length()) {
                    val json = jsonArray.getJSONObject(i)
                    val item = MobileSalesPageBonus(json)
                    result.add(item)
                }
            } catch (e: JSONException) {
                // A malformed element discards the items already parsed, so callers get either
                // every bonus or none.
                result.clear()
            }
            return result
        }

        override fun encodeArray(items: List<MobileSalesPageBonus>): JSONArray {
            val jsonArray = JSONArray()
            items.forEach {
                jsonArray.put(it.encode())
            }
            return jsonArray
        }
    }

    val id: Int get() = mId

    val title: String get() = mTitle

    val description: String get() = mDescription

    val imageUrl: String get() = mImageUrl

    val normalPrice: BigDecimal? get() = mNormalPrice

    /**
     * Starts from the all-default primary constructor and then overwrites every field; a missing
     * or non-integer id makes getInt throw out of this constructor.
     */
    @Throws(JSONException::class)
    constructor(json: JSONObject) : this() {
        decode(json)
    }

    override fun encode() = JSONObject().apply {
        put("id", mId)
        put("slug", mSlug)
        put("title", mTitle)
        put("description", mDescription)
        put("image_url", mImageUrl)
        // The price is written as a Double; when it is null, org.json removes the normal_price key
        // rather than storing a value.
        put("normal_price", mNormalPrice?.toDouble())
    }

    @Throws(JSONException::class)
    override fun decode(json: JSONObject) {
        mId = json.getInt("id")
        // Slug has no public getter, but it is still read here so it survives a decode and encode
        // round trip.
        mSlug = json.getString("slug", "")
        mTitle = json.getString("title", "")
        mDescription = json.getString("description", "")
        mImageUrl = json.getString("image_url", "")
        // Going through the Double's string form keeps the printed decimal, so 19.99 becomes
        // BigDecimal("19.99") rather than the long binary expansion that BigDecimal(19.99) would
        // give.
        mNormalPrice = json.getNullableDouble("normal_price")?.toString()?.let { BigDecimal(it) }
    }
}
