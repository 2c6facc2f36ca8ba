/*
 * Holds an image record parsed by Moshi and exposes its path and url; uri is a separate mutable
 * field that is set after parsing.
 */
package com.ralrera.ralrera.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class MoshiMobileImage (
    @Json(name = "id") private val mId: Int? = 0,
    @Json(name = "path") private val mPath: String? = "",
    @Json(name = "url") private val mUrl: String? = ""
) : Serializable {

    var uri: String? = null

    val path: String? get() = mPath

    val url: String? get() = mUrl
}
