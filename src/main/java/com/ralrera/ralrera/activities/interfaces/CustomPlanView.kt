/*
 * View contract that refreshes a list, toggles pre-order and post-order states, and exposes a
 * Context.
 */
package com.ralrera.ralrera.activities.interfaces

import android.content.Context
import com.ralrera.ralrera.library.interfaces.VSActivityView

interface CustomPlanView: VSActivityView{
    fun updateList()
    /**
     * With every default, a call asks for display with view switching and leaves the three texts
     * null.
     */
    fun displayPreOrder(shouldDisplay: Boolean = true, shouldSwitchViews: Boolean = true, title: String? = null, subtitle: String? = null, buttonTitle: String? = null)
    fun displayPostOrder(shouldDisplay: Boolean = true, shouldSwitchViews: Boolean = true)
    fun getAppContext(): Context
}
