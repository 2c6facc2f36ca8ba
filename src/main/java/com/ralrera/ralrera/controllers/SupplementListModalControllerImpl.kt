/*
 * Drives the supplement list when it is opened as a standalone modal screen rather than as a home
 * tab. It shows the stored supplements and starts a fresh load directly in onCreate, with no wait
 * for the view. A tapped supplement opens its detail screen through this view. A tapped banner
 * launches its action URL with UTM tags rebuilt from the stored campaigns and the router's current
 * UTM campaign. Taps are gated by the inherited mCanAcceptClicks flag, which an item tap clears.
 */
package com.ralrera.ralrera.controllers

import android.os.Bundle

import com.ralrera.ralrera.R
import com.ralrera.ralrera.activities.SupplementDetailActivity
import com.ralrera.ralrera.adapters.baseAdapter.AdapterClickItem
import com.ralrera.ralrera.api.APIService
import com.ralrera.ralrera.constants.CampaignType
import com.ralrera.ralrera.controllers.abstractClasses.AbstractSupplementListController
import com.ralrera.ralrera.extentions.getCampaigns
import com.ralrera.ralrera.extentions.getSupplements
import com.ralrera.ralrera.extentions.replaceUtmTags
import com.ralrera.ralrera.fragments.interfaces.SupplementListView
import com.ralrera.ralrera.library.interfaces.VSActivityView
import com.ralrera.ralrera.models.MobileBanner
import com.ralrera.ralrera.models.Supplement
import com.ralrera.ralrera.routerService.RouterService
import com.ralrera.ralrera.storage.LocalStorage

class SupplementListModalControllerImpl(
    private val viewParam: VSActivityView,
    apiService: APIService,
    storageService: LocalStorage,
    private val routerService: RouterService
) : AbstractSupplementListController(viewParam as SupplementListView, apiService, storageService) {

    override fun onCreate() {
        super.onCreate()

        onGetSupplementsSuccess(storageService.getSupplements())
        loadSupplements()
    }

    override fun onClick(id: Int) {
        if (!mCanAcceptClicks) return

        if (id == R.id.modal_close_button) {
            // The close button pops the modal only while clicks are accepted.
            viewParam.pop()
        }
    }

    // Opens the supplement detail or launches the banner's action URL.
    override fun onClick(position: Int, item: AdapterClickItem?) {
        if (!mCanAcceptClicks) return
        mCanAcceptClicks = false

        when (item) {
            is Supplement -> {
                val data = Bundle()
                data.putInt("supplement_id_key", item.id)
                viewParam.pushModal(SupplementDetailActivity::class.java, data)
            }
            is MobileBanner -> {
                // The campaign value comes from the stored campaigns plus the router's UTM
                // campaign for the banner type, and replaceUtmTags writes it into the banner URL.
                val modifiedCampaign =
                    CampaignType.BANNER.getModifiedCampaign(
                        storageService.getCampaigns(),
                        routerService.getUtmCampaign()
                    )
                view.launchAction(item.actionUrl.replaceUtmTags(modifiedCampaign))
            }
        }
    }
}
