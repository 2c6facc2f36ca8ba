/*
 * Asks the user for free text. The accept button returns the edit text's contents under
 * "message_key" with RESULT_OK, then the card slides off screen and the activity finishes. Its
 * dismiss repeats the animated one inherited from VSAnimatedAlert.
 */
package com.ralrera.ralrera.library.alerts

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import com.ralrera.ralrera.animations.TranslateYAnimation
import com.ralrera.ralrera.databinding.AlertQuestionAndAnswerBinding

class QuestionAlert: VSAnimatedAlert<AlertQuestionAndAnswerBinding>() {
    override val bindingInflater: (LayoutInflater) -> AlertQuestionAndAnswerBinding = AlertQuestionAndAnswerBinding::inflate

    override fun setup() {
        root = binding.root
        alertCard = binding.alertBackground

        setAsCancelable()

        binding.alertAcceptButton.apply {
            setOnClickListener(this@QuestionAlert)
        }
    }

    /**
     * This replaces the base handler, so taps on the root or card registered by setAsCancelable
     * match no branch and do nothing; the back press still cancels.
     */
    override fun onClick(v: View?) {
        v?.id?.let {
            if(it == binding.alertAcceptButton.id) {
                val msgText = binding.alertEditTextView.text.toString()
                // The result is set before dismiss, so it is already stored when finish runs at
                // the end of the animation.
                Intent().also { intent ->
                    intent.putExtra("message_key", msgText)
                    setResult(RESULT_OK, intent)
                }
                dismiss()
            }
        }
    }

    override fun dismiss() {
        // Slides from the card's current offset down by the full screen height in pixels; finish
        // runs only when the animation ends.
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

                    override fun onAnimationRepeat(animation: Animation?) {
                    }
                    override fun onAnimationStart(animation: Animation?) {
                    }
                })
            }
        // The start is delayed by 100. Each call posts its own animation, so a second tap before
        // finish starts another one.
        alertCard.postDelayed({
                                  alertCard.startAnimation(animation)
                              }, 100)
    }
}
