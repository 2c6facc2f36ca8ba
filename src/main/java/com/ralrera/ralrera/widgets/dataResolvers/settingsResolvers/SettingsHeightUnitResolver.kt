/*
 * Maps the user's stored height-unit short name to its position in the height display list for an
 * option picker.
 */
package com.ralrera.ralrera.widgets.dataResolvers.settingsResolvers

import com.ralrera.ralrera.constants.Survey
import com.ralrera.ralrera.models.OptionsSelectInitializer
import com.ralrera.ralrera.models.User
import com.ralrera.ralrera.widgets.dataResolvers.DataResolver

class SettingsHeightUnitResolver(private val user: User) : DataResolver {

    override fun resolve(): Any {
        // This is null when no unit is saved and -1 when the name is not in heightUnitsShortNames;
        // it relies on both lists sharing order.
        val savedSelection: Int? = user.meta.heightUnit?.let { Survey.heightUnitsShortNames.indexOf(it) }
        return OptionsSelectInitializer(Survey.heightUnitsDisplay, savedSelection)
    }

}
