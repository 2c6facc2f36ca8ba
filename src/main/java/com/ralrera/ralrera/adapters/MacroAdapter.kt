/*
 * Lists MacroAdapterCell items in a RecyclerView, each row showing a title and a center text
 * colored from the cell's color resource. setTableCells replaces the whole array and redraws every
 * row. A row click reports only the adapter position, so the listener must look the cell up
 * itself, for example through getTableCells.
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
import com.ralrera.ralrera.models.MacroAdapterCell

/**
 * Adapter object for displaying MacroAdapterCell objects.
 *
 * @param infoCells Array<MacroAdapterCell>: Array of objects
 * @param context Context: activity context
 * @param itemClickListener OnItemClickListener: interface for notifying parent Fragment/Activity
 * of cell selection events
 */
class MacroAdapter(
    private var infoCells: Array<MacroAdapterCell>,
    private val context: Context,
    private val itemClickListener: OnItemClickListener
) : RecyclerView.Adapter<MacroAdapter.PersonalInfoViewHolder>() {

    /**
     * Inner ViewHolder class for Adapter
     */
    inner class PersonalInfoViewHolder(view: View) : RecyclerView.ViewHolder(view), View.OnClickListener {
        val title: AppCompatTextView = view.findViewById(R.id.personal_info_title_text_view)
        var centerText: AppCompatTextView = view.findViewById(R.id.macro_adapter_cell_center_text_text_view)

        init { itemView.setOnClickListener(this) }
        /**
         * While a data change is pending, adapterPosition can be RecyclerView.NO_POSITION (-1),
         * and the listener then receives that value.
         */
        override fun onClick(v: View?) { itemClickListener.onItemClicked(adapterPosition) }
    }

    /**
     * Public Get/Set methods
     */
    fun setTableCells(cells: Array<MacroAdapterCell>) {
        infoCells = cells
        notifyDataSetChanged()
    }
    fun getTableCells(): Array<MacroAdapterCell> { return infoCells }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PersonalInfoViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.list_item_macro_adapter, parent, false)
        return PersonalInfoViewHolder(view)
    }

    override fun getItemCount(): Int { return infoCells.size }

    override fun onBindViewHolder(holder: PersonalInfoViewHolder, position: Int) {
        val personalInfoItem = infoCells[position]
        // colorResId is a resource id; it is resolved here to a color value using the context's
        // theme.
        val color = ContextCompat.getColor(context, personalInfoItem.colorResId)

        holder.title.text = personalInfoItem.title
        holder.centerText.text = personalInfoItem.text
        holder.centerText.setTextColor(color)
    }

    interface OnItemClickListener {
        fun onItemClicked(position: Int)
    }
}
