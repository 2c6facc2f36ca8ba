package com.ralrera.ralrera.routerService.client

import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import com.facebook.applinks.AppLinkData
import com.ralrera.ralrera.activities.SupplementDetailActivity
import com.ralrera.ralrera.app.VSApp
import com.ralrera.ralrera.controllers.HomeControllerImpl
import com.ralrera.ralrera.controllers.interfaces.HomeController
import com.ralrera.ralrera.extentions.getUser
import com.ralrera.ralrera.routerService.RouterService
import com.ralrera.ralrera.storage.LocalStorage

class RouterServiceImpl(private val storageService: LocalStorage) : RouterService {

    private var mRoute: Uri? = null
    private var mUtmCampaign: String? = null
    private var mUtmContent: String? = null
    private var mSalesPageRoute: String? = null

    override fun getRoute(): Uri? = mRoute

    override fun setRoute(route: Uri?) {
        mRoute = route
        // Clearing the route keeps the UTMs, so purchases after the link still carry them. A link
        // without UTMs clears them, so no value carries over from an earlier link.
        if (route == null || !route.isHierarchical) return
        mUtmCampaign = route.getQueryParameter("utm_campaign")
        mUtmContent = route.getQueryParameter("utm_content")
    }

    override fun getHasPendingRoute(): Boolean = mRoute != null

    override fun getUtmCampaign(): String? = mUtmCampaign

    override fun getUtmContent(): String? = mUtmContent

    override fun getSalesPageRoute(): String? = mSalesPageRoute

    override fun clearSalesPageRoute() {
        mSalesPageRoute = null
    }

    override fun resetUTMs() {
        mUtmCampaign = null
        mUtmContent = null
    }

    override fun linkToPageIfNeeded(parent: HomeController) {
        val uri = mRoute ?: return
        mRoute = null
        if (!uri.isHierarchical) return

        // Other hosts and web links are dropped.
        when (uri.host) {
            "supplements" -> {
                // Without an id the Supplements tab opens; with one, that supplement.
                val supplementId = uri.getQueryParameter("id")?.toIntOrNull()
                if (supplementId == null) {
                    parent.selectNavIndex(HomeControllerImpl.SUPPLEMENTS_INDEX)
                } else {
                    parent.push(SupplementDetailActivity::class.java, Bundle().apply {
                        putInt("supplement_id_key", supplementId)
                    })
                }
            }
            "sp", "programs" -> linkToSalesPage(parent, uri.getQueryParameter("ability"))
            "fle-sp" -> linkToSalesPage(parent, getFLEAbility())
        }
    }

    override fun checkForDeferredDeepLinks() {
        // The answer comes on a background thread; the route is set on the main thread, where it
        // is read.
        AppLinkData.fetchDeferredAppLinkData(VSApp.context) { appLinkData ->
            val targetUri = appLinkData?.targetUri ?: return@fetchDeferredAppLinkData
            Handler(Looper.getMainLooper()).post { setRoute(targetUri) }
        }
    }

    /**
     * The Programs tab opens the sales page for the ability, or the program when it is owned.
     */
    private fun linkToSalesPage(parent: HomeController, ability: String?) {
        mSalesPageRoute = ability ?: return
        parent.selectNavIndex(HomeControllerImpl.PROGRAMS_INDEX)
    }

    /**
     * "female" gets the -f ability and any other gender the plain one; a user without a gender
     * gets none.
     */
    private fun getFLEAbility(): String? {
        val gender = storageService.getUser()?.meta?.gender ?: return null
        return if (gender == "female") "fat-loss-extreme-f" else "fat-loss-extreme"
    }
}
