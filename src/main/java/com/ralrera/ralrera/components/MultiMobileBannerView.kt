/*
 * Builds a promotional banner whose layout is chosen at run time from the banner's style.
 * initialize looks up the style, inflates the matching layout into this view, and fills a fresh
 * Delegate with the banner and its child views. It then asks the Delegate to populate them. The
 * Delegate inherits all of its behaviour from AbstractMultiMobileBannerHandler.
 */
package com.ralrera.ralrera.components

import android.content.Context
import android.util.AttributeSet
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import com.ralrera.ralrera.R
import com.ralrera.ralrera.adapters.cells.pushNotification.AbstractMultiMobileBannerHandler
import com.ralrera.ralrera.adapters.cells.pushNotification.MultiMobileBannerStyles
import com.ralrera.ralrera.app.VSApp
import com.ralrera.ralrera.models.MobileBanner

class MultiMobileBannerView : ConstraintLayout {

  constructor(context: Context) : super(context)
  constructor(context: Context, attrs: AttributeSet? = null) : super(context, attrs)
  constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int) : super(
    context,
    attrs,
    defStyleAttr
  )

  /**
   * Initializes the [MobileBanner] and sets the [View.OnClickListener].
   * @param mobileBanner MobileBanner instance.
   * @param listener View listener instance (e.g. Activity)
   */
  fun initialize(mobileBanner: MobileBanner, listener: View.OnClickListener) {
    // Yields a layout resource id or null. On null, nothing is inflated, and the view stays empty
    // with no listener attached.
    val layoutId = MultiMobileBannerStyles.getStyleById(mobileBanner.style)

    if (layoutId != null) {
      // Inflation uses the application context from VSApp rather than this view's own context, and
      // it attaches the inflated views as children of this view.
      View.inflate(VSApp.context, layoutId, this)

      Delegate().also { delegate ->
        delegate.mMobileBanner = mobileBanner

        // Reference the stateful views:
        delegate.titleTextView = findViewById(R.id.banner_title)
        delegate.subtitleTextView = findViewById(R.id.banner_subtitle)
        delegate.tagTextView = findViewById(R.id.banner_tag)
        delegate.imageView = findViewById(R.id.banner_image)
        delegate.actionButton = findViewById(R.id.banner_button)
        delegate.strikethroughContainer = findViewById(R.id.banner_strikethrough_container)
        delegate.strikethroughText = findViewById(R.id.banner_strikethrough_text)
        delegate.accessoryText = findViewById(R.id.banner_accessory_text)
        delegate.backgroundCardView = findViewById(R.id.banner_background)
        delegate.bannerCloseImageButton = findViewById(R.id.banner_close)
        // The close button and the action button share one listener, so the caller must tell them
        // apart by the clicked view.
        delegate.bannerCloseImageButton.setOnClickListener(listener)
        delegate.actionButton.setOnClickListener(listener)

        // Initialize all views with MobileBanner info:
        delegate.initialize()
      }
    }
  }

  /**
   * Concrete implementation of [AbstractMultiMobileBannerHandler].
   */
  inner class Delegate : AbstractMultiMobileBannerHandler()
}
