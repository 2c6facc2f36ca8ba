package com.ralrera.ralrera.models

import com.ralrera.ralrera.adapters.baseAdapter.AdapterClickItem
import com.ralrera.ralrera.adapters.baseAdapter.RecyclerItem
import com.ralrera.ralrera.constants.VSProducts
import com.ralrera.ralrera.extentions.getDouble
import com.ralrera.ralrera.extentions.getInt
import com.ralrera.ralrera.extentions.getNullableJSONArray
import com.ralrera.ralrera.extentions.getString
import com.ralrera.ralrera.library.interfaces.VSArrayCodable
import com.ralrera.ralrera.library.interfaces.VSCodable
import java.io.Serializable
import java.math.BigDecimal
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * As a data class, equals, hashCode and copy cover only the constructor fields, so the matched
 * product and recyclerItemId are left out.
 */
data class Offer(
    private var mId: String = "",
    private var mSku: String = "",
    private var mOfferableId: String = "",
    private var mName: String = "",
    private var mDefaultPrice: BigDecimal = BigDecimal(0),
    private var mPrice: BigDecimal = BigDecimal(0),
    private var mQuantity: Int = 0,
    private var mTaxAmount: BigDecimal = BigDecimal(0),
    private val mImages: ArrayList<MobileImage> = arrayListOf(),
): Serializable, VSCodable, RecyclerItem, AdapterClickItem {

    // MARK: Public Properties

    val id: String
        get() = mId

    val sku: String
        get() = mSku

    val name: String
        get() = mName

    val defaultPrice: BigDecimal
        get() = mDefaultPrice

    val price: BigDecimal
        get() = mPrice

    val quantity: Int
        get() = mQuantity

    val offerableId: String
        get() = mOfferableId

    val product: VSProduct?
        get() = mProduct

    val taxAmount: BigDecimal
        get() = mTaxAmount

    /** Images */
    val images: List<MobileImage>
        get() = mImages

    // MARK: Private Properties

    private var mProduct: VSProduct? = null

    // MARK: Adapter

    // Computed from the current name and id
    override val recyclerItemId: String
        get() = mName + mId

    // MARK: Coding

    constructor(json: JSONObject): this() {
        // Property initializers run with the empty defaults before
        // decode overwrites the fields.
        decode(json)
    }

    override fun encode(): JSONObject {
        return JSONObject().apply {
            put("id", id)
            put("sku", sku)
            put("offerable_id", offerableId)
            put("name", name)
            put("default_price", defaultPrice.toDouble())
            put("price", price.toDouble())
            put("quantity", quantity)
            put("tax_amount", taxAmount)
            put("images", MobileImage.encodeArray(mImages))
        }
    }

    override fun decode(json: JSONObject){
        mId = json.getString("id", "")
        mSku = json.getString("sku", "")
        mOfferableId = json.getString("offerable_id", "")
        mName = json.getString("name", "")
        // BigDecimal(Double) keeps the exact binary value, so 0.1 becomes
        // 0.1000000000000000055511151231257827021181583404541015625.
        mDefaultPrice = BigDecimal(json.getDouble("default_price", 0.0))
        mPrice = BigDecimal(json.getDouble("price", 0.0))
        mQuantity = json.getInt("quantity", 0)
        mTaxAmount = BigDecimal(json.getDouble("tax_amount", 0.0))
        // mImages is a val, so the decoded images go into the existing list passed here.
        MobileImage.decodeArray(json.getNullableJSONArray("images"), mImages)

        // Find the product this offer belongs to; null if no product matches
        mProduct = VSProducts.offerList.find { it.id == mId }
    }

    companion object : VSArrayCodable<Offer> {
        override fun decodeArray(jsonArray: JSONArray?): ArrayList<Offer> {
            val offers: ArrayList<Offer> = arrayListOf()

            // Make sure we have a JSONArray object to continue
            if (null == jsonArray){
                return offers
            }

            // Any JSONException, such as an element that is not an object, drops the offers
            // decoded so far and yields an empty list rather than a partial one.
            return try {
                // Walk through the JSONArray and pull out each offer object
                for (index in 0 until jsonArray.length()) {
                    // Get the nth offer
                    val currentOfferObject = jsonArray.getJSONObject(index)

                    // Add it to our list
                    offers.add(Offer(currentOfferObject))
                }

                // Return the found offers
                offers
            } catch (exception: JSONException) {
                // Something went wrong, return an empty list
                offers.clear()
                offers
            }
        }

        /**
         * Output order matches items, and each offer is written with encode().
         */
        override fun encodeArray(items: List<Offer>): JSONArray {
            val jsonOffers = JSONArray()
            items.forEach { jsonOffers.put(it.encode()) }
            return jsonOffers
        }
    }
}
