/*
 * Builds date-picker data for the birthday alert, which allows birth dates from 99 years before
 * today up to 18 years before today.
 */
package com.ralrera.ralrera.widgets.dataResolvers.alertResolvers

import com.ralrera.ralrera.extentions.addYear
import com.ralrera.ralrera.extentions.toFormattedString
import com.ralrera.ralrera.models.DateInitializer
import com.ralrera.ralrera.models.User
import com.ralrera.ralrera.widgets.dataResolvers.DataResolver
import java.util.Date

class AlertBirthdayResolver(private val user: User) : DataResolver {

    override fun resolve(): Any {
        val maxDate: Date = Date().addYear(-18)
        val minDate: Date = Date().addYear(-99)
        // With no saved birthday the picker starts at the latest allowed date, and the display
        // text still shows that date as MM/dd/yyyy, so the field is never blank.
        val savedDate = user.meta.birthday ?: maxDate
        val displayDate = savedDate.toFormattedString("MM/dd/yyyy")
        return DateInitializer(minDate, maxDate, savedDate, displayDate)
    }

}
