/*
 * Holds one card's display text, image address, completion flag and two deep links, exposing them
 * read-only while keeping the backing fields mutable so decode can overwrite them. A card is built
 * either from constructor arguments or from a JSONObject, in which case it starts from the
 * defaults and then runs decode. The companion turns JSON arrays into lists and back, calling
 * encode or the JSON constructor once per element.
 */
package com.ralrera.ralrera.models

import com.ralrera.ralrera.adapters.baseAdapter.AdapterClickItem
import com.ralrera.ralrera.adapters.baseAdapter.RecyclerItem
import com.ralrera.ralrera.extentions.getString
import com.ralrera.ralrera.library.interfaces.VSArrayCodable
import com.ralrera.ralrera.library.interfaces.VSCodable
import java.io.Serializable
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

data class CardData (
    private var mName: String = "",
    private var mSubtext: String? = null,
    private var mFlagText: String? = null,
    private var mCompleted: Boolean = false,
    private var mImageUrl: String = "",
    private var mMaleLink: String? = null,
    private var mFemaleLink: String? = null
): Serializable, VSCodable, RecyclerItem, AdapterClickItem {

    val name: String
        get() = mName

    val subtext: String?
        get() = mSubtext

    val flagText: String?
        get() = mFlagText

    val completed: Boolean
        get() = mCompleted

    val imageUrl: String
        get() = mImageUrl

    val maleLink: String?
        get() = mMaleLink

    val femaleLink: String?
        get() = mFemaleLink

    /**
     * Read from mName each time, so it reflects changes made by decode.
     */
    override val recyclerItemId: String
        get() = mName

    /**
     * Throws whenever decode does, for example when "completed" is missing or not a boolean, since
     * getBoolean is called with no fallback.
     */
    @Throws(JSONException::class)
    constructor(json: JSONObject): this() {
        this.decode(json)
    }

    /**
     * Keys must match the ones read in decode; "image_url" is snake case while the rest are camel
     * case. A null subtext, flagText or link is handed to put, which in org.json leaves that key
     * out of the object.
     */
    override fun encode(): JSONObject {
        val json = JSONObject()

        json.put("name", name)
        json.put("subtext", subtext)
        json.put("flagText", flagText)
        json.put("completed", completed)
        json.put("image_url", imageUrl)
        json.put("maleLink", maleLink)
        json.put("femaleLink", femaleLink)

        return json
    }

    @Throws(JSONException::class)
    override fun decode(json: JSONObject) {
        this.mName = json.getString("name", "")
        this.mSubtext = json.getString("subtext", "")
        this.mFlagText = json.getString("flagText", "")
        this.mCompleted = json.getBoolean("completed")
        this.mImageUrl = json.getString("image_url", "")
        this.mMaleLink = json.getString("maleLink", "")
        this.mFemaleLink = json.getString("femaleLink", "")
    }

    companion object : VSArrayCodable<CardData> {
        override fun decodeArray(jsonArray: JSONArray?): ArrayList<CardData> {
            val list = arrayListOf<CardData>()
            if (jsonArray == null)
                return list

            // One bad element discards the whole result: with three elements where the second
            // lacks "completed", the list is cleared and an empty list is returned rather than one
            // card.
            try {
                for (i in 0 until jsonArray.length()) {
                    val json = jsonArray.getJSONObject(i)
                    list.add(CardData(json))
                }
            }
            catch (exception: JSONException) {
                list.clear()
            }

            return list
        }

        override fun encodeArray(items: List<CardData>): JSONArray {
            val jsonArray = JSONArray()
            for (item in items) {
                jsonArray.put(item.encode())
            }

            return jsonArray
        }
    }
}
