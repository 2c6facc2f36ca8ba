/*
 * Holds pagination metadata that Moshi parses from an API response, mapping snake_case JSON names
 * onto m-prefixed properties that unprefixed getters expose. Absent fields fall back to zero or an
 * empty string; perPage is a String.
 */
package com.ralrera.ralrera.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class ApiMeta(
    @Json(name = "current_page")
    val mCurrentPage: Int = 0,

    @Json(name = "from")
    val mFrom: Int = 0,

    @Json(name = "last_page")
    val mLastPage: Int = 0,

    @Json(name = "path")
    val mPath: String = "",

    @Json(name = "per_page")
    val mPerPage: String = "",

    @Json(name = "to")
    val mTo: Int = 0,

    @Json(name = "total")
    val mTotal: Int = 0
) : Serializable {

    val currentPage get() = mCurrentPage
    val from get() = mFrom
    val lastPage get() = mLastPage
    val path get() = mPath
    val perPage get() = mPerPage
    val to get() = mTo
    val total get() = mTotal


}
