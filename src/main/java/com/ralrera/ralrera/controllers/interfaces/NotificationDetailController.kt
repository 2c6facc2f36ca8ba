package com.ralrera.ralrera.controllers.interfaces

import com.ralrera.ralrera.library.interfaces.VSController

/**
 * This interface Supplies and handles the data for the NotificationDetailFragment
 */
interface NotificationDetailController : VSController
