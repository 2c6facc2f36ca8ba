/*
 * Holds one in-app notification entry for a user, filled from JSON by a Moshi-generated adapter
 * into private backing fields and exposed through read-only getters. The recycler list uses its id
 * as the item key.
 */
package com.ralrera.ralrera.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.ralrera.ralrera.adapters.baseAdapter.AdapterClickItem
import com.ralrera.ralrera.adapters.baseAdapter.RecyclerItem

import java.io.Serializable

@JsonClass(generateAdapter = true)
data class UserInAppNotification(

    // *****************************
    // Class Properties
    // *****************************

    @Json(name = "id")
    private val mId: Int? = 0,
    @Json(name = "in_app_notification")
    private val mInAppNotification: VSNotification? = VSNotification(),
    @Json(name = "viewed_at")
    private val mViewedAt: String? = "",
    @Json(name = "created_at")
    private val mCreatedAt: String? = ""

) : Serializable, RecyclerItem, AdapterClickItem {

    // *****************************
    // Getters
    // *****************************
    val id: Int?
        get() = mId
    val inAppNotification: VSNotification?
        get() = mInAppNotification
    val viewedAt: String?
        get() = mViewedAt
    val createdAt: String?
        get() = mCreatedAt

    /**
     * @see RecyclerItem.recyclerItemId
     * @description Will be the uniqueness to this object as it exists in every possible instance.
     */
    override val recyclerItemId: String get() {
        // Kotlin's nullable toString turns id 42 into "42" and a null id into the text "null".
        return id.toString()
    }
}
