/*
 * Builds an upsell screen from a controller. onCreate creates the controller for the up-sell type
 * and inflates the layout. It then fills the titles, an optional video, a list of sales blocks,
 * the footer, the discount and both prices from the controller's getters. The purchase, skip and
 * image buttons all send clicks to onClick, which passes the view id to the controller and leaves
 * the action to it. updatePrice rereads the price texts and reinitializes the purchase button, so
 * it needs binding, which onCreate sets. Back presses also go to the controller.
 */
package com.ralrera.ralrera.activities

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.ralrera.ralrera.activities.abstractClasses.VSVideoActivity
import com.ralrera.ralrera.activities.interfaces.UpSellView
import com.ralrera.ralrera.adapters.SalesBlockAdapter
import com.ralrera.ralrera.components.FallbackVideoPlayer
import com.ralrera.ralrera.constants.ControllerType
import com.ralrera.ralrera.constants.PaymentType
import com.ralrera.ralrera.controllers.interfaces.UpSellController
import com.ralrera.ralrera.databinding.ActivityUpsellPageBinding

class UpSellActivity : VSVideoActivity<UpSellController>(), UpSellView, View.OnClickListener {

    private lateinit var binding: ActivityUpsellPageBinding
    private lateinit var salesBlockAdapter: SalesBlockAdapter

    override val activity: AppCompatActivity get() {
        return this
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The controller is created before super.onCreate and before any controller getter below
        // is read.
        createController(ControllerType.UP_SELL, this)
        super.onCreate(savedInstanceState)
        binding = ActivityUpsellPageBinding.inflate(layoutInflater)

        setContentView(binding.root)

        supportActionBar?.hide()

        val videoView: FallbackVideoPlayer = binding.upSellWebView
        // The player is stored before loadVideo is called below; a null video URL skips loading
        // entirely.
        fallbackVideoPlayer = videoView

        binding.upSellTitleTextView.apply {
            text = controller.getTitle()
        }

        binding.upSellSubTitleTextView.apply {
            text = controller.getSubtitle()
        }

        controller.getVideoUrl()?.let { loadVideo(it, controller.getLogService(), true) }

        binding.upSellRecyclerView.apply {
            layoutManager = LinearLayoutManager(getContext())
            // The adapter is built once here from the controller's blocks and is kept in a field
            // as well as set on the list.
            salesBlockAdapter = SalesBlockAdapter(getContext(), controller.getBlocks())
            adapter = salesBlockAdapter
        }

        binding.upSellFooterTextView.apply {
            text = controller.getFooter()
        }

        binding.upSellPercentTextView.apply {
            text = controller.getDiscountString()
        }

        binding.upSellNormalPricePriceTextView.apply {
            text = controller.getOriginalPriceDisplay()
        }

        binding.upSellTodayPricePriceTextView.apply {
            text = controller.getCurrentPriceDisplay()
        }

        binding.upSellPurchaseButton.apply {
            setOnClickListener(this@UpSellActivity)
            // The button gets the Google Pay type, the controller's readiness and both price
            // labels; updatePrice repeats this call with fresh values.
            initialize(
                PaymentType.GOOGLE_PAY,
                controller.isReady(),
                controller.getCurrentPriceButtonText(),
                controller.getOriginalPriceButtonText()
            )
        }

        binding.upSellSkipButton.apply {
            setOnClickListener(this@UpSellActivity)
        }

        binding.upsellPageImageButton.apply {
            setOnClickListener(this@UpSellActivity)
        }

        binding.upSellDropdownLayoutView.apply {
            visibility = View.VISIBLE
        }
    }

    override fun updatePrice() {
        binding.upSellNormalPricePriceTextView.apply {
            text = controller.getOriginalPriceDisplay()
        }

        binding.upSellTodayPricePriceTextView.apply {
            text = controller.getCurrentPriceDisplay()
        }

        binding.upSellPercentTextView.apply {
            text = controller.getDiscountString()
        }

        binding.upSellPurchaseButton.initialize(
            PaymentType.GOOGLE_PAY,
            controller.isReady(),
            controller.getCurrentPriceButtonText(),
            controller.getOriginalPriceButtonText()
        )
    }

    /**
     * super is not called, so the activity does not finish on its own; the controller decides what
     * back does.
     */
    override fun onBackPressed() {
        controller.onBackPressed()
    }

    override fun onClick(v: View?) {
        // A null view is ignored; otherwise the id is passed on and the dropdown layout is set
        // visible again.
        if (v == null) return
        controller.onClick(v.id)
        binding.upSellDropdownLayoutView.apply {
            visibility = View.VISIBLE
        }
    }

}
