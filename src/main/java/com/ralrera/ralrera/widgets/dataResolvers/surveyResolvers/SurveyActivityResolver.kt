/*
 * Builds the initial state for the activity question: the shared activity display names plus the
 * position of the user's stored activity, or null when none is stored.
 */
package com.ralrera.ralrera.widgets.dataResolvers.surveyResolvers

import com.ralrera.ralrera.constants.Survey
import com.ralrera.ralrera.models.OptionsSelectInitializer
import com.ralrera.ralrera.models.User
import com.ralrera.ralrera.widgets.dataResolvers.DataResolver

class SurveyActivityResolver(private val user: User): DataResolver {
    override fun resolve(): Any {
        val prevActivityApiValue = user.meta.activity
        // A stored value that is missing from the API list gives -1 from indexOf rather than null.
        val prevActivityValue: Int? = if (prevActivityApiValue == null) null else Survey.activityAPINames.indexOf(prevActivityApiValue);
        return OptionsSelectInitializer(Survey.activityDisplayNames, prevActivityValue)
    }
}
