/*
 * Wraps one raw sales-page JSON entry with a type tag that marks it as an offer, bundle or plan.
 * Construction and decode both look up the matching product in the VSProducts catalogs and then
 * its main program. offerValue and bundleValue parse the stored JSON again on every read.
 */
package com.ralrera.ralrera.models

import com.ralrera.ralrera.constants.VSProducts
import com.ralrera.ralrera.extentions.getString
import com.ralrera.ralrera.library.interfaces.VSCodable
import java.io.Serializable
import org.json.JSONException
import org.json.JSONObject

/**
 * When type is one of the three tags, an empty or malformed jsonString makes the init lookups
 * throw JSONException.
 */
data class MobileSalesPageOfferable @Throws(JSONException::class) constructor(
    private var jsonString: String = "",
    private var type: String = ""
) : VSCodable, Serializable {

    companion object {
        const val OFFERS = "offers"
        const val BUNDLES = "bundles"
        const val PLANS = "plans"
    }

    var product: VSProduct? = null
        private set

    var mainProgram: VSProduct? = null
        private set

    init {
        resolveProduct()
        // This must run after resolveProduct, because the program maps are keyed by the resolved
        // product's id; if no product was found, mainProgram stays null.
        resolveMainProgram()
    }

    val offerValue: Offer? get() = when (type) {
        OFFERS -> Offer(JSONObject(jsonString))
        else -> null
    }

    val bundleValue: VSBundle? get() = when (type) {
        BUNDLES -> VSBundle(JSONObject(jsonString))
        else -> null
    }

    override fun encode() = JSONObject(jsonString)

    @Throws(JSONException::class)
    override fun decode(json: JSONObject) {
        // The type is kept, so the new JSON is read under the tag given at construction.
        jsonString = json.toString()
        resolveProduct()
        resolveMainProgram()
    }

    // Bundle and plan product ids carry the "com.ralrera." prefix, offer ids do not
    @Throws(JSONException::class)
    private fun resolveProduct() {
        product = when (type) {
            OFFERS -> {
                val id = JSONObject(jsonString).getString("id", "")
                VSProducts.offerList.find { it.id == id }
            }
            BUNDLES -> {
                val id = JSONObject(jsonString).getString("id", "")
                // For example, a bundle id of premium only matches a catalog entry whose id is
                // com.ralrera.premium.
                VSProducts.bundleList.find { it.id == "com.ralrera.$id" }
            }
            PLANS -> {
                val abilityName = JSONObject(jsonString).getString("ability_name", "")
                VSProducts.planList.find { it.id == "com.ralrera.$abilityName" }
            }
            else -> null
        }
    }

    private fun resolveMainProgram() {
        mainProgram = when (type) {
            OFFERS -> product?.let { VSProducts.offerProgramMap[it.id] }
            BUNDLES -> product?.let { VSProducts.bundleProgramMap[it.id] }
            PLANS -> product?.let { VSProducts.planProgramMap[it.id] }
            else -> null
        }
    }
}
