/*
 * Maps a gender index onto the user's meta and, only when the gender really changes, resets the
 * condition goal to that gender's first option; result returns the same mutated user.
 */
package com.ralrera.ralrera.widgets.dataUpdaters.userUpdaters

import com.ralrera.ralrera.constants.Survey
import com.ralrera.ralrera.models.User
import com.ralrera.ralrera.widgets.dataUpdaters.DataUpdater

class AlertGenderUpdater(private val user: User): DataUpdater {
    override fun update(data: Any?) {
        val info = data as? Int ?: return
        if (info in 0..Survey.genderAPINames.lastIndex) {
            val genderName = Survey.genderAPINames[info]
            // A gender with no goal list is skipped entirely, so gender never changes without a
            // matching goal being set.
            val conditionGoals = Survey.genderConditionGoalMap[genderName] ?: return
            if (user.meta.gender != genderName) {
                user.meta.gender = genderName
                user.meta.conditionGoal = conditionGoals[0]
            }
        }
    }

    override val result: Any?
        get() = user
}
