/*
 * Combines three inherited view contracts into one interface and adds callbacks for completing a
 * swipe and refreshing the account.
 */
package com.ralrera.ralrera.fragments.interfaces

import com.ralrera.ralrera.library.interfaces.ImageProcessorView
import com.ralrera.ralrera.library.interfaces.VSFragmentView
import com.ralrera.ralrera.widgets.EmailSupportDelegate

interface AccountView : VSFragmentView, ImageProcessorView, EmailSupportDelegate.EmailSupportView {
    fun completeSwipe()
    fun updateAccount()
}
