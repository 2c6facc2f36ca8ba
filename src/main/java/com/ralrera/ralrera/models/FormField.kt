/*
 * Models one input field of a form and maps it to and from a JSONObject under fixed keys. During
 * decode, the "options" entry is read as a string and handed to FormFieldOptions.decode. That call
 * keeps the text only if it parses as a JSON object or array. encode writes the scalar keys itself
 * and then lets FormFieldOptions.encode add "options" to the same object. The companion decodes
 * and encodes arrays of fields with the same all-or-nothing rule that Form uses.
 */
package com.ralrera.ralrera.models

import com.ralrera.ralrera.extentions.getBoolean
import com.ralrera.ralrera.extentions.getInt
import com.ralrera.ralrera.extentions.getNullableString
import com.ralrera.ralrera.extentions.getString
import com.ralrera.ralrera.library.interfaces.VSArrayCodable
import com.ralrera.ralrera.library.interfaces.VSCodable
import java.io.Serializable
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

data class FormField(
    var mId: Int = 0,
    var mName: String = "",
    var mLabel: String = "",
    var mRequired: Boolean = true,
    var mType: String? = null,
    var mSubtext: String? = null,
    var mValidations: String? = null,
    var mOptions: FormFieldOptions? = null,
    var mOrderBy: Int = 0
    ): Serializable, VSCodable {

    val name: String get() = mName
    val label: String get() = mLabel
    val type: String? get() = mType
    val isRequired: Boolean get() = mRequired
    val validations: String? get() = mValidations
    val options: FormFieldOptions? get() = mOptions

    constructor(json: JSONObject): this() {
        decode(json)
    }

    override fun decode(json: JSONObject) {
        mId = json.getInt("id", 0)
        mName = json.getString("name", "")
        mLabel = json.getString("label", "")
        // The true passed here matches the constructor default, so decoding and plain construction
        // agree on what "required" starts as.
        mRequired = json.getBoolean("required", true)
        mType = json.getNullableString("type")
        mSubtext = json.getNullableString("subtext")
        mValidations = json.getNullableString("validations")
        mOrderBy = json.getInt("order_by", 0)
        // A missing or unparsable options string becomes a null mOptions. For example,
        // "[\"a\",\"b\"]" is kept as the array form, while "abc" gives null.
        mOptions = json.getNullableString("options").let { FormFieldOptions.decode(it) }
    }

    override fun encode(): JSONObject {
        return JSONObject().apply {
            put("id", mId)
            put("name", mName)
            put("label", mLabel)
            put("required", mRequired)
            // Null type, subtext or validations make put remove the key, so those entries are
            // omitted rather than written as JSON null.
            put("type", mType)
            put("subtext", mSubtext)
            put("validations", mValidations)
            put("order_by", mOrderBy)
            // The object built inside apply is passed in, so any options end up in this field's
            // output.
            FormFieldOptions.encode(mOptions,this)
        }
    }

    companion object: VSArrayCodable<FormField> {

        /**
         * If any element is not a JSON object, the whole result is cleared and returned empty.
         */
        override fun decodeArray(jsonArray: JSONArray?): ArrayList<FormField> {
            val result = ArrayList<FormField>()
            if (jsonArray == null) return result

            try {
                (0 until jsonArray.length()).forEach { result.add(FormField(jsonArray.getJSONObject(it))) }
            } catch (e: JSONException) {
                result.clear()
            }
            return result
        }

        override fun encodeArray(items: List<FormField>): JSONArray {
            return JSONArray().apply { items.forEach { put(it.encode()) } }
        }

    }
}
