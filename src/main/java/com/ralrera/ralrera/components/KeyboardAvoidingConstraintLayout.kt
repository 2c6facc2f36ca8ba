/*
 * Animates this layout's bottom margin so that its bottom edge clears an on-screen keyboard.
 * adjustForKeyboard saves the original margin before its first change, and resetMargin animates
 * back to it and clears the saved value. If adjustForKeyboard has not been called first,
 * resetMargin does nothing.
 */
package com.ralrera.ralrera.components

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.ralrera.ralrera.R
import com.ralrera.ralrera.animations.BottomMarginAnimation

class KeyboardAvoidingConstraintLayout : ConstraintLayout {

    companion object {
        /**
         * Marks that no original margin is held.
         */
        const val NOT_SAVED = -1
    }

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    private var oldMargin = NOT_SAVED
    private var keyboardMargin =
        context.resources.getDimension(R.dimen.keyboard_margin).toInt()

    fun adjustForKeyboard(keyboardHeight: Int, screenHeight: Int) {
        val params = layoutParams as LayoutParams
        // Saved only once, so repeated adjusts all return to the margin from before the first one.
        if (oldMargin == NOT_SAVED) {
            oldMargin = params.bottomMargin
        }
        val location = IntArray(2)
        this.getLocationOnScreen(location)
        // The overlap is the bottom edge on screen minus the top of the keyboard; for example, top
        // 1200, height 600, screen 2000 and keyboard 800 give 1200 + 600 - 1200 = 600.
        val dst = location[1] + this.height - (screenHeight - keyboardHeight)

        // A negative overlap means the view already sits above the keyboard; an overlap of 0 still
        // adds keyboardMargin.
        if (dst < 0)
            return

        val anim =
            BottomMarginAnimation(this, params.bottomMargin, params.bottomMargin + dst + keyboardMargin)
        this.animation = anim
        this.startAnimation(anim)
    }

    fun resetMargin() {
        if (oldMargin == NOT_SAVED)
            return
        val params = layoutParams as LayoutParams
        val anim = BottomMarginAnimation(this, params.bottomMargin, oldMargin)
        this.animation = anim
        this.startAnimation(anim)
        // Cleared so that the next adjust records a fresh original margin.
        oldMargin = NOT_SAVED
    }
}
