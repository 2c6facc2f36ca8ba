/*
 * Drives the notification center list: the notifications list is read once from local storage and
 * is the shared state that the adapter shows, the handlers edit and storage saves back. A tap on a
 * notification that has an id marks it viewed on the server if needed, then follows its action
 * URL. A removal drops the item from the list and view at once, while a delete request goes to the
 * server and the list is saved again in its response block.
 */
package com.ralrera.ralrera.controllers

import com.ralrera.ralrera.activities.interfaces.NotificationCenterView
import com.ralrera.ralrera.adapters.baseAdapter.AdapterClickItem
import com.ralrera.ralrera.adapters.baseAdapter.RecyclerItem
import com.ralrera.ralrera.api.APIService
import com.ralrera.ralrera.controllers.interfaces.NotificationCenterController
import com.ralrera.ralrera.deeplinkService.DeeplinkService
import com.ralrera.ralrera.extentions.getUserInAppNotification
import com.ralrera.ralrera.extentions.isDeeplink
import com.ralrera.ralrera.extentions.setUserInAppNotification
import com.ralrera.ralrera.library.interfaces.VSActivityView
import com.ralrera.ralrera.models.UserInAppNotification
import com.ralrera.ralrera.routerService.RouterService
import com.ralrera.ralrera.storage.LocalStorage

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class NotificationCenterControllerImpl(
    viewParam: VSActivityView,
    val storageService: LocalStorage,
    val routerService: RouterService,
    val apiService: APIService,
    val deeplinkService: DeeplinkService
) : NotificationCenterController {
    /**
     * The cast throws a ClassCastException if the given view does not implement
     * NotificationCenterView.
     */
    private val view = viewParam as NotificationCenterView

    /**
     * Read only at construction, and the cast needs the stored list to be mutable; later changes
     * reach storage only through setUserInAppNotification.
     */
    override val notifications: MutableList<RecyclerItem> =
        storageService.getUserInAppNotification() as MutableList<RecyclerItem>

    override fun onClick(position: Int, item: AdapterClickItem?) {
        when (item) {
            is UserInAppNotification -> {
                handleMessageClick(item)
            }
        }
    }

    override fun removeMessage(position: Int) {
        // The position must be a valid index, and the entry must be a UserInAppNotification or the
        // cast throws.
        val notification = notifications[position] as UserInAppNotification
        // A notification without an id gets no server call but is still removed locally below.
        notification.id?.let {
            CoroutineScope(Dispatchers.Main.immediate).launch {
                view.handleNetworkResponse(apiService.deleteInAppNotification(it), "Notification Center Delete Message")  {
                    // Saves the whole shared list as it stands when this block runs, not a copy
                    // taken at the tap.
                    storageService.setUserInAppNotification(notifications as ArrayList<UserInAppNotification>)
                }
            }
        }
        // The message is removed locally without waiting for the server
        notifications.removeAt(position)
        view.handleItemRemoval(position)
    }

    private fun handleMessageClick(userInAppNotification: UserInAppNotification) {
        // A notification with a null id does nothing on click.
        userInAppNotification.id?.let {
            // A null or blank viewedAt means the message is unviewed, so the server is told first;
            // viewed messages skip the network.
            if (userInAppNotification.viewedAt.isNullOrBlank()) {
                CoroutineScope(Dispatchers.Main.immediate).launch {
                    view.handleNetworkResponse(
                        apiService.postToViewInAppNotification(it),
                        "Notification Center View Message"
                    ) {
                        // The server's copy replaces each list entry with the same id, and only
                        // those rows are redrawn.
                        val resultNotification = it.value.data

                        (notifications as ArrayList<UserInAppNotification>).forEachIndexed { index, notification ->
                            if (notification.id == resultNotification.id) {
                                notifications[index] = resultNotification
                                view.notificationAdapter.notifyItemChanged(index)
                            }
                        }

                        storageService.setUserInAppNotification(notifications as ArrayList<UserInAppNotification>)

                        // The URL is taken from the server's copy rather than the tapped one.
                        resultNotification.inAppNotification?.actionUrl?.let {
                            handleActionUrl(it)
                        }
                    }
                }
            } else {
                userInAppNotification.inAppNotification?.actionUrl?.let {
                    handleActionUrl(it)
                }
            }
        }
    }

    /**
     * Deeplink URLs go to the deeplink service; every other URL is opened by the view.
     */
    private fun handleActionUrl(url: String) {
        if (url.isDeeplink()) {
            deeplinkService.redirect(url)
        } else {
            view.launchUrl(url)
        }
    }
}
