/*
 * Declares the title, optional message, cell list, log-out flag and cell click callback that a
 * settings controller exposes.
 */
package com.ralrera.ralrera.controllers.interfaces

import com.ralrera.ralrera.library.interfaces.VSController
import com.ralrera.ralrera.models.SettingsAdapterCell

interface SettingsController : VSController {
    // MARK: Getters/Setters
    /**
     * Computed Properties
     */
    val title: String

    /**
     * Nullable, so a controller may have no message.
     */
    val message: String?

    val adapterCells: ArrayList<SettingsAdapterCell>

    val canLogOut: Boolean

    // MARK: Callbacks
    fun onItemClick(cell: SettingsAdapterCell)
}
