/*
 * Shrinks and fades ViewPager2 pages as they move off center, never below minScale and minAlpha.
 * Any page more than one page away is hidden.
 */
package com.ralrera.ralrera.animations

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import kotlin.math.abs
import kotlin.math.max

class ZoomOutPageTransformer(private val minScale: Float, private val minAlpha: Float) : ViewPager2.PageTransformer {
    override fun transformPage(page: View, position: Float) {
        val pageWidth = page.width
        val pageHeight = page.height
        when {
            position < -1 -> page.alpha = 0F
            position <= 1 -> {
                // For example, with minScale 0.85, a position of 0.1 gives scale 0.9, while 0.3
                // gives max(0.85, 0.7), which is 0.85.
                val scaleFactor = max(minScale, 1 - abs(position))
                val vertMargin = pageHeight * (1 - scaleFactor) / 2
                val horizMargin = pageWidth * (1 - scaleFactor) / 2
                // This moves the page by half its lost width, plus or minus a quarter of its lost
                // height, depending on which side it is on.
                page.translationX = if (position < 0) {
                    horizMargin - vertMargin / 2
                } else {
                    horizMargin + vertMargin / 2
                }
                page.scaleX = scaleFactor
                page.scaleY = scaleFactor
                // fade the page relative to its size
                page.alpha = (minAlpha + (scaleFactor - minScale) / (1 - minScale) * (1 - minAlpha))
            }
            else -> page.alpha = 0F
        }
    }
}
