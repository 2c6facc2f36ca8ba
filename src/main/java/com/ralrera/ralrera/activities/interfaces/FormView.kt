/*
 * Form view contract: it validates input, takes a submission map whose values may be null, is fed
 * a nullable user with its forms, and returns fields as non-null strings.
 */
package com.ralrera.ralrera.activities.interfaces

import com.ralrera.ralrera.library.interfaces.VSActivityView
import com.ralrera.ralrera.models.Form
import com.ralrera.ralrera.models.User

interface FormView : VSActivityView {
    fun validate(): Boolean
    fun updateSubmission(formFieldSubmission: Map<String, String?>)
    fun updateForms(user: User?, forms: List<Form>)
    fun getFields(): Map<String,String>
}
