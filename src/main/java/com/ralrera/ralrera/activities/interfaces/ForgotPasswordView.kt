/*
 * View contract that exposes only the entered email, as a read-only property.
 */
package com.ralrera.ralrera.activities.interfaces

import com.ralrera.ralrera.library.interfaces.VSActivityView

interface ForgotPasswordView : VSActivityView {
    val email: String
}
