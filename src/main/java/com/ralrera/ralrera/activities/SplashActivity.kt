package com.ralrera.ralrera.activities

import android.content.Intent
import android.os.Bundle
import com.ralrera.ralrera.activities.interfaces.SplashView
import com.ralrera.ralrera.constants.ControllerType
import com.ralrera.ralrera.controllers.SplashControllerImpl
import com.ralrera.ralrera.controllers.interfaces.SplashController
import com.ralrera.ralrera.library.activities.VSActivity
import com.ralrera.ralrera.library.alerts.Alerts
import com.ralrera.ralrera.library.system.VSSystem
import com.ralrera.ralrera.models.InAppNotification

/**
 * The launcher. Its controller decides the first screen; a tapped system-tray push arrives as
 * the launch intent's extras.
 */
class SplashActivity: VSActivity<SplashController>(), SplashView {
    override fun onCreate(savedInstanceState: Bundle?) {
        // The controller reads the push keys from "bundle_key", so the extras are moved there.
        intent.putExtra("bundle_key", intent.extras ?: Bundle())
        createController(ControllerType.SPLASH, this)

        super.onCreate(savedInstanceState)
    }

    override fun displayPush(notification: InAppNotification) {
        Alerts.pushNotification(this, notification, null, SplashControllerImpl.PUSH_REQUEST)
    }

    override fun launchExternalBrowser(url: String) {
        VSSystem.launchExternalBrowser(this, url)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        controller.onResult(requestCode, resultCode, data)
    }
}
