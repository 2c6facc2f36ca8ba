/*
 * Shows a PostIndex title. After a post to the row's message queue, it loads the image with Glide
 * and falls back to imageUrl if the first load fails.
 */
package com.ralrera.ralrera.adapters.cells.squareCard

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.ralrera.ralrera.R
import com.ralrera.ralrera.models.PostIndex

class SquareCardViewHolder(view: View): RecyclerView.ViewHolder(view) {

    private val title = view.findViewById<AppCompatTextView>(R.id.square_card_title)
    private val image = view.findViewById<AppCompatImageView>(R.id.square_card_image)

    fun bind(squareCardData: PostIndex) {
        title.text = squareCardData.title
        itemView.post {
            // The test uses the string form of image. When that string is blank, the view is
            // hidden with INVISIBLE, which still keeps its space in the layout.
            if (squareCardData.image.toString().isNotBlank()) {
                image.visibility = View.VISIBLE
                itemView.let {
                    Glide.with(it)
                        .load(squareCardData.image?.url)
                        .error(Glide.with(itemView)
                            .load(squareCardData.imageUrl)
                        )
                        .centerInside()
                        .into(image)
                }
            } else {
                image.visibility = View.INVISIBLE
            }
        }
    }
}
