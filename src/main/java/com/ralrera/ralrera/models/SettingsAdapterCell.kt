/*
 * Bundles a settings cell's title and CellType with its DataResolver and DataUpdater instances,
 * all serializable together.
 */
package com.ralrera.ralrera.models

import com.ralrera.ralrera.constants.CellType
import com.ralrera.ralrera.widgets.dataResolvers.DataResolver
import com.ralrera.ralrera.widgets.dataUpdaters.DataUpdater

import java.io.Serializable

class SettingsAdapterCell(
    val title: String,
    val type: CellType,
    val resolver: DataResolver,
    val updater: DataUpdater
): Serializable
