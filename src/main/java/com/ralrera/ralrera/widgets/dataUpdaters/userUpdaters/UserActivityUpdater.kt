/*
 * Stores the activity API name at the given index and ignores non-Int input; the index must lie
 * within activityAPINames, because it is not range-checked here.
 */
package com.ralrera.ralrera.widgets.dataUpdaters.userUpdaters

import com.ralrera.ralrera.constants.Survey
import com.ralrera.ralrera.models.User
import com.ralrera.ralrera.widgets.dataUpdaters.DataUpdater

class UserActivityUpdater(private val user: User): DataUpdater {
    override fun update(data: Any?) {
        val info = data as? Int
        if (info != null) {
            user.meta.activity = Survey.activityAPINames[info]
        }
    }

    override val result: Any?
        get() = user
}
