/*
 * Receives a stored submission's fields, as name and value pairs, once fetching succeeds.
 */
package com.ralrera.ralrera.library.network.handlers

import com.ralrera.ralrera.library.interfaces.VSHandler
import com.ralrera.ralrera.models.FormFieldSubmission

interface GetFormSubmissionHandler : VSHandler {
    fun onGetFormSubmissionSuccess(formFields: ArrayList<FormFieldSubmission>)
}
