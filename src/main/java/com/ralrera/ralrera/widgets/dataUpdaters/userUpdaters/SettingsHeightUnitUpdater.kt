/*
 * Switches the user's height unit by index into the short unit names and clears the stored height
 * whenever the new unit differs from the one held at construction.
 */
package com.ralrera.ralrera.widgets.dataUpdaters.userUpdaters

import com.ralrera.ralrera.constants.Survey
import com.ralrera.ralrera.models.User
import com.ralrera.ralrera.widgets.dataUpdaters.DataUpdater

class SettingsHeightUnitUpdater(private val user: User): DataUpdater {
    /**
     * Captured once, so switching away and then back leaves height null, because the earlier
     * switch already cleared it.
     */
    private val originalHeightUnit = user.meta.heightUnit

    override fun update(data: Any?) {
        val index = data as? Int ?: return
        user.meta.heightUnit = Survey.heightUnitsShortNames[index]
        if (user.meta.heightUnit != originalHeightUnit) {
            user.meta.height = null
        }
    }

    override val result: Any
        get() = user
}
