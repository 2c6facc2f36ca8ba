package com.ralrera.ralrera.widgets

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.OrientationHelper
import androidx.recyclerview.widget.RecyclerView

/**
 * Snaps the first visible item to the start edge of the list instead of its centre.
 */
class FirstItemSnapHelper : LinearSnapHelper() {

    override fun calculateDistanceToFinalSnap(layoutManager: RecyclerView.LayoutManager, targetView: View): IntArray {
        val helper = orientationHelper(layoutManager)
        val distance = helper.getDecoratedStart(targetView) - helper.startAfterPadding
        return if (layoutManager.canScrollHorizontally()) intArrayOf(distance, 0) else intArrayOf(0, distance)
    }

    override fun findSnapView(layoutManager: RecyclerView.LayoutManager): View? {
        if (layoutManager !is LinearLayoutManager) return super.findSnapView(layoutManager)
        val firstPosition = layoutManager.findFirstVisibleItemPosition()
        // At the end of the list the last item stays fully shown.
        if (firstPosition == RecyclerView.NO_POSITION ||
            layoutManager.findLastCompletelyVisibleItemPosition() == layoutManager.itemCount - 1) return null

        val first = layoutManager.findViewByPosition(firstPosition) ?: return null
        val helper = orientationHelper(layoutManager)
        // The first item snaps back while at least half of it shows; otherwise the next one snaps.
        return if (helper.getDecoratedEnd(first) - helper.startAfterPadding >= helper.getDecoratedMeasurement(first) / 2) {
            first
        } else {
            layoutManager.findViewByPosition(firstPosition + 1)
        }
    }

    private fun orientationHelper(layoutManager: RecyclerView.LayoutManager): OrientationHelper =
        if (layoutManager.canScrollHorizontally()) OrientationHelper.createHorizontalHelper(layoutManager)
        else OrientationHelper.createVerticalHelper(layoutManager)
}
