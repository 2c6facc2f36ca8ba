/*
 * Sets a DatePicker from a Date, or attaches a change listener.
 */
package com.ralrera.ralrera.extentions

import android.widget.DatePicker
import java.util.Calendar
import java.util.Date

fun DatePicker.update(date: Date) {
    val calendar = Calendar.getInstance()
    calendar.time = date
    updateDate(
        calendar[Calendar.YEAR],
        calendar[Calendar.MONTH],
        calendar[Calendar.DAY_OF_MONTH]
    )
}

fun DatePicker.setListener(listener: DatePicker.OnDateChangedListener) {
    // init needs a date, so the current one is passed back.
    init(year, month, dayOfMonth, listener)
}
