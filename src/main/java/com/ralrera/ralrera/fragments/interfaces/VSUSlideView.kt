/*
 * Extends VSFragmentView with one call to refresh the selected tab.
 */
package com.ralrera.ralrera.fragments.interfaces

import com.ralrera.ralrera.library.interfaces.VSFragmentView

interface VSUSlideView : VSFragmentView {

    fun updateTabSelection()
}
