/*
 * Sets both the condition and the macro goal from one index into the current gender's goal lists,
 * and does nothing until a gender has been set.
 */
package com.ralrera.ralrera.widgets.dataUpdaters.userUpdaters

import com.ralrera.ralrera.constants.Survey
import com.ralrera.ralrera.models.User
import com.ralrera.ralrera.widgets.dataUpdaters.DataUpdater

class AlertGoalUpdater(private val user: User): DataUpdater {
    override fun update(data: Any?) {
        val currentGender = user.meta.gender
        if (currentGender == null) return
        val info = data as? Int

        // Non-Int input clears both goals to null instead of leaving them as they were.
        user.meta.conditionGoal = info?.let { Survey.genderConditionGoalMap.getValue(currentGender)[it] }
        user.meta.macroGoal = info?.let { Survey.genderMacroGoalMap.getValue(currentGender)[it] }
    }

    override val result: Any?
        get() = user
}
