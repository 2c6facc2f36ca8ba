/*
 * Objects that write themselves to a JSONObject and fill themselves in from one.
 */
package com.ralrera.ralrera.library.interfaces

import org.json.JSONException
import org.json.JSONObject

interface VSCodable {
    fun encode(): JSONObject
    @Throws(JSONException::class)
    fun decode(json: JSONObject)
}
