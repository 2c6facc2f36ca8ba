package com.ralrera.ralrera.adapters.baseAdapter

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

open class BaseAdapter(
    /**
     * @see com.ralrera.ralrera.adapters.baseAdapter.RecyclerItem
     * @see com.ralrera.ralrera.adapters.baseAdapter.Cell
     * You can find their implementation inside the cells package.
     * To create a list of this adapter, you can use any List of [RecyclerItem]
     */
    types: Array<Cell<RecyclerItem>>,
    private val listener: AdapterClickListener? = null
) : ListAdapter<RecyclerItem, RecyclerView.ViewHolder>(BASE_DIFF_CALLBACK) {

  private val cellTypes = CellTypes(*types)

  /**
   * The view type is the matching cell's layout id, which onCreateViewHolder maps back to the same
   * cell.
   */
  override fun getItemViewType(position: Int) = cellTypes.of(getItem(position)).type()

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = cellTypes.of(viewType).holder(parent)

  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    val item = getItem(position)
    cellTypes.of(item).bind(holder, item, position, listener)
  }

  /**
   * SubmitList gets updated just when the items in list has been changed.
   * OnItemChange disables the recyclerView animation.
   */
  fun updateList(list: List<RecyclerItem>) {
    // When contents compare equal, submitList would dispatch no changes, so every row is rebound
    // in place instead.
    if (currentList == list)
      notifyDataSetChanged()
    else
      submitList(list)
  }
}
