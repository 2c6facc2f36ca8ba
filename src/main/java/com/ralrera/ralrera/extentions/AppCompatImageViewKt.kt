/*
 * Shows a drawable resource tinted with a color resource; mutate keeps the tint off other users of
 * that drawable.
 */
package com.ralrera.ralrera.extentions

import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat

fun AppCompatImageView.setImageAndTint(imageId: Int, colorId: Int) {
    val drawable = ContextCompat.getDrawable(context, imageId)?.mutate()
    drawable?.setTint(ContextCompat.getColor(context, colorId))
    setImageDrawable(drawable)
}
