/*
 * Represents an image reference with an id, path and URL, converted to and from org.json objects
 * by hand through the VSCodable encode and decode pair. The secondary constructor starts from the
 * defaults and fills the fields with decode, which is why they are var. The companion object
 * converts whole lists by reusing the per-object encode and decode.
 */
package com.ralrera.ralrera.models

import com.ralrera.ralrera.extentions.getInt
import com.ralrera.ralrera.extentions.getString
import com.ralrera.ralrera.library.interfaces.VSCodable
import java.io.Serializable
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

data class MobileImage(
  private var mId: Int = 0,
  private var mPath: String = "",
  private var mUrl: String = ""
): Serializable, VSCodable {

  /**
   * Declared in the class body, so it is left out of equals, hashCode, copy and toString, and
   * neither encode nor decode carries it.
   */
  var uri: String? = null

  val id: Int get() = mId
  val url: String get() = mUrl
  val path: String get() = mPath

  /*
   * Initializers
   */
  constructor(json: JSONObject) : this () {
    decode(json)
  }

  /*
   * Convertible
   */
  override fun encode(): JSONObject {
    val json = JSONObject()
    json.put("id", mId)
    json.put("path", mPath)
    json.put("url", mUrl)
    return json
  }

  override fun decode(json: JSONObject) {
    mId = json.getInt("id", 0)
    mPath = json.getString("path", "")
    mUrl = json.getString("url", "")
  }

  //region companion
  companion object {
    fun encodeArray(images: List<MobileImage>): JSONArray {
      val jsonArray = JSONArray()
      for (image in images) {
        jsonArray.put(image.encode())
      }
      return jsonArray
    }

    @Throws(JSONException::class)
    fun decodeArray(jsonArray: JSONArray?, images: ArrayList<MobileImage>) {
      // Clearing first means a null array leaves the caller's list empty rather than holding stale
      // entries; getJSONObject throws JSONException if an element is not an object.
      images.clear()
      if (jsonArray == null) {
        return
      }
      for (i in 0 until jsonArray.length()) {
        val jsonObject = jsonArray.getJSONObject(i)
        images.add(MobileImage(jsonObject))
      }
    }
  }
  //endregion
}
