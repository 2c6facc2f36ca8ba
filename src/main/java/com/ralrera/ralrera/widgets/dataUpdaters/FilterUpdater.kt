/*
 * Keeps the most recent list of boolean filter states passed to update and returns it as the
 * result.
 */
package com.ralrera.ralrera.widgets.dataUpdaters

import com.ralrera.ralrera.library.models.VSError

class FilterUpdater: DataUpdater {
    private var status: ArrayList<Boolean>? = null

    /**
     * Input that is not an ArrayList keeps the previous state. The element type is not checked at
     * runtime.
     */
    override fun update(data: Any?) {
        (data as? ArrayList<Boolean>)?.let { status = it }
    }

    override val result: Any? get() { return status }

    override val error: VSError? get() { return null }
}
