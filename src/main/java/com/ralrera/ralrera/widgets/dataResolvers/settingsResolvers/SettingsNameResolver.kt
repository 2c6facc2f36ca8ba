/*
 * Prepares the name edit field with the user's name, or an empty string when it is null, a hint
 * from resources, and plain text input.
 */
package com.ralrera.ralrera.widgets.dataResolvers.settingsResolvers

import android.text.InputType
import com.ralrera.ralrera.R
import com.ralrera.ralrera.app.VSApp
import com.ralrera.ralrera.models.EditTextInitializer
import com.ralrera.ralrera.models.User
import com.ralrera.ralrera.widgets.dataResolvers.DataResolver

class SettingsNameResolver(private val user: User) : DataResolver {

    override fun resolve(): Any {
        return EditTextInitializer(
                user.name ?: "",
                VSApp.context.resources.getString(R.string.name_hint),
                InputType.TYPE_CLASS_TEXT
        )
    }

}
