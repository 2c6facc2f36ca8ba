/*
 * Applies a color tint to this drawable through a DrawableCompat wrapper of it.
 */
package com.ralrera.ralrera.extentions

import android.graphics.drawable.Drawable
import androidx.annotation.ColorInt
import androidx.core.graphics.drawable.DrawableCompat

fun Drawable.setTint19(@ColorInt color: Int) {
    val wrappedDrawable = DrawableCompat.wrap(this)
    DrawableCompat.setTint(wrappedDrawable, color)
}
