/*
 * Holds one sales page record. Its constructor fills the private fields from JSON through decode,
 * and encode writes them back under the same keys, so the two form a round trip. Read-only getters
 * expose the fields, and a few of them format or combine values first. The companion object
 * decodes and encodes whole lists of pages. setVideos rewrites the stored video URLs in place, so
 * the video getter only reflects it after it has been called.
 */
package com.ralrera.ralrera.models

import com.ralrera.ralrera.extentions.autoPlay
import com.ralrera.ralrera.extentions.getDouble
import com.ralrera.ralrera.extentions.getInt
import com.ralrera.ralrera.extentions.getNullableJSONArray
import com.ralrera.ralrera.extentions.getNullableString
import com.ralrera.ralrera.extentions.getString
import com.ralrera.ralrera.extentions.playInline
import com.ralrera.ralrera.extentions.toCurrencyString
import com.ralrera.ralrera.library.interfaces.VSArrayCodable
import com.ralrera.ralrera.library.interfaces.VSCodable
import java.io.Serializable
import java.math.BigDecimal
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

data class MobileSalesPage(
    private var mId: Int = 0,
    private var mSlug: String = "",
    private var mOrder: Int = 99,
    private var mUpperPageTitle: String? = null,
    private var mVideoUrl: String? = null,
    private var mFallbackVideoUrl: String? = null,
    private var mModelName: String = "",
    private var mModelDescription: String = "",
    private var mShortDescription: String = "",
    private var mBundleImageUrl: String = "",
    private var mNormalPrice: BigDecimal = BigDecimal(0.0),
    private var mOfferableId: String = "",
    private var mOfferableType: String = "",
    private var mOfferable: MobileSalesPageOfferable = MobileSalesPageOfferable(),
    private var mConditionGoal: String? = null,
    private var mGender: String? = null,
    private var mTemplateSlug: String = "default",
    private var mExtras: ArrayList<MobileSalesPageBonus> = ArrayList(),
    private var mBonuses: ArrayList<MobileSalesPageBonus> = ArrayList()
) : VSCodable, Serializable {

    /**
     * Fills the defaulted fields by delegating to decode, so any JSONException thrown there
     * reaches the caller.
     */
    constructor (json: JSONObject): this() {
        decode(json)
    }

    override fun encode(): JSONObject {
        return JSONObject().apply {
            put("id", mId)
            put("slug", mSlug)
            put("order", mOrder)
            put("upper_page_title", mUpperPageTitle)
            put("video_url", mVideoUrl)
            // The key "fallout_video_url" matches the one decode reads, so the fallback URL
            // survives a round trip.
            put("fallout_video_url", mFallbackVideoUrl)
            put("model_name", mModelName)
            put("model_description", mModelDescription)
            put("short_description", mShortDescription)
            put("bundle_image_url", mBundleImageUrl)
            put("normal_price", mNormalPrice)
            put("offerable_id", mOfferableId)
            put("offerable_type", mOfferableType)
            put("offerable", mOfferable.encode())
            put("condition_goal", mConditionGoal)
            put("gender", mGender)
            put("template_slug", mTemplateSlug)
            put("sales_page_extras", MobileSalesPageBonus.encodeArray(mExtras))
            put("sales_page_bonuses", MobileSalesPageBonus.encodeArray(mBonuses))
        }
    }

    override fun decode(json: JSONObject) {
        mId = json.getInt("id", 0)
        mSlug = json.getString("slug", "")
        mOrder = json.getInt("order", 99)
        mUpperPageTitle = json.getNullableString("upper_page_title")
        mVideoUrl = json.getNullableString("video_url")
        mFallbackVideoUrl = json.getNullableString("fallout_video_url")
        mModelName = json.getString("model_name", "")
        mModelDescription = json.getString("model_description", "")
        mShortDescription = json.getString("short_description", "")
        mBundleImageUrl = json.getString("bundle_image_url", "")
        // The price passes through a double before becoming a BigDecimal, and 0.0 is used when the
        // key is absent.
        mNormalPrice = BigDecimal(json.getDouble("normal_price", 0.0))
        mOfferableId = json.getString("offerable_id", "")
        mOfferableType = json.getString("offerable_type", "")
        // getJSONObject is standard org.json and throws when "offerable" is missing. The nested
        // object is handed on as a string together with the already decoded offerable type.
        mOfferable = MobileSalesPageOfferable(json.getJSONObject("offerable").toString(), mOfferableType)
        // These two fields are nullable, but they are read with a "" default rather than through
        // getNullableString. isMobileSupported treats "" the same as null.
        mConditionGoal = json.getString("condition_goal", "")
        mGender = json.getString("gender", "")
        mTemplateSlug = json.getString("template_slug", "default")
        mExtras = MobileSalesPageBonus.decodeArray(json.getNullableJSONArray("sales_page_extras"))
        mBonuses = MobileSalesPageBonus.decodeArray(json.getNullableJSONArray("sales_page_bonuses"))
    }

    companion object: VSArrayCodable<MobileSalesPage> {
        /**
         * Decoding is all-or-nothing. A null array yields an empty list, and any JSONException,
         * even from the last element, clears the whole list. For example, three pages whose third
         * lacks "offerable" give an empty list, not two pages.
         */
        override fun decodeArray(jsonArray: JSONArray?): ArrayList<MobileSalesPage> {
            val items = ArrayList<MobileSalesPage>()

            jsonArray ?: return items

            try {
                for (i in 0 until jsonArray.length()) {
                    val jsonObj = jsonArray.getJSONObject(i)
                    val item = MobileSalesPage(jsonObj)

                    items.add(item)
                }
            } catch (e: JSONException) {
                items.clear()
            }

            return items
        }

        override fun encodeArray(items: List<MobileSalesPage>): JSONArray {
            return JSONArray().apply {
                for (item in items) put(item.encode())
            }
        }
    }

    val order: Int get() {
        return mOrder
    }

    val upperPageTitle: String? get() {
        return mUpperPageTitle
    }

    /**
     * Returns null only when both URLs are null.
     */
    val video: UrlWithFallback? get() {
        return getVideoUrl(mVideoUrl, mFallbackVideoUrl)
    }

    /**
     * The two parts are always joined with " - ", so two empty strings give " - ".
     */
    val modelDescription: String get() {
        return "$mModelName - $mModelDescription"
    }

    val shortDescription: String get() {
        return mShortDescription
    }

    /**
     * The formatting is delegated to the toCurrencyString extension, passing true.
     */
    val normalPrice: String get() {
        return mNormalPrice.toCurrencyString(true)
    }

    val bundleImageUrl: String get() {
        return mBundleImageUrl
    }

    val conditionGoal: String? get() {
        return mConditionGoal
    }

    val gender: String? get() {
        return mGender
    }

    val offerable: MobileSalesPageOfferable get() {
        return mOfferable
    }

    val templateSlug: String get() {
        return mTemplateSlug
    }

    val extras: ArrayList<MobileSalesPageBonus> get() {
        return mExtras
    }

    val bonuses: ArrayList<MobileSalesPageBonus> get() {
        return mBonuses
    }

    private fun getVideoUrl(main: String?, fallback: String?): UrlWithFallback? {
        return if (main == null && fallback == null) {
            null
        } else {
            // A missing half becomes "". For example, main null with fallback "x" gives
            // UrlWithFallback("", "x").
            UrlWithFallback(main ?: "", fallback ?: "")
        }
    }

    /**
     * Null URLs stay null. Each non-null URL gets autoPlay applied first and then playInline, and
     * the result replaces the stored value.
     */
    fun setVideos(shouldAutoPlay: Boolean, shouldPlayInline: Boolean) {
        mVideoUrl = mVideoUrl
            ?.autoPlay(shouldAutoPlay)
            ?.playInline(shouldPlayInline)
        mFallbackVideoUrl = mFallbackVideoUrl
            ?.autoPlay(shouldAutoPlay)
            ?.playInline(shouldPlayInline)
    }

    /**
     * A page qualifies when its offerable has a product and either no gender is set (null or "")
     * or the set gender equals the user's meta gender.
     */
    fun isMobileSupported(user: User): Boolean {
        return offerable.product != null &&
                (gender.isNullOrEmpty() || gender == user.meta.gender)
    }
}
