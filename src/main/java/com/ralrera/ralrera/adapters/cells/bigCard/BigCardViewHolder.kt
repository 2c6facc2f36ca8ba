package com.ralrera.ralrera.adapters.cells.bigCard

import android.view.View
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.ralrera.ralrera.R
import com.ralrera.ralrera.library.system.VSSystem
import com.ralrera.ralrera.library.util.diskCaching
import com.ralrera.ralrera.models.CardData

/**
 * Simple ViewHolder for an image card overlaid with two sets of text.
 */
class BigCardViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    private val title: AppCompatTextView = view.findViewById(R.id.big_card_title_text_view)
    private val subtitle: AppCompatTextView = view.findViewById(R.id.big_card_subtitle_text_view)
    private val backgroundImage: AppCompatImageView = view.findViewById(R.id.big_card_background_image_view)
    private val checkmarkLayout: RelativeLayout = view.findViewById(R.id.big_card_checkmark_layout)

    /**
     * Binds the itemView's child views to item's values.
     */
    fun bind(cardData: CardData) {
        title.text = cardData.name
        subtitle.text = cardData.subtext
        // INVISIBLE keeps the checkmark's space, so the card layout is the same whether completed
        // or not.
        checkmarkLayout.visibility = when (cardData.completed) {
            true -> View.VISIBLE
            false -> View.INVISIBLE
        }
        // Posted so the parent RecyclerView has been measured and the image view has a height
        // before sizing and loading.
        itemView.post {
            // Tablets use a fixed card width; otherwise the card is sized
            // to the width of the parent RecyclerView.
            val mRecyclerView = this.itemView.parent as? RecyclerView ?: return@post

            // If dpToPX(40) returns 120, a 1080px-wide list yields a 960px card.
            this.itemView.layoutParams.width = when (this.itemView.resources.getBoolean(R.bool.isTablet)) {
                true -> VSSystem.dpToPX(315)
                false -> mRecyclerView.width - VSSystem.dpToPX(40) // -40 for horizontal margins
            }

            // Needed because the width is changed after the view was already laid out.
            this.itemView.requestLayout()

            // Image loading failures are ignored
            try {
                // override(size) requests a square image at the view's current height.
                Glide.with(this.itemView)
                    .load(cardData.imageUrl)
                    .diskCaching()
                    .override(backgroundImage.height)
                    .into(backgroundImage)
            } catch (_: Throwable) {
            }
        }
    }
}
