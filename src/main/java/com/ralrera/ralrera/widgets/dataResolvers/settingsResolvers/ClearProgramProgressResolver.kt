/*
 * Supplies the settings row for clearing program progress: a subtitle read from resources at
 * resolve time, plus resource ids for a confirmation dialog.
 */
package com.ralrera.ralrera.widgets.dataResolvers.settingsResolvers

import com.ralrera.ralrera.R
import com.ralrera.ralrera.app.VSApp
import com.ralrera.ralrera.models.SettingsActionInitializer
import com.ralrera.ralrera.widgets.dataResolvers.DataResolver

class ClearProgramProgressResolver : DataResolver {

    override fun resolve(): Any {
        val actionText = VSApp.context.getString(R.string.settings_reset_programs_subtitle)
        // The title, message and button labels are passed as resource ids, not strings, and both
        // boolean flags are true, matching the delete-account row.
        return SettingsActionInitializer(
                actionText,
                true,
                R.string.warning_title,
                R.string.clear_program_history_confirm_message,
                R.string.reset_button,
                R.string.cancel_button,
                true)
    }

}
