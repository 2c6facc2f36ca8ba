/*
 * Switches the user's weight unit by index into the short unit names and clears the stored weight
 * whenever the new unit differs from the one held at construction.
 */
package com.ralrera.ralrera.widgets.dataUpdaters.userUpdaters

import com.ralrera.ralrera.constants.Survey
import com.ralrera.ralrera.models.User
import com.ralrera.ralrera.widgets.dataUpdaters.DataUpdater

class SettingsWeightUnitUpdater(private val user: User): DataUpdater {
    /**
     * Captured once, so switching away and then back leaves weight null, because the earlier
     * switch already cleared it.
     */
    private val originalWeightUnit = user.meta.weightUnit

    override fun update(data: Any?) {
        val index = data as? Int ?: return
        user.meta.weightUnit = Survey.weightUnitsShortNames[index]
        if (user.meta.weightUnit != originalWeightUnit) {
            user.meta.weight = null
        }
    }

    override val result: Any
        get() = user
}
