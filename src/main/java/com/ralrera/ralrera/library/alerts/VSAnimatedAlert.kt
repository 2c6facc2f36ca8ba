/*
 * Adds slide animations to VSAlert. Each onResume moves the card up from one screen height below
 * to its resting offset, calling onDisplayStart and onDisplayComplete as the animation starts and
 * ends. dismiss slides the card back down, then calls finish. Subclasses set their result before
 * dismiss and override the hooks to react to the entrance.
 */
package com.ralrera.ralrera.library.alerts

import android.view.animation.Animation
import androidx.viewbinding.ViewBinding
import com.ralrera.ralrera.animations.TranslateYAnimation

abstract class VSAnimatedAlert<VB: ViewBinding> : VSAlert<VB>() {

    /**
     * This runs on every resume, so coming back from another activity replays the entrance.
     */
    override fun onResume() {
        super.onResume()

        val animation =
            TranslateYAnimation(
                alertCard,
                resources.displayMetrics.heightPixels.toFloat(),
                alertCard.translationY,
                500
            ).apply {
                setAnimationListener(object : Animation.AnimationListener {
                    override fun onAnimationEnd(animation: Animation?) {
                        onDisplayComplete()
                    }

                    override fun onAnimationRepeat(animation: Animation?) {
                    }
                    override fun onAnimationStart(animation: Animation?) {
                        onDisplayStart()
                    }
                })
            }
        alertCard.startAnimation(animation)
    }

    override fun dismiss() {
        val animation =
            TranslateYAnimation(
                alertCard,
                alertCard.translationY,
                resources.displayMetrics.heightPixels.toFloat(),
                300
            ).apply {
                setAnimationListener(object : Animation.AnimationListener {
                    override fun onAnimationEnd(animation: Animation?) {
                        finish()
                    }
                    override fun onAnimationRepeat(animation: Animation?) {}
                    override fun onAnimationStart(animation: Animation?) {}
                })
            }
        // The exit animation starts after a delay of 100, and finish waits for it to end.
        alertCard.postDelayed({
                                  alertCard.startAnimation(animation)
                              }, 100)
    }

    protected open fun onDisplayStart() {
        // Optional method
    }

    protected open fun onDisplayComplete() {
        // Optional method
    }
}
