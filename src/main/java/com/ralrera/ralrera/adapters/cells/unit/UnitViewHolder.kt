/*
 * Holds the single text view of a unit row and shows a StringRecyclerItem's text in it on each
 * bind.
 */
package com.ralrera.ralrera.adapters.cells.unit

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.ralrera.ralrera.R
import com.ralrera.ralrera.models.StringRecyclerItem

class UnitViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    private val textView: AppCompatTextView = view.findViewById(R.id.unit_text_view)

    fun bind(unit: StringRecyclerItem) {
        textView.text = unit.text
    }
}
