/*
 * Shows a sales page whose controller depends on a cross-sell flag in the launch bundle. The flag
 * picks the post-survey or post-login controller before super.onCreate runs. The layout then takes
 * its video, two bullet-point lists and close-button visibility from that controller.
 * connectPurchaseService and makePurchase hand this activity to the billing services along with
 * the given purchase details.
 */
package com.ralrera.ralrera.activities

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.ralrera.ralrera.activities.abstractClasses.VSVideoActivity
import com.ralrera.ralrera.activities.interfaces.VSUSalesView
import com.ralrera.ralrera.adapters.BulletPointAdapter
import com.ralrera.ralrera.billing.IAPService
import com.ralrera.ralrera.billing.PurchaseService
import com.ralrera.ralrera.components.FallbackVideoPlayer
import com.ralrera.ralrera.constants.ControllerType
import com.ralrera.ralrera.controllers.interfaces.VSUSalesController
import com.ralrera.ralrera.databinding.ActivityVsuSalesBinding
import com.ralrera.ralrera.models.VSProduct

class VSUSalesActivity : VSVideoActivity<VSUSalesController>(), VSUSalesView {

    private lateinit var binding: ActivityVsuSalesBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        val bundle = intent.getBundleExtra("bundle_key")
        // A missing bundle or missing key counts as false, so a plain launch uses the post-login
        // controller; only a true flag selects post-survey.
        val isCrossSell = bundle?.getBoolean("is_cross_sell_key") ?: false
        val controllerType = if (isCrossSell) {
            ControllerType.VSU_SALES_POST_SURVEY
        } else {
            ControllerType.VSU_SALES_POST_LOGIN
        }

        createController(controllerType, this)
        super.onCreate(savedInstanceState)
        binding = ActivityVsuSalesBinding.inflate(layoutInflater)

        setContentView(binding.root)
        supportActionBar?.hide()


        val videoView: FallbackVideoPlayer = binding.vsuSalesVideoView
        // Set before loadVideo below; with a null videoUrl no video is loaded.
        fallbackVideoPlayer = videoView

        binding.vsuClosePageImageButton.apply {
            setOnClickListener(this@VSUSalesActivity)
        }

        binding.vsuBuyButton.apply {
            setOnClickListener(this@VSUSalesActivity)
        }

        controller.videoUrl?.let { loadVideo(it, controller.logService, true) }

        binding.vsuSalesFirstBulletPointRecyclerView.apply {
            layoutManager = LinearLayoutManager(this@VSUSalesActivity, LinearLayoutManager.VERTICAL, false)
            // The first and third lists are filled here, and each adapter is built once from the
            // controller's list.
            adapter = BulletPointAdapter(controller.firstBulletPoints)
        }

        binding.vsuSalesThirdBulletPointRecyclerView.apply {
            layoutManager = LinearLayoutManager(this@VSUSalesActivity, LinearLayoutManager.VERTICAL, false)
            adapter = BulletPointAdapter(controller.thirdBulletPoints)
        }

        // INVISIBLE rather than GONE keeps the close button's space in the layout while it is
        // hidden.
        binding.vsuClosePageImageButton.visibility =
            if (controller.isNoThanksVisible) View.VISIBLE else View.INVISIBLE
    }

    override fun connectPurchaseService(purchaseService: PurchaseService) {
        purchaseService.connect(this)
    }

    override fun makePurchase(
        iapService: IAPService,
        product: VSProduct,
        content: String,
        campaign: String
    ) {
        // The activity itself is passed first, with product, content and campaign forwarded
        // unchanged.
        iapService.purchase(this, product, content, campaign)
    }

    override fun onBackPressed() {
        // Without a super call the activity does not close itself; the controller handles back.
        controller.onBackPressed()
    }

}
