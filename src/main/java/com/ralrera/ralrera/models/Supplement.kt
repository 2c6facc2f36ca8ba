/*
 * Holds one supplement record read from a JSON object and writes it back in the same shape, so the
 * output of encode can be passed to decode again. Both the JSON constructor and arrayFromJson go
 * through decode. decode fills the private fields, builds the video URL pair from the JW and
 * YouTube ids, and refills the product list in place. Read-only getters give the fields to list
 * adapters and screens. description, preloadImage, productList and recyclerItemId are worked out
 * again on each read.
 */
package com.ralrera.ralrera.models

import com.ralrera.ralrera.R
import com.ralrera.ralrera.adapters.baseAdapter.AdapterClickItem
import com.ralrera.ralrera.adapters.baseAdapter.RecyclerItem
import com.ralrera.ralrera.extentions.getInt
import com.ralrera.ralrera.extentions.getNullableJSONObject
import com.ralrera.ralrera.extentions.getNullableString
import com.ralrera.ralrera.extentions.getString
import com.ralrera.ralrera.library.interfaces.VSCodable
import java.io.Serializable
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

data class Supplement(
    private var mId: Int = 0,
    private var mName: String = "",
    private var mDescription: String = "",
    private var mSlug: String = "",
    private var mDosage: String = "",
    private var mJwId: String? = "",
    private var mYouTubeId: String? = null,
    private var mVideoUrl: UrlWithFallback? = null,
    private var mCategory: String = "",
    private var mImageUrl: String = "",
    private var mProducts: ArrayList<SupplementProduct> = ArrayList(),
    private var mFunnel: Funnel? = null
) : Serializable, VSCodable, RecyclerItem,
    AdapterClickItem {

    constructor(json: JSONObject) : this() {
        decode(json)
    }

    companion object {
        /**
         * Any JSONException while reading an element discards the whole list and returns an empty
         * one, not a partial list. A missing category object in a single item is enough to cause
         * this.
         */
        fun arrayFromJson(json: JSONArray): ArrayList<Supplement> = try {
            ArrayList<Supplement>().apply {
                for (item in 0 until json.length()) {
                    val jsonObject = json.getJSONObject(item)
                    add(Supplement(jsonObject))
                }
            }
        } catch (e: JSONException) {
            ArrayList()
        }

        /**
         * A null id gives null, and decode then uses an empty JW URL. For id abc the result is the
         * manifest path ending in abc.m3u8 with autoplay off.
         */
        private fun getJWUrl(id: String?) =
            id?.let { "https://cdn.jwplayer.com/manifests/$it.m3u8?autoplay=0&playsinline=1" }
    }

    /**
     * The video URL and imageUri are not written, and decode builds the video URL again from jw_id
     * and youtube_id. Category and image are wrapped in the nested shapes that decode reads back.
     */
    override fun encode() = JSONObject().apply {
        put("id", mId)
        put("name", mName)
        put("text_description", mDescription)
        put("slug", mSlug)
        put("dosage", mDosage)
        put("jw_id", mJwId)
        put("youtube_id", mYouTubeId)
        put("category", JSONObject().also { category ->
            category.put("name", mCategory)
        })
        put("products", encodeProducts())
        put("images", encodeImageUrl())
        mFunnel?.let {
            put("funnel", it.encode())
        }
    }

    /**
     * Every field is reassigned on each call except funnel, which keeps its previous value when
     * the funnel key is absent.
     */
    override fun decode(json: JSONObject) {
        mId = json.getInt("id", 0)
        mName = json.getString("name", "")
        mDescription = json.getString("text_description", "")
        mSlug = json.getString("slug", "")
        mDosage = json.getString("dosage", "")
        mJwId = json.getNullableString("jw_id")
        mYouTubeId = json.getNullableString("youtube_id")
        // org.json getJSONObject throws JSONException when category is missing, so a record
        // without a category object cannot be decoded.
        val categoryJson = json.getJSONObject("category")
        mCategory = categoryJson.getString("name", "")
        mImageUrl = decodeImageUrl(json)
        decodeProducts(json)
        json.getNullableJSONObject("funnel")?.let {
            mFunnel = Funnel(it)
        }
        // The video URL is reset first, so decoding again without either id leaves no old video
        // URL behind. When only youtube_id is present, the JW side becomes an empty string.
        mVideoUrl = null
        if (mJwId != null || mYouTubeId != null) {
            val jwUrl = getJWUrl(mJwId)
            val youtubeUrl = "https://www.youtube.com/embed/$mYouTubeId"
            mVideoUrl = UrlWithFallback(jwUrl ?: "", youtubeUrl)
        }
    }

    private fun encodeProducts() = JSONArray().apply {
        mProducts.forEach {
            put(it.encode())
        }
    }

    private fun decodeProducts(json: JSONObject) {
        // The list is cleared and refilled in place rather than replaced. The products property
        // holds this same list object, so it stays in step.
        mProducts.clear()

        if (!json.has("products")) {
            return
        }

        val productsArray = json.getJSONArray("products")
        for (item in 0 until productsArray.length()) {
            mProducts.add(SupplementProduct(productsArray.getJSONObject(item)))
        }
    }

    private fun encodeImageUrl() = JSONArray().apply {
        put(JSONObject().apply {
            put("url", mImageUrl)
        })
    }

    /**
     * Only the first image's url is kept. A missing images key, an empty array or an entry without
     * url each throw JSONException and give an empty string.
     */
    private fun decodeImageUrl(json: JSONObject) = try {
        json.getJSONArray("images")
            .getJSONObject(0)
            .getString("url")
    } catch (e: JSONException) {
        ""
    }

    // Getters
    val id get() = mId

    val slug get() = mSlug

    val name get() = mName

    /**
     * Each line break becomes two, so single-spaced lines are shown with a blank line between
     * them.
     */
    val description get() = mDescription.replace("\n", "\n\n")

    val dosage get() = mDosage

    val videoUrl get() = mVideoUrl

    val category get() = mCategory

    val preloadImage get() = getInitialImage()

    /**
     * This value can be changed and is handled by neither encode nor decode, so it is lost on a
     * JSON round trip.
     */
    var imageUri: String? = null

    val imageUrl get() = mImageUrl

    val funnel get() = mFunnel

    /**
     * It is set once to a reference to mProducts, not a copy, so products read by later decodes
     * show through it.
     */
    val products: List<SupplementProduct> = mProducts

    val productList
        get() = ProductList(
            mName,
            mImageUrl,
            mProducts
        )

    /**
     * The id and name are joined with no separator: id 5 and name BURN give 5BURN.
     */
    override val recyclerItemId get() = mId.toString() + mName

    /**
     * Only the exact upper-case name matches. Any other name, including an empty one, returns 0.
     */
    private fun getInitialImage() = when (mName) {
        "CREATINE" -> R.drawable.supplement_creatine_fruit_punch_front
        "HGH BOOST" -> R.drawable.supplement_hgh_boost_front
        "POST WORKOUT" -> R.drawable.supplement_post_fruit_punch_front
        "FAT LOSS STACK" -> R.drawable.supplement_fat_loss_stack_front
        "ENZYMES" -> R.drawable.supplement_enzymes_front
        "BURN" -> R.drawable.supplement_burn_fat_burner_front
        "BCAAS" -> R.drawable.supplement_bcaas_fruit_punch_front
        "PROBIOTICS" -> R.drawable.supplement_probiotics_front
        "PROTEIN" -> R.drawable.supplement_protein_multi_flavor
        "TURMERIC" -> R.drawable.supplement_turmeric_front
        "BURN PM" -> R.drawable.supplement_burn_pm_front
        "PRE WORKOUT" -> R.drawable.supplement_pre_multi_flavor
        "MUSCLE BUILDING STACK" -> R.drawable.supplement_muscle_building_stack_front
        "NEUROCTANE" -> R.drawable.supplement_neuroctane_front
        "TEST BOOST" -> R.drawable.supplement_test_boost_front
        "GREENS" -> R.drawable.supplement_greens_multi_flavor
        else -> 0
    }
}
