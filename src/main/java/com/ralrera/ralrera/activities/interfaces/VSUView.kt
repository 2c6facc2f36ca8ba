package com.ralrera.ralrera.activities.interfaces

import com.ralrera.ralrera.library.interfaces.VSActivityView

/**
 * VSUView - An object which presents most of the functionality of
 * the VSUActivity.
 *
 */

interface VSUView: VSActivityView {
    fun loadSlideFragment()
    /**
     * Declares both launchURL and launchExternalBrowser, each taking a non-null URL string.
     */
    fun launchURL(url: String)
    fun displayQuestionAndAnswerModal(requestCode: Int)
    fun launchExternalBrowser(url: String)
}
