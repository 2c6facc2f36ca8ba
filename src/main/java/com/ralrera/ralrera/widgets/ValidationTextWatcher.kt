/*
 * Runs the validator on the whole text after each edit and passes the result to the optional
 * callback.
 */
package com.ralrera.ralrera.widgets

import android.text.Editable
import android.text.TextWatcher

class ValidationTextWatcher(private val validator: (String) -> Boolean, private val validationCallback: ((Boolean) -> Unit)? = null): TextWatcher {

    override fun afterTextChanged(s: Editable?) {
        // A null Editable becomes the string "null" here.
        val isValid = validator(s.toString())
        validationCallback?.invoke(isValid)
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) { }

}
