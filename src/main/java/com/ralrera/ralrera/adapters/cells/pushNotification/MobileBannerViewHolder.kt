/*
 * View holder for a banner layout. It builds an AbstractMultiMobileBannerHandler bound to the
 * views found in its item view.
 */
package com.ralrera.ralrera.adapters.cells.pushNotification

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.ralrera.ralrera.R
import com.ralrera.ralrera.models.MobileBanner

class MobileBannerViewHolder(val view: View) : RecyclerView.ViewHolder(view) {

    lateinit var delegate: Delegate

    /**
     * Each call creates a fresh Delegate, finds ten views by id, runs initialize, and only then
     * publishes the Delegate to the delegate field. Reading delegate before the first bind throws.
     */
    fun bind(mobileBanner: MobileBanner) {
        val delegate = Delegate()
        delegate.mMobileBanner = mobileBanner
        delegate.titleTextView = view.findViewById(R.id.banner_title)
        delegate.subtitleTextView = view.findViewById(R.id.banner_subtitle)
        delegate.tagTextView = view.findViewById(R.id.banner_tag)
        delegate.imageView = view.findViewById(R.id.banner_image)
        delegate.actionButton = view.findViewById(R.id.banner_button)
        delegate.strikethroughContainer = view.findViewById(R.id.banner_strikethrough_container)
        delegate.strikethroughText = view.findViewById(R.id.banner_strikethrough_text)
        delegate.accessoryText = view.findViewById(R.id.banner_accessory_text)
        delegate.backgroundCardView = view.findViewById(R.id.banner_background)
        delegate.bannerCloseImageButton = view.findViewById(R.id.banner_close)
        delegate.initialize()
        this.delegate = delegate
    }

    /**
     * A concrete handler with no overrides, so the base close-button logic applies.
     */
    inner class Delegate : AbstractMultiMobileBannerHandler()
}
