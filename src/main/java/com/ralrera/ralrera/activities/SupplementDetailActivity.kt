/*
 * Shows one supplement's video, text, image and purchase options, driven by a controller of type
 * SUPPLEMENT_DETAIL. The controller delivers data through updateSupplement, which also computes
 * the scroll threshold and the two translations of the floating purchase button. Scroll events are
 * compared with that threshold to call showPurchaseButton or hidePurchaseButton. Those two methods
 * share the shouldShow flag, so a hide still in progress is dropped when a show arrives meanwhile.
 */
package com.ralrera.ralrera.activities

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.animation.Animation
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import com.bumptech.glide.Glide
import com.ralrera.ralrera.R
import com.ralrera.ralrera.activities.abstractClasses.VSVideoActivity
import com.ralrera.ralrera.activities.interfaces.SupplementDetailView
import com.ralrera.ralrera.animations.TranslateYAnimation
import com.ralrera.ralrera.billing.PurchaseService
import com.ralrera.ralrera.constants.ControllerType
import com.ralrera.ralrera.controllers.interfaces.SupplementDetailController
import com.ralrera.ralrera.databinding.ActivitySupplementDetailBinding
import com.ralrera.ralrera.library.util.diskCaching
import com.ralrera.ralrera.models.Supplement

class SupplementDetailActivity : VSVideoActivity<SupplementDetailController>(), SupplementDetailView, NestedScrollView.OnScrollChangeListener {

    private lateinit var binding: ActivitySupplementDetailBinding
    /**
     * Translation of the floating purchase button when it is shown; set in updateSupplement.
     */
    private var originalPurchaseButtonY = 0f
    private var offscreenPurchaseButtonY = 0f
    /**
     * Scroll offset that separates hiding from showing the floating button; it stays 0 until
     * updateSupplement runs, so until then every scroll shows it.
     */
    private var scrollDelimiterValue = 0f
    /**
     * Latest request from show or hide; it is read later, inside the close callback of
     * hidePurchaseButton.
     */
    private var shouldShow = false

    override fun onCreate(savedInstanceState: Bundle?) {
        // The controller is created before inflating and before super.onCreate, and this method
        // reads it afterwards for the colours and the purchase listener.
        createController(ControllerType.SUPPLEMENT_DETAIL, this)
        binding = ActivitySupplementDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        super.onCreate(savedInstanceState)
        supportActionBar?.hide()
        fallbackVideoPlayer = binding.supplementDetailVideoView

        binding.supplementDetailCloseButtonImageView.setOnClickListener(this)
        binding.supplementDetailBuyNowButton.setOnClickListener(this)

        val accentColor = ContextCompat.getColor(this, controller.getAccentColorId())
        binding.supplementDetailCategoryTextView.setTextColor(ContextCompat.getColor(this, controller.getCategoryColorId()))
        binding.supplementDetailTitleTextView.setTextColor(accentColor)
        binding.supplementDetailDosageAngleBackground.setForegroundColor(accentColor)
        binding.supplementDetailScrollView.setOnScrollChangeListener(this)

        binding.supplementDetailNavPurchaseButton.setPurchaseListener(controller)
    }

    override fun updateSupplement(supplement: Supplement) {
        // Without a video URL the player view is removed from the layout instead of being left
        // empty.
        if (supplement.videoUrl == null) fallbackVideoPlayer.visibility = View.GONE
        else loadVideo(supplement.videoUrl!!, controller.getLogService())

        binding.supplementDetailCategoryTextView.text = supplement.category
        binding.supplementDetailTitleTextView.text = supplement.name
        binding.supplementDetailDosageTextView.text = supplement.dosage
        binding.supplementDetailDescriptionTextView.text = supplement.description

        // When both are set, imageUri is loaded in preference to imageUrl, and the image is sized
        // to this dimension's width.
        val targetWidth = resources.getDimension(R.dimen.supplement_detail_image_width).toInt()
        (Glide.with(this).load(supplement.imageUri ?: supplement.imageUrl)
            .diskCaching().override(targetWidth, 0)).into(binding.supplementDetailProductImageView)

        binding.supplementDetailNavPurchaseButton.initialize()
        binding.supplementDetailNavPurchaseButton.setProducts(supplement.productList)
        // Translation 0 is the hidden position, and the shown one is raised by the button height
        // plus the bottom margin, so a height of 56 and a margin of 16 give -72.
        offscreenPurchaseButtonY = 0f
        val bottomMargin = resources.getDimension(R.dimen.margin_level_3)
        val purchaseButtonHeight = resources.getDimension(R.dimen.expanding_nav_button_height)
        originalPurchaseButtonY = offscreenPurchaseButtonY - purchaseButtonHeight - bottomMargin

        // Scroll position below which the inline buy button has left the screen
        scrollDelimiterValue =
            binding.supplementDetailBuyNowButton.y + (binding.supplementDetailBuyNowButton.parent as RelativeLayout).y + binding.supplementDetailBuyNowButton.height
    }

    override fun connectToPurchase(purchaseService: PurchaseService) = purchaseService.connect(this)

    override fun updatePurchaseStatus(isReady: Boolean) = binding.supplementDetailNavPurchaseButton.updatePurchaseStatus(isReady)

    override fun onPurchaseComplete() = binding.supplementDetailNavPurchaseButton.onPurchaseComplete()

    override fun onScrollChange(v: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        // Above the threshold the inline buy button is still in view, so the floating one is
        // hidden; at or past the threshold the floating one is shown.
        if (scrollY < scrollDelimiterValue) hidePurchaseButton()
        else showPurchaseButton()
    }

    /**
     * Shows the Purchase Popup
     * @param shouldOpen opens Nav Button if set to true
     */
    override fun showPurchaseButton(shouldOpen: Boolean) {
        shouldShow = true
        // The slide starts only from the hidden position, so repeated scroll events do not restart
        // it.
        if(binding.supplementDetailNavPurchaseButton.translationY == offscreenPurchaseButtonY) {
            TranslateYAnimation(binding.supplementDetailNavPurchaseButton, offscreenPurchaseButtonY, originalPurchaseButtonY).apply {
                // When asked to open, the nav button expands only after the slide-in ends.
                if (shouldOpen) {
                    setAnimationListener(object : Animation.AnimationListener {
                        override fun onAnimationRepeat(animation: Animation?) {}
                        override fun onAnimationStart(animation: Animation?) {}
                        override fun onAnimationEnd(animation: Animation?) {
                            binding.supplementDetailNavPurchaseButton.open()
                        }
                    })
                }

                binding.supplementDetailNavPurchaseButton.startAnimation(this)
            }
        }
    }

    override fun hidePurchaseButton() {
        shouldShow = false
        // Nothing happens when the button is already at the hidden translation or still has an
        // animation attached.
        if(binding.supplementDetailNavPurchaseButton.translationY != offscreenPurchaseButtonY) {
            if(binding.supplementDetailNavPurchaseButton.animation == null) {
                binding.supplementDetailNavPurchaseButton.close {
                    // A show request that arrived while the button was closing cancels the
                    // slide-out.
                    if(shouldShow) return@close
                    TranslateYAnimation(binding.supplementDetailNavPurchaseButton, originalPurchaseButtonY, offscreenPurchaseButtonY).apply {
                        binding.supplementDetailNavPurchaseButton.startAnimation(this)
                    }
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results go to the controller after the base class has handled them.
        controller.onResult(requestCode, resultCode, data)
    }
}
