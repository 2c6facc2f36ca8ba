/*
 * Base fragment adding an optional refresh hook; the default refresh does nothing.
 */
package com.ralrera.ralrera.library.fragments

import androidx.fragment.app.Fragment
import com.ralrera.ralrera.library.interfaces.VSFragmentView

abstract class BaseFragment: Fragment(), VSFragmentView {
    open fun refresh(forceRefresh: Boolean = false) {}
}
