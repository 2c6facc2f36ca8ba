/*
 * Contract for the notification center controller: it exposes a mutable list of recycler items and
 * removes one by its position.
 */
package com.ralrera.ralrera.controllers.interfaces

import com.ralrera.ralrera.adapters.baseAdapter.AdapterClickListener
import com.ralrera.ralrera.adapters.baseAdapter.RecyclerItem
import com.ralrera.ralrera.library.interfaces.VSController

interface NotificationCenterController: VSController, AdapterClickListener {

    val notifications: MutableList<RecyclerItem>

    fun removeMessage(position: Int)
}
