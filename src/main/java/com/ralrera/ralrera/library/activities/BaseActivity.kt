/*
 * Base activity that reads the transition it was launched with, can lock the screen to portrait,
 * drops touches while obscured, and can overlay a centred spinner on its content. exitTransition
 * comes from the launch bundle that VSActivity.push fills, falls back to Transition.fromLeft, and
 * is replayed on back. Fields that a subclass wants honoured here, such as doesAllowLandscape and
 * requestExit, must be set before onCreate runs.
 */
package com.ralrera.ralrera.library.activities

import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.RelativeLayout

import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity

import com.ralrera.ralrera.R
import com.ralrera.ralrera.constants.Transition
import com.ralrera.ralrera.library.alerts.Alerts
import com.ralrera.ralrera.library.interfaces.VSActivityView

abstract class BaseActivity : KeyboardActivity(), VSActivityView {
    protected var doesAllowLandscape = false
    /**
     * Non-null only while an overlay is attached; both progress helpers use it to avoid stacking
     * overlays.
     */
    private var progressDisplay: RelativeLayout? = null
    protected var requestExit = false
    protected lateinit var exitTransition: Transition

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val bundle = intent.getBundleExtra("bundle_key")
        exitTransition = (bundle?.getSerializable("exit_transition_key") as Transition?) ?: Transition.fromLeft

        // The callback's enabled flag is copied from requestExit at this moment, so it intercepts
        // back presses only if requestExit is already true. When it does intercept, it shows an
        // exit confirmation with request code EXIT_REQUEST instead of going back.
        onBackPressedDispatcher.addCallback(object : OnBackPressedCallback(requestExit) {
            override fun handleOnBackPressed() {
                Alerts.actionCancel(
                    this@BaseActivity as FragmentActivity,
                    EXIT_REQUEST,
                    "Warning",
                    "Do you want to exit the application?",
                    "Cancel",
                    "Ok",
                    false
                )
            }
        })
        // A missing or unreadable shouldForcePortraitMode resource is swallowed, which leaves the
        // orientation unchanged.
        try {
            if (resources.getBoolean(R.bool.shouldForcePortraitMode) && !doesAllowLandscape) {
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            }
        } catch (_: Throwable) {}

        // Makes the root view discard touches that arrive while another window covers it.
        findViewById<View>(android.R.id.content).rootView.filterTouchesWhenObscured = true
    }

    override fun toggleProgressBar(isEnabled: Boolean, backgroundResId: Int?) {
        if (isEnabled) {
            addProgressDisplay(backgroundResId)
        } else {
            removeProgressDisplay()
        }
    }

    override fun toggleButtonShow(resId: Int, isVisible: Boolean) {
        // An id not found in this layout makes findViewById return null, so the call does nothing.
        findViewById<View>(resId)?.let {
            it.visibility = when (isVisible) {
                true -> View.VISIBLE
                // INVISIBLE keeps the view's layout space, so hiding a button does not shift its
                // neighbours.
                false -> View.INVISIBLE
            }
        }
    }

    override fun toggleButton(resId: Int, isEnabled: Boolean) {
        findViewById<View>(resId)?.let {
            it.isEnabled = isEnabled
        }
    }

    /**
     * Plays the launch-time exitTransition after the default back handling has finished the
     * activity.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        overridePendingTransition(exitTransition.enterId, exitTransition.exitId)
    }

    override fun acceptBack() {
        finish()
    }

    /**
     * Returns early when an overlay already exists, so repeated enables still add only one
     * overlay. The spinner is centred in a rounded background of dynamic_progress_background_size,
     * which is centred in a full-screen layout added over the content. When backgroundResId is
     * null, the default drawable is used.
     */
    private fun addProgressDisplay(backgroundResId: Int?) {
        if (progressDisplay != null) return

        val size = resources.getDimension(R.dimen.dynamic_progress_background_size).toInt()
        val backgroundParams = RelativeLayout.LayoutParams(size, size)
        backgroundParams.addRule(RelativeLayout.CENTER_IN_PARENT)

        val background = RelativeLayout(this)
        background.background = ContextCompat.getDrawable(this, backgroundResId ?: R.drawable.background_rounded_white_transparent)
        background.layoutParams = backgroundParams

        val progressSize = resources.getDimension(R.dimen.dynamic_progress_size).toInt()
        val progressParams = RelativeLayout.LayoutParams(progressSize, progressSize)
        progressParams.addRule(RelativeLayout.CENTER_IN_PARENT)

        val progressBar = ProgressBar(this)
        progressBar.isIndeterminate = true
        progressBar.layoutParams = progressParams
        background.addView(progressBar)

        progressDisplay = RelativeLayout(this).apply {
            addView(background)
        }

        val contentParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        addContentView(progressDisplay, contentParams)
    }

    /**
     * The field is cleared only when the overlay has a parent to remove it from.
     */
    private fun removeProgressDisplay() {
        (progressDisplay?.parent as? ViewGroup)?.let {
            it.removeView(progressDisplay)
            progressDisplay = null
        }
    }

    companion object {
        const val EXIT_REQUEST = 1235
    }
}
