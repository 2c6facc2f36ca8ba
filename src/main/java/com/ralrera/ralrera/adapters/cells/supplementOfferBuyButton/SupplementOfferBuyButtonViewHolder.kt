/*
 * Shows or hides the back and buy buttons of one row from the bound item's flags and reports each
 * press through the listener saved at bind time, with the position that bind received.
 */
package com.ralrera.ralrera.adapters.cells.supplementOfferBuyButton

import android.view.View
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import com.ralrera.ralrera.R
import com.ralrera.ralrera.adapters.baseAdapter.AdapterClickListener
import com.ralrera.ralrera.models.OfferBuyButtonItem

class SupplementOfferBuyButtonViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    private val backButton = view.findViewById<AppCompatImageView>(R.id.supplement_offer_buy_button_back_button)
    private val buyButton = view.findViewById<AppCompatImageButton>(R.id.supplement_offer_buy_button_buy_button)

    private var mListener: AdapterClickListener? = null

    fun bind(position: Int, listener: AdapterClickListener?, item: OfferBuyButtonItem) {
        // Kept in a field that the click lambdas read, so each bind replaces the listener they
        // call.
        mListener = listener

        if (item.canShowBackButton) {
            backButton.visibility = View.VISIBLE
            backButton.setOnClickListener {
                // Reports a new item with wasBackClicked set, not the bound item, so the listener
                // can tell the buttons apart by that flag.
                mListener?.onClick(position, OfferBuyButtonItem(wasBackClicked = true))
            }
        } else {
            // The handler is cleared when hidden so a recycled holder keeps none from an earlier
            // item.
            backButton.setOnClickListener(null)
            backButton.visibility = View.GONE
        }

        if (item.canShowBuyButton) {
            buyButton.visibility = View.VISIBLE
            buyButton.setOnClickListener {
                mListener?.onClick(position, OfferBuyButtonItem(wasBuyClicked = true))
            }
        } else {
            buyButton.setOnClickListener(null)
            // INVISIBLE, unlike the GONE used for the back button, keeps the buy button's space in
            // the layout.
            buyButton.visibility = View.INVISIBLE
        }
    }
}
