package com.ralrera.ralrera.activities.interfaces

import com.ralrera.ralrera.library.interfaces.VSActivityView
import com.ralrera.ralrera.widgets.EmailSupportDelegate

/**
 * RecentOrdersView - An object which presents most of the functionality of
 * the RecentOrdersActivity.
 *
 */

interface RecentOrdersView: VSActivityView, EmailSupportDelegate.EmailSupportView {
    /**
     * Besides these two members, implementers must also satisfy
     * EmailSupportDelegate.EmailSupportView.
     */
    fun onSwipeComplete()
    fun updateOrders()
}
