/*
 * Models a mutable shipping address that converts to and from a JSON object whose keys all carry a
 * "shipping_" prefix. isComplete requires every field except streetTwo to be non-blank, and hands
 * the postal code and phone checks to Lambdas. decode and encode use the same eight keys.
 */
package com.ralrera.ralrera.models

import com.ralrera.ralrera.constants.Lambdas
import com.ralrera.ralrera.extentions.getString
import com.ralrera.ralrera.library.interfaces.VSCodable

import java.io.Serializable

import org.json.JSONObject

data class ShippingAddress(
    var name: String        = "",
    var street: String      = "",
    var streetTwo: String   = "",
    var city: String        = "",
    var state: String       = "",
    var country: String     = "",
    var postalCode: String  = "",
    var phoneNumber: String = ""
): Serializable, VSCodable {

    //region Accessors
    fun isComplete(): Boolean =
        name.isNotBlank() &&
        street.isNotBlank() &&
        city.isNotBlank() &&
        state.isNotBlank() &&
        country.isNotBlank() &&
        Lambdas.validateZip(postalCode) &&
        Lambdas.validatePhone(phoneNumber)
    //endregion

    //region VSCodable Delegates
    override fun decode(json: JSONObject) {

        // All eight fields are replaced, so nothing from before the call survives; absent keys are
        // read with the empty default passed here.
        name        = json.getString("shipping_name", "")
        street      = json.getString("shipping_street1", "")
        streetTwo   = json.getString("shipping_street2", "")
        city        = json.getString("shipping_city", "")
        state       = json.getString("shipping_state", "")
        country     = json.getString("shipping_country", "")
        postalCode  = json.getString("shipping_postal_code", "")
        phoneNumber = json.getString("shipping_phone", "")
    }

    override fun encode(): JSONObject {
        val json = JSONObject()

        // Keys mirror those in decode, with street stored as shipping_street1 and streetTwo as
        // shipping_street2. Renaming a key on one side alone breaks the match between encode and
        // decode.
        json.put("shipping_name", name)
        json.put("shipping_street1", street)
        json.put("shipping_street2", streetTwo)
        json.put("shipping_city", city)
        json.put("shipping_state", state)
        json.put("shipping_country", country)
        json.put("shipping_postal_code", postalCode)
        json.put("shipping_phone", phoneNumber)

        return json
    }
    //endregion
}
