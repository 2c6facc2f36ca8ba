/*
 * Holds one bundle with an id, title, price and tax amount, read from JSON by decode and written
 * by encode. The companion converts whole arrays of bundles in both directions. Each element goes
 * through the JSON constructor and therefore through decode.
 */
package com.ralrera.ralrera.models

import com.ralrera.ralrera.extentions.getBigDecimal
import com.ralrera.ralrera.extentions.getString
import com.ralrera.ralrera.library.interfaces.VSArrayCodable
import com.ralrera.ralrera.library.interfaces.VSCodable
import java.io.Serializable
import java.math.BigDecimal
import org.json.JSONArray
import org.json.JSONObject

data class SupplementBundle(
    private var mId: String = "",
    private var mTitle: String = "",
    private var mPrice: BigDecimal = BigDecimal(0),
    private var mTaxAmount: BigDecimal = BigDecimal(0)
) : Serializable, VSCodable {

    constructor(json: JSONObject) : this() {
        decode(json)
    }

    companion object : VSArrayCodable<SupplementBundle> {
        /**
         * A null array gives an empty list. An element that is not an object makes getJSONObject
         * throw, and that is not caught here.
         */
        override fun decodeArray(jsonArray: JSONArray?): ArrayList<SupplementBundle> = arrayListOf<SupplementBundle>().apply {
            jsonArray?.let { array ->
                for (item in 0 until array.length()) {
                    val jsonObject = array.getJSONObject(item)
                    add(SupplementBundle(jsonObject))
                }
            }
        }

        /**
         * Keeps the order of items, so decodeArray on the result returns the bundles in the same
         * order.
         */
        override fun encodeArray(items: List<SupplementBundle>) = JSONArray().apply {
            items.forEach { item ->
                put(item.encode())
            }
        }
    }

    override fun encode() = JSONObject().apply {
        put("id", mId)
        put("title", mTitle)
        // Amounts are written as doubles, so a BigDecimal of 19.99 is stored as the nearest
        // double. decode reads it back through getBigDecimal.
        put("price", mPrice.toDouble())
        put("tax_amount", mTaxAmount.toDouble())
    }

    override fun decode(json: JSONObject) {
        mId = json.getString("id", "")
        mTitle = json.getString("title", "")
        mPrice = json.getBigDecimal("price")
        mTaxAmount = json.getBigDecimal("tax_amount")
    }

    val id get() = mId

    val title get() = mTitle

    val price get() = mPrice

    val taxAmount get() = mTaxAmount
}
