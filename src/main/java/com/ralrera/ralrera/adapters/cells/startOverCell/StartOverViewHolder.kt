/*
 * Sets the start-over card's width after a post: a fixed 315 dp on tablets, otherwise the
 * RecyclerView's width minus 40 dp.
 */
package com.ralrera.ralrera.adapters.cells.startOverCell

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.ralrera.ralrera.R
import com.ralrera.ralrera.components.IconButton
import com.ralrera.ralrera.library.system.VSSystem

class StartOverViewHolder(view: View): RecyclerView.ViewHolder(view) {

    val button = view.findViewById<IconButton>(R.id.program_reset_cell_button)

    fun bind() {
        // Posting defers the work until the view is attached, so parent can be the RecyclerView.
        // If the parent is anything else, nothing changes.
        itemView.post {
            val p = itemView.parent
            val parent = p as? RecyclerView ?: return@post
            val isTablet = itemView.resources.getBoolean(R.bool.isTablet)

            // Example: with a 1080 px parent, where 40 dp comes to 120 px, the width becomes 960
            // px.
            itemView.layoutParams.width = if (isTablet) {
                VSSystem.dpToPX(315)
            } else {
                parent.width - VSSystem.dpToPX(40)
            }

            itemView.requestLayout()
        }
    }
}
