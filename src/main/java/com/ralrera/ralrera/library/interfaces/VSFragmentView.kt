/*
 * A marker type for fragment-backed views that adds nothing to VSView.
 */
package com.ralrera.ralrera.library.interfaces

interface VSFragmentView: VSView {

}
