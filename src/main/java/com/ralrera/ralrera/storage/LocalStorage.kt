/*
 * Declares a keyed store for VSCodable objects, strings and booleans. Setters take nullable values
 * defaulting to null, and getItem takes a T instance to receive its result.
 */
package com.ralrera.ralrera.storage

import com.ralrera.ralrera.library.interfaces.VSCodable

interface LocalStorage {
     fun <T : VSCodable> setItem(key: String, obj: T?)
     fun <T: VSCodable> getItem(key:String, obj: T) : T?
     fun setString(key: String, value: String? = null)
     fun getString(key: String, default: String = "") : String
     fun setBoolean(key: String, value: Boolean? = null)
     fun getBoolean(key: String, default: Boolean = false) : Boolean
}
