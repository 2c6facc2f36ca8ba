/*
 * Models a form and converts it to and from org.json objects. The secondary constructor starts
 * from the primary constructor's empty values and then lets decode overwrite every property, so a
 * decoded form never keeps earlier state. Each form's list of fields is handed to FormField's
 * array codec in both directions. The companion applies the same decode and encode to whole JSON
 * arrays of forms.
 */
package com.ralrera.ralrera.models

import com.ralrera.ralrera.extentions.getInt
import com.ralrera.ralrera.extentions.getNullableJSONArray
import com.ralrera.ralrera.extentions.getString
import com.ralrera.ralrera.library.interfaces.VSArrayCodable
import com.ralrera.ralrera.library.interfaces.VSCodable
import java.io.Serializable
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

data class Form(private var mId: Int = 0, private var mSlug: String = "", private var mName: String = "", private var mAbilityName: String? = null, private var mFields: ArrayList<FormField> = ArrayList()): Serializable, VSCodable {

    val name: String get() = mName
    val slug: String get() = mSlug
    val fields: List<FormField> get() = mFields

    constructor(json: JSONObject) : this() {
        decode(json)
    }

    override fun decode(json: JSONObject) {
        mId = json.getInt("id", 0)
        mSlug = json.getString("slug", "")
        mName = json.getString("name", "")
        mAbilityName = json.getString("ability_name", "")
        // FormField.decodeArray returns an empty list when it gets a null array, so a form without
        // a "fields" entry ends up with no fields rather than a null list.
        mFields = FormField.decodeArray(json.getNullableJSONArray("fields"))
    }

    override fun encode(): JSONObject {
        val data = JSONObject()
        data.put("id", mId)
        data.put("slug", mSlug)
        data.put("name", mName)
        // org.json's put with a null value removes the key, so a null ability name is left out of
        // the output instead of being written as JSON null.
        data.put("ability_name", mAbilityName)
        data.put("fields", FormField.encodeArray(mFields))
        return data
    }

    companion object: VSArrayCodable<Form> {

        /**
         * Decoding is all-or-nothing: for example, [{...}, 5] fails on the second element and
         * returns an empty list, not a list with one form.
         */
        override fun decodeArray(jsonArray: JSONArray?): ArrayList<Form> {
            val result = ArrayList<Form>()
            if (jsonArray == null) return result

            try {
                (0 until jsonArray.length()).forEach { result.add(Form(jsonArray.getJSONObject(it))) }
            } catch (e: JSONException) {
                // Clearing drops the elements already added, so callers never see a partial list.
                result.clear()
            }
            return result
        }

        override fun encodeArray(items: List<Form>): JSONArray {
            return JSONArray().apply { items.forEach { put(it.encode()) } }
        }

    }
}
