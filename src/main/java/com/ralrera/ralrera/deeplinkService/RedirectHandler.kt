/*
 * Declares one handler per deeplink host; DeeplinkServiceImpl calls the one that matches the URI
 * host.
 */
package com.ralrera.ralrera.deeplinkService

import android.net.Uri

interface RedirectHandler {
    fun handleSalesPage(uri: Uri, ability: String? = null)
    fun handlePrograms(uri: Uri)
    fun handleCustomPlans()
    fun handleVSPDF(uri: Uri)
    fun handleFLESalesPage(uri: Uri)
    fun handleAWSPDF(uri: Uri)
    fun handleSupplements(uri: Uri)
    fun handleVSU(uri: Uri)
}
