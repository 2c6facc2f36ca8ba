/*
 * Callback contract for a request that fetches mobile banners, adding a success callback to
 * VSHandler.
 */
package com.ralrera.ralrera.library.network.handlers.apiHandlers

import com.ralrera.ralrera.library.interfaces.VSHandler
import com.ralrera.ralrera.models.MobileBanner
import java.util.ArrayList

interface ApiGetMobileBannersHandler: VSHandler {
    fun onGetMobileBannersSuccess(notifications: ArrayList<MobileBanner>)
}
