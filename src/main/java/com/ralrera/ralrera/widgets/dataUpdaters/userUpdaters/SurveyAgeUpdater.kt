/*
 * Turns an age-bracket index into a representative age stored on the user.
 */
package com.ralrera.ralrera.widgets.dataUpdaters.userUpdaters

import com.ralrera.ralrera.models.User
import com.ralrera.ralrera.widgets.dataUpdaters.DataUpdater

class SurveyAgeUpdater(val user: User): DataUpdater {
    override fun update(data: Any?) {
        val info = data as? Int

        if (info != null) {
            // Example: index 0 gives 15, which the floor below raises to 18; index 2 gives 35.
            var age = 10 * (info+1) + 5
            if (age <= 17) age = 18
            user.meta.age = age
        }
    }

    override val result: Any?
        get() = user
}
