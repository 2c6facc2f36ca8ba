/*
 * Receives the fetched mobile sales pages as an ArrayList once the request succeeds.
 */
package com.ralrera.ralrera.library.network.handlers

import com.ralrera.ralrera.library.interfaces.VSHandler
import com.ralrera.ralrera.models.MobileSalesPage

interface GetMobileSalesPagesHandler : VSHandler {
    fun onGetMobileSalesPagesSuccess(mobileSalesPages: ArrayList<MobileSalesPage>)
}
