/*
 * Receives the fetched programs as a read-only List, unlike the ArrayList handlers.
 */
package com.ralrera.ralrera.library.network.handlers

import com.ralrera.ralrera.library.interfaces.VSHandler
import com.ralrera.ralrera.models.Program

interface GetProgramsHandler : VSHandler {
    fun onGetProgramsSuccess(programs: List<Program>)
}
