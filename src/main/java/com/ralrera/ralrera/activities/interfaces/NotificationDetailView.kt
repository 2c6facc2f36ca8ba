/*
 * Declares a notification detail view that adds no members to VSActivityView.
 */
package com.ralrera.ralrera.activities.interfaces

import com.ralrera.ralrera.library.interfaces.VSActivityView

interface NotificationDetailView: VSActivityView
