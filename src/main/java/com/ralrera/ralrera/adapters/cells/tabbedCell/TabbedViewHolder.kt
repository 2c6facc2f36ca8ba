/*
 * Fills a tabbed-content row. The title is set at once, and the icon load is posted to the view's
 * message queue to run later.
 */
package com.ralrera.ralrera.adapters.cells.tabbedCell

import android.view.View

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.ralrera.ralrera.R
import com.ralrera.ralrera.models.VSMenuItem

class TabbedViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    private val title: AppCompatTextView = view.findViewById(R.id.tabbed_content_title)
    private val icon: AppCompatImageView = view.findViewById(R.id.tabbed_content_icon)

    fun bind(tabbedContent: VSMenuItem) {
        title.text = tabbedContent.title
        // The title is set at once, but the icon is loaded in a posted Runnable on the view's
        // queue, so it runs after bind() returns.
        itemView.post {
            try {
                // When uri is non-null it wins, and iconImageUrl is used only when uri is null.
                Glide.with(itemView)
                        .load(tabbedContent.uri ?: tabbedContent.iconImageUrl)
                        .into(icon)
            } catch (e: Throwable) {
                // Icon load failures are ignored
            }
        }
    }
}
