/*
 * Encodes a value of type T to a JSON string and decodes it back; both directions may return null.
 */
package com.ralrera.ralrera.library.interfaces

interface VSStaticCodable<T> {
    fun encode(obj: T): String?
    fun decode(json: String): T?
}
