/*
 * Records whether a questionnaire's form has been submitted, together with the nested
 * Questionnaire it refers to, and converts it to and from JSON. decode reads id,
 * has_form_submission and an optional questionnaire object, building the nested Questionnaire
 * through its JSON constructor. encode writes the nested object only when one is set.
 * showFillQuestionnaireDialog combines these fields to decide whether the fill-in prompt is
 * needed.
 */
package com.ralrera.ralrera.models

import com.ralrera.ralrera.extentions.getInt
import com.ralrera.ralrera.extentions.getNullableJSONObject
import com.ralrera.ralrera.library.interfaces.VSArrayCodable
import com.ralrera.ralrera.library.interfaces.VSCodable

import java.io.Serializable

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

data class QuestionnaireStatus(
    private var mId: Int = 0,
    private var mHasFormSubmission: Boolean = false,
    private var mQuestionnaire: Questionnaire? = null,
) : VSCodable, Serializable {

    val id: Int
        get() = mId

    val questionnaire: Questionnaire?
        get() = mQuestionnaire

    val hasFormSubmission: Boolean
        get() = mHasFormSubmission

    @Throws(JSONException::class)
    constructor(json: JSONObject) : this() {
        decode(json)
    }

    /**
     * Show bottom dialog to fill questionnaire if not submitted and have valid route and program
     * type to do so.
     */
    fun showFillQuestionnaireDialog(): Boolean {
        // Example: no submission, plus a questionnaire whose route name and program type are both
        // non-empty, gives true. A null questionnaire makes both safe calls yield null, which
        // isNullOrEmpty treats as empty, so the result is false.
        return !mHasFormSubmission && !mQuestionnaire?.routeName.isNullOrEmpty() && !mQuestionnaire?.programType.isNullOrEmpty()
    }

    override fun encode(): JSONObject {
        return JSONObject().apply {
            put("id", mId)
            put("has_form_submission", mHasFormSubmission)
            mQuestionnaire?.let { put("questionnaire", it.encode()) }
        }
    }

    @Throws(JSONException::class)
    override fun decode(json: JSONObject) {
        mId = json.getInt("id", 0)
        // This is JSONObject's own getBoolean, which throws JSONException when the key is missing
        // or not a boolean; decodeArray catches that and returns an empty list.
        mHasFormSubmission = json.getBoolean("has_form_submission")

        val jsonQuestionnaire: JSONObject? = json.getNullableJSONObject("questionnaire")
        // Without a questionnaire object the field keeps its current value, which is null on a
        // newly constructed instance.
        jsonQuestionnaire?.let { mQuestionnaire = Questionnaire(it) }
    }

    companion object : VSArrayCodable<QuestionnaireStatus> {

        override fun decodeArray(jsonArray: JSONArray?): ArrayList<QuestionnaireStatus> {
            val items = ArrayList<QuestionnaireStatus>()
            if (jsonArray == null) return items
            try {
                val itemCount = jsonArray.length()
                for (i in 0 until itemCount) {
                    val json = jsonArray.getJSONObject(i)
                    items.add(QuestionnaireStatus(json))
                }
            } catch (e: JSONException) {
                items.clear()
            }

            return items
        }

        override fun encodeArray(items: List<QuestionnaireStatus>): JSONArray {
            val jsonArray = JSONArray()
            for (item in items) {
                jsonArray.put(item.encode())
            }
            return jsonArray
        }
    }
}
