package com.ralrera.ralrera.controllers.interfaces

import com.ralrera.ralrera.library.interfaces.VSController
import com.ralrera.ralrera.models.MacroAdapterCell
import com.ralrera.ralrera.models.UserMacros

interface MacrosController : VSController {
    /**
     * macros and personalInfo are never null, so views read them directly.
     */
    val macros: UserMacros
    val carbCycle: String
    val personalInfo: Array<MacroAdapterCell>

    fun shouldAnimate(): Boolean
    fun handleBannerAction()
    fun onItemClicked(position: Int)
    fun updateCarbCycle(string: String)
}
