/*
 * Copies the current value and the unit from a height slider formatter into the user's meta; any
 * other input is ignored, and result returns the user.
 */
package com.ralrera.ralrera.widgets.dataUpdaters.userUpdaters

import com.ralrera.ralrera.models.User
import com.ralrera.ralrera.widgets.dataUpdaters.DataUpdater
import com.ralrera.ralrera.widgets.sliderFormatters.HeightSliderFormatter

class AlertHeightUpdater(private val user: User): DataUpdater {
    override fun update(data: Any?) {
        val slider = data as? HeightSliderFormatter ?: return

        user.meta.height = slider.current
        user.meta.heightUnit = slider.heightUnits
    }

    override val result: Any?
        get() = user
}
