/*
 * Gives the restore-purchases settings row: only its title text, read through VSSystem, is passed
 * to the one-argument SettingsActionInitializer.
 */
package com.ralrera.ralrera.widgets.dataResolvers.settingsResolvers

import com.ralrera.ralrera.R
import com.ralrera.ralrera.library.system.VSSystem
import com.ralrera.ralrera.models.SettingsActionInitializer
import com.ralrera.ralrera.widgets.dataResolvers.DataResolver

class RestorePurchasesResolver : DataResolver {

    override fun resolve(): Any {
        val actionText = VSSystem.getString(R.string.settings_restore_purchases_title)
        return SettingsActionInitializer(actionText)
    }

}
