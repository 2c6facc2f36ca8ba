/*
 * Turns the user's stored gender API name into a position in the gender display names for an
 * option picker.
 */
package com.ralrera.ralrera.widgets.dataResolvers.alertResolvers

import com.ralrera.ralrera.constants.Survey
import com.ralrera.ralrera.models.OptionsSelectInitializer
import com.ralrera.ralrera.models.User
import com.ralrera.ralrera.widgets.dataResolvers.DataResolver

class AlertGenderResolver(private val user: User) : DataResolver {

    override fun resolve(): Any {
        // This is null when no gender is saved and -1 when the stored name is not in
        // genderAPINames; the index only picks the right label if both lists are in the same
        // order.
        val savedSelection: Int? = user.meta.gender?.let { Survey.genderAPINames.indexOf(it) }
        return OptionsSelectInitializer(Survey.genderDisplayNames, savedSelection)
    }

}
