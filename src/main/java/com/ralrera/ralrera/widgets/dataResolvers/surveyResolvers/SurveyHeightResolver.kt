/*
 * Builds slider state for the height question from the user's stored height and unit. The unit
 * defaults to the first short name. It picks the value range in the height display map and whether
 * the slider is marked imperial. The position is the height minus that unit's offset, clamped into
 * the range.
 */
package com.ralrera.ralrera.widgets.dataResolvers.surveyResolvers

import com.ralrera.ralrera.R
import com.ralrera.ralrera.constants.Survey
import com.ralrera.ralrera.library.system.VSSystem
import com.ralrera.ralrera.models.SurveySliderData
import com.ralrera.ralrera.models.User
import com.ralrera.ralrera.widgets.dataResolvers.DataResolver

class SurveyHeightResolver(val user: User): DataResolver {
    override fun resolve(): Any {
        val prevHeightUnit = user.meta.heightUnit ?: Survey.heightUnitsShortNames[0]
        val measurementSystem = Survey.heightUnitsShortNames
        val isStandardSystem = prevHeightUnit == Survey.heightUnitsShortNames[0]
        val displayFieldValues = Survey.surveySliderDisplayMap.getValue(VSSystem.getString(R.string.height_label))
        val prevHeightValue: Int? = user.meta.height
        // getValue throws if the stored unit is not a key of the height display map.
        val rangeLength = displayFieldValues.getValue(prevHeightUnit).size
        // Position is the height minus 36 for the first unit or 80 for the other. For example, 70
        // with the first unit gives 34. With no stored height, the slider starts at 24 or 72.
        val dataDefaultIndex: Int = when {
            prevHeightValue != null -> {
                prevHeightValue - if (isStandardSystem) 36 else 80
            }
            isStandardSystem -> 24
            else -> 72
        }
        // Clamps to 0..rangeLength-1, so heights outside the range land on the nearest end.
        val dataDefaultFixedIndex = when {
            dataDefaultIndex < 0 -> 0
            dataDefaultIndex >= rangeLength -> rangeLength - 1
            else -> dataDefaultIndex
        }

        return SurveySliderData(
                unitsArray = measurementSystem,
                suffixArray = arrayOf("", Survey.heightUnitsShortNames[1]),
                displayMap = displayFieldValues,
                units = prevHeightUnit,
                isImperial = isStandardSystem,
                currentPosition = dataDefaultFixedIndex
        )
    }
}
