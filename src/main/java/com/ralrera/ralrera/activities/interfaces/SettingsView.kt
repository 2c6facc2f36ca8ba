package com.ralrera.ralrera.activities.interfaces

import com.ralrera.ralrera.library.interfaces.VSActivityView
import com.ralrera.ralrera.models.SettingsAdapterCell
import java.util.ArrayList

/**
 * SettingsView - An object which presents most of the functionality of
 * the SettingsActivity.
 *
 */

interface SettingsView: VSActivityView {
    /**
     * Takes java.util.ArrayList rather than a Kotlin List, so callers must pass that concrete
     * type.
     */
    fun updateSettings(adapterCells: ArrayList<SettingsAdapterCell>)
    fun removeItem(position: Int)
    fun insertNewItem(position: Int)
}
