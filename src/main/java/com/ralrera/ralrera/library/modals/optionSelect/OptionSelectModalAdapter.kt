/*
 * Shows one row per option label with a check mark. Tapping a row flips that position's flag in
 * selectedStatus in place and restyles only that row. selectedStatus is public so the modal can
 * read the final choices. Rows are indexed in both lists, so selectedStatus needs at least as many
 * entries as strings.
 */
package com.ralrera.ralrera.library.modals.optionSelect

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.ralrera.ralrera.R

class OptionSelectModalAdapter(
    private val context: Context,
    private val strings: ArrayList<String>,
    val selectedStatus: ArrayList<Boolean>): RecyclerView.Adapter<OptionSelectModalAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.list_item_option_select_modal_adapter, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val text = strings[position]
        val status = selectedStatus[position]
        holder.titleTextView.text = text
        holder.setStatus(status)
    }

    override fun getItemCount(): Int {
        // Only labels set the count; extra status entries are never shown.
        return strings.size
    }

    inner class ViewHolder(view: View): RecyclerView.ViewHolder(view), View.OnClickListener {

        val titleTextView: AppCompatTextView = view.findViewById(R.id.option_select_adapter_cell_title_text_view)
        private val checkMarkImageView: AppCompatImageView = view.findViewById(R.id.option_select_adapter_cell_check_image_view)

        init {
            // Set once per holder; the position is read at click time, so a recycled holder
            // toggles its current item.
            itemView.setOnClickListener(this)
        }

        override fun onClick(v: View?) {
            val pos = adapterPosition
            // For example, a row at position 2 that is false becomes true and shows the check
            // mark.
            selectedStatus[pos] = !selectedStatus[pos]
            // Restyles this holder directly, so no notifyItemChanged call is needed.
            setStatus(selectedStatus[pos])
        }

        /**
         * Both branches set the background, icon and text color, so a recycled row never keeps
         * styling from its previous item.
         */
        fun setStatus(isSelected: Boolean) {
            if (isSelected) {
                checkMarkImageView.background = ContextCompat.getDrawable(context, R.drawable.background_status_good)
                checkMarkImageView.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.icon_checkmark))
                titleTextView.setTextColor(ContextCompat.getColor(context, R.color.colorBlack))
            } else {
                checkMarkImageView.background = ContextCompat.getDrawable(context, R.drawable.background_status_clear)
                checkMarkImageView.setImageDrawable(null)
                titleTextView.setTextColor(ContextCompat.getColor(context, R.color.colorGrey))
            }
        }
    }
}
