/*
 * Fills a small card with the CardData name and loads its imageUrl into the background image
 * through Glide, using the diskCaching extension.
 */
package com.ralrera.ralrera.adapters.cells.smallCard

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.ralrera.ralrera.R
import com.ralrera.ralrera.library.util.diskCaching
import com.ralrera.ralrera.models.CardData

class SmallCardViewHolder(view: View): RecyclerView.ViewHolder(view) {

    private val title = view.findViewById<AppCompatTextView>(R.id.small_card_title_text_view)
    private val backgroundImage = view.findViewById<AppCompatImageView>(R.id.small_card_background_image_view)

    fun bind(cardData: CardData) {
        // The title is set before the image request. It still shows if building or starting the
        // Glide request throws, because the catch below swallows the error.
        title.text = cardData.name

        try {
            Glide.with(itemView)
                .load(cardData.imageUrl)
                .diskCaching()
                .into(backgroundImage)
        } catch (e: Throwable) {

        }

    }
}
