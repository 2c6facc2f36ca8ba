/*
 * Receives the new User from the API once signing up succeeds.
 */
package com.ralrera.ralrera.library.network.handlers.apiHandlers

import com.ralrera.ralrera.library.interfaces.VSHandler
import com.ralrera.ralrera.models.User

interface ApiSignUpHandler : VSHandler {
    fun onSignUpSuccess(user: User)
}
