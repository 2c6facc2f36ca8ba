package com.ralrera.ralrera.adapters

import com.ralrera.ralrera.adapters.baseAdapter.BaseAdapter
import com.ralrera.ralrera.adapters.baseAdapter.RecyclerItem
import com.ralrera.ralrera.adapters.cells.upSellBulletPoint.UpSellBulletPointCell

/**
 * Adapter showing up-sell bullet points, without a click listener.
 *
 * @param bulletPoints List of bullet point items to display.
 */
class BulletPointAdapter(bulletPoints: List<RecyclerItem>)
    : BaseAdapter(arrayOf(UpSellBulletPointCell), null) {

    /**
     * The list is submitted once at construction, and no click listener is passed.
     */
    init { this.submitList(bulletPoints) }
}
