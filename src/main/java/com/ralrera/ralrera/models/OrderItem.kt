/*
 * Models one line of an order, decoded from and encoded to org.json and shown in recycler lists
 * through RecyclerItem. decode reads each key with its fallback and encode writes them back. The
 * companion codes whole arrays and sorts decoded items from highest to lowest amount. The quantity
 * callers see is derived from the itemable id on every read, with the stored quantity used only as
 * a fallback.
 */
package com.ralrera.ralrera.models

import com.ralrera.ralrera.adapters.baseAdapter.RecyclerItem
import com.ralrera.ralrera.extentions.getBigDecimal
import com.ralrera.ralrera.extentions.getInt
import com.ralrera.ralrera.extentions.getNullableInt
import com.ralrera.ralrera.extentions.getNullableString
import com.ralrera.ralrera.extentions.getString
import com.ralrera.ralrera.library.interfaces.VSArrayCodable
import com.ralrera.ralrera.library.interfaces.VSCodable

import java.io.Serializable
import java.math.BigDecimal

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

data class OrderItem(private var mId: Int = 0,
                     private var mItemableId: String = "",
                     private var mItemableType: String = "",
                     private var mAmount: BigDecimal = BigDecimal(0),
                     private var mQuantity: Int? = null,
                     private var mDescription: String? = null) : Serializable, VSCodable, RecyclerItem {
    override fun encode(): JSONObject {
        val jsonObject = JSONObject()

        jsonObject.put("id", mId)
        jsonObject.put("itemable_id", mItemableId)
        jsonObject.put("itemable_type", mItemableType)
        // The amount is converted to a Double here, so digits beyond a double's precision are
        // rounded in the output.
        jsonObject.put("amount", mAmount.toDouble())
        jsonObject.put("quantity", mQuantity)
        jsonObject.put("description", mDescription)

        return jsonObject
    }

    /**
     * Joined with no separator: id "12_3" and type "Ticket" give "12_3Ticket".
     */
    override val recyclerItemId: String
        get() = "$mItemableId$mItemableType"

    val description: String?
        get() = mDescription

    val amount: BigDecimal
        get() = mAmount

    val itemableType: String
        get() = mItemableType

    constructor(json: JSONObject): this(){
        decode(json)
    }

    // A single-digit segment of the itemable id overrides the stored quantity
    private fun parsedQuantity(): Int {
        // With id "ab_2_xl" the segments are "ab", "2" and "xl", so the result is 2. With "ab_x"
        // the one-letter segment holds no digit, so the stored quantity or 1 is used.
        if(mItemableId.isNotEmpty()) {
            for (s in mItemableId.split("_")) {
                if (s.length == 1) {
                    val numberValue = s.filter { it.isDigit() }
                    if(numberValue.length == 1) return numberValue.toInt()
                }
            }

            return mQuantity ?: 1
        }

        // An empty itemable id gives 1 even when a quantity was stored.
        return 1
    }

    val quantity: Int
        get() = parsedQuantity()

    companion object : VSArrayCodable<OrderItem> {
        override fun decodeArray(jsonArray: JSONArray?): ArrayList<OrderItem> {
            val orders = arrayListOf<OrderItem>()
            if(jsonArray == null) return orders

            try{
                for(index in 0 until jsonArray.length()){
                    val jsonObject = jsonArray.getJSONObject(index)
                    orders.add(OrderItem(jsonObject))
                }
            }catch (err: JSONException){
                // Any JSONException empties the list, so the result holds either every item or
                // none.
                orders.clear()
            }

            // The sort is stable, so items with equal amounts keep their input order.
            orders.sortByDescending { it.amount }

            return orders
        }

        override fun encodeArray(items: List<OrderItem>): JSONArray {
            val jsonArray = JSONArray()

            items.forEach {
                jsonArray.put(it.encode())
            }

            return jsonArray
        }
    }

    override fun decode(json: JSONObject) {
        mId = json.getInt("id", 0)
        mItemableId = json.getString("itemable_id", "")
        mItemableType = json.getString("itemable_type", "")
        // Unlike the other keys, no fallback value is passed for the amount.
        mAmount = json.getBigDecimal("amount")
        mQuantity = json.getNullableInt("quantity")
        mDescription = json.getNullableString("description")
    }
}
