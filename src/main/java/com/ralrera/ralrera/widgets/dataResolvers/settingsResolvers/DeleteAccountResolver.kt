/*
 * Supplies the delete-account settings row: the subtitle is read from resources at resolve time
 * and the confirmation texts are passed as resource ids.
 */
package com.ralrera.ralrera.widgets.dataResolvers.settingsResolvers

import com.ralrera.ralrera.R
import com.ralrera.ralrera.app.VSApp
import com.ralrera.ralrera.models.SettingsActionInitializer
import com.ralrera.ralrera.widgets.dataResolvers.DataResolver

class DeleteAccountResolver : DataResolver {

    override fun resolve(): Any {
        val actionText = VSApp.context.getString(R.string.settings_delete_account_subtitle)
        // This has the same shape as the clear-progress row and differs only in the subtitle, the
        // message and the confirm label.
        return SettingsActionInitializer(
                actionText,
                true,
                R.string.warning_title,
                R.string.delete_account_confirm_message,
                R.string.delete_button,
                R.string.cancel_button,
                true)
    }

}
