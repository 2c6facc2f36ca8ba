/*
 * Height slider formatter that keeps its own unit string, which updateUnits replaces, and shows
 * the current value through SurveyFormatter in that unit.
 */
package com.ralrera.ralrera.widgets.sliderFormatters

import com.ralrera.ralrera.constants.SurveyFormatter
import com.ralrera.ralrera.models.SliderRange

class HeightSliderFormatter(
    current: Int,
    range: SliderRange,
    var heightUnits: String
) : SliderFormatter(current, range) {

    override fun getText(): String {
        return SurveyFormatter.getDisplayHeight(current, heightUnits)
    }

    override fun updateUnits(units: String) {
        heightUnits = units
    }
}
