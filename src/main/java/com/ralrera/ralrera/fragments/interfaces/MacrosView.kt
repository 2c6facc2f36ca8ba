/*
 * Extends VSFragmentView with three calls its implementer must handle: replacing the shown macro
 * cells, opening a slider alert tagged with a request code, and showing a banner.
 */
package com.ralrera.ralrera.fragments.interfaces

import com.ralrera.ralrera.library.alerts.sliderAlert.SliderAlertData
import com.ralrera.ralrera.library.interfaces.VSFragmentView
import com.ralrera.ralrera.models.MacroAdapterCell
import com.ralrera.ralrera.models.MobileBanner

interface MacrosView : VSFragmentView {
    fun updateMacros(infoCells: Array<MacroAdapterCell>)
    fun displaySliderAlert(requestCode: Int, title: String, acceptButton: String, alertData: SliderAlertData)
    fun displayBanner(mobileBanner: MobileBanner)
}
