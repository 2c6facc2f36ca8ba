/*
 * Holds one custom plan record and converts it to and from a JSON object. The secondary
 * constructor starts from empty defaults and lets decode fill every field. encode writes the same
 * keys that decode reads, nesting the trainer through its own encode. The companion builds a list
 * from a JSON array by running that constructor on each element.
 */
package com.ralrera.ralrera.models

import com.ralrera.ralrera.constants.JSONKeys
import com.ralrera.ralrera.extentions.getBoolean
import com.ralrera.ralrera.extentions.getInt
import com.ralrera.ralrera.extentions.getString
import com.ralrera.ralrera.library.interfaces.VSCodable

import java.io.Serializable
import java.util.ArrayList

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * All state lives in private mutable constructor properties so decode can overwrite them in place;
 * the read-only properties below expose only some of them, leaving update time, expiry and trainer
 * without public getters.
 */
data class CustomPlan(private var mPlanId: Int = 0,
                      private var mCreatedAt: String = "",
                      private var mUpdatedAt: String = "",
                      private var mPath: String = "",
                      private var mViews: Int = 0,
                      private var mIsExpired: Boolean = false,
                      private var mFileName: String = "",
                      private var mUrl: String = "",
                      private var mTrainer: Trainer = Trainer()) : Serializable, VSCodable {

    val planId: Int get() = mPlanId
    val createdAt: String get() = mCreatedAt
    val views: Int get() = mViews
    val fileName: String get() = mFileName
    val url: String get() = mUrl
    val path: String get() = mPath

    /**
     * Field defaults apply first and are then replaced by decode, so any exception decode throws
     * leaves this constructor.
     */
    constructor(json: JSONObject) : this() {
        decode(json)
    }

    companion object {
        /**
         * One JSONException, whether from a non-object element or from a plan that cannot decode,
         * discards the whole list: three plans where one lacks its trainer yield an empty list,
         * not two plans.
         */
        fun arrayFromJson(json: JSONArray): ArrayList<CustomPlan> = try {
            val array = arrayListOf<CustomPlan>()
            for (i in 0 until json.length()) {
                val jsonObject = json.getJSONObject(i)
                array.add(CustomPlan(jsonObject))
            }
            array
        } catch (e: JSONException) {
            arrayListOf()
        }
    }

    override fun encode(): JSONObject = JSONObject().apply {
        put("id", mPlanId)
        put("created_at", mCreatedAt)
        put("updated_at", mUpdatedAt)
        put("views", mViews)
        put("expired", mIsExpired)
        put("original_filename", mFileName)
        put("url", mUrl)
        put(JSONKeys.TRAINER, mTrainer.encode())
        put("path", mPath)
    }

    override fun decode(json: JSONObject) {
        mPlanId = json.getInt("id", 0)
        mCreatedAt = json.getString("created_at", "")
        mUpdatedAt = json.getString("updated_at", "")
        mViews = json.getInt("views", 0)
        mIsExpired = json.getBoolean("expired", false)
        mFileName = json.getString("original_filename", "")
        mUrl = json.getString("url", "")
        // Unlike the other fields this has no fallback value: org.json getJSONObject throws
        // JSONException when the key is absent or not an object.
        mTrainer = json.getJSONObject(JSONKeys.TRAINER).let { trainer -> Trainer(trainer) }
        mPath = json.getString("path", "")
    }
}
