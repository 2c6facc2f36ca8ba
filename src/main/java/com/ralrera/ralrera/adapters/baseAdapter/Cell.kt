/*
 * Describes one row kind for BaseAdapter. belongsTo picks the cell for an item, type() returns a
 * layout id that also serves as the view type, holder creates the view holder and bind fills it.
 */
package com.ralrera.ralrera.adapters.baseAdapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView

abstract class Cell<T> {

  @LayoutRes
  abstract fun type(): Int

  abstract fun belongsTo(item: T): Boolean
  abstract fun holder(parent: ViewGroup): RecyclerView.ViewHolder
  abstract fun bind(
      holder: RecyclerView.ViewHolder,
      item: T,
      position: Int,
      listener: AdapterClickListener?
  )
    
  /**
   * Passing false to inflate leaves attaching the view to RecyclerView.
   */
  protected fun viewOf(parent: ViewGroup, @LayoutRes resource: Int): View = LayoutInflater.from(parent.context).inflate(resource, parent, false)
}
