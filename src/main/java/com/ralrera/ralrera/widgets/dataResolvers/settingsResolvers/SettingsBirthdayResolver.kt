/*
 * Builds date-picker data for the birthday setting, with the same 18-to-99-year range as the alert
 * but a long month-name display format.
 */
package com.ralrera.ralrera.widgets.dataResolvers.settingsResolvers

import com.ralrera.ralrera.extentions.addYear
import com.ralrera.ralrera.extentions.toFormattedString
import com.ralrera.ralrera.models.DateInitializer
import com.ralrera.ralrera.models.User
import com.ralrera.ralrera.widgets.dataResolvers.DataResolver
import java.util.Date

class SettingsBirthdayResolver(private val user: User) : DataResolver {

    override fun resolve(): Any {
        val maxDate: Date = Date().addYear(-18)
        val minDate: Date = Date().addYear(-99)
        // With no saved birthday it returns early: the picker still starts at maxDate, but the
        // display text is empty, unlike the alert resolver.
        val savedDate = user.meta.birthday ?: return DateInitializer(minDate, maxDate, maxDate, "")
        val displayDate = savedDate.toFormattedString("MMMM dd, yyyy")
        return DateInitializer(minDate, maxDate, savedDate, displayDate)
    }

}
