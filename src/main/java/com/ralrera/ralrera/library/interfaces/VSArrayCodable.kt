/*
 * Converts lists of VSCodable items to and from a JSONArray; decodeArray accepts null and may
 * throw JSONException.
 */
package com.ralrera.ralrera.library.interfaces

import java.util.ArrayList

import org.json.JSONArray
import org.json.JSONException

interface VSArrayCodable<T: VSCodable> {
    fun encodeArray(items: List<T>): JSONArray
    @Throws(JSONException::class)
    fun decodeArray(jsonArray: JSONArray?): ArrayList<T>
}
