/*
 * Models a purchasable bundle (id, price, title, description) that round-trips through JSON and is
 * linked to a catalogue product on decode. The companion object decodes and encodes lists of
 * bundles. Decoding a list is all-or-nothing.
 */
package com.ralrera.ralrera.models

import com.ralrera.ralrera.constants.VSProducts
import com.ralrera.ralrera.extentions.getDouble
import com.ralrera.ralrera.extentions.getString
import com.ralrera.ralrera.library.interfaces.VSArrayCodable
import com.ralrera.ralrera.library.interfaces.VSCodable
import java.io.Serializable
import java.math.BigDecimal
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * As a data class, equality and copy cover only these four constructor properties, not product.
 */
data class VSBundle(
    private var mId: String = "",
    private var mPrice: BigDecimal = BigDecimal(0.0),
    private var mTitle: String = "",
    private var mDescription: String = ""
) : VSCodable, Serializable {

    /**
     * Builds an empty instance and then overwrites every field through decode, which also resolves
     * product.
     */
    constructor(json: JSONObject) : this() {
        this.decode(json)
    }

    val id: String
        get() = mId

    val price: BigDecimal
        get() = mPrice

    val title: String
        get() = mTitle

    val description: String
        get() = mDescription

    /**
     * Only decode assigns this, so instances built with the primary constructor keep it null.
     */
    var product: VSProduct? = null
        private set

    override fun encode(): JSONObject {
        return JSONObject().apply {
            put("id", mId)
            // Price is written as a double, so precision beyond a double is lost on encode.
            put("price", mPrice.toDouble())
            put("title", mTitle)
            put("description", mDescription)
        }
    }

    override fun decode(json: JSONObject) {
        mId = json.getString("id", "")
        // Going through the double's string form gives the short decimal text (for example 9.99)
        // rather than the exact binary expansion that BigDecimal(Double) would produce.
        mPrice = BigDecimal(json.getDouble("price", 0.0).toString())
        mTitle = json.getString("title", "")
        mDescription = json.getString("description", "")
        // Links to the catalogue entry whose id is this id prefixed with "com.ralrera."; null when
        // none matches.
        this.product = VSProducts.bundleList.firstOrNull { it.id == "com.ralrera.$mId" }
    }

    companion object : VSArrayCodable<VSBundle> {

        override fun decodeArray(jsonArray: JSONArray?): ArrayList<VSBundle> {
            val bundleList = ArrayList<VSBundle>()

            // A null array yields an empty list, not an exception.
            if (jsonArray == null) {
                return bundleList
            }

            try {
                val jsonLength = jsonArray.length()

                for (i in 0 until jsonLength) {
                    val currentJSon = jsonArray.getJSONObject(i)
                    bundleList.add(VSBundle(currentJSon))
                }
            } catch (e: JSONException) {
                // One malformed element discards every bundle already parsed, so callers get
                // either the full list or nothing.
                bundleList.clear()
            }

            return bundleList
        }

        override fun encodeArray(items: List<VSBundle>): JSONArray {
            val array = JSONArray()

            items.forEach {
                array.put(it.encode())
            }

            return array
        }
    }
}
