/*
 * Opens the settings screen when update runs, passing along the button id and title the updater
 * was built with.
 */
package com.ralrera.ralrera.widgets.dataUpdaters.settingsUpdaters

import com.ralrera.ralrera.activities.SettingsActivity
import com.ralrera.ralrera.library.interfaces.VSActivityView
import com.ralrera.ralrera.library.models.VSError
import com.ralrera.ralrera.widgets.dataUpdaters.DataUpdater

class GoToSettingsUpdater(
    private val view: VSActivityView,
    private val buttonId: Int,
    private val title: String
): DataUpdater {
    override fun update(data: Any?) {
        // The third bundle argument is always an empty string, and the update argument is ignored.
        view.push(SettingsActivity::class.java, SettingsActivity.createBundle(buttonId, title, ""))
    }

    override val result: Any? get() { return null }

    override val error: VSError? get() { return null }
}
