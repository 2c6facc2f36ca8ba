package com.ralrera.ralrera.adapters.baseAdapter

/**
 * A [RecyclerItem] is an interface that represents each item that
 * can be displayed in the recycler view.
 *
 * [RecyclerItem]s need to implement the [RecyclerItem.equals] function
 * to check if their content has changed in order to update the item
 * inside the recycler view
 */
interface RecyclerItem {

  /**
   * The recyclerId used in DiffUtil's DIFF_CALLBACK to calculate the item differences.
   */
  val recyclerItemId: String

  /**
   * Redeclared abstract so implementers must supply content equality; updateList's list comparison
   * relies on it.
   */
  override fun equals(other: Any?): Boolean
}
