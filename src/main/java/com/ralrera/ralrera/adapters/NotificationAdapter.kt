/*
 * Builds a list adapter limited to NotificationCell items, submitting the given notification cards
 * once at construction and handing the required non-null click listener to the base adapter.
 */
package com.ralrera.ralrera.adapters

import com.ralrera.ralrera.adapters.baseAdapter.AdapterClickListener
import com.ralrera.ralrera.adapters.baseAdapter.BaseAdapter
import com.ralrera.ralrera.adapters.baseAdapter.RecyclerItem
import com.ralrera.ralrera.adapters.cells.notificationCell.NotificationCell

class NotificationAdapter(
    notificationCards: List<RecyclerItem>,
    listener: AdapterClickListener
) : BaseAdapter(arrayOf(NotificationCell), listener) {

    init {
        this.submitList(notificationCards)
    }
}
