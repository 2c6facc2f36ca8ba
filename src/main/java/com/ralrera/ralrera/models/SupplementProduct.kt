/*
 * Models a supplement product that is read from and written to JSON: its id, name, default price,
 * offers, optional bundles and images. Decoding fills the plain fields first. It then turns each
 * bundle whose id maps onto this product's id into an extra offer. The offers property returns
 * those bundle offers when any exist, and the plain offers otherwise. Encoding writes the plain
 * offers and the raw bundles but not the derived offers, so those are rebuilt on every decode. The
 * class also serves as a recycler item keyed by name plus id.
 */
package com.ralrera.ralrera.models

import com.ralrera.ralrera.adapters.baseAdapter.AdapterClickItem
import com.ralrera.ralrera.adapters.baseAdapter.RecyclerItem
import com.ralrera.ralrera.constants.JSONKeys
import com.ralrera.ralrera.extentions.getBigDecimal
import com.ralrera.ralrera.extentions.getNullableJSONArray
import com.ralrera.ralrera.extentions.getString
import com.ralrera.ralrera.library.interfaces.VSCodable
import org.json.JSONObject
import java.io.Serializable
import java.math.BigDecimal

data class SupplementProduct(

        private var mId: String = "",
        private var mName: String = "",
        private var mDefaultPrice: BigDecimal = BigDecimal(0),

        private var mOffers: ArrayList<Offer> = ArrayList(),
        private var mBundles: ArrayList<SupplementBundle>? = null,

        private var mImages: ArrayList<MobileImage> = ArrayList()): Serializable, VSCodable, RecyclerItem, AdapterClickItem {

    // Properties.
    // -----------
    // id
    val id: String get() { return mId }

    // name
    val name: String get() { return mName }

    // offers
    private var mBundleOffers: ArrayList<Offer>? = null
    /**
     * Bundle offers take priority: if decoding matched any bundle, the plain offers are hidden
     * entirely.
     */
    val offers: ArrayList<Offer> get() {
        val arrayListOffers = mBundleOffers
        if (arrayListOffers != null) {
            return arrayListOffers
        }
        return mOffers
    }

    // images
    val images: ArrayList<MobileImage> get() { return mImages }

    // Recycler item.
    // --------------
    override val recyclerItemId: String get() { return mName + mId }


    // Constructors.
    // -------------
    constructor(json: JSONObject): this() {
        // Starts from all-default fields and then overwrites them from the JSON.
        this.decode(json)
    }


    // Decoders.
    // ---------
    override fun decode(json: JSONObject) {
        mId = json.getString(JSONKeys.ID, "")
        mName = json.getString(JSONKeys.NAME, "")
        mDefaultPrice = json.getBigDecimal(JSONKeys.DEFAULT_PRICE)
        mOffers = Offer.decodeArray(json.getNullableJSONArray(JSONKeys.OFFERS))
        mBundles = SupplementBundle.decodeArray(json.getNullableJSONArray(JSONKeys.BUNDLES))
        // This must follow the id, default price and bundles lines, because the bundle offers are
        // built from them. It runs before the images line, so each offer gets the mImages list as
        // it stands at this point.
        mBundleOffers = this.createBundleOffers()
        // This uses the plain org.json getter, so a missing images key throws a JSONException
        // instead of falling back to a default.
        MobileImage.decodeArray(json.getJSONArray(JSONKeys.IMAGES), mImages)
    }


    // Encoders.
    // ---------
    override fun encode(): JSONObject {
        val json = JSONObject()
        json.put(JSONKeys.ID, mId)
        json.put(JSONKeys.NAME, mName)
        json.put(JSONKeys.DEFAULT_PRICE, mDefaultPrice.toDouble())
        json.put(JSONKeys.IMAGES, MobileImage.encodeArray(mImages))
        json.put(JSONKeys.OFFERS, Offer.encodeArray(mOffers))
        // The bundles key is written only when bundles are set.
        mBundles?.let {
            json.put(JSONKeys.BUNDLES, SupplementBundle.encodeArray(it))
        }
        return json
    }


    // Helpers.
    // --------
    // Using the bundles information during the deserialization process, transform this info into a list of offers with a quantity of 1.
    private fun createBundleOffers(): ArrayList<Offer>? {
        // With no bundles the result is null, which leaves the offers property on the plain
        // offers.
        if (mBundles == null) return null

        val offers = ArrayList<Offer>()
        mBundles?.let {
            // Get only the bundles that apply to this product.
            val matchingBundles = it.filter { bundle -> bundle.id.replace("bun_", "prod_") == mId }
            // For example, the bundle id "bun_42" becomes "prod_42" and so matches only a product
            // whose id is "prod_42".
            for (bundle in matchingBundles) {
                offers.add(Offer(bundle.id, "", "", bundle.title, mDefaultPrice, bundle.price, 1, bundle.taxAmount, mImages))
            }
        }
        // An empty match list also yields null, so the offers property falls back to the plain
        // offers.
        return if (offers.size != 0) offers else null
    }
}
