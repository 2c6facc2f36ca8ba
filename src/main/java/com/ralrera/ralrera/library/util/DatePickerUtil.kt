/*
 * Tints the text of every NumberPicker found in a DatePicker's view tree, walking nested
 * ViewGroups recursively.
 */
package com.ralrera.ralrera.library.util

import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.widget.DatePicker
import android.widget.EditText
import android.widget.NumberPicker
import androidx.core.content.ContextCompat
import com.ralrera.ralrera.R

object DatePickerUtil {

    /**
     * Colours the numbers of the picker's spinners with the brand colour, for the card that holds
     * it.
     */
    fun setColor(container: ViewGroup, datePicker: DatePicker) {
        // The container is used only for its context.
        val color = ContextCompat.getColor(container.context, R.color.colorBrandBlue)
        setColor(datePicker, color)
    }

    private fun setColor(view: View, color: Int) {
        when {
            view is NumberPicker -> {
                // textColor exists only from API 29 (Q); older versions get only the child
                // EditText tint below.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) view.textColor = color
                for (i in 0 until view.childCount) (view.getChildAt(i) as? EditText)?.setTextColor(color)
            }
            // Other views, such as plain TextViews, are left unchanged.
            view is ViewGroup -> for (i in 0 until view.childCount) setColor(view.getChildAt(i), color)
        }
    }
}
