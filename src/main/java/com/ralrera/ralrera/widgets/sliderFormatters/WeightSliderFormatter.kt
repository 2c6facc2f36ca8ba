/*
 * Weight slider formatter that keeps a replaceable unit string and shows the current value through
 * SurveyFormatter in that unit; UserWeightUpdater copies both values onto the user.
 */
package com.ralrera.ralrera.widgets.sliderFormatters

import com.ralrera.ralrera.constants.SurveyFormatter
import com.ralrera.ralrera.models.SliderRange

class WeightSliderFormatter(
    current: Int,
    range: SliderRange,
    var weightUnits: String
) : SliderFormatter(current, range) {

    override fun getText(): String {
        return SurveyFormatter.getDisplayWeight(current, weightUnits)
    }

    override fun updateUnits(units: String) {
        weightUnits = units
    }
}
