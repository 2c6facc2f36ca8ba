/*
 * Declares a sign-up view that exposes three entered credential strings as read-only properties.
 */
package com.ralrera.ralrera.activities.interfaces

import com.ralrera.ralrera.library.interfaces.VSActivityView

interface SignUpView: VSActivityView {
    val email: String
    val password: String
    val confirmPassword: String
}
