/*
 * Implements LocalStorage over one SharedPreferences file named "Shared", reopened from
 * VSApp.context on every call. Objects are saved as their encoded JSON text and booleans as
 * "true"/"false" strings, so every value is stored as a string. A null value removes the key.
 * Writes go through apply(), which queues the disk write and returns without waiting for it.
 */
package com.ralrera.ralrera.storage.clients

import android.content.Context
import com.ralrera.ralrera.app.VSApp
import com.ralrera.ralrera.library.interfaces.VSCodable
import com.ralrera.ralrera.storage.LocalStorage
import org.json.JSONObject

class SharedPreferencesStorage : LocalStorage {
    override fun <T: VSCodable> setItem(key: String, obj: T?) {
        val context = VSApp.context
        val preference = context.getSharedPreferences("Shared", Context.MODE_PRIVATE)
        val editor = preference.edit()
        if (obj == null) {
            editor.remove(key)
        } else {
            editor.putString(key, obj.encode().toString())
        }

        editor.apply()
    }

    override fun <T: VSCodable> getItem(key: String, obj: T) : T? {
        val context = VSApp.context
        val preference = context.getSharedPreferences("Shared", Context.MODE_PRIVATE)
        // A missing key returns null and leaves obj untouched. Otherwise obj is decoded in place
        // and that same instance is returned, so the caller's object is mutated.
        val objString = preference.getString(key, null) ?: return null
        // JSONObject throws JSONException on text that is not a JSON object, and nothing here
        // catches it.
        val json = JSONObject(objString)
        obj.decode(json)
        return obj
    }

    override fun setString(key: String, value : String?) {
        val context = VSApp.context
        val preference = context.getSharedPreferences("Shared", Context.MODE_PRIVATE)
        val editor = preference.edit()
        if (value == null) {
            editor.remove(key)
        } else {
            editor.putString(key, value.toString())
        }
        editor.apply()
    }

    override fun getString(key: String, default: String) : String {
        val context = VSApp.context
        val preference = context.getSharedPreferences("Shared", Context.MODE_PRIVATE)
        // The stored value or the default comes back here, and the elvis only satisfies the
        // platform's nullable return type.
        return preference.getString(key, default) ?: default
    }

    override fun setBoolean(key: String, value : Boolean?) {
        val context = VSApp.context
        val preference = context.getSharedPreferences("Shared", Context.MODE_PRIVATE)
        val editor = preference.edit()
        if (value == null) {
            editor.remove(key)
        } else {
            // Saved as text so getBoolean can read it back with getString, e.g. true is stored as
            // "true".
            editor.putString(key, value.toString())
        }
        editor.apply()
    }

    override fun getBoolean(key: String, default: Boolean) : Boolean {
        val context = VSApp.context
        val preference = context.getSharedPreferences("Shared", Context.MODE_PRIVATE)
        // A missing key parses the default's text. toBoolean is true only for "true" in any case,
        // so any other stored text reads as false even when default is true.
        return preference.getString(key, default.toString()).toBoolean()
    }
}
