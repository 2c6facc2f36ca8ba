/*
 * Internal browser contract: it loads URLs, opens further browser screens for a single URL or for
 * a queue of URLs, pops levels before loading, checks the network, and hands off to an external
 * browser, the Play Store or email.
 */
package com.ralrera.ralrera.activities.interfaces

import com.ralrera.ralrera.constants.Transition
import com.ralrera.ralrera.library.interfaces.VSActivityView
import java.util.ArrayDeque

interface InternalBrowserView: VSActivityView {
    fun load(url: String)
    /**
     * By default the new screen enters from the right, exits to the left, and asks for no rating
     * prompt.
     */
    fun launchInternalBrowser(programAbility: String,
                              url: String,
                              previousUrl: String,
                              requestCode: Int,
                              shouldShowRating: Boolean = false,
                              enter: Transition = Transition.fromRight,
                              exit: Transition = Transition.fromLeft)
    /**
     * Overload that takes a queue of URLs in place of one url and previousUrl, and it has no
     * rating flag.
     */
    fun launchInternalBrowser(programAbility: String, urls: ArrayDeque<String>, requestCode: Int, enter: Transition = Transition.fromRight, exit: Transition = Transition.fromLeft)
    fun displayRatingAlert(requestCode: Int)
    fun isNetworkAvailable(): Boolean
    /**
     * Pops the given number of levels, then loads url, with an optional rating prompt.
     */
    fun popAndLoad(levels: Int, url: String, shouldShowRating: Boolean = false)
    fun launchExternalBrowser(url: String)
    fun launchPlayStore()
    fun sendEmail(emailTo: String, subject: String, message: String)
}
