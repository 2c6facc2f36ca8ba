/*
 * Holds a date string that starts as the constructor value. It is replaced by the birthday-string
 * form of each Date passed to update.
 */
package com.ralrera.ralrera.widgets.dataUpdaters.formUpdaters

import com.ralrera.ralrera.extentions.toBirthdayString
import com.ralrera.ralrera.library.models.VSError
import com.ralrera.ralrera.widgets.dataUpdaters.DataUpdater
import java.util.Date

class FormDateUpdater(private var dateString: String): DataUpdater {

    /**
     * Input that is not a Date leaves the current string unchanged.
     */
    override fun update(data: Any?) {
        (data as? Date)?.let {
            dateString = it.toBirthdayString()
        }
    }

    override val result: Any? get() { return dateString }

    override val error: VSError? get() { return null }
}
