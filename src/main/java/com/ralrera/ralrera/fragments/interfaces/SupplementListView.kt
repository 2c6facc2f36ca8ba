/*
 * Extends VSFragmentView with list refresh and launching a URL that may be null.
 */
package com.ralrera.ralrera.fragments.interfaces

import com.ralrera.ralrera.library.interfaces.VSFragmentView

interface SupplementListView : VSFragmentView {

    fun updateList()
    /**
     * The empty default body lets implementers leave this out.
     */
    fun removeRecyclerItem(position: Int) {}
    fun launchAction(url: String?)
}
