/*
 * Prepares the email edit field with the current email as its text, a hint from resources, and an
 * input type combining the text class with the email-address variation by bitwise or.
 */
package com.ralrera.ralrera.widgets.dataResolvers.settingsResolvers

import android.text.InputType
import com.ralrera.ralrera.R
import com.ralrera.ralrera.app.VSApp
import com.ralrera.ralrera.models.EditTextInitializer
import com.ralrera.ralrera.models.User
import com.ralrera.ralrera.widgets.dataResolvers.DataResolver

class SettingsEmailResolver(private val user: User) : DataResolver {

    override fun resolve(): Any {
        return EditTextInitializer(
                user.email,
                VSApp.context.resources.getString(R.string.email_hint),
                InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
        )
    }

}
