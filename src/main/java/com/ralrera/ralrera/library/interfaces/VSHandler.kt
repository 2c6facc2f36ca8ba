/*
 * A single callback through which a VSNetworkError is reported.
 */
package com.ralrera.ralrera.library.interfaces

import com.ralrera.ralrera.library.network.models.VSNetworkError

interface VSHandler {
    fun onError(error: VSNetworkError)
}
