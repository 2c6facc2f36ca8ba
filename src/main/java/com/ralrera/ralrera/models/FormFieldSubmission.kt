package com.ralrera.ralrera.models

/**
 * One stored answer of a form submission, as the API sends it: {"name": "...", "value": "..."}.
 * The defaults give Gson a no-argument constructor.
 */
data class FormFieldSubmission(val name: String = "", val value: String? = null)
