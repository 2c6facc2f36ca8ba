package com.ralrera.ralrera.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.ralrera.ralrera.R
import com.ralrera.ralrera.extentions.setTint19
import com.ralrera.ralrera.models.Benefit

/**
 * Maps the benefits to a ViewHolder utilized as a RecyclerView.
 *
 * @param benefits Map with a title and icon for each benefit. Entries are shown in ascending
 * key order, each tinted with the matching color from R.array.benefit_colors.
 */
class BenefitsAdapter(context: Context, private val benefits: Map<String, Benefit>)
    : RecyclerView.Adapter<BenefitsAdapter.BenefitsViewHolder>() {

    private val colors: IntArray = context.resources.getIntArray(R.array.benefit_colors)
    /**
     * Sorted once so each position maps to the same key on every bind; the map's own iteration
     * order is never relied on.
     */
    private val keys: List<String> = benefits.keys.sorted()

    class BenefitsViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val titleTextView: AppCompatTextView = view.findViewById(R.id.benefits_adapter_title_text_view)
        val iconImageView: AppCompatImageView = view.findViewById(R.id.benefits_adapter_icon_image_view)
    }

    /**
     * Standard RecyclerView method for creating ViewHolder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BenefitsViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.list_item_benefits_adapter, parent, false)
        return BenefitsViewHolder(view)
    }

    /**
     * Standard RecyclerView method for binding ViewHolder.
     *
     * Maps each map entry to a ViewHolder. The position param ranges from 0 to
     * [benefits].size()-1. The keySet is sorted in ascending order so that each position is
     * mapped to the same entry every time.
     */
    override fun onBindViewHolder(holder: BenefitsViewHolder, position: Int) {
        // getValue cannot miss here, since keys holds exactly the map's keys.
        val benefit = benefits.getValue(keys[position])

        holder.titleTextView.text = benefit.title
        // Color is picked by position in sorted order, so R.array.benefit_colors needs at least
        // one entry per benefit.
        holder.iconImageView.background.setTint19(colors[position])
        holder.iconImageView.setImageResource(benefit.icon)
    }

    /**
     * Standard RecyclerView method to return the number of items to display.
     */
    override fun getItemCount(): Int {
        // Equal to keys.size, because keys holds every map key.
        return benefits.size
    }
}
