/*
 * Clears stored program progress each time update runs, whatever argument it gets, and then
 * broadcasts the settings-update action. result and error are always null.
 */
package com.ralrera.ralrera.widgets.dataUpdaters.settingsUpdaters

import com.ralrera.ralrera.broadcastService.BroadcastService
import com.ralrera.ralrera.extentions.setProgramStates
import com.ralrera.ralrera.library.models.VSError
import com.ralrera.ralrera.storage.LocalStorage
import com.ralrera.ralrera.widgets.dataUpdaters.DataUpdater

class ClearProgramProgressUpdater(
    private val storageService: LocalStorage,
    private val broadcastService: BroadcastService
): DataUpdater {
    override fun update(data: Any?) {
        storageService.setProgramStates(null)

        // Sent after the write, so a receiver that reads storage finds the program states already
        // cleared.
        broadcastService.send("action.ralrera.update_settings")
    }

    override val result: Any? get() { return null }

    override val error: VSError? get() { return null }
}
