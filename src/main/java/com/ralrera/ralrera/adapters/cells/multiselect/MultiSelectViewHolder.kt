/*
 * Draws one RadioListItem as a title next to a square check indicator whose background and icon
 * follow isSelected.
 */
package com.ralrera.ralrera.adapters.cells.multiselect

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.ralrera.ralrera.R
import com.ralrera.ralrera.models.RadioListItem

class MultiSelectViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    private val imageView: AppCompatImageView =
        view.findViewById(R.id.multiselect_adapter_check_image_view)
    private val textView: AppCompatTextView =
        view.findViewById(R.id.multiselect_adapter_check_cell_title_text_view)

    fun bind(listItem: RadioListItem) {
        textView.text = listItem.value
        val context = imageView.context
        // Both branches set the background and the image, so a recycled row does not keep the look
        // of the item it showed before. Setting the drawable to null is what removes an earlier
        // checkmark.
        if (listItem.isSelected) {
            imageView.background =
                ContextCompat.getDrawable(context, R.drawable.background_status_good_clear_square)
            imageView.setImageDrawable(
                ContextCompat.getDrawable(
                    context,
                    R.drawable.icon_checkmark
                )
            )
        } else {
            imageView.background =
                ContextCompat.getDrawable(context, R.drawable.background_status_clear_square)
            imageView.setImageDrawable(null)
        }
    }


}
