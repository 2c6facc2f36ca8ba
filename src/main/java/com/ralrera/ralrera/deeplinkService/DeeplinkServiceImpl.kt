/*
 * Parses a deeplink, stores its utm_campaign and utm_content query values, then chooses a handler
 * inherited from RedirectHandlerImpl by the URI host. The stored UTM values stay set until
 * resetUTMs clears them or the next redirect replaces them.
 */
package com.ralrera.ralrera.deeplinkService

import android.net.Uri
import com.ralrera.ralrera.api.APIService
import com.ralrera.ralrera.logService.LogService
import com.ralrera.ralrera.routerService.RouterService
import com.ralrera.ralrera.storage.LocalStorage

class DeeplinkServiceImpl(storageService: LocalStorage, routerService: RouterService, logService: LogService, apiService: APIService) : RedirectHandlerImpl(storageService, routerService, logService, apiService), DeeplinkService {


    var deepLinkCampaign: String? = null
    var deepLinkContent: String? = null
    override fun redirect(deeplink: String) {
        val uri = Uri.parse(deeplink)
        // Both values are replaced on every call and become null when the link lacks the
        // parameter.
        deepLinkCampaign = uri.getQueryParameter("utm_campaign")
        deepLinkContent = uri.getQueryParameter("utm_content")
        // A forwarded link is also the router's pending route; handling it here consumes it, so
        // Home does not open it a second time.
        if (routerService.route == uri) routerService.route = null
        // A missing or unknown host matches no branch, so nothing opens, but the UTM values are
        // still stored.
        when (uri.host) {
            "sp" -> handleSalesPage(uri)
            "supplements" -> handleSupplements(uri)
            "vsu" -> handleVSU(uri)
            "programs" -> handlePrograms(uri)
            "custom-plans" -> handleCustomPlans()
            "vs-pdf-viewer" -> handleVSPDF(uri)
            "aws-pdf-viewer" -> handleAWSPDF(uri);
            "fle-sp" -> handleFLESalesPage(uri)
        }
    }

    override fun resetUTMs() {
        deepLinkCampaign = null
        deepLinkContent = null
    }
}
