/*
 * Copies the current weight and its unit from a WeightSliderFormatter into the user's meta, and
 * result returns that same user.
 */
package com.ralrera.ralrera.widgets.dataUpdaters.userUpdaters

import com.ralrera.ralrera.library.models.VSError
import com.ralrera.ralrera.models.User
import com.ralrera.ralrera.widgets.dataUpdaters.DataUpdater
import com.ralrera.ralrera.widgets.sliderFormatters.WeightSliderFormatter

class UserWeightUpdater(private val user: User): DataUpdater {
    override fun update(data: Any?) {
        // Null or any other type of input returns without touching the user.
        val formatter = data as? WeightSliderFormatter ?: return
        user.meta.weight = formatter.current
        user.meta.weightUnit = formatter.weightUnits
    }

    override val result: Any get() {
        return user
    }
}
