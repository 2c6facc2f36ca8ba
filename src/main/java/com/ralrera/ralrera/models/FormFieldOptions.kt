/*
 * Holds a field's options as raw JSON text in either array form or object form. It parses that
 * text again on every access. The companion's decode tries the input as both a JSONObject and a
 * JSONArray and keeps whichever succeeds; text that is neither gives no options at all. encode
 * writes the stored text back as a string under "options", the same shape that FormField.decode
 * reads.
 */
package com.ralrera.ralrera.models

import java.io.Serializable
import java.util.ArrayList
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

data class FormFieldOptions(private val jsonArray: String? = null,
                            private val jsonObject: String? = null): Serializable {

    /**
     * Each read reparses the text. The value is null when that form is not stored or parsing
     * fails.
     */
    val arrayValue get() = if (jsonArray != null) parseArray() else null
    val objectValue get() = if (jsonObject != null) parseObject() else null

    private fun parseArray(): ArrayList<String>? {
        return try {
            jsonArray?.let {
                val json = JSONArray(it)
                ArrayList<String>().also { res ->
                    (0 until json.length()).forEach { idx -> res.add(json.getString(idx)) }
                }
            }
        } catch (e: JSONException) {
            // Any JSONException gives null for the whole list, never a partial list.
            null
        }
    }

    private fun parseObject() : ArrayList<Pair<String, String>>? {
        return try {
            jsonObject?.let { js ->
                val json = JSONObject(js)
                // Each key is paired with its value read as a string.
                ArrayList<Pair<String, String>>().also { it.addAll(json.keys().asSequence().map { k -> Pair(k, json.getString(k)) }) }
            }
        } catch (e: JSONException) {
            null
        }
    }

    companion object {
        fun decode(jsonString: String?): FormFieldOptions? {
            if (jsonString == null) return null
            val jsonObj = try { JSONObject(jsonString) } catch (e: JSONException) { null }
            val jsonArray = try { JSONArray(jsonString) } catch (e: JSONException) { null }
            // A text cannot parse as both an object and an array, so at most one stored form is
            // set. Both are stored as re-serialized text.
            return if(jsonArray != null || jsonObj != null) FormFieldOptions(jsonArray = jsonArray?.toString(), jsonObject = jsonObj?.toString()) else null
        }

        fun encode(options: FormFieldOptions?, jsonObject: JSONObject) {
            if (options == null) return
            options.jsonObject?.let { jsonObject.put("options", it) }
            // The text goes in as a JSON string, not nested JSON. If both forms were set, the
            // array would overwrite the object.
            options.jsonArray?.let { jsonObject.put("options", it) }
        }
    }
}
