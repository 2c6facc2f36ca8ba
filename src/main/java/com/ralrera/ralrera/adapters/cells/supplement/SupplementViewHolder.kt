/*
 * Fills one supplement row: the three views are looked up once when the holder is built, and bind
 * writes the name and category as text, then asks Glide to load the product image into the image
 * view.
 */
package com.ralrera.ralrera.adapters.cells.supplement

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.ralrera.ralrera.R
import com.ralrera.ralrera.library.util.diskCaching
import com.ralrera.ralrera.models.Supplement

class SupplementViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    private val title: AppCompatTextView = view.findViewById(R.id.supplements_title_text_view)
    private val subtitle: AppCompatTextView = view.findViewById(R.id.supplements_subtitle_text_view)
    private val productImage: AppCompatImageView = view.findViewById(R.id.supplements_image_view)

    fun bind(supplement: Supplement) {
        title.text = supplement.name
        subtitle.text = supplement.category

        // getDimension returns a pixel Float, so toInt drops any fraction before the width goes to
        // override.
        val imageWidth = productImage.context.resources.getDimension(R.dimen.supplement_list_image_width).toInt()
        try {
            // imageUri is loaded when it is non-null, otherwise imageUrl; preloadImage is the
            // placeholder while the request runs.
            Glide.with(itemView)
                .load(supplement.imageUri ?: supplement.imageUrl)
                .diskCaching()
                .placeholder(supplement.preloadImage)
                .override(imageWidth, 0)
                .into(productImage)
        } catch (e: Throwable) {
            // image loading failures are ignored
        }
    }
}
