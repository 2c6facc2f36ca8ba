/*
 * Builds, shifts, formats and measures dates through Calendar in the default time zone; the add
 * helpers change the receiver itself and return it.
 */
package com.ralrera.ralrera.extentions

import android.widget.DatePicker
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar
import java.util.Locale

fun createDate(year: Int, month: Int, day: Int): Date {
    val calendar = Calendar.getInstance()
    // Month is zero-based as in Calendar, matching DatePicker.month; the time of day is reset to
    // midnight.
    calendar.set(year, month, day, 0, 0, 0)
    calendar.set(Calendar.MILLISECOND, 0)

    return calendar.time
}

fun createDate(datePicker: DatePicker): Date =
    createDate(datePicker.year, datePicker.month, datePicker.dayOfMonth)

fun Date.addYear(yearsToAdd: Int): Date {
    val calendar = Calendar.getInstance()
    calendar.time = this

    calendar.add(Calendar.YEAR, yearsToAdd)
    // Writes the result back into this Date, so the caller's object changes too.
    time = calendar.time.time

    return this
}

fun Date.addDays(daysToAdd: Int): Date {
    val calendar = Calendar.getInstance()
    calendar.time = this

    calendar.add(Calendar.DAY_OF_MONTH, daysToAdd)
    // Changes this Date in place like addYear, so callers holding the same object see the shift.
    time = calendar.time.time

    return this
}

fun Date.toFormattedString(format: String, locale: Locale = Locale.getDefault()): String =
    SimpleDateFormat(format, locale).format(this)

fun Date.toBirthdayString(): String = toFormattedString("yyyy-MM-dd", Locale.ENGLISH)
fun Date.toFacebookBirthdayString(): String = toFormattedString("MM/dd/yyyy", Locale.ENGLISH)

fun Date.getAge(): Int {
    val cal = Calendar.getInstance()
    cal.time = this
    // Keeps only the birth date's day, dropping its time of day.
    val dob = GregorianCalendar(
        cal.get(Calendar.YEAR),
        cal.get(Calendar.MONTH),
        cal.get(Calendar.DAY_OF_MONTH)
    )

    cal.time = Date()
    var age = cal.get(Calendar.YEAR) - dob.get(Calendar.YEAR)

    // Moves the birthday into the current year; if now is still before it, one year comes off, so
    // a December birthday checked in June gives the year difference minus one.
    dob.add(Calendar.YEAR, age)
    if (cal.before(dob)) {
        age--
    }
    return age
}
