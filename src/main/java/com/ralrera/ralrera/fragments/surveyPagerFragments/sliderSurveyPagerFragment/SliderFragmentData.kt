/*
 * Serializable so the fragment can store it with putSerializable. When showToggle is false, the
 * fragment hides the unit switch.
 */
package com.ralrera.ralrera.fragments.surveyPagerFragments.sliderSurveyPagerFragment

import com.ralrera.ralrera.widgets.dataResolvers.DataResolver
import com.ralrera.ralrera.widgets.dataUpdaters.DataUpdater
import java.io.Serializable

class SliderFragmentData(
    val resolver: DataResolver,
    val updater: DataUpdater,
    val showToggle: Boolean = false): Serializable
