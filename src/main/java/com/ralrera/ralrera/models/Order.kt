/*
 * Models a purchase order that is read from and written to org.json objects, and can combine
 * several orders into one. The JSON constructor starts from an all-default instance and then fills
 * every field through decode. encode writes the same keys back and hands the item list to
 * OrderItem's array codec. The companion codes whole arrays of orders, and mergeOrders folds a
 * list into one order whose id, items and amount accumulate across the inputs. Fields are private
 * vars so that decode and mergeOrders can change them in place, and only some are exposed through
 * read-only getters.
 */
package com.ralrera.ralrera.models

import com.ralrera.ralrera.extentions.getDouble
import com.ralrera.ralrera.extentions.getNullableBigDecimal
import com.ralrera.ralrera.extentions.getNullableJSONArray
import com.ralrera.ralrera.extentions.getNullableString
import com.ralrera.ralrera.extentions.getString
import com.ralrera.ralrera.library.interfaces.VSArrayCodable
import com.ralrera.ralrera.library.interfaces.VSCodable

import java.io.Serializable
import java.math.BigDecimal

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

data class Order(private var mId: String = "",
                 private var mAmount: BigDecimal = BigDecimal(0),
                 private var mAmountReturned: BigDecimal? = null,
                 private var mStatus: String? = null,
                 private var mShippedAt: String? = null,
                 private var mRefundedAt: String? = null,
                 private var mRefundRequestedAt: String? = null,
                 private var mCreatedAt: String = "",
                 private var mItems: ArrayList<OrderItem> = arrayListOf()) : VSCodable, Serializable {

    val id: String
        get() = mId

    val amount: BigDecimal
        get() = mAmount

    val status: String?
        get() = mStatus

    val createdAt: String
        get() = mCreatedAt

    val items: ArrayList<OrderItem>
        get() = mItems

    /**
     * Null optional fields are passed straight to put, and org.json removes the key for a null
     * value, so they are left out of the output rather than written as JSON null.
     */
    override fun encode(): JSONObject {
        val jsonObject = JSONObject()

        jsonObject.put("id", mId)
        jsonObject.put("amount", mAmount)
        jsonObject.put("amount_returned", mAmountReturned)
        jsonObject.put("status", mStatus)
        jsonObject.put("shipped_at", mShippedAt)
        jsonObject.put("refunded_at", mRefundedAt)
        jsonObject.put("refund_requested_at", mRefundRequestedAt)
        jsonObject.put("created_at", mCreatedAt)
        // Items are written in their current list order, which after decoding is highest amount
        // first.
        jsonObject.put("items", OrderItem.encodeArray(mItems))

        return jsonObject
    }

    constructor(json: JSONObject): this(){
        decode(json)
    }

    override fun decode(json: JSONObject) {
        mId = json.getString("id", "")
        // The amount goes through a Double, so the BigDecimal holds that double's shortest
        // decimal form.
        mAmount = BigDecimal.valueOf(json.getDouble("amount", 0.0))
        mAmountReturned = json.getNullableBigDecimal("amount_returned")
        mStatus = json.getNullableString("status")
        mShippedAt = json.getNullableString("shipped_at")
        mRefundedAt = json.getNullableString("refunded_at")
        mRefundRequestedAt = json.getNullableString("refund_requested_at")
        mCreatedAt = json.getString("created_at", "")
        // A missing array or any malformed element gives an empty item list, never null.
        mItems = OrderItem.decodeArray(json.getNullableJSONArray("items"))
    }

    companion object : VSArrayCodable<Order> {
        override fun decodeArray(jsonArray: JSONArray?): ArrayList<Order> {
            val orders = arrayListOf<Order>()
            // A missing array yields an empty list rather than null.
            if(jsonArray == null) return orders

            try{
                for(index in 0 until jsonArray.length()){
                    val jsonObject = jsonArray.getJSONObject(index)
                    orders.add(Order(jsonObject))
                }
            }catch (err: JSONException){
                // A JSONException from any element discards everything decoded so far, so the
                // result holds either every order or none.
                orders.clear()
            }

            return orders
        }

        override fun encodeArray(items: List<Order>): JSONArray {
            val jsonArray = JSONArray()

            items.forEach {
                jsonArray.put(it.encode())
            }

            return jsonArray
        }

        /**
         * Returns null for an empty list. Status, dates and amountReturned come from the first
         * order only. For ids "A", "B", "C" with amounts 10, 5 and 2.50, the result has id "A, B,
         * C", amount 17.50, and A's items followed by B's and C's.
         */
        fun mergeOrders(orders: List<Order>): Order? {
            if(orders.isNotEmpty()){
                val template = orders.first()
                // The item list is copied into a new list so that adding the later orders' items
                // does not change the first order's own list.
                val mergedOrder = Order(mId = template.mId,
                        mAmount = template.mAmount,
                        mAmountReturned = template.mAmountReturned,
                        mStatus = template.mStatus,
                        mShippedAt = template.mShippedAt,
                        mRefundedAt = template.mRefundedAt,
                        mRefundRequestedAt = template.mRefundRequestedAt,
                        mCreatedAt = template.mCreatedAt,
                        mItems = arrayListOf<OrderItem>().apply { addAll(template.items) })

                // Starts at 1 because the first order is already the template, so a one-element
                // list returns a copy equal to it.
                for(index in 1 until orders.count()){
                    mergedOrder.mId = "${mergedOrder.mId}, ${orders[index].mId}"
                    mergedOrder.mItems.addAll(orders[index].mItems)
                    mergedOrder.mAmount = mergedOrder.mAmount + orders[index].mAmount
                }

                return mergedOrder
            }

            return null
        }
    }
}
