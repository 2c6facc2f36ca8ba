/*
 * Pairs the "data" payload, which can be of any type, with the "meta" object, and exposes both
 * through read-only data and meta accessors.
 */
package com.ralrera.ralrera.api.responses

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.ralrera.ralrera.models.ApiMeta

import java.io.Serializable

@JsonClass(generateAdapter = true)
data class ApiMetaResponse<out T>(
    @Json(name = "data") val mData: T,
    @Json(name = "meta") val mMeta: ApiMeta
): Serializable {
    val data: T get() = mData
    val meta: ApiMeta get() = mMeta
}
