/*
 * Extends ViewPager with a swipeLocked switch and, through reflection, replaces the pager's
 * private scroller with a CustomScroller built from the pager's own static interpolator and 1000.
 * Both constructors run the same swap. The three touch and scroll overrides read swipeLocked on
 * every call, so changing it takes effect at the next event with no other call needed.
 */
package com.ralrera.ralrera.components

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.animation.Interpolator
import androidx.viewpager.widget.ViewPager
import com.ralrera.ralrera.widgets.CustomScroller

/**
 * ViewPager whose swiping can be locked and whose page change scroll uses a custom scroller with a duration of 1000
 */
class LockableViewPager : ViewPager {
    /**
     * While true, touch handling, interception and horizontal scroll checks all report false
     * without reaching ViewPager.
     */
    var swipeLocked = false

    constructor(context: Context) : super(context) {
        try {
            // mScroller is a private instance field and sInterpolator is a private static one,
            // which is why it is read with get(null). If any reflective step throws, the exception
            // is dropped and the pager keeps the scroller ViewPager created.
            val mScroller = ViewPager::class.java.getDeclaredField("mScroller")
            mScroller.isAccessible = true
            val sInterpolator = ViewPager::class.java.getDeclaredField("sInterpolator")
            sInterpolator.isAccessible = true

            val mScrollerByView = CustomScroller(getContext(), sInterpolator.get(null) as Interpolator, 1000)
            mScroller.set(this, (mScrollerByView))
        } catch (e: Exception) {
        }

    }

    constructor(context: Context, attrs: AttributeSet? = null) : super(context, attrs) {
        try {
            val mScroller = ViewPager::class.java.getDeclaredField("mScroller")
            mScroller.isAccessible = true
            val sInterpolator = ViewPager::class.java.getDeclaredField("sInterpolator")
            sInterpolator.isAccessible = true

            val mScrollerByView = CustomScroller(getContext(), sInterpolator.get(null) as Interpolator, 1000)
            mScroller.set(this, (mScrollerByView))
        } catch (e: Exception) {
        }

    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // The check short-circuits, so while locked super.onTouchEvent is never called and the
        // event cannot drag pages.
        return !swipeLocked && super.onTouchEvent(event)
    }

    override fun onInterceptTouchEvent(event: MotionEvent?): Boolean {
        return !swipeLocked && super.onInterceptTouchEvent(event)
    }

    override fun canScrollHorizontally(direction: Int): Boolean {
        return !swipeLocked && super.canScrollHorizontally(direction)
    }
}
