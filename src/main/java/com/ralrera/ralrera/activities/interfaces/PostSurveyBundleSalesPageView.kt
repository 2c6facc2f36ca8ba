/*
 * Declares what a post-survey bundle sales screen adds to VSActivityView. It exposes its hosting
 * AppCompatActivity and whether it is at the root. It also receives the loaded MobileSalesPage
 * with its user, colors and log service, along with push notifications and URLs to open
 * externally.
 */
package com.ralrera.ralrera.activities.interfaces

import androidx.appcompat.app.AppCompatActivity
import com.ralrera.ralrera.library.interfaces.VSActivityView
import com.ralrera.ralrera.logService.LogService
import com.ralrera.ralrera.models.InAppNotification
import com.ralrera.ralrera.models.MobileSalesPage
import com.ralrera.ralrera.models.PostSurveyBundleColors
import com.ralrera.ralrera.models.User

interface PostSurveyBundleSalesPageView : VSActivityView {
    fun isOnRoot(): Boolean
    val activity: AppCompatActivity
    fun onSalesPageLoaded(mobileSalesPage: MobileSalesPage, user: User, postSurveyBundleColors: PostSurveyBundleColors, logService: LogService)
    fun displayPush(notification: InAppNotification, requestCode: Int)
    fun launchExternalBrowser(url: String)
}
