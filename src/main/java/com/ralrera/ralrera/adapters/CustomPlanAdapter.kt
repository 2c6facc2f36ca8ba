/*
 * Shows CustomPlan entries in a RecyclerView, one row per plan with its file name, reformatted
 * creation date and a status drawable chosen by its view count. The adapter keeps its own
 * ArrayList of the plans, filled at construction and replaced wholesale by setCells, which then
 * redraws every row. Each view holder remembers the plan it was last bound to and passes that plan
 * to the OnItemClickListener when its row is clicked.
 */
package com.ralrera.ralrera.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.ralrera.ralrera.R
import com.ralrera.ralrera.extentions.toFormattedDate
import com.ralrera.ralrera.models.CustomPlan

/**
 * Custom adapter for CustomPlanList RecyclerView
 */
class CustomPlanAdapter(
    private val context: Context,
    plans: List<CustomPlan>,
    private val listener: OnItemClickListener
) : RecyclerView.Adapter<CustomPlanAdapter.CustomPlanViewHolder>() {

    /**
     * Copying into a private list means later changes to the caller's list do not reach the
     * adapter until setCells is called again.
     */
    private var plans: ArrayList<CustomPlan> = ArrayList()

    init {
        this.plans.clear()
        this.plans.addAll(plans)
    }

    /**
     * Sets the data points of the CustomCells for the adapter to display.
     *
     * @param plans List<CustomPlan>: list containing multiple CustomPlan objects
     */
    fun setCells(plans: List<CustomPlan>) {
        this.plans.clear()
        this.plans.addAll(plans)
        // No per-item change is computed, so every visible row is rebound.
        notifyDataSetChanged()
    }

    fun getCells(): List<CustomPlan> {
        return this.plans
    }

    inner class CustomPlanViewHolder(view: View) : RecyclerView.ViewHolder(view), View.OnClickListener {
        val title: AppCompatTextView = view.findViewById(R.id.custom_plan_list_title_text_view)
        val date: AppCompatTextView = view.findViewById(R.id.custom_plan_list_date_text_view)
        val statusView: View = view.findViewById(R.id.custom_plan_list_status_view)
        var plan: CustomPlan? = null

        init { itemView.setOnClickListener(this) }
        /**
         * plan is null until the holder is first bound, so a click before that does nothing.
         */
        override fun onClick(v: View?) { if (v != null) plan?.let { listener.onItemClicked(it) } }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CustomPlanViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.list_item_custom_plan_adapter, parent, false)
        return CustomPlanViewHolder(view)
    }

    override fun onBindViewHolder(holder: CustomPlanViewHolder, position: Int) {
        // Even positions get the half-transparent white background and odd ones stay transparent,
        // giving alternating stripes: position 0 white, 1 clear, 2 white.
        val itemBackgroundResId = if (position % 2 == 0) R.color.colorWhiteTransparentHalf
        else R.color.colorTransparent

        val cellBackgroundColor = ContextCompat.getColor(context, itemBackgroundResId)
        holder.itemView.setBackgroundColor(cellBackgroundColor)

        val plan = this.plans[position]
        holder.title.text = plan.fileName
        // createdAt is parsed with the first pattern and shown with the second, as a month name,
        // day and year with the time dropped.
        holder.date.text = plan.createdAt.toFormattedDate("yyyy-MM-dd HH:mm:ss", "MMMM dd, yyyy")
        holder.plan = plan

        // A plan with at least one view gets the clear status; one with views of 0 or less gets
        // the good status.
        val statusDrawableResId = if (plan.views > 0) {
            R.drawable.background_status_clear
        } else {
            R.drawable.background_status_good
        }

        val statusDrawable = ContextCompat.getDrawable(context, statusDrawableResId)
        holder.statusView.background = statusDrawable
    }

    override fun getItemCount(): Int { return this.plans.size }

    interface OnItemClickListener {
        fun onItemClicked(plan: CustomPlan)
    }
}
