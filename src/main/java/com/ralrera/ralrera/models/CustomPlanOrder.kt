/*
 * Tracks a custom plan order: an expiry flag, a questionnaire flag and the plans delivered so far.
 * decode reads both flags and hands the plan array to CustomPlan.arrayFromJson, while encode
 * writes them back under matching keys. status is worked out from these values on every read
 * rather than stored.
 */
package com.ralrera.ralrera.models

import com.ralrera.ralrera.constants.CustomPlanStatus
import com.ralrera.ralrera.constants.JSONKeys
import com.ralrera.ralrera.extentions.getBoolean
import com.ralrera.ralrera.library.interfaces.VSCodable

import java.io.Serializable
import java.util.ArrayList

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

data class CustomPlanOrder(private var mCustomPlanIsExpired: Boolean = false,
                           private var mCustomPlans: ArrayList<CustomPlan> = arrayListOf(),
                           private var mFilledOutQuestionnaire: Boolean = false,
                           private var mUserOwnsActivePlan: Boolean? = false) : Serializable, VSCodable {

    val customPlanIsExpired: Boolean get() = mCustomPlanIsExpired
    val customPlans: ArrayList<CustomPlan> get() = mCustomPlans
    val filledOutQuestionnaire: Boolean get() = mFilledOutQuestionnaire
    /**
     * Recomputed on each access, so it reflects the values left by the latest decode.
     */
    val status: CustomPlanStatus get() = determineStatus()

    constructor(json: JSONObject) : this() {
        decode(json)
    }

    companion object {
        /**
         * Any JSONException empties the whole result instead of skipping the bad element.
         */
        fun arrayFromJson(json: JSONArray): ArrayList<CustomPlanOrder> = try {
            val array = arrayListOf<CustomPlanOrder>()
            for (i in 0 until json.length()) {
                val jsonObject = json.getJSONObject(i)
                array.add(CustomPlanOrder(jsonObject))
            }
            array
        } catch (e: JSONException) {
            ArrayList<CustomPlanOrder>()
        }
    }

    /**
     * Branches are checked in order, so expiry outranks everything: expired with no questionnaire
     * gives EXPIRED; not expired and questionnaire filled gives UNFULFILLED with zero plans and
     * FULFILLED with one.
     */
    private fun determineStatus(): CustomPlanStatus = when {
        customPlanIsExpired -> CustomPlanStatus.EXPIRED
        !filledOutQuestionnaire -> CustomPlanStatus.NEW
        customPlans.size <= 0 -> CustomPlanStatus.UNFULFILLED
        else -> CustomPlanStatus.FULFILLED
    }

    override fun encode(): JSONObject = JSONObject().apply {
        put("custom_plan_expired", mCustomPlanIsExpired)
        put("filled_out_questionnaire", mFilledOutQuestionnaire)
        put(JSONKeys.CUSTOM_PLANS, encodePlans())
    }

    override fun decode(json: JSONObject) {
        mCustomPlanIsExpired = json.getBoolean("custom_plan_expired", false)
        mFilledOutQuestionnaire = json.getBoolean("filled_out_questionnaire", false)
        // A missing plans key throws here, whereas a broken plan inside the array makes
        // arrayFromJson return an empty list without throwing.
        decodePlans(json.getJSONArray(JSONKeys.CUSTOM_PLANS))
    }

    private fun encodePlans(): JSONArray = JSONArray().apply {
        for (plan in mCustomPlans) {
            put(plan.encode())
        }
    }

    private fun decodePlans(json: JSONArray) {
        mCustomPlans = CustomPlan.arrayFromJson(json)
    }
}
