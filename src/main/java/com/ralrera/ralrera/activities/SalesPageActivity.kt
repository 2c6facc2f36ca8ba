/*
 * Shows a sales page for a purchasable program: an optional video, a benefits list, a title and
 * description, optional bonus images and a purchase button. onCreate reads the program from the
 * launch intent and uses it to choose between a bundle controller and a custom plan controller.
 * After that, all page content comes from the controller's getters. update re-runs the purchase
 * button setup, so price and readiness changes from the controller appear without rebuilding the
 * page.
 */
package com.ralrera.ralrera.activities

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.ralrera.ralrera.activities.abstractClasses.VSVideoActivity
import com.ralrera.ralrera.activities.interfaces.SalesPageView
import com.ralrera.ralrera.adapters.BenefitsAdapter
import com.ralrera.ralrera.adapters.SalesBundleBonusImageAdapter
import com.ralrera.ralrera.app.VSApp
import com.ralrera.ralrera.components.PurchaseButton
import com.ralrera.ralrera.constants.ControllerType
import com.ralrera.ralrera.controllers.interfaces.SalesPageController
import com.ralrera.ralrera.databinding.ActivitySalesPageBinding
import com.ralrera.ralrera.models.PurchasableProgram

class SalesPageActivity() :
    VSVideoActivity<SalesPageController>(),
    SalesPageView {

    companion object {

        /**
         * Builds the extras for this screen. onCreate reads them back from the intent's
         * "bundle_key" bundle, so the result has to be stored under that key when the activity is
         * launched.
         */
        fun createBundle(program: PurchasableProgram,
                         campaign: String): Bundle {

            // Create bundle
            val bundle = Bundle()
            bundle.putString("campaign_key", campaign)
            bundle.putSerializable("fragment_data_key", program)

            return bundle

        }
    }

    private lateinit var binding: ActivitySalesPageBinding
    private var purchaseButton: PurchaseButton? = null

    /**********************/
    /** Activity methods **/
    /**********************/
    override val activity: AppCompatActivity get() { return this }

    override fun onCreate(savedInstanceState: Bundle?) {

        // Init from bundle
        val bundleExtra = intent.getBundleExtra("bundle_key")
        // The cast is non-null, so launching without the outer bundle or the program throws here
        // instead of continuing with a null program.
        val program = bundleExtra?.get("fragment_data_key") as PurchasableProgram
        // A program counts as a bundle only when its sales page offer carries a bundleValue. A
        // null at any step of the safe-call chain gives false.
        val isBundle = program.salesPage?.offerable?.bundleValue !== null

        // The controller type has to be known before the base onCreate runs, which is why the
        // program is read first.
        createController(if (isBundle)
            ControllerType.BUNDLE_SALES_PAGE
        else
            ControllerType.CUSTOM_PLAN_SALES_PAGE, this)

        super.onCreate(savedInstanceState)
        binding = ActivitySalesPageBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The video view can only be handed to the base class after the layout has been inflated.
        fallbackVideoPlayer = binding.salesPageVideoVideoView

        /** Set up the view with data **/
        // Create benefits adapter
        binding.salesPageBenefitsRecyclerView.adapter = BenefitsAdapter(VSApp.context, controller.getBenefits())
        binding.salesPageBenefitsRecyclerView.layoutManager = LinearLayoutManager(VSApp.context)
        binding.salesPageDescriptionTitleTextView.text = controller.getTitle()
        binding.salesPageDescriptionMessageTextView.text = controller.getDescription()
        purchaseButton = binding.salesPagePurchaseButton

        val bonuses = controller.getBonuses()
        // A null bonus list hides both the grid and its title. A non-null list, even an empty one,
        // keeps them shown.
        if (bonuses == null) {

            binding.salesPageBonusRecyclerView.visibility = View.GONE
            binding.salesPageBonusTitleTextView.visibility = View.GONE

        } else {

            with (binding.salesPageBonusRecyclerView) {
                // Bonus images are laid out in two columns, so for example five bonuses fill three
                // rows.
                this.layoutManager = GridLayoutManager(this.context, 2, GridLayoutManager.VERTICAL, false)
                adapter = SalesBundleBonusImageAdapter(bonuses)
            }

        }

        // Video is loaded only when the controller supplies a URL. Otherwise the player is left
        // untouched.
        controller.getVideoUrl()?.also { loadVideo(it, controller.getLogService()) }
        purchaseButton?.also {

            it.setOnClickListener(this)
            it.initialize(controller.getPaymentType(), controller.isReady(),
                controller.getCurrentPriceText(), controller.getOriginalPriceText())

        }

    }

    override fun update() {

        // Same setup as in onCreate, run again so that a change in readiness or price text shows
        // on the button.
        purchaseButton?.also {

            it.initialize(controller.getPaymentType(), controller.isReady(),
                controller.getCurrentPriceText(), controller.getOriginalPriceText())

        }

    }


}
