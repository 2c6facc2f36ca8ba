/*
 * Holds a DataResolver and a DataUpdater in one Serializable object so the pair can go into a
 * fragment Bundle.
 */
package com.ralrera.ralrera.fragments.surveyPagerFragments.optionSelectSurveyPagerFragment

import com.ralrera.ralrera.widgets.dataResolvers.DataResolver
import com.ralrera.ralrera.widgets.dataUpdaters.DataUpdater
import java.io.Serializable

class OptionSelectFragmentData(val resolver: DataResolver, val updater: DataUpdater): Serializable
