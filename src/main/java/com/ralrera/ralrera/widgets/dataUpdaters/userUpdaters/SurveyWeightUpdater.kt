/*
 * Converts a survey slider position into a weight by adding the minimum for the slider's system;
 * it reads isImperial from the slider but never sets weightUnit itself.
 */
package com.ralrera.ralrera.widgets.dataUpdaters.userUpdaters

import com.ralrera.ralrera.models.SurveySliderData
import com.ralrera.ralrera.models.User
import com.ralrera.ralrera.widgets.dataUpdaters.DataUpdater

class SurveyWeightUpdater(private val user: User): DataUpdater {
    override fun update(data: Any?) {
        val info = data as? SurveySliderData ?: return
        if (info.isImperial) {
            // Example: imperial position 70 stores 150; metric position 70 would store 105.
            user.meta.weight = info.currentPosition + 80 // 80 is min value (80 lbs)
        } else {
            user.meta.weight = info.currentPosition + 35 // 35 is min value (35 kgs)
        }
    }

    override val result: Any?
        get() = user
}
