/*
 * A menu section parsed by Moshi, holding a title, header and icon image URLs and a list of
 * VSMenuItem children. Missing fields fall back to empty strings or an empty list.
 */
package com.ralrera.ralrera.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class VSNestedMenuItem(

    @Json(name = "title")
    val mTitle: String = "",

    @Json(name = "header_image_url")
    val mHeaderImageUrl: String = "",

    @Json(name = "icon_image_url")
    val mIconImageUrl: String = "",

    @Json(name = "items")
    val mItems: List<VSMenuItem> = emptyList()
): Serializable {
    /**
     * Like headerUri, this starts null and, being outside the constructor, is ignored by data
     * class equality and copy.
     */
    var uri: String? = null

    var headerUri: String? = null

    val title: String
        get() = mTitle

    val headerImageUrl: String
        get() = mHeaderImageUrl

    val iconImageUrl: String
        get() = mIconImageUrl

    val items: List<VSMenuItem>
        get() = mItems
}
