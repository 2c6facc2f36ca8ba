/*
 * Serializable pair read from the intent: the resolver supplies the options and the updater
 * receives the chosen index.
 */
package com.ralrera.ralrera.library.alerts.optionsSelectAlert

import com.ralrera.ralrera.widgets.dataResolvers.DataResolver
import com.ralrera.ralrera.widgets.dataUpdaters.DataUpdater

import java.io.Serializable

class OptionSelectData(val resolver: DataResolver, val updater: DataUpdater): Serializable
