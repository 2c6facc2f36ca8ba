/*
 * Fills a row with a TwoLineBulletPoint's title, optional subtitle and checkmark tint. Views are
 * found once when the holder is built. Bind can run many times on the same views, so each branch
 * resets state left by an earlier item.
 */
package com.ralrera.ralrera.adapters.cells.twoLineBulletPoint

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.ralrera.ralrera.R
import com.ralrera.ralrera.models.TwoLineBulletPoint

class TwoLineBulletPointViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    private val titleTextView: AppCompatTextView = view.findViewById(R.id.two_line_bullet_point_title_text_view)
    private val subTitleTextView: AppCompatTextView = view.findViewById(R.id.two_line_bullet_point_sub_text_view)
    private val checkmarkImage: AppCompatImageView = view.findViewById(R.id.two_line_bullet_point_checkmark_image_view)

    fun bind(bulletPoint: TwoLineBulletPoint) {
        titleTextView.text = bulletPoint.title

        // A null subTitle hides the view with GONE, so it takes no space, and a later non-null
        // subTitle makes it VISIBLE again.
        bulletPoint.subTitle?.let {
            subTitleTextView.visibility = View.VISIBLE
            subTitleTextView.text = it
        } ?: kotlin.run {
            subTitleTextView.visibility = View.GONE
        }

        // checkColorId is a colour resource id, resolved against the item view's context. When it
        // is null any earlier checkmark tint is cleared.
        bulletPoint.checkColorId?.let {
            val color = ContextCompat.getColor(itemView.context, it)
            // mutate() keeps this tint from reaching other drawables that share the same resource
            // state.
            checkmarkImage.drawable.mutate().setTint(color)
        } ?: kotlin.run {
            checkmarkImage.drawable.mutate().setTintList(null)
        }
    }
}
