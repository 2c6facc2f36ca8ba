/*
 * Receives the logged-in User once the login request succeeds.
 */
package com.ralrera.ralrera.library.network.handlers

import com.ralrera.ralrera.library.interfaces.VSHandler
import com.ralrera.ralrera.models.User

interface LoginHandler : VSHandler {
    fun onLoginSuccess(user: User)
}
