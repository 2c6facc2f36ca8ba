/*
 * Converts a survey slider position into a height and keeps the height and weight units in step:
 * the imperial flag selects index 0, otherwise index 1, in both unit-name lists.
 */
package com.ralrera.ralrera.widgets.dataUpdaters.userUpdaters

import com.ralrera.ralrera.constants.Survey
import com.ralrera.ralrera.models.SurveySliderData
import com.ralrera.ralrera.models.User
import com.ralrera.ralrera.widgets.dataUpdaters.DataUpdater

class SurveyHeightUpdater(private val user: User): DataUpdater {
    override fun update(data: Any?) {
        val info = data as? SurveySliderData ?: return
        val unitIndex: Int
        if (info.isImperial) {
            unitIndex = 0
            // Example: imperial position 30 stores 66.
            user.meta.height = info.currentPosition + 36 // 36 is min value (3 feet)
        } else {
            unitIndex = 1
            user.meta.height = info.currentPosition + 80 // 80 is min value (80 cm)
        }
        user.meta.heightUnit = Survey.heightUnitsShortNames[unitIndex]

        val weightUnit = user.meta.weightUnit
        val newWeightUnit = Survey.weightUnitsShortNames[unitIndex]
        // Weight is cleared only when a unit was already set and differs, so a first pass with no
        // weight unit keeps any weight.
        if (weightUnit != null && weightUnit != newWeightUnit) {
            user.meta.weight = null
        }
        user.meta.weightUnit = newWeightUnit
    }

    override val result: Any?
        get() = user
}
