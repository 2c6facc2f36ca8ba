/*
 * Environment picker contract: the initial value arrives as a string, later updates as an
 * Environment, and a button toggles. It does not extend VSActivityView.
 */
package com.ralrera.ralrera.activities.interfaces

import com.ralrera.ralrera.environment.Environment

interface EnvironmentView {
    fun setInitialValue(environment: String)
    fun updateView(environment: Environment)
    fun toggleButton(isTrue: Boolean)
}
