/*
 * Adds no members; it only ties implementers to VSFragmentView.
 */
package com.ralrera.ralrera.fragments.interfaces

import com.ralrera.ralrera.library.interfaces.VSFragmentView

interface VSUSideMenuView : VSFragmentView {
}
