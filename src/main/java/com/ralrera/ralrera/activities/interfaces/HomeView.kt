/*
 * Home screen contract: it switches tabs, manages a badge and a banner, selects navigation items,
 * shows in-app pushes, shares, and opens external URLs.
 */
package com.ralrera.ralrera.activities.interfaces

import com.ralrera.ralrera.library.interfaces.VSActivityView
import com.ralrera.ralrera.models.InAppNotification
import com.ralrera.ralrera.models.MobileBanner

interface HomeView: VSActivityView {
    fun switchTab(id: Int, title: String)
    fun setupBadge()
    fun isOnRoot(): Boolean
    fun displayBanner(banner: MobileBanner)
    fun removeBanner()
    fun selectNavIndex(index: Int)

    /**
     * A settable callback that may be null, so callers must check it before they invoke it.
     */
    var initialization: (() -> Unit)?
    fun displayPush(inAppNotification: InAppNotification, requestCode: Int)
    fun share()


    fun launchExternalBrowser(url: String)
}
