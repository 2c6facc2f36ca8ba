/*
 * Turns the user's stored age into an index into the survey age ranges for a preselected options
 * list.
 */
package com.ralrera.ralrera.widgets.dataResolvers.surveyResolvers

import com.ralrera.ralrera.constants.Survey
import com.ralrera.ralrera.models.OptionsSelectInitializer
import com.ralrera.ralrera.models.User
import com.ralrera.ralrera.widgets.dataResolvers.DataResolver

class SurveyAgeResolver(private val user: User): DataResolver {
    override fun resolve(): Any {
        // A missing age counts as 0. For example, age 34 gives 34/10-1 = 2, while ages 0 to 9 give
        // -1.
        val prevAgeValue = (user.meta.age ?: 0) / 10 - 1
        // Any index outside the list, such as a low or very high age, becomes -1.
        val prevIndex = if (prevAgeValue < 0 || prevAgeValue >= Survey.ageRanges.size) -1 else prevAgeValue;

        return OptionsSelectInitializer(Survey.ageRanges, prevIndex)
    }
}
