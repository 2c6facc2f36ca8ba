/*
 * Reads JSON fields with fallbacks: each getter tries the typed org.json accessor and returns the
 * default when it throws JSONException, which covers missing keys and values that can't be
 * converted.
 */
package com.ralrera.ralrera.extentions

import java.math.BigDecimal
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

fun JSONObject.getInt(name: String, default: Int): Int = try {
    getInt(name)
} catch (e: JSONException) {
    default
}

fun JSONObject.getNullableInt(name: String, default: Int? = null): Int? = try {
    getInt(name)
} catch (e: JSONException) {
    default
}

fun JSONObject.getString(name: String, default: String): String = try {
    // getString reads a JSON null as the text "null", so that text is also replaced by the
    // default.
    getString(name).let { if (it == "null") default else it }
} catch (e: JSONException) {
    default
}

fun JSONObject.getNullableString(name: String, default: String? = null): String? = try {
    // Here the text "null" becomes null rather than the default.
    getString(name).let { if (it == "null") null else it }
} catch (e: JSONException) {
    default
}

fun JSONObject.getDouble(name: String, default: Double): Double = try {
    getDouble(name)
} catch (e: JSONException) {
    default
}

fun JSONObject.getNullableDouble(name: String, default: Double? = null): Double? = try {
    getDouble(name)
} catch (e: JSONException) {
    default
}

fun JSONObject.getBoolean(name: String, default: Boolean): Boolean = try {
    getBoolean(name)
} catch (e: JSONException) {
    default
}

/**
 * Unlike the other nullable getters, the default here is false, not null.
 */
fun JSONObject.getNullableBoolean(name: String, default: Boolean? = false): Boolean? = try {
    getBoolean(name)
} catch (e: JSONException) {
    default
}

fun JSONObject.getNullableJSONArray(name: String, default: JSONArray? = null): JSONArray? = try {
    getJSONArray(name)
} catch (e: JSONException) {
    default
}

fun JSONObject.getNullableJSONObject(name: String, default: JSONObject? = null): JSONObject? = try {
    getJSONObject(name)
} catch (e: JSONException) {
    default
}

/**
 * BigDecimal.valueOf(Double) uses the double's shortest decimal form, so 0.1 stays exactly 0.1.
 */
fun JSONObject.getBigDecimal(name: String, default: Double = 0.0): BigDecimal {
    // Missing or invalid fields give BigDecimal.valueOf(default), which is 0 unless a default is
    // passed.
    return BigDecimal.valueOf(getDouble(name, default))
}

fun JSONObject.getNullableBigDecimal(name: String, default: Double? = null): BigDecimal? {
    return try {
        BigDecimal.valueOf(getDouble(name))
    } catch (e: JSONException) {
        // Only a missing or invalid field with no default gives null.
        if (default != null) BigDecimal.valueOf(default)
        else null
    }
}
