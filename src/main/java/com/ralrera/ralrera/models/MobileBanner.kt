/*
 * Holds one promotional banner parsed from JSON by a Moshi-generated adapter, which maps the
 * snake_case keys onto private constructor fields and uses the declared defaults when a key is
 * absent. Each private field has a public read-only getter, so callers cannot change a banner once
 * it is built. The style getter is the only one that converts: "3" becomes 3, and an empty or
 * non-numeric string becomes 0. The class is Serializable so it can be passed whole between
 * components, and it plugs into the shared recycler adapter as both a list item and a clickable
 * item.
 */
package com.ralrera.ralrera.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.ralrera.ralrera.adapters.baseAdapter.AdapterClickItem
import com.ralrera.ralrera.adapters.baseAdapter.RecyclerItem
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class MobileBanner(
  @Json(name = "id")
  private val mId: Int = 0,
  @Json(name = "title")
  private val mTitle: String = "",

  @Json(name = "body")
  private val mBody: String = "",

  @Json(name = "tag")
  private val mTag: String? = null,

  @Json(name = "action_text")
  private val mActionText: String = "",

  @Json(name = "action_url")
  private val mActionUrl: String = "",

  @Json(name = "image_url")
  private val mImageUrl: String? = null,

  @Json(name = "style")
  private val mStyle: String = "",

  @Json(name = "location")
  private val mLocation: String = "",

  @Json(name = "background_color_code")
  private val mBackgroundColorCode: String? = null,

  @Json(name = "body_color_code")
  private val mBodyColorCode: String? = null,

  @Json(name = "title_color_code")
  private val mTitleColorCode: String? = "",

  @Json(name = "button_background_color_code")
  private val mButtonBackgroundColorCode: String? = null,

  @Json(name = "button_text_color_code")
  private val mButtonTextColorCode: String? = null,

  @Json(name = "show_exit_button")
  private val mShowExitButton: Boolean = false,

  @Json(name = "accessory_text")
  private val mAccessoryText: String? = null,

  @Json(name = "strikethrough_accessory_text")
  private val mStrikethroughAccessoryText: String? = null,

  @Json(name = "is_published")
  private val mIsPublished: Boolean = false,
) : Serializable, RecyclerItem, AdapterClickItem {
  /**
   * Joins id and title with no separator, so id 12 with title "Sale" yields "12Sale"; this string
   * is the banner's identity as a recycler item.
   */
  override val recyclerItemId: String get() = "$mId$mTitle"

  val title: String get() = mTitle
  val body: String get() = mBody
  val tag: String? get() = mTag
  val actionText: String get() = mActionText
  val actionUrl: String get() = mActionUrl
  val imageUrl: String? get() = mImageUrl

  // The style code arrives as a numeric string
  val style: Int get() = mStyle.toIntOrNull() ?: 0
  val location: String get() = mLocation
  val backgroundColorCode: String? get() = mBackgroundColorCode
  val bodyColorCode: String? get() = mBodyColorCode
  val titleColorCode: String? get() = mTitleColorCode
  val buttonBackgroundColorCode: String? get() = mButtonBackgroundColorCode
  val buttonTextColorCode: String? get() = mButtonTextColorCode
  val showExitButton: Boolean get() = mShowExitButton
  val accessoryText: String? get() = mAccessoryText
  val strikethroughAccessoryText: String? get() = mStrikethroughAccessoryText
  val isPublished: Boolean get() = mIsPublished
}
