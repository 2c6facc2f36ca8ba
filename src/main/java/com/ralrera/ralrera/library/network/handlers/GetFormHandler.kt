/*
 * Receives the fetched forms as an ArrayList once the request succeeds.
 */
package com.ralrera.ralrera.library.network.handlers

import com.ralrera.ralrera.library.interfaces.VSHandler
import com.ralrera.ralrera.models.Form

interface GetFormHandler : VSHandler {
    fun onGetFormSuccess(forms: ArrayList<Form>)
}
