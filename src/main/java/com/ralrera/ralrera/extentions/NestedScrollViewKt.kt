/*
 * Reports whether a view, by its y and height, lies strictly inside the visible scrolled area.
 */
package com.ralrera.ralrera.extentions

import android.graphics.Rect
import android.view.View
import androidx.core.widget.NestedScrollView

fun NestedScrollView.isViewVisible(view: View): Boolean {
    val scrollBounds = Rect()
    getDrawingRect(scrollBounds)

    val top = view.y
    val bottom = top + view.height

    return scrollBounds.top < top && scrollBounds.bottom > bottom
}
