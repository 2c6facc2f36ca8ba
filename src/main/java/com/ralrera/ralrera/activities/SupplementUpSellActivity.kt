/*
 * Shows a supplement up-sell screen with a video, bullet points, a list of offers and a purchase
 * button, and serves as the view for a SupplementUpSellController. The controller pushes data in
 * through updateFunnelPage, updateProductList, setSelectedOffer and updatePurchaseStatus, and it
 * opens or closes the purchase button. onCreate creates the controller before inflating the
 * layout, then sends purchase-button events to that controller. Offer cells get the same
 * controller, so their events also go back to it. delayedPop closes the screen one second later.
 */
package com.ralrera.ralrera.activities

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.ralrera.ralrera.R
import com.ralrera.ralrera.activities.abstractClasses.VSVideoActivity
import com.ralrera.ralrera.activities.interfaces.SupplementUpSellView
import com.ralrera.ralrera.adapters.BulletPointAdapter
import com.ralrera.ralrera.adapters.baseAdapter.BaseAdapter
import com.ralrera.ralrera.adapters.cells.supplementUpsellOffer.SupplementUpsellOfferCell
import com.ralrera.ralrera.billing.PurchaseService
import com.ralrera.ralrera.constants.ControllerType
import com.ralrera.ralrera.controllers.interfaces.SupplementUpSellController
import com.ralrera.ralrera.databinding.ActivitySupplementUpSellBinding
import com.ralrera.ralrera.library.util.diskCaching
import com.ralrera.ralrera.models.FunnelPage
import com.ralrera.ralrera.models.ProductList
import com.ralrera.ralrera.models.StringRecyclerItem

class SupplementUpSellActivity : VSVideoActivity<SupplementUpSellController>(), SupplementUpSellView {

    private lateinit var binding: ActivitySupplementUpSellBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        // The controller is created first so that `controller` is already set when the purchase
        // button listener is attached at the end of onCreate.
        createController(ControllerType.SUPPLEMENT_UP_SELL, this)

        binding = ActivitySupplementUpSellBinding.inflate(layoutInflater)
        setContentView(binding.root)
        super.onCreate(savedInstanceState)
        supportActionBar?.hide()
        // Gives the base video activity the layout's video view as its fallbackVideoPlayer, after
        // super.onCreate has run.
        fallbackVideoPlayer = binding.supplementUpSellVideoView

        binding.supplementUpSellOfferBulletPointRecyclerView.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        binding.supplementUpSellOfferRecyclerView.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)

        // Both the close button and the no-thanks button report clicks to this activity as its
        // click listener.
        binding.supplementUpSellCloseButtonButton.setOnClickListener(this)
        binding.supplementUpSellNoThanksButton.setOnClickListener(this)
        binding.supplementUpSellNavPurchaseButton.setPurchaseListener(controller)
    }

    override fun connectToPurchase(purchaseService: PurchaseService) {
        purchaseService.connect(this)
    }

    override fun updatePurchaseStatus(isReady: Boolean)  {
        binding.supplementUpSellNavPurchaseButton.updatePurchaseStatus(isReady)
    }

    override fun updateFunnelPage(funnelPage: FunnelPage) {
        binding.supplementUpSellTitleTextView.text = funnelPage.title
        binding.supplementUpSellOfferTextView.text = funnelPage.offerText
        binding.supplementUpSellPreDescriptionTextView.text = funnelPage.preDescription
        binding.supplementUpSellNoThanksButton.text = funnelPage.noThanksText
        binding.supplementUpSellFinalDescriptionTextView.text = funnelPage.description
        // With no video URLs the view becomes INVISIBLE, so it keeps its layout space. This
        // differs from the bullet list below, which becomes GONE through isVisible = false.
        when (val videoUrls = funnelPage.getVideoUrls()) {
            null -> binding.supplementUpSellVideoView.visibility = View.INVISIBLE
            else -> loadVideo(videoUrls, controller.logService)
        }
        // Each bullet string is wrapped in a StringRecyclerItem for the adapter.
        when (val bulletPoints = funnelPage.bulletPoints) {
            null -> binding.supplementUpSellOfferBulletPointRecyclerView.isVisible = false
            else -> binding.supplementUpSellOfferBulletPointRecyclerView.adapter = BulletPointAdapter(bulletPoints.map { StringRecyclerItem(it) })
        }
    }

    override fun setSelectedOffer(sku: String)  {
        binding.supplementUpSellNavPurchaseButton.setSelectedOffer(sku)
    }

    override fun updateProductList(productList: ProductList) {
        // The button is initialized first, then given the products, then its views are reset. This
        // order runs on every product list update.
        binding.supplementUpSellNavPurchaseButton.initialize()
        binding.supplementUpSellNavPurchaseButton.setProducts(productList, true)
        binding.supplementUpSellNavPurchaseButton.resetViews()
        // The dimension resource is converted to whole pixels so Glide can size the product image
        // to that height.
        val imageHeight = resources.getDimension(R.dimen.supplement_upsell_image_height).toInt()
        Glide.with(this).load(productList.imageUrl).diskCaching().override(0, imageHeight).into(binding.supplementUpSellProductImageView)
        // Only the first product's offers are listed. If the product list is empty, the offer list
        // keeps whatever adapter it already had.
        productList.products.firstOrNull()?.let { product ->
            val offerAdapter = BaseAdapter(arrayOf(SupplementUpsellOfferCell), controller)
            offerAdapter.submitList(product.offers.map { it })
            binding.supplementUpSellOfferRecyclerView.adapter = offerAdapter
        }
    }

    override fun showPurchaseButton(shouldOpen: Boolean) {
        binding.supplementUpSellNavPurchaseButton.open()
    }

    override fun hidePurchaseButton() {
        binding.supplementUpSellNavPurchaseButton.close()
    }

    override fun delayedPop() {
        // Posts to the main looper, so pop() runs on the UI thread 1000 ms later, whatever thread
        // called this.
        Handler(Looper.getMainLooper()).postDelayed({ pop() }, 1000)
    }
}
