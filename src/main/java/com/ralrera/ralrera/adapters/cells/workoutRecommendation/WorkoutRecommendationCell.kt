/*
 * Adapts WorkoutRecommendation items to clickable rows. holder inflates the layout named by
 * type(). bind fills the title, then wires a click that reports back through the
 * AdapterClickListener.
 */
package com.ralrera.ralrera.adapters.cells.workoutRecommendation

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ralrera.ralrera.R
import com.ralrera.ralrera.adapters.baseAdapter.AdapterClickItem
import com.ralrera.ralrera.adapters.baseAdapter.AdapterClickListener
import com.ralrera.ralrera.adapters.baseAdapter.Cell
import com.ralrera.ralrera.adapters.baseAdapter.RecyclerItem
import com.ralrera.ralrera.models.WorkoutRecommendation

object WorkoutRecommendationCell : Cell<RecyclerItem>() {

    override fun type(): Int {
        return R.layout.list_item_workout_recommendation_adapter
    }

    override fun belongsTo(item: RecyclerItem): Boolean {
        return item is WorkoutRecommendation
    }

    override fun holder(parent: ViewGroup): RecyclerView.ViewHolder {
        return WorkoutRecommendationViewHolder(viewOf(parent, type()))
    }

    override fun bind(
        holder: RecyclerView.ViewHolder,
        item: RecyclerItem,
        position: Int,
        listener: AdapterClickListener?
    ) {
        if (holder is WorkoutRecommendationViewHolder && item is WorkoutRecommendation) {
            holder.bind(item)
            // Each bind replaces the row's earlier listener. The lambda captures this bind's
            // position and item and does nothing when listener is null. The cast needs
            // WorkoutRecommendation to be an AdapterClickItem.
            holder.itemView.setOnClickListener {
                listener?.onClick(position, item as AdapterClickItem)
            }
        }
    }
}
