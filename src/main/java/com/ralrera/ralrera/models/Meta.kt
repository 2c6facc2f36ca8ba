/*
 * Holds body measurements, units, activity and goal choices, and converts them to and from JSON
 * through the VSCodable encode and decode pair. Decoding filters its input: unit strings must
 * match string-array resources, and a birthday must give an age of 18 to 116, or the value becomes
 * null. isComplete then requires every needed answer to be present and accepted by the Survey
 * helpers. The JSON constructor runs decode over default values, so a fresh random split group
 * survives when the JSON lacks one.
 */
package com.ralrera.ralrera.models

import com.ralrera.ralrera.R
import com.ralrera.ralrera.app.VSApp
import com.ralrera.ralrera.constants.Survey
import com.ralrera.ralrera.extentions.getAge
import com.ralrera.ralrera.extentions.getInt
import com.ralrera.ralrera.extentions.getNullableInt
import com.ralrera.ralrera.extentions.getNullableString
import com.ralrera.ralrera.extentions.getString
import com.ralrera.ralrera.extentions.toDate
import com.ralrera.ralrera.extentions.toFormattedString
import com.ralrera.ralrera.library.interfaces.VSCodable

import java.io.Serializable
import java.util.Date
import java.util.Locale
import java.util.concurrent.ThreadLocalRandom

import org.json.JSONObject

data class Meta(
    var gender: String? = null,
    var age: Int? = null,
    var birthday: Date? = null,
    var weight: Int? = null,
    var height: Int? = null,
    var heightUnit: String? = null,
    var weightUnit: String? = null,
    var activity: String? = null,
    var vsuSegment: String? = null,
    var messageToken: String? = null,

    var macroGoal: String? = null,
    var conditionGoal: String? = null,
    var carbCycle: String = "",
    // random split group in 1..12
    var splitGroup: Int = ThreadLocalRandom.current().nextInt(1, 13)
) : Serializable, VSCodable {

    constructor(json: JSONObject) : this() {
        decode(json)
    }

    val isComplete: Boolean
        get() {
            // Valid only when age is 18 to 116 (18 passes, 117 fails), height and weight are
            // non-null and non-zero with non-blank units, and gender, condition goal, activity and
            // macro goal all pass their checks.
            return age != null
                    && age!! > 17
                    && age!! < 117 // age must be between 18 and 116
                    && isValidGender(gender)
                    && height != null
                    && height != 0
                    && !heightUnit.isNullOrBlank()
                    && weight != null
                    && weight != 0
                    && !weightUnit.isNullOrBlank()
                    && isValid(activity)
                    && isValidConditionGoal(conditionGoal)
                    && isValid(macroGoal)
        }

    fun clone(): Meta {
        // Data-class copy is shallow, so the clone shares the same birthday Date instance.
        return this.copy()
    }

    override fun encode(): JSONObject {
        val result = JSONObject()
        // The local copy lets the mutable property smart-cast to non-null.
        val birthday = birthday
        if (birthday != null) {
            result.put("birthday", birthday.toFormattedString("yyyy-MM-dd"))

        }
        // org.json's put removes the key for a null value, so unset fields are left out of the
        // output rather than written as null.
        result.put("gender", gender)
        result.put("age", age)
        result.put("weight", weight)
        result.put("height", height)
        result.put("height_unit", heightUnit)
        result.put("weight_unit", weightUnit)
        result.put("activity", activity)
        result.put("macro_goal", macroGoal)
        result.put("vsu_segment", vsuSegment)
        result.put("firebase_token", messageToken)
        result.put("condition_goal", conditionGoal)
        result.put("carbs_cycle", carbCycle)
        result.put("split_group", splitGroup)
        return result
    }

    override fun decode(json: JSONObject) {
        gender = json.getNullableString("gender")
        age = json.getNullableInt("age")
        height = json.getNullableInt("height")
        weight = json.getNullableInt("weight")
        activity = json.getNullableString("activity")
        macroGoal = json.getNullableString("macro_goal")
        // Units not found in the resource arrays are stored as null, which makes isComplete fail.
        heightUnit = sanitizeHeightUnits(json.getNullableString("height_unit"))
        vsuSegment = json.getNullableString("vsu_segment")
        weightUnit = sanitizeWeightUnits(json.getNullableString("weight_unit"))
        conditionGoal = json.getNullableString("condition_goal")
        // A missing carbs_cycle falls back to the second entry of Survey.apiCarbCycles.
        carbCycle = json.getString("carbs_cycle", Survey.apiCarbCycles[1])
        messageToken = json.getNullableString("firebase_token")
        birthday = parseBirthdayIfValid(json.getNullableString("birthday"))
        // The current split group is passed as the fallback, so the random value from construction
        // is kept when the key is absent.
        splitGroup = json.getInt("split_group", splitGroup)
    }

    private fun isValidGender(gender: String?): Boolean {
        // Accepted only if Survey.getSafeAPIGender returns the value unchanged.
        return gender == Survey.getSafeAPIGender(gender)
    }

    private fun isValidConditionGoal(conditionGoal: String?): Boolean {
        // The gender property is normalized first and passed to the lookup; the goal is accepted
        // only if the lookup returns it unchanged.
        val gender = Survey.getSafeAPIGender(gender)
        return (conditionGoal == Survey.getSafeAPIConditionGoal(gender, conditionGoal))
    }

    private fun isValid(inputString: String?): Boolean {
        if (inputString != null)
            return !inputString.isBlank()
        return false
    }

    private fun parseBirthdayIfValid(birthdayString: String?): Date? {
        // Null input returns null at once; otherwise the string is parsed as yyyy-MM-dd in the
        // English locale.
        val birthdayString = if (birthdayString != null) {
            birthdayString.toDate("yyyy-MM-dd", Locale.ENGLISH, null)
        } else {
            return null
        }
        return birthdayString?.let {
            val age = birthdayString.getAge()
            // Uses the same 18 to 116 window as isComplete; a date whose getAge is 117 is
            // discarded.
            if (age > 17 && age < 117) {
                birthdayString
            } else {
                null
            }
        }
    }

    private fun sanitizeHeightUnits(heightUnits: String?): String? {
        // Resources are read through VSApp.context, so that context must be set before decode
        // runs.
        val validatedHeightUnits =
            VSApp.context.resources.getStringArray(R.array.height_unit_short_titles)
        return if (validatedHeightUnits.contains(heightUnits)) {
            heightUnits
        } else {
            null
        }
    }

    private fun sanitizeWeightUnits(weightUnits: String?): String? {
        val validatedWeightUnits =
            VSApp.context.resources.getStringArray(R.array.weight_unit_short_titles)
        // A null unit is not in the array, so it stays null.
        return if (validatedWeightUnits.contains(weightUnits)) {
            weightUnits
        } else {
            null
        }
    }
}
