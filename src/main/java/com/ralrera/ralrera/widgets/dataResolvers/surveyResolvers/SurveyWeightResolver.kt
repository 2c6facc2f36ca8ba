/*
 * Builds slider state for the weight question in the same way as height. The unit defaults to the
 * first weight short name and selects the value range and the imperial flag. The position is the
 * stored weight minus the unit's offset, clamped into that range.
 */
package com.ralrera.ralrera.widgets.dataResolvers.surveyResolvers

import com.ralrera.ralrera.R
import com.ralrera.ralrera.constants.Survey
import com.ralrera.ralrera.library.system.VSSystem
import com.ralrera.ralrera.models.SurveySliderData
import com.ralrera.ralrera.models.User
import com.ralrera.ralrera.widgets.dataResolvers.DataResolver

class SurveyWeightResolver(val user: User): DataResolver {
    override fun resolve(): Any {
        val prevWeightUnit = user.meta.weightUnit ?: Survey.weightUnitsShortNames[0]
        val measurementSystem = Survey.weightUnitsShortNames
        val isStandardSystem = prevWeightUnit == Survey.weightUnitsShortNames[0]
        val displayFieldValues = Survey.surveySliderDisplayMap.getValue(VSSystem.getString(R.string.weight_label))
        val prevWeightValue: Int? = user.meta.weight
        // getValue throws if the stored unit is missing from the weight display map.
        val rangeLength = displayFieldValues.getValue(prevWeightUnit).size
        // Position is the weight minus 80 for the first unit or 35 for the other. For example, 150
        // with the first unit gives 70. With no stored weight, the slider starts at 20 or 15.
        val dataDefaultIndex: Int = when {
            prevWeightValue != null -> {
                prevWeightValue - if (isStandardSystem) 80 else 35
            }
            isStandardSystem -> 20
            else -> 15
        }
        // Clamps to 0..rangeLength-1, so values outside the range land on the nearest end.
        val dataDefaultFixedIndex = when {
            dataDefaultIndex < 0 -> 0
            dataDefaultIndex >= rangeLength -> rangeLength - 1
            else -> dataDefaultIndex
        }

        return SurveySliderData(
                unitsArray = measurementSystem,
                suffixArray = Survey.weightUnitsShortNames,
                displayMap = displayFieldValues,
                units = prevWeightUnit,
                isImperial = isStandardSystem,
                currentPosition = dataDefaultFixedIndex
        )
    }
}
