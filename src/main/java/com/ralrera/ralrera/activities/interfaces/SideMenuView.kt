/*
 * Declares a side-menu view whose only added member loads a Fragment.
 */
package com.ralrera.ralrera.activities.interfaces

import androidx.fragment.app.Fragment
import com.ralrera.ralrera.library.interfaces.VSActivityView

interface SideMenuView: VSActivityView {
    fun load(fragment: Fragment)
}
