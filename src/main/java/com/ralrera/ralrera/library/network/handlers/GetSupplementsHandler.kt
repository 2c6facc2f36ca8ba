/*
 * Receives the fetched supplements as an ArrayList once the request succeeds.
 */
package com.ralrera.ralrera.library.network.handlers

import com.ralrera.ralrera.library.interfaces.VSHandler
import com.ralrera.ralrera.models.Supplement

interface GetSupplementsHandler : VSHandler {
    fun onGetSupplementsSuccess(supplements: ArrayList<Supplement>)
}
