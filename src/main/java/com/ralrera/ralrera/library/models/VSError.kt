package com.ralrera.ralrera.library.models

import java.io.Serializable

/**
 * A title and message pair to show the user; VSNetworkError adds the auth flag.
 */
open class VSError(val title: String, val message: String) : Serializable {
    override fun toString(): String = "$title: $message"
}
