/*
 * Sets the local state-tracking flag from a Boolean passed to update. It reads the settings, sets
 * the flag and writes them back, then broadcasts the settings-update action and logs a
 * tracking-toggle event with the new value.
 */
package com.ralrera.ralrera.widgets.dataUpdaters.settingsUpdaters

import com.ralrera.ralrera.broadcastService.BroadcastService
import com.ralrera.ralrera.constants.Events
import com.ralrera.ralrera.constants.Params
import com.ralrera.ralrera.extentions.getSettings
import com.ralrera.ralrera.extentions.setSettings
import com.ralrera.ralrera.extentions.toInt
import com.ralrera.ralrera.library.models.VSError
import com.ralrera.ralrera.logService.LogService
import com.ralrera.ralrera.storage.LocalStorage
import com.ralrera.ralrera.widgets.dataUpdaters.DataUpdater

class StateManagementUpdater(
    private val storageService: LocalStorage,
    private val logService: LogService,
    private val broadcastService: BroadcastService
): DataUpdater {
    /**
     * Input that is null or not a Boolean does nothing, so there is no write, broadcast or event.
     */
    override fun update(data: Any?) {
        (data as? Boolean)?.let {
            // The read-modify-write keeps every other settings field as it was stored.
            val settings = storageService.getSettings()
            settings.shouldTrackState = it
            storageService.setSettings(settings)

            broadcastService.send("action.ralrera.update_settings")
            // The new value is converted with the toInt extension and logged under the IS_ON
            // parameter.
            logService.event(
                Events.TOGGLE_LOCAL_TRACKING,
                hashMapOf(Params.IS_ON.value to it.toInt())
            )
        }
    }

    override val result: Any? get() { return null }

    override val error: VSError? get() { return null }
}
