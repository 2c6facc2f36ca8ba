/*
 * Both startScroll overloads pass scrollDuration to the five-argument Scroller.startScroll, so any
 * duration a caller asks for and the platform's default are ignored, while the interpolator still
 * shapes each scroll.
 */
package com.ralrera.ralrera.widgets

import android.content.Context
import android.view.animation.Interpolator
import android.widget.Scroller

/**
 * Scroller whose every scroll lasts scrollDuration milliseconds, whatever duration is asked for.
 */
class CustomScroller(context: Context, interpolator: Interpolator, private val scrollDuration: Int) : Scroller(context, interpolator) {

    /**
     * Without this override, the four-argument form would use Scroller's own default duration.
     */
    override fun startScroll(startX: Int, startY: Int, dx: Int, dy: Int) {
        super.startScroll(startX, startY, dx, dy, scrollDuration)
    }

    override fun startScroll(startX: Int, startY: Int, dx: Int, dy: Int, duration: Int) {
        super.startScroll(startX, startY, dx, dy, scrollDuration)
    }
}
