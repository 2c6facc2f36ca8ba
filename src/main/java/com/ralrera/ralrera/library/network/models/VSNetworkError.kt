/*
 * A VSError with a title and message, plus an isAuthError flag that is false by default.
 */
package com.ralrera.ralrera.library.network.models

import com.ralrera.ralrera.library.models.VSError

class VSNetworkError(title: String, message: String, val isAuthError: Boolean = false) : VSError(title, message) {
}
