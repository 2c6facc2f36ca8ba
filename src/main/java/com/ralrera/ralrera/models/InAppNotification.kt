/*
 * Models an in-app notification's text, image, action buttons and display flags. It can be built
 * from an Android Bundle, from a string map, or by Moshi from JSON using the snake_case names. The
 * Bundle and map constructors read the same keys but differ in some defaults, and both pass
 * campaigns only into the action URL rewrite. The getters expose the fields, and shouldShowUrl,
 * isDeepLink and canDisplay derive display decisions from them.
 */
package com.ralrera.ralrera.models

import android.os.Bundle
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.ralrera.ralrera.extentions.isDeeplink
import com.ralrera.ralrera.extentions.replaceUtmTags
import com.ralrera.ralrera.library.interfaces.VSStaticCodable
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class InAppNotification(
    @Json(name = "should_show_modal_on_launch") private val mShowModal: Boolean = false,
    @Json(name = "title") private val mTitle: String = "",
    @Json(name = "body") private val mBody: String = "",
    @Json(name = "image_url") private val mImageUrl: String? = "",
    @Json(name = "action_text") private val mActionText: String? = "",
    @Json(name = "action_url") private val mActionUrl: String? = "",
    @Json(name = "action_button_color") private val mButtonColor: String? = "",
    @Json(name = "action_text_color") private val mButtonTextColor: String? = "",
    @Json(name = "tag") private val mTag: String? = "",
    @Json(name = "design_version") private val mDesignVersion: Int? = 1,
    @Json(name = "secondary_action_text") private val mSecondaryActionText: String? = "",
    @Json(name = "secondary_action_url") private val mSecondaryActionURL: String? = "") : Serializable {


    /**
     * A null bundle yields false, an empty title and body, and null for the rest. design_version
     * arrives as text, so a value like "two" becomes null rather than the default 1.
     */
    constructor(bundle: Bundle?, campaigns: String) : this(
        getBool(bundle, "should_show_modal_on_launch"),
        getString(bundle, "title"),
        getString(bundle, "body"),
        getNullableString(bundle, "image_url"),
        getNullableString(bundle, "action_text"),
        getNullableString(bundle, "action_url")?.replaceUtmTags(campaigns),
        getNullableString(bundle, "action_button_color"),
        getNullableString(bundle, "action_text_color"),
        getNullableString(bundle, "tag"),
        getNullableString(bundle, "design_version")?.toIntOrNull(),
        getNullableString(bundle, "secondary_action_text"),
        getNullableString(bundle, "secondary_action_url")
    )

    /**
     * Unlike the Bundle path, a missing tag becomes an empty string here.
     * should_show_modal_on_launch is true only for the text "true" in any letter case.
     */
    constructor(map: Map<String, String>, campaigns: String) : this(
        map["should_show_modal_on_launch"]?.toBoolean() ?: false,
        map["title"] ?: "",
        map["body"] ?: "",
        map["image_url"],
        map["action_text"],
        map["action_url"]?.replaceUtmTags(campaigns),
        map["action_button_color"],
        map["action_text_color"],
        map["tag"] ?: "",
        map["design_version"]?.toIntOrNull(),
        map["secondary_action_text"],
        map["secondary_action_url"]
    )

    val title: String
        get() = mTitle

    val body: String
        get() = mBody

    val imageUrl: String?
        get() = mImageUrl

    val actionText: String?
        get() = mActionText

    val actionUrl: String?
        get() = mActionUrl

    /**
     * A null color is returned as an empty string, so these two getters never return null.
     */
    val buttonColor: String
        get() = mButtonColor.orEmpty()

    val buttonTextColor: String
        get() = mButtonTextColor.orEmpty()

    val tag: String?
        get() = mTag

    val designVersion: Int?
        get() = mDesignVersion

    val secondaryActionText: String?
        get() = mSecondaryActionText

    val secondaryActionURL: String?
        get() = mSecondaryActionURL

    companion object : VSStaticCodable<InAppNotification> {

        override fun encode(obj: InAppNotification): String = Gson().toJson(obj)

        override fun decode(json: String): InAppNotification {
            val type = object : TypeToken<InAppNotification>() {}.type
            return Gson().fromJson(json, type)
        }

        private fun getString(bundle: Bundle?, index: String): String {
            return bundle?.getString(index, "").orEmpty()
        }

        private fun getNullableString(bundle: Bundle?, index: String): String? {
            return bundle?.getString(index)
        }


        private fun getBool(bundle: Bundle?, index: String): Boolean {
            // Going through toString accepts either a stored Boolean or the string "true". A
            // missing key or a null bundle gives "null", which parses as false.
            return bundle?.get(index).toString().toBoolean()
        }
    }

    /**
     * True only when the notification is not a launch modal and has a non-empty action URL. For
     * example, mShowModal false with action_url set gives true.
     */
    val shouldShowUrl: Boolean
        get() = mShowModal.not() && mActionUrl.isNullOrEmpty().not()

    val isDeepLink: Boolean
        get() = mActionUrl?.isDeeplink() == true

    // Displayable unless title, body, image and action URL are all empty
    val canDisplay: Boolean
        get() = !(mTitle.isNullOrEmpty().and(mBody.isNullOrEmpty())
                .and(mImageUrl.isNullOrEmpty())
                .and(mActionUrl.isNullOrEmpty()))
}
