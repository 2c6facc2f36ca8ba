/*
 * Models a named role that converts to and from a JSON object with one "name" key. The companion
 * builds a list of roles from a JSON array, creating each one with the JSONObject constructor,
 * which calls decode. encodeArray does the reverse by collecting each role's encode output. The
 * name lives in a private mutable field and is exposed read-only through name.
 */
package com.ralrera.ralrera.models

import com.ralrera.ralrera.extentions.getString
import com.ralrera.ralrera.library.interfaces.VSArrayCodable
import com.ralrera.ralrera.library.interfaces.VSCodable

import java.io.Serializable

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

data class Role(
    private var mName: String = ""
): Serializable, VSCodable {

    companion object: VSArrayCodable<Role> {
        override fun decodeArray(jsonArray: JSONArray?): ArrayList<Role> {
            val roles = ArrayList<Role>()

            // A null array yields an empty list instead of an error.
            if (jsonArray == null) return roles

            try {
                for (i in 0 until jsonArray.length()) {
                    val jsonObject = jsonArray.getJSONObject(i)
                    val role       = Role(jsonObject)
                    roles.add(role)
                }
            } catch (e: JSONException) {
                // If getJSONObject throws for any element, the whole result is dropped, so callers
                // get every role or none.
                roles.clear()
            }

            return roles
        }

        override fun encodeArray(items: List<Role>): JSONArray {
            val jsonArray = JSONArray()

            for (item in items) {
                jsonArray.put(item.encode())
            }

            return jsonArray
        }
    }

    //region Accesssors
    val name: String get() = mName
    //endregion

    //region Initializers
    constructor(json: JSONObject): this() { this.decode(json) }
    //endregion

    //region VSCodable Delegates
    override fun encode(): JSONObject {
        val json = JSONObject()
        json.put("name", mName)
        return json
    }

    override fun decode(json: JSONObject) {
        // Overwrites mName, passing an empty default to the extension for a missing key.
        mName = json.getString("name", "")
    }
    //endregion
}
