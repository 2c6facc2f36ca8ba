/*
 * Holds the one text view of an up-sell bullet point row, found once at construction, and sets it
 * to the item's text on every bind.
 */
package com.ralrera.ralrera.adapters.cells.upSellBulletPoint

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.ralrera.ralrera.R
import com.ralrera.ralrera.models.StringRecyclerItem

class UpSellBulletPointViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    private val textView: AppCompatTextView = view.findViewById(R.id.up_sell_bullet_point_text_view)

    fun bind(bulletPoint: StringRecyclerItem) {
        textView.text = bulletPoint.text
    }
}
