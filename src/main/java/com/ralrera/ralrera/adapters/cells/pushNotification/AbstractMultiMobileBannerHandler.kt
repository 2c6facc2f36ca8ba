/*
 * Fills a banner's views from a MobileBanner model: its text, tag, image, strikethrough and
 * accessory text, colors and close button. The owner must assign mMobileBanner and every lateinit
 * view field before calling initialize, since all of them are read without checks. initialize runs
 * the handlers in a fixed order. Each handler that controls visibility either shows and fills its
 * view, or sets it to GONE when the value is null or blank or the style does not support it.
 * handleExitIcon is open, so a subclass can change how the close button is decided.
 */
package com.ralrera.ralrera.adapters.cells.pushNotification

import android.graphics.Color
import android.view.View
import android.widget.ImageButton
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import com.bumptech.glide.Glide
import com.ralrera.ralrera.app.VSApp
import com.ralrera.ralrera.components.IconButton
import com.ralrera.ralrera.library.util.diskCaching
import com.ralrera.ralrera.models.MobileBanner

/**
 * Handler for Multi Mobile Banner properties.
 * Defined logic of [MobileBannerViewHolder] class.
 */
abstract class AbstractMultiMobileBannerHandler {

    // Variables for the super to track to hold sub class values
    lateinit var mMobileBanner: MobileBanner

    // Views used by super and other details of sub class
    lateinit var titleTextView: AppCompatTextView
    lateinit var subtitleTextView: AppCompatTextView
    lateinit var tagTextView: AppCompatTextView
    lateinit var imageView: AppCompatImageView
    lateinit var actionButton: IconButton
    lateinit var strikethroughContainer: RelativeLayout
    lateinit var strikethroughText: AppCompatTextView
    lateinit var accessoryText: AppCompatTextView
    lateinit var backgroundCardView: CardView
    lateinit var bannerCloseImageButton: ImageButton

    /**
     * If any field is read before it is assigned, Kotlin throws
     * UninitializedPropertyAccessException and initialization stops partway. Every handler also
     * overwrites the state of its views, so calling this again with a new banner refreshes the
     * same views.
     */
    fun initialize() {
        initRequireValues()
        handleTag()
        handleImage()
        handleStrikethroughText()
        handleAccessoryText()
        handleColorCodes()
        handleExitIcon()
    }

    /**
     * These three values are always written, whatever the style, unlike the optional parts handled
     * below.
     */
    private fun initRequireValues() {
        titleTextView.text = mMobileBanner.title
        subtitleTextView.text = mMobileBanner.body
        actionButton.text = mMobileBanner.actionText
    }

    /**
     * Shows the tag only when one is set and the style is 1 or 5; otherwise the view is hidden.
     */
    private fun handleTag() {
        if (!mMobileBanner.tag.isNullOrBlank() && MultiMobileBannerStyles.doesStyleSupportTag(mMobileBanner.style)) {
            tagTextView.visibility = View.VISIBLE
            tagTextView.text = mMobileBanner.tag
        } else {
            tagTextView.visibility = View.GONE
        }
    }

    private fun handleImage() {
        // A null or blank URL collapses the image. Otherwise the view is made visible at once and
        // Glide loads the image into it asynchronously.
        if (mMobileBanner.imageUrl.isNullOrBlank()) {
            imageView.visibility = View.GONE
        } else {
            imageView.visibility = View.VISIBLE
            Glide.with(VSApp.context)
                .load(mMobileBanner.imageUrl)
                .diskCaching()
                .into(imageView)
        }
    }

    /**
     * Like the tag, the strikethrough and accessory text are shown only when set and the style is
     * 6; otherwise their views are hidden.
     */
    private fun handleStrikethroughText() {
        if (!mMobileBanner.strikethroughAccessoryText.isNullOrBlank() &&
            MultiMobileBannerStyles.doesStyleSupportsStrikethroughText(mMobileBanner.style)
        ) {
            strikethroughContainer.visibility = View.VISIBLE
            strikethroughText.text = mMobileBanner.strikethroughAccessoryText
        } else {
            // The whole container is hidden here, not only the text view inside it.
            strikethroughContainer.visibility = View.GONE
        }
    }

    private fun handleAccessoryText() {
        if (!mMobileBanner.accessoryText.isNullOrBlank() &&
            MultiMobileBannerStyles.doesStyleSupportsAccessoryText(mMobileBanner.style)
        ) {
            accessoryText.visibility = View.VISIBLE
            accessoryText.text = mMobileBanner.accessoryText
        } else {
            // Unlike the strikethrough case, this hides the text view itself, because it has no
            // container.
            accessoryText.visibility = View.GONE
        }
    }

    /**
     * Each color is applied only when its code is non-blank. A blank code leaves the view's
     * current color as it is. Color.parseColor accepts forms such as "#RRGGBB" or "#AARRGGBB", so
     * "#FF0000" gives opaque red. A string it cannot parse makes it throw
     * IllegalArgumentException.
     */
    private fun handleColorCodes() {
        if (!mMobileBanner.backgroundColorCode.isNullOrBlank()) {
            backgroundCardView.setCardBackgroundColor(Color.parseColor(mMobileBanner.backgroundColorCode))
        }
        if (!mMobileBanner.titleColorCode.isNullOrBlank()) {
            titleTextView.setTextColor(Color.parseColor(mMobileBanner.titleColorCode))
        }
        if (!mMobileBanner.bodyColorCode.isNullOrBlank()) {
            subtitleTextView.setTextColor(Color.parseColor(mMobileBanner.bodyColorCode))
        }
        if (!mMobileBanner.buttonBackgroundColorCode.isNullOrBlank()) {
            actionButton.backgroundTint = Color.parseColor(mMobileBanner.buttonBackgroundColorCode)
        }
        if (!mMobileBanner.buttonTextColorCode.isNullOrBlank()) {
            actionButton.textColor = Color.parseColor(mMobileBanner.buttonTextColorCode)
        }
    }

    /**
     * Open handler for Exit Icon to determine whether to show exit button
     */
    open fun handleExitIcon() {
        // Unlike the other optional parts, this depends only on the model flag and not on the
        // style number.
        if (mMobileBanner.showExitButton) {
            bannerCloseImageButton.visibility = View.VISIBLE
        } else {
            bannerCloseImageButton.visibility = View.GONE
        }
    }
}
