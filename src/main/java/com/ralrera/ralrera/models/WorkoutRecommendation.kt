/*
 * Models one workout recommendation (id, title, mobile and web URL) that converts to and from JSON
 * and can be shown as a clickable recycler row. The JSON constructor starts from the default
 * values and then fills the fields through decode. The companion converts whole arrays to and from
 * lists by calling decode or encode on each element.
 */
package com.ralrera.ralrera.models

import com.ralrera.ralrera.adapters.baseAdapter.AdapterClickItem
import com.ralrera.ralrera.adapters.baseAdapter.RecyclerItem
import com.ralrera.ralrera.constants.JSONKeys
import com.ralrera.ralrera.extentions.getInt
import com.ralrera.ralrera.extentions.getString
import com.ralrera.ralrera.library.interfaces.VSArrayCodable
import com.ralrera.ralrera.library.interfaces.VSCodable
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import java.io.Serializable

data class WorkoutRecommendation (
    private var mId: Int = 0,
    private var mTitle: String = "",
    private var mMobileUrl: String = "",
    private var mWebUrl: String? = null
): Serializable, VSCodable, RecyclerItem, AdapterClickItem {

    val id: Int get() = mId
    val title: String get() = mTitle
    val mobileUrl: String get() = mMobileUrl

    constructor( json: JSONObject ): this() {
        this.decode( json )
    }

    /**
     * The row identity is the id as text. For example, id 42 gives "42", so two recommendations
     * with the same id also share a row id.
     */
    override val recyclerItemId: String get() = id.toString()

    override fun encode(): JSONObject {
        val json = JSONObject()

        json.put( JSONKeys.ID, mId )
        json.put( JSONKeys.TITLE, mTitle )
        json.put( JSONKeys.MOBILE_URL, mMobileUrl )
        // With org.json, putting a null value drops the key, so a null web URL leaves WEB_URL out
        // of the output.
        json.put( JSONKeys.WEB_URL, mWebUrl )

        return json
    }

    override fun decode(json: JSONObject) {
        mId         = json.getInt( JSONKeys.ID, 0 )
        mTitle      = json.getString( JSONKeys.TITLE, "" )
        mMobileUrl  = json.getString( JSONKeys.MOBILE_URL, "" )
        mWebUrl     = json.getString( JSONKeys.WEB_URL, "" )
    }

    companion object: VSArrayCodable <WorkoutRecommendation> {
        override fun decodeArray(jsonArray: JSONArray?): ArrayList<WorkoutRecommendation> {
            val arr = ArrayList < WorkoutRecommendation >()

            if( jsonArray == null ) return arr

            try {
                for( x in 0 until jsonArray.length() ){
                    var urlObj = jsonArray.getJSONObject( x )
                    arr.add( WorkoutRecommendation( urlObj ) )
                }
            } catch (e: JSONException) {
                // Decoding is all or nothing. If any element is not a JSON object, such as a
                // string at index 2 of 3, the list is cleared and returned empty.
                arr.clear()
            }

            return arr
        }

        override fun encodeArray(items: List <WorkoutRecommendation> ): JSONArray {
            val arr = JSONArray()
            for( item in items ) {
                arr.put( item.encode() )
            }
            return arr
        }
    }
}
