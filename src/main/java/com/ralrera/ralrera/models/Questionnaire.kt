/*
 * Holds a questionnaire's id, route name and program type, and converts it to and from a JSON
 * object with the keys id, route_name and program_type. The JSON constructor builds the defaults
 * first and then calls decode, which assigns all three fields. The companion decodes JSON arrays
 * into lists and encodes lists back into arrays, using each item's encode.
 */
package com.ralrera.ralrera.models

import com.ralrera.ralrera.extentions.getInt
import com.ralrera.ralrera.extentions.getString
import com.ralrera.ralrera.library.interfaces.VSArrayCodable
import com.ralrera.ralrera.library.interfaces.VSCodable

import java.io.Serializable

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

data class Questionnaire(
    private var mId: Int = 0,
    private var mRouteName: String = "",
    private var mProgramType: String = "",
) : VSCodable, Serializable {

    val id: Int
        get() = mId

    val routeName: String
        get() = mRouteName

    val programType: String
        get() = mProgramType

    /**
     * The no-argument primary constructor runs first, so decode always starts from the defaults 0
     * and empty strings before overwriting them.
     */
    constructor(json: JSONObject) : this() {
        decode(json)
    }

    override fun encode(): JSONObject {
        return JSONObject().apply {
            put("id", mId)
            put("route_name", mRouteName)
            put("program_type", mProgramType)
        }
    }

    override fun decode(json: JSONObject) {
        mId = json.getInt("id", 0)
        mRouteName = json.getString("route_name", "")
        mProgramType = json.getString("program_type", "")
    }

    companion object : VSArrayCodable<Questionnaire> {

        override fun decodeArray(jsonArray: JSONArray?): ArrayList<Questionnaire> {
            val items = ArrayList<Questionnaire>()
            if (jsonArray == null) return items
            try {
                val itemCount = jsonArray.length()
                for (i in 0 until itemCount) {
                    val json = jsonArray.getJSONObject(i)
                    items.add(Questionnaire(json))
                }
            } catch (e: JSONException) {
                // If any element is not a JSON object, the whole result is discarded, so a partly
                // valid array gives an empty list rather than a partial one.
                items.clear()
            }

            return items
        }

        override fun encodeArray(items: List<Questionnaire>): JSONArray {
            val jsonArray = JSONArray()
            for (item in items) {
                jsonArray.put(item.encode())
            }
            return jsonArray
        }
    }
}
