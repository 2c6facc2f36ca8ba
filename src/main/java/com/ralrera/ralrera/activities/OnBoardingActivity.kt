/*
 * Shows the entry screen where the user chooses log in or sign up, behind a blurred card. Taps on
 * the two buttons and long presses on the logo and welcome text go to the ON_BOARDING controller
 * as view ids, and activity results are passed on to it too. The controller is created before
 * super.onCreate and before any listener is set. Once the screen is built, a root check runs; if
 * the device looks rooted, it logs the device state through the controller's log service and shows
 * a warning.
 */
package com.ralrera.ralrera.activities

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import com.ralrera.ralrera.R
import com.ralrera.ralrera.activities.interfaces.OnBoardingView
import com.ralrera.ralrera.constants.ControllerType
import com.ralrera.ralrera.controllers.OnBoardingControllerImpl
import com.ralrera.ralrera.controllers.interfaces.OnBoardingController
import com.ralrera.ralrera.databinding.ActivityOnboardingBinding
import com.ralrera.ralrera.library.activities.VSActivity
import com.ralrera.ralrera.library.alerts.Alerts
import com.ralrera.ralrera.security.RootedDeviceUtil
import eightbitlab.com.blurview.RenderScriptBlur

class OnBoardingActivity:VSActivity<OnBoardingController>(), OnBoardingView, View.OnLongClickListener
{
    override fun onCreate(savedInstanceState: Bundle?)
    {
        this.createController(ControllerType.ON_BOARDING, this)
        this.requestExit = true
        super.onCreate(savedInstanceState)

        binding = ActivityOnboardingBinding.inflate(layoutInflater)
        setContentView(binding.root)

        supportActionBar?.hide()

        // set onclick listeners
        binding.onBoardingLogInButton.setOnClickListener(this)
        binding.onBoardingSignUpButton.setOnClickListener(this)

        // set long tap listeners
        binding.onBoardingWelcomeTextView.setOnLongClickListener(this)
        binding.onBoardingLogo.setOnLongClickListener(this)

        // set up blur view
        setupBlurView()

        // validate device security
        val rootChecker = RootedDeviceUtil((this.controller as OnBoardingControllerImpl).logService)
        val rooted = rootChecker.isRooted

        if (rooted)
        {
            (this.controller as OnBoardingControllerImpl).logService.warning("Local device security check: ${rootChecker.getDeviceSecurityState()}")
            // Its own request code: the warning's OK is no answer to an exit request.
            Alerts.actionCancel(this, ROOTED_WARNING_REQUEST, getString(R.string.warning_title), getString(R.string.your_device_has_been_detected_as_rooted), null, getString(R.string.ok_button), false)
        }
    }


    private fun setupBlurView()
    {
        val rootView = window.decorView
        val windowBackground = rootView.background

        val contentView:ViewGroup = rootView.findViewById(android.R.id.content)

        // Blurs what lies behind the card inside the activity's content view with a radius of 12,
        // and fills cleared frames with the window background.
        binding.onBoardingBlurCard.setupWith(contentView)
            .setFrameClearDrawable(windowBackground)
            .setBlurAlgorithm(RenderScriptBlur(this))
            .setBlurRadius(12f)
            .setHasFixedTransformationMatrix(true)
    }

    override fun onLongClick(v: View?):Boolean
    {
        // A long press is treated as a click: the view's id goes to controller.onClick, and a null
        // view is ignored. Returning true consumes the press, so no separate click follows it.
        v?.let { this.controller.onClick(it.id) }
        return true
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?)
    {
        super.onActivityResult(requestCode, resultCode, data)
        this.controller.onResult(requestCode, resultCode, data)
    }

    // Set only in onCreate; reading it before then throws UninitializedPropertyAccessException.
    private lateinit var binding:ActivityOnboardingBinding

    companion object {
        private const val ROOTED_WARNING_REQUEST = 1236
    }
}
