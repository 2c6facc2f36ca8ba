/*
 * Bundles a DataUpdater with a DataResolver so both can travel as one Serializable value.
 */
package com.ralrera.ralrera.models

import com.ralrera.ralrera.widgets.dataResolvers.DataResolver
import com.ralrera.ralrera.widgets.dataUpdaters.DataUpdater

import java.io.Serializable

class DateData(val updater: DataUpdater, val resolver: DataResolver) : Serializable
