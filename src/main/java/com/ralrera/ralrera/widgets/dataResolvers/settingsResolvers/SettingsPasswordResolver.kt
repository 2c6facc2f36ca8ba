/*
 * Prepares the password edit field empty, with asterisks as its hint, and ORs the text class with
 * the password variation so typed characters are masked.
 */
package com.ralrera.ralrera.widgets.dataResolvers.settingsResolvers

import android.text.InputType
import com.ralrera.ralrera.models.EditTextInitializer
import com.ralrera.ralrera.widgets.dataResolvers.DataResolver

class SettingsPasswordResolver : DataResolver {

    override fun resolve(): Any {
        return EditTextInitializer(
            "",
            "********",
            InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
        )
    }

}
