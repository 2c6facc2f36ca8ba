package com.ralrera.ralrera.activities.interfaces

import com.ralrera.ralrera.library.interfaces.VSActivityView
import com.ralrera.ralrera.models.InAppNotification

/**
 * SplashView - An object which presents most of the functionality of
 * the SplashActivity.
 *
 */

interface SplashView: VSActivityView {
    /**
     * Unlike SurveyView and PostSurveyBundleSalesPageView, this variant takes no request code.
     */
    fun displayPush(notification: InAppNotification)

    fun launchExternalBrowser(url: String)
}
