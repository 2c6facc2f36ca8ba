/*
 * Notification list contract: it exposes its NotificationAdapter, removes an item by position, and
 * opens URLs.
 */
package com.ralrera.ralrera.activities.interfaces

import com.ralrera.ralrera.adapters.NotificationAdapter
import com.ralrera.ralrera.library.interfaces.VSActivityView

interface NotificationCenterView: VSActivityView{
    fun handleItemRemoval(position: Int)
    fun launchUrl(url: String)
    val notificationAdapter: NotificationAdapter
}
