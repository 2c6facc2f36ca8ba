/*
 * Shows one RadioListItem as a title plus a check image whose background and icon follow the
 * item's isSelected flag.
 */
package com.ralrera.ralrera.adapters.cells.radio

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.ralrera.ralrera.R
import com.ralrera.ralrera.models.RadioListItem

class RadioViewHolder(view: View): RecyclerView.ViewHolder(view) {

    private val imageView = view.findViewById<AppCompatImageView>(R.id.radio_adapter_check_image_view)
    private val textView = view.findViewById<AppCompatTextView>(R.id.radio_adapter_check_cell_title_text_view)

    fun bind(listItem: RadioListItem) {
        textView.text = listItem.value

        imageView.apply {
            // The drawables are resolved through the image view's own context, so they come from
            // the same resources as the row.
            val c = this.context
            // Both branches set the background and the image. This way, a recycled holder that
            // showed a checkmark loses it when it is rebound to an unselected item.
            if (listItem.isSelected) {
                background = ContextCompat.getDrawable(c, R.drawable.background_status_good_clear)
                setImageDrawable(ContextCompat.getDrawable(c, R.drawable.icon_checkmark))
            } else {
                background = ContextCompat.getDrawable(c, R.drawable.background_status_clear)
                setImageDrawable(null)
            }
        }
    }
}
