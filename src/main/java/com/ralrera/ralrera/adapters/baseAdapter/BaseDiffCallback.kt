/*
 * Lets a ListAdapter tell moved rows from changed ones: a matching recyclerItemId keeps the row,
 * then equals decides whether it rebinds.
 */
package com.ralrera.ralrera.adapters.baseAdapter

import androidx.recyclerview.widget.DiffUtil

/**
 * Same item by [RecyclerItem.recyclerItemId], same contents by [RecyclerItem.equals].
 */
val BASE_DIFF_CALLBACK = object : DiffUtil.ItemCallback<RecyclerItem>() {
  override fun areItemsTheSame(oldItem: RecyclerItem, newItem: RecyclerItem) = oldItem.recyclerItemId == newItem.recyclerItemId

  override fun areContentsTheSame(oldItem: RecyclerItem, newItem: RecyclerItem) = oldItem == newItem
}
