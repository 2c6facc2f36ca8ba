/*
 * Fills one supplement product row with its name, a background colour that alternates by position
 * and the product's first image. Images load through Glide with the shared diskCaching setting,
 * and a row with no image has its view emptied so a recycled row shows no leftover picture.
 */
package com.ralrera.ralrera.adapters.cells.supplementProduct

import android.view.View

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.ralrera.ralrera.R
import com.ralrera.ralrera.library.util.diskCaching
import com.ralrera.ralrera.models.SupplementProduct

class SupplementProductViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    private val titleTextView: AppCompatTextView =
        view.findViewById(R.id.supplement_product_title_text_view)
    private val imageView: AppCompatImageView =
        view.findViewById(R.id.supplement_product_image_view)

    fun bind(position: Int, supplementProduct: SupplementProduct) {
        titleTextView.text = supplementProduct.name

        // Rows alternate by parity: position 0 and 2 get the dark colour, and 1 and 3 get the
        // light one.
        val backgroundColor = if (position % 2 == 0) R.color.colorSupplementsListDark
        else R.color.colorSupplementsListLight

        itemView.setBackgroundColor(ContextCompat.getColor(itemView.context, backgroundColor))

        // Only the first image is used, and it is resized to the image view's current height. Both
        // a missing image and a null url fall to the branch below.
        supplementProduct.images.getOrNull(0)?.url?.let { url ->
            Glide.with(itemView.context)
                .load(url)
                .diskCaching()
                .override(imageView.height)
                .into(imageView)
        } ?: run {
            // Clearing cancels any Glide load still pending from the item this recycled holder
            // showed before. Removing the drawable then blanks the view.
            Glide.with(itemView.context).clear(imageView)
            imageView.setImageDrawable(null)
        }
    }
}
