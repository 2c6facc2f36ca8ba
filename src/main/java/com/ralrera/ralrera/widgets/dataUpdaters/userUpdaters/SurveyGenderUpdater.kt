/*
 * Stores the gender name at the given index on the user's meta and ignores non-Int or out-of-range
 * input; unlike AlertGenderUpdater, it leaves the condition goal untouched.
 */
package com.ralrera.ralrera.widgets.dataUpdaters.userUpdaters

import com.ralrera.ralrera.constants.Survey
import com.ralrera.ralrera.models.User
import com.ralrera.ralrera.widgets.dataUpdaters.DataUpdater

class SurveyGenderUpdater(private val user: User): DataUpdater {
    override fun update(data: Any?) {
        val info = data as? Int ?: return
        if (info in 0..Survey.genderAPINames.lastIndex) {
            val gender = Survey.genderAPINames[info]
            user.meta.gender = gender
        }
    }

    override val result: Any?
        get() = user
}
