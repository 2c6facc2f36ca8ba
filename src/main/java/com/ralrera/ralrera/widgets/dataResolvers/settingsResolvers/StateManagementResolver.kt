/*
 * Returns the stored state-tracking setting as a Boolean.
 */
package com.ralrera.ralrera.widgets.dataResolvers.settingsResolvers

import com.ralrera.ralrera.extentions.getSettings
import com.ralrera.ralrera.storage.LocalStorage
import com.ralrera.ralrera.widgets.dataResolvers.DataResolver

class StateManagementResolver(storageService: LocalStorage) : DataResolver {

    /**
     * The flag is read once, at construction, and only it is kept, so later changes to the
     * settings are not seen by resolve().
     */
    private val shouldTrack = storageService.getSettings().shouldTrackState

    override fun resolve(): Any {
        return shouldTrack
    }

}
