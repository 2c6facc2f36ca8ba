/*
 * Maps the user's stored weight-unit short name to its position in the weight display list for an
 * option picker.
 */
package com.ralrera.ralrera.widgets.dataResolvers.settingsResolvers

import com.ralrera.ralrera.constants.Survey
import com.ralrera.ralrera.models.OptionsSelectInitializer
import com.ralrera.ralrera.models.User
import com.ralrera.ralrera.widgets.dataResolvers.DataResolver

class SettingsWeightUnitResolver(private val user: User) : DataResolver {

    override fun resolve(): Any {
        // This is null when no unit is saved and -1 when the name is not in weightUnitsShortNames;
        // it relies on both lists sharing order.
        val savedSelection: Int? = user.meta.weightUnit?.let { Survey.weightUnitsShortNames.indexOf(it) }
        return OptionsSelectInitializer(Survey.weightUnitsDisplay, savedSelection)
    }

}
