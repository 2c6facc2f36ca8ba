/*
 * Asks the API service to delete the account each time update runs. The argument is ignored, and
 * result and error are always null.
 */
package com.ralrera.ralrera.widgets.dataUpdaters.settingsUpdaters

import com.ralrera.ralrera.api.APIService
import com.ralrera.ralrera.library.models.VSError
import com.ralrera.ralrera.widgets.dataUpdaters.DataUpdater

class DeleteAccountUpdater(private val apiService: APIService): DataUpdater {
    override fun update(data: Any?) {
        apiService.deleteAccount()
    }

    override val result: Any? get() { return null }

    override val error: VSError? get() { return null }
}
