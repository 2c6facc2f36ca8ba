/*
 * Common contract for serializable widget actions: update does the work, and result and error
 * default to null.
 */
package com.ralrera.ralrera.widgets.dataUpdaters

import com.ralrera.ralrera.library.models.VSError
import java.io.Serializable

interface DataUpdater: Serializable {
    fun update(data: Any? = null) {}
    val result: Any? get() { return null }
    val error: VSError? get() { return null }
}
