/*
 * Contract for a parent controller that holds nested menu items, builds section groups for a side
 * menu, presents that menu and handles sub-header clicks.
 */
package com.ralrera.ralrera.controllers.interfaces

import com.ralrera.ralrera.library.interfaces.VSParentController
import com.ralrera.ralrera.models.SectionGroup
import com.ralrera.ralrera.models.VSMenuItem
import com.ralrera.ralrera.models.VSNestedMenuItem
import java.util.ArrayList

interface VSUController : VSParentController {

    val menuItems: ArrayList<VSNestedMenuItem>
    fun presentSideMenu()
    fun produceSideMenuData(): ArrayList<SectionGroup>
    fun handleSubHeaderClicked(menuItem: VSMenuItem)
}
