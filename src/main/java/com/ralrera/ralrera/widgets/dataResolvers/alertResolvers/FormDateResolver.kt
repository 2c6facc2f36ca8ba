/*
 * Builds date-picker data for a form date field: the validation text sets the upper bound and the
 * current string value sets the starting date.
 */
package com.ralrera.ralrera.widgets.dataResolvers.alertResolvers

import com.ralrera.ralrera.extentions.addYear
import com.ralrera.ralrera.extentions.toDate
import com.ralrera.ralrera.models.DateInitializer
import com.ralrera.ralrera.models.FormField
import com.ralrera.ralrera.widgets.dataResolvers.DataResolver
import java.util.Date
import java.util.Locale

class FormDateResolver(private var dateString: String, private val formField: FormField) : DataResolver {

    override fun resolve(): Any {
        // For example, "before:-18 years" becomes "-18 years", then "-18", so maxDate is 18 years
        // before today; if no integer remains, toIntOrNull yields null and the bound is today.
        val maxYearsFromNow: Int? = formField.validations
                ?.substringAfter("before:")
                ?.substringBefore(" years")
                ?.toIntOrNull()
        val maxDate = if (maxYearsFromNow != null) Date().addYear(maxYearsFromNow) else Date()
        val minDate: Date = Date().addYear(-99)
        // An empty or unparseable dateString starts the picker at maxDate, but the raw string is
        // still passed through as the display text.
        val savedDate = dateString.toDate("yyyy-MM-dd", Locale.ENGLISH, null) ?: maxDate
        return DateInitializer(minDate, maxDate, savedDate, dateString)
    }

}
