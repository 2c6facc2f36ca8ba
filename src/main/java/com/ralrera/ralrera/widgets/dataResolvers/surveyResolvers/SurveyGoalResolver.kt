/*
 * Preselects the user's stored condition goal from gender-specific lists. The resolved gender
 * chooses both the display list and the API list, and the goal's position in the API list is used
 * as the index into the display list.
 */
package com.ralrera.ralrera.widgets.dataResolvers.surveyResolvers

import com.ralrera.ralrera.constants.Survey
import com.ralrera.ralrera.models.OptionsSelectInitializer
import com.ralrera.ralrera.models.User
import com.ralrera.ralrera.widgets.dataResolvers.DataResolver

class SurveyGoalResolver(private val user: User): DataResolver {
    override fun resolve(): Any {
        val prevGoalApiValue = user.meta.conditionGoal
        val gender = Survey.getSafeAPIGender(user.meta.gender)
        // getValue throws if the gender key is absent from either map.
        val genderDisplayList = Survey.genderGoalLongDisplayMap.getValue(gender)
        val genderAPIList = Survey.genderConditionGoalMap.getValue(gender)
        val prevGoalValue: Int? = if (prevGoalApiValue == null) null else  genderAPIList.indexOf(prevGoalApiValue);

        // A stored goal that is missing from this gender's list makes indexOf return -1; it is
        // passed on as null, the same as having no goal.
        val dataDefaultFixedIndex: Int? = if (prevGoalValue != -1) prevGoalValue else null

        return OptionsSelectInitializer(genderDisplayList, dataDefaultFixedIndex, true)
    }
}
