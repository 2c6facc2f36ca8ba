/*
 * Holds one KeyboardAdjuster per activity and forwards setup calls to it, passing the activity
 * itself as the KeyboardDismissListener. onKeyboardDismiss does nothing by default and can be
 * overridden.
 */
package com.ralrera.ralrera.library.activities

import android.view.View

import androidx.appcompat.app.AppCompatActivity

import com.ralrera.ralrera.components.KeyboardAvoidingConstraintLayout
import com.ralrera.ralrera.library.util.KeyboardAdjuster

abstract class KeyboardActivity : AppCompatActivity(), KeyboardAdjuster.KeyboardDismissListener {

    private var keyboardAdjuster = KeyboardAdjuster()

    fun prepareForKeyboard(root: View) {
        keyboardAdjuster.prepareForKeyboard(this, root, this)
    }

    fun setCurrentKeyboardConstraint(keyboardConstraint: KeyboardAvoidingConstraintLayout) {
        keyboardAdjuster.setCurrentKeyboardConstraint(keyboardConstraint)
    }

    override fun onKeyboardDismiss() {}
}
