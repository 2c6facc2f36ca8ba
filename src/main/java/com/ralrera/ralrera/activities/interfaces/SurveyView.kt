/*
 * Declares what a survey screen adds to VSActivityView: a root check, haptic feedback, progress
 * updates, push display with a request code, external URLs and advancing to the next page.
 */
package com.ralrera.ralrera.activities.interfaces

import com.ralrera.ralrera.library.interfaces.VSActivityView
import com.ralrera.ralrera.models.InAppNotification

interface SurveyView : VSActivityView {

    fun isOnRoot(): Boolean
    fun doHapticFeedback()
    fun updateProgress(progress: Float)
    fun displayPush(notification: InAppNotification, requestCode: Int)
    fun launchExternalBrowser(url: String)
    fun goToNextPage()
}
