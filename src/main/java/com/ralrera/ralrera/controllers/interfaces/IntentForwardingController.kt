/*
 * Contract for a controller that is handed a deeplink Uri through setDeeplinkUri.
 */
package com.ralrera.ralrera.controllers.interfaces

import android.net.Uri
import com.ralrera.ralrera.library.interfaces.VSController

interface IntentForwardingController : VSController {

    fun setDeeplinkUri(clickData: Uri)
}
