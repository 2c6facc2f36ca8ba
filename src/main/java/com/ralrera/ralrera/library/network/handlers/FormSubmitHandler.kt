/*
 * Told when a form submission succeeds; the success call carries no data.
 */
package com.ralrera.ralrera.library.network.handlers

import com.ralrera.ralrera.library.interfaces.VSHandler

interface FormSubmitHandler : VSHandler {
    fun onFormSubmitSuccess()
}
