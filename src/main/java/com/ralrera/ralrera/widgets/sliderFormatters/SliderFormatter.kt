/*
 * Holds a slider's current value and range for subclasses, which supply the display text and may
 * accept new units.
 */
package com.ralrera.ralrera.widgets.sliderFormatters

import com.ralrera.ralrera.models.SliderRange

import java.io.Serializable

abstract class SliderFormatter(
    var current: Int,
    var range: SliderRange
) : Serializable {

    // Maps a slider position to a value within the range
    fun updateProgress(progress: Int) {
        // With min 100 and step 5, progress 3 gives 3 * 5 + 100 = 115.
        current = (progress * range.step) + range.min
    }

    fun currentPercent(): Float {
        // For example, 115 within a range of 100 to 200 gives 15 / 100 = 0.15.
        return (current - range.min).toFloat() / (range.max - range.min)
    }

    abstract fun getText(): String

    open fun updateUnits(units: String) {  }
}
