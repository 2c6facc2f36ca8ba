/*
 * Drives a form screen: it takes a slug from the incoming URL, loads the form for that slug, then
 * loads any earlier submission, and hands both to the view. The controller is its own callback for
 * all three API calls, so each success handler moves the flow on. A successful getForm starts
 * getFormSubmission, and a validated submit ends in a success toast and a pop. The progress bar is
 * shown on start and on submit, and hidden on form success, submit success or any error.
 */
package com.ralrera.ralrera.controllers

import android.os.Bundle
import com.ralrera.ralrera.R
import com.ralrera.ralrera.activities.interfaces.FormView
import com.ralrera.ralrera.api.APIService
import com.ralrera.ralrera.controllers.interfaces.FormController
import com.ralrera.ralrera.library.alerts.Alerts
import com.ralrera.ralrera.library.interfaces.VSActivityView
import com.ralrera.ralrera.library.network.handlers.FormSubmitHandler
import com.ralrera.ralrera.library.network.handlers.GetFormHandler
import com.ralrera.ralrera.library.network.handlers.GetFormSubmissionHandler
import com.ralrera.ralrera.library.network.models.VSNetworkError
import com.ralrera.ralrera.library.system.VSSystem
import com.ralrera.ralrera.models.Form
import com.ralrera.ralrera.models.FormFieldSubmission
import com.ralrera.ralrera.models.User

class FormControllerImpl(viewParam: VSActivityView, val apiService: APIService) :
        FormController, GetFormHandler, GetFormSubmissionHandler, FormSubmitHandler {
    private val view = viewParam as FormView
    private var mUser: User? = apiService.getCurrentUser()
    private var forms = arrayListOf<Form>()
    private var slug = ""

    override fun setParams(bundle: Bundle?) {
        if (bundle != null) {
            val url: String = bundle.getString("url_key", "")
            // For example, "/forms/weekly-check-in" gives the slug "weekly-check-in".
            // substringAfter returns the whole string when "/forms/" is absent, and a missing key
            // leaves the slug empty.
            slug = url.substringAfter("/forms/")
        }
    }

    override fun onStart() {
        super.onStart()
        view.toggleProgressBar(true)
        apiService.getForm(slug, this)
    }

    override fun onClick(id: Int) {
        if (id == R.id.form_submit_button) {
            onSubmit()
        }
    }

    override fun onGetFormSuccess(forms: ArrayList<Form>) {
        this.forms = forms
        view.updateForms(mUser, forms)
        // The submission is requested only after the form list arrives, so updateSubmission always
        // follows updateForms.
        apiService.getFormSubmission(slug, this)
        view.toggleProgressBar(false)
    }

    override fun onGetFormSubmissionSuccess(formFields: ArrayList<FormFieldSubmission>) {
        val submission = hashMapOf<String, String?>()
        for (t in formFields) {
            // If two fields share a name, the later one in the list wins.
            submission[t.name] = t.value
        }
        // Set after the loop, so any submitted value named terms_conditions is always replaced
        // with "no".
        submission["terms_conditions"] = "no"
        view.updateSubmission(submission)
    }

    override fun onFormSubmitSuccess() {
        view.toggleProgressBar(false)
        view.toast(R.string.custom_plan_submit_success_message, Alerts.Companion.ToastType.SUCCESS)
        view.pop()
    }

    override fun onError(error: VSNetworkError) {
        view.toggleProgressBar(false)
        view.displayInfoAlert(error.title, error.message, VSSystem.getString(R.string.ok_button))
    }

    private fun onSubmit() {
        // When validation fails, no request is sent and the progress bar is left as it was.
        if (!view.validate()) {
            view.toast(R.string.custom_plan_invalid_error, Alerts.Companion.ToastType.ERROR)
            return
        }

        view.toggleProgressBar(true)
        apiService.formSubmit(slug, view.getFields(), this)
    }
}
