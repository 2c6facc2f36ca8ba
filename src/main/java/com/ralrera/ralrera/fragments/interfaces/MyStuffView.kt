/*
 * Extends VSFragmentView with list replacement, removal by position, swipe completion, a
 * network-availability query and launching a URL that may be null.
 */
package com.ralrera.ralrera.fragments.interfaces

import com.ralrera.ralrera.adapters.baseAdapter.RecyclerItem
import com.ralrera.ralrera.library.interfaces.VSFragmentView

interface MyStuffView : VSFragmentView {

    fun updatePrograms(programsList: List<RecyclerItem>)
    fun removeRecyclerItem(position: Int)
    fun completeSwipe()
    fun isNetworkAvailable(): Boolean
    fun launchAction(url: String?)
}
