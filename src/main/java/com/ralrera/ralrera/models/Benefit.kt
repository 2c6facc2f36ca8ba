/*
 * Represents a benefit with a title and a drawable icon, converted to and from org.json objects
 * through VSCodable. In JSON the icon is an API name, but in memory it is a resource id,
 * translated both ways through apiToResource. The companion also encodes and decodes maps of
 * benefits keyed by string.
 */
package com.ralrera.ralrera.models

import com.ralrera.ralrera.R
import com.ralrera.ralrera.extentions.getString
import com.ralrera.ralrera.library.interfaces.VSCodable
import java.io.Serializable
import org.json.JSONObject

data class Benefit(
    private var mTitle: String = "",
    private var mIconResId: Int = 0
): Serializable, VSCodable {

    val title get() = mTitle
    val icon get() = mIconResId

    constructor(jsonObject: JSONObject) : this() {
        decode(jsonObject)
    }

    override fun encode(): JSONObject {
        return JSONObject().apply {
            put("title", mTitle)
            // The reverse lookup scans apiToResource for the first name mapped to this id. An id
            // with no name, such as the default 0, encodes as an empty string.
            put("icon", apiToResource.getKeyForValue(mIconResId))
        }
    }

    override fun decode(json: JSONObject) {
        mTitle = json.getString("title", "")
        // An icon name not listed in apiToResource, or an absent one, gives an icon of 0.
        mIconResId = apiToResource[json.getString("icon", "")] ?: 0
    }

    companion object {
        private val apiToResource = mapOf(
            "logo-facebook" to R.drawable.icon_logo_facebook,
            "md-restaurant" to R.drawable.icon_restaurant,
            "md-bicycle" to R.drawable.icon_bicycle,
            "md-home" to R.drawable.icon_home,
            "md-fitness" to R.drawable.icon_goal,
            "md-walk" to R.drawable.icon_walk,
            "md-checkmark" to R.drawable.icon_checkmark,
            "md-document" to R.drawable.icon_document,
            "md-star" to R.drawable.icon_star
        )

        fun encodeMap(benefits: Map<String, Benefit>) : JSONObject {
            return JSONObject().apply {
                for ((k, v) in benefits) {
                    put(k, v.encode())
                }
            }
        }

        fun decodeMap(jsonObject: JSONObject, benefits: MutableMap<String, Benefit>) {
            // Clears the target first, so entries whose keys are absent from jsonObject do not
            // survive. Each value must itself be a JSON object, or getJSONObject throws.
            benefits.clear()
            for (k in jsonObject.keys()) {
                benefits[k] = Benefit(jsonObject.getJSONObject(k))
            }
        }

        private fun Map<String, Int>.getKeyForValue(value: Int): String {
            for ((k, v) in this) {
                if (v == value)
                    return k
            }
            return ""
        }
    }
}
