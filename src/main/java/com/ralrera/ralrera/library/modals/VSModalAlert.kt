/*
 * Base activity for modals that slide a card (R.id.modal_layout) up on resume and slide it down
 * before finishing. Subclasses must call setAsCancelable after setContentView, because it binds
 * the root, card and close-button fields. shouldCancel reads those fields, and cancel and back
 * presses depend on the cancelable flag it sets. By default any click sets RESULT_OK and
 * dismisses.
 */
package com.ralrera.ralrera.library.modals

import android.view.View
import android.view.animation.Animation
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.ralrera.ralrera.R
import com.ralrera.ralrera.animations.TranslateYAnimation

abstract class VSModalAlert: AppCompatActivity(), View.OnClickListener {

    protected lateinit var root: ConstraintLayout
    private lateinit var modalCard: ConstraintLayout
    private var closeButton: AppCompatImageView? = null
    private var isCancelable: Boolean = true

    override fun onResume() {
        super.onResume()
        val view = findViewById<View>(R.id.modal_layout)
        val height = resources.displayMetrics.heightPixels.toFloat()
        val start = view.translationY
        // Passes screen height first and the current translation second, the reverse of the order
        // used in dismiss(), so the card enters from below the screen.
        val animation = TranslateYAnimation(view, height, start, 500)
        view.startAnimation(animation)
    }

    protected fun setAsCancelable(cancelable: Boolean) {
        isCancelable = cancelable
        // These lateinit fields are unset until this runs, so calling shouldCancel earlier throws.
        root = findViewById(R.id.modal_root)
        modalCard = findViewById(R.id.modal_layout)
        closeButton = findViewById(R.id.modal_close_button)
        root.setOnClickListener(this)
        // The card gets a listener too, so taps on it are consumed and not taken as taps on the
        // backdrop.
        modalCard.setOnClickListener(this)
        if (cancelable) {
            closeButton?.setOnClickListener(this)
            closeButton?.visibility = View.VISIBLE
        } else {
            // INVISIBLE keeps the button's layout space, and it gets no listener in this branch.
            closeButton?.visibility = View.INVISIBLE
        }
    }

    protected open fun shouldCancel(v: View): Boolean {
        if (!isCancelable) return false
        // Only the close button or the backdrop root cancels; the card's id is checked first and
        // never cancels.
        return v.id != modalCard.id &&
            ((closeButton != null && v.id == closeButton?.id) || v.id == root.id)
    }

    protected fun cancel() {
        // When not cancelable, this does nothing, so back presses are ignored.
        if (isCancelable) {
            setResult(RESULT_CANCELED)
            dismiss()
        }
    }

    protected fun dismiss() {
        val view = findViewById<View>(R.id.modal_layout)
        val start = view.translationY
        val height = resources.displayMetrics.heightPixels.toFloat()
        val animation = TranslateYAnimation(view, start, height, 300)
        animation.setAnimationListener(object: Animation.AnimationListener{
            override fun onAnimationRepeat(animation: Animation?) = Unit
            override fun onAnimationStart(animation: Animation?) = Unit
            // The activity closes only after the slide-out has run, so the card is seen leaving.
            override fun onAnimationEnd(animation: Animation?) {
                finish()
            }
        })
        view.startAnimation(animation)
    }

    override fun finish() {
        super.finish()
        // Suppresses the exit transition, since the card's slide-out already played.
        overridePendingTransition(0, 0)
    }

    override fun onBackPressed() {
        cancel()
    }

    override fun onClick(v: View?) {
        setResult(RESULT_OK)
        dismiss()
    }

}
