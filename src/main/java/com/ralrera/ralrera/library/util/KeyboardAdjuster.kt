/*
 * Tracks the soft keyboard's height across global layout passes and tells one
 * KeyboardAvoidingConstraintLayout at a time to shift for it or reset. prepareForKeyboard must run
 * first: it stores the activity and bar heights, installs touch-to-dismiss handlers across the
 * view tree and registers the layout listener. setCurrentKeyboardConstraint swaps the target
 * layout, resetting the old one and applying any height already measured.
 */
package com.ralrera.ralrera.library.util

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.EditText
import com.ralrera.ralrera.components.KeyboardAvoidingConstraintLayout
import com.ralrera.ralrera.library.activities.KeyboardActivity
import com.ralrera.ralrera.library.system.VSSystem

class KeyboardAdjuster : ViewTreeObserver.OnGlobalLayoutListener {

    private var statusBarHeight: Int = 0
    private var navBarHeight: Int = 0
    private var keyboardHeight: Int = 0
    private lateinit var mActivity: KeyboardActivity
    private var mKeyboardConstraint: KeyboardAvoidingConstraintLayout? = null

    interface KeyboardDismissListener {
        fun onKeyboardDismiss()
    }

    fun prepareForKeyboard(activity: KeyboardActivity, root: View, listener: KeyboardDismissListener) {
        mActivity = activity
        statusBarHeight = VSSystem.statusBarHeightPx
        navBarHeight = VSSystem.systemNavBarHeightPx
        setupDismissListeners(activity, root, listener)
        root.viewTreeObserver?.addOnGlobalLayoutListener(this)
    }

    override fun onGlobalLayout() {
        // With no target layout, nothing is measured, so keyboardHeight stays stale until one is
        // set.
        mKeyboardConstraint ?: return

        val r = Rect()
        mActivity.window.decorView.getWindowVisibleDisplayFrame(r)

        val screenHeight = mActivity.resources.displayMetrics.heightPixels

        // Example: screen 2000, visible frame 1100 tall, status bar 60 gives 840; only positive
        // values count as an open keyboard.
        val newKeyboardHeight = screenHeight - (r.bottom - r.top) - statusBarHeight

        // Skipping unchanged heights avoids re-adjusting on every layout pass.
        if (newKeyboardHeight == keyboardHeight) return
        keyboardHeight = newKeyboardHeight

        if (newKeyboardHeight > 0) {
            mKeyboardConstraint?.adjustForKeyboard(newKeyboardHeight, screenHeight)
        } else {
            mKeyboardConstraint?.resetMargin()
        }
    }

    fun setCurrentKeyboardConstraint(keyboardConstraint: KeyboardAvoidingConstraintLayout) {
        mKeyboardConstraint?.resetMargin()
        mKeyboardConstraint = keyboardConstraint
        // Applies the last measured height at once, since onGlobalLayout reacts only to changes.
        if (keyboardHeight > 0) {
            keyboardConstraint.adjustForKeyboard(keyboardHeight, mActivity.resources.displayMetrics.heightPixels)
        }
    }

    private fun setupDismissListeners(activity: KeyboardActivity, view: View, listener: KeyboardDismissListener) {
        // EditTexts are skipped so tapping a field keeps the keyboard open; other views lose any
        // touch listener set earlier.
        if (view !is EditText) {
            view.setOnTouchListener { _, _ ->
                VSSystem.hideSoftKeyboard(activity)
                listener.onKeyboardDismiss()
                // Returning false leaves the touch unconsumed, so the view still handles it
                // normally.
                false
            }
        }
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) {
                val innerView = view.getChildAt(i)
                setupDismissListeners(activity, innerView, listener)
            }
        }
    }

}
