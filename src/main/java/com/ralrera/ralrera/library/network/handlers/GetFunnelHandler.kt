/*
 * Receives the single fetched Funnel once the request succeeds.
 */
package com.ralrera.ralrera.library.network.handlers

import com.ralrera.ralrera.library.interfaces.VSHandler
import com.ralrera.ralrera.models.Funnel

interface GetFunnelHandler : VSHandler {
    fun onGetFunnelSuccess(funnel: Funnel)
}
