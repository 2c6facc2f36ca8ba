/*
 * Wraps the "data" field of a JSON response, which can be of any type, and exposes it read-only
 * through data.
 */
package com.ralrera.ralrera.api.responses

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import java.io.Serializable

@JsonClass(generateAdapter = true)
data class ApiResponse<out T>(
    @Json(name = "data") @Suppress("PropertyName") val mData: T
): Serializable {
    val data: T get() = mData
}
