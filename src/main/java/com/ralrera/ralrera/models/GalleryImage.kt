/*
 * Holds a gallery image's id, URL and optional tag, and converts it to and from org.json objects
 * through the VSCodable encode and decode pair. The JSON constructor starts from the defaults,
 * then decode overwrites all three fields. The companion applies the same conversion to whole
 * arrays.
 */
package com.ralrera.ralrera.models

import com.ralrera.ralrera.extentions.getInt
import com.ralrera.ralrera.extentions.getNullableString
import com.ralrera.ralrera.extentions.getString
import com.ralrera.ralrera.library.interfaces.VSCodable
import java.io.Serializable
import org.json.JSONArray
import org.json.JSONObject

data class GalleryImage(
    private var mId: Int = 0,
    private var mUrl: String = "",
    private var mTag: String? = null) : Serializable, VSCodable {

    constructor(json: JSONObject) : this() {
        decode(json)
    }

    override fun encode(): JSONObject {
        val json = JSONObject()
        json.put("id", mId)
        json.put("url", mUrl)
        // org.json removes the key when the value is null, so an image without a tag encodes with
        // only id and url.
        json.put("tag", mTag)
        return json
    }

    override fun decode(json: JSONObject) {
        mId = json.getInt("id", 0)
        mUrl = json.getString("url", "")
        mTag = json.getNullableString("tag")
    }

    val id: Int
        get() = mId

    val url: String
        get() = mUrl

    val tag: String?
        get() = mTag

    companion object {
        fun encodeArray(images: List<GalleryImage>): JSONArray {
            val jsonArray = JSONArray()
            for (image in images) {
                jsonArray.put(image.encode())
            }
            return jsonArray
        }

        fun decodeArray(json: JSONArray?, images: ArrayList<GalleryImage>) {
            // Clearing first means the caller's list is replaced, not appended to, and a null
            // array leaves it empty.
            images.clear()
            if (json == null) return
            for (i in 0 until json.length()) {
                val imageJson = json.getJSONObject(i)
                images.add(GalleryImage(imageJson))
            }
        }
    }
}
