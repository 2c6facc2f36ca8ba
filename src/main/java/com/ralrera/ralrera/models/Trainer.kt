/*
 * Holds a trainer's name, email and linked user, all read from and written to JSON. The user is
 * nested as its own object and goes through the User decoder and encoder.
 */
package com.ralrera.ralrera.models

import com.ralrera.ralrera.constants.JSONKeys
import com.ralrera.ralrera.extentions.getString
import com.ralrera.ralrera.library.interfaces.VSCodable
import org.json.JSONObject
import java.io.Serializable

data class Trainer(
        private var mName: String = "",
        private var mEmail: String = "",
        private var mUser: User = User() ): Serializable, VSCodable {

    // Properties.
    // -----------
    // name
    val name: String get() { return mName }

    // email
    val email: String get() { return mEmail }

    // user
    val user: User get() { return mUser }


    // Constructors.
    // -------------
    constructor(json: JSONObject): this() {
        // Starts from the default fields and then overwrites each one from the JSON.
        this.decode(json)
    }


    // Encoders.
    // ---------
    override fun encode(): JSONObject {
        val json = JSONObject()
        json.put(JSONKeys.NAME, mName)
        json.put(JSONKeys.EMAIL, mEmail)
        json.put(JSONKeys.USER, mUser.encode())
        return json
    }

    // Decoders.
    // ---------
    override fun decode(json: JSONObject) {
        mName = json.getString(JSONKeys.NAME, "")
        mEmail = json.getString(JSONKeys.EMAIL, "")
        // The user key is required: the plain org.json getter throws if it is missing. The name
        // and email lines, by contrast, pass an empty default.
        mUser =  User(json.getJSONObject(JSONKeys.USER))
    }
}
