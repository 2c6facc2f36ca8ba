/*
 * A menu entry parsed by Moshi from JSON with a title, an optional deeplink and an icon URL. It
 * also serves as a clickable recycler list item.
 */
package com.ralrera.ralrera.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.ralrera.ralrera.adapters.baseAdapter.AdapterClickItem
import com.ralrera.ralrera.adapters.baseAdapter.RecyclerItem
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class VSMenuItem(
    @Json(name = "title")
    val mTitle: String = "",

    @Json(name = "deeplink")
    val mDeeplink: String? = "",

    @Json(name = "icon_image_url")
    val mIconImageUrl: String = ""
): Serializable, RecyclerItem, AdapterClickItem {
    /**
     * The title doubles as the recycler item id, so two entries with the same title get the same
     * id.
     */
    override val recyclerItemId: String
        get() = mTitle

    /**
     * Because uri is declared in the body, it starts null and is left out of the data class
     * equals, hashCode and copy.
     */
    var uri: String? = null

    val title: String
        get() = mTitle

    val deeplink: String?
        get() = mDeeplink

    val iconImageUrl: String
        get() = mIconImageUrl
}
