/*
 * Keeps the notification detail view, cast from the generic activity view, and adds no behaviour
 * of its own.
 */
package com.ralrera.ralrera.controllers

import com.ralrera.ralrera.activities.interfaces.NotificationDetailView
import com.ralrera.ralrera.controllers.interfaces.NotificationDetailController
import com.ralrera.ralrera.library.interfaces.VSActivityView

class NotificationDetailControllerImpl(
    viewParam: VSActivityView
) : NotificationDetailController {
    private val view = viewParam as NotificationDetailView
}
