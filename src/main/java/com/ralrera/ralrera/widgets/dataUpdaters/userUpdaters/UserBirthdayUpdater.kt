/*
 * Records a birthday Date on the user and derives age from it with getAge, keeping the two fields
 * consistent; non-Date input changes nothing.
 */
package com.ralrera.ralrera.widgets.dataUpdaters.userUpdaters

import com.ralrera.ralrera.extentions.getAge
import com.ralrera.ralrera.models.User
import com.ralrera.ralrera.widgets.dataUpdaters.DataUpdater

import java.util.Date

class UserBirthdayUpdater(val user: User): DataUpdater {
    override fun update(data: Any?) {
        val info = data as? Date
        if (info != null) {
            user.meta.birthday = info
            user.meta.age = info.getAge()
        }
    }

    override val result: Any?
        get() = user
}
