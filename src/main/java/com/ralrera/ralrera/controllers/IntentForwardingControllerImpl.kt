/*
 * Routes an incoming deep link. It first records the URI with the router service, then clears the
 * back stack and opens one of three screens. A form match wins. Otherwise a missing stored user
 * leads to the splash screen, and a stored user leads to the home screen with the full URI.
 */
package com.ralrera.ralrera.controllers

import android.net.Uri
import android.os.Bundle
import com.ralrera.ralrera.activities.FormActivity
import com.ralrera.ralrera.activities.HomeActivity
import com.ralrera.ralrera.activities.SplashActivity
import com.ralrera.ralrera.activities.interfaces.IntentForwardingView
import com.ralrera.ralrera.controllers.interfaces.IntentForwardingController
import com.ralrera.ralrera.extentions.getUser
import com.ralrera.ralrera.library.interfaces.VSActivityView
import com.ralrera.ralrera.routerService.RouterService
import com.ralrera.ralrera.storage.LocalStorage

class IntentForwardingControllerImpl(viewParam: VSActivityView,
                                     private val storage: LocalStorage,
                                     private val routerService: RouterService): IntentForwardingController {
    private val view = viewParam as IntentForwardingView

    override fun setDeeplinkUri(uri: Uri) {
        routerService.setRoute(uri)

        // A URI containing "/forms/" is passed whole, and the form controller takes the text after
        // it as the slug. This check comes first, so it wins when both substrings appear. A
        // "custom-plans/" URI maps to the fixed "/forms/weekly-check-in". Anything else gives "",
        // which falls through to the user check.
        val url = if (uri.toString().contains("/forms/")) {
                        uri.toString()
                    }
                    else if (uri.toString().contains("custom-plans/")) {
                        "/forms/weekly-check-in"
                    }
                    else ""
        // Forms take precedence over login screen
        if (url.isNotBlank()) {
            val bundle = Bundle()
            bundle.putString("url_key", url)
            view.pushClearStack(FormActivity::class.java, bundle)

        }
        else if (storage.getUser() == null) {
            // No bundle is passed here, so the splash screen does not receive the URI.
            view.pushClearStack(SplashActivity::class.java)
        }
        else {
            val bundle = Bundle()
            bundle.putString("url_key", uri.toString())
            // The home screen gets the full URI string under the same url_key the form screen
            // uses.
            view.pushClearStack(HomeActivity::class.java, bundle)
        }
    }
}
