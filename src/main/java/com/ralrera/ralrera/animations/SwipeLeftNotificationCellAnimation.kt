/*
 * Drives swipe-to-delete on the notification list through ItemTouchHelper. Dragging is off and
 * only a left swipe counts; once a row is swiped, its adapter position goes to the controller's
 * removeMessage. Each drawing hook hands the default UI util the view holder's foreground instead
 * of the whole item view. Rows of any other holder type are not moved.
 */
package com.ralrera.ralrera.animations

import android.graphics.Canvas
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.ralrera.ralrera.adapters.cells.notificationCell.NotificationCellViewHolder
import com.ralrera.ralrera.controllers.interfaces.NotificationCenterController

/**
 * Swiping a notification row left removes it through the controller. Only the row's foreground
 * moves, so its background shows beneath while swiping.
 */
class SwipeLeftNotificationCellAnimation(private val controller: NotificationCenterController) :
    ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT) {

    /**
     * Rows are never reordered: no drag directions are set, and any move is refused.
     */
    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean = false

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        controller.removeMessage(viewHolder.adapterPosition)
    }

    override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
        (viewHolder as? NotificationCellViewHolder)?.let {
            getDefaultUIUtil().onSelected(it.foreground)
        }
    }

    override fun onChildDraw(
        c: Canvas,
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        dX: Float,
        dY: Float,
        actionState: Int,
        isCurrentlyActive: Boolean
    ) {
        // Skipping super keeps the whole itemView still, so only the foreground slides by dX.
        val foreground = (viewHolder as? NotificationCellViewHolder)?.foreground ?: return
        getDefaultUIUtil().onDraw(c, recyclerView, foreground, dX, dY, actionState, isCurrentlyActive)
    }

    override fun onChildDrawOver(
        c: Canvas,
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder?,
        dX: Float,
        dY: Float,
        actionState: Int,
        isCurrentlyActive: Boolean
    ) {
        val foreground = (viewHolder as? NotificationCellViewHolder)?.foreground ?: return
        getDefaultUIUtil().onDrawOver(c, recyclerView, foreground, dX, dY, actionState, isCurrentlyActive)
    }

    /**
     * Resets the foreground when the swipe ends or is cancelled, so a recycled row starts back in
     * place.
     */
    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        (viewHolder as? NotificationCellViewHolder)?.let {
            getDefaultUIUtil().clearView(it.foreground)
        }
    }
}
