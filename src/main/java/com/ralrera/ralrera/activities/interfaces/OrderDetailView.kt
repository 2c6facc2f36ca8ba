package com.ralrera.ralrera.activities.interfaces

import com.ralrera.ralrera.library.interfaces.VSActivityView
import com.ralrera.ralrera.widgets.EmailSupportDelegate

/**
 * OrderDetailView - An object which presents most of the functionality of
 * the OrderDetailActivity.
 *
 */

interface OrderDetailView: VSActivityView, EmailSupportDelegate.EmailSupportView {}
