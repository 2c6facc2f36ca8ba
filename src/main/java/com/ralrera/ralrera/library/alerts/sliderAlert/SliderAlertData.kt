/*
 * Serializable bundle of an updater and a slider formatter, carried to SliderAlert as an intent
 * extra.
 */
package com.ralrera.ralrera.library.alerts.sliderAlert

import com.ralrera.ralrera.widgets.dataUpdaters.DataUpdater
import com.ralrera.ralrera.widgets.sliderFormatters.SliderFormatter
import java.io.Serializable

class SliderAlertData(
    val updater: DataUpdater,
    val sliderFormatter: SliderFormatter
): Serializable
