/*
 * Backs a paged survey: it supplies the page fragments and a Float progress, and takes page-change
 * and next-page callbacks.
 */
package com.ralrera.ralrera.controllers.interfaces

import com.ralrera.ralrera.fragments.surveyPagerFragments.surveyPagerFragment.SurveyPagerFragment
import com.ralrera.ralrera.library.interfaces.VSController

interface SurveyController : VSController {
    // MARK: Getters/Setters
    /**
     * Computed Properties
     */
    val progress: Float

    val surveyFragments: Array<SurveyPagerFragment>

    // MARK: Callbacks
    fun onPageChange()

    fun goToNextPage()
}
