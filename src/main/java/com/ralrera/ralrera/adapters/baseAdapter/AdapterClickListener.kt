package com.ralrera.ralrera.adapters.baseAdapter

interface AdapterClickListener {

  /**
   * On click callback of an adapter item. It returns the item and its position.
   */
  fun onClick(position: Int, item: AdapterClickItem? = null)

  /**
   * Default no-op, so implementers only need to override the item overload.
   */
  @Suppress("unused", "UnusedPrivateMember")
  fun onClick(position: Int, id: Int) = Unit
}
