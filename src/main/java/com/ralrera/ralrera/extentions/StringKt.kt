package com.ralrera.ralrera.extentions

import android.graphics.Color
import android.text.Html
import android.text.format.DateUtils
import java.text.ParseException
import java.text.SimpleDateFormat
import java.time.LocalDateTime
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit

/**
 * Convert string to date object, default format will be `yyyy-MM-dd HH:mm:ss`
 *
 * @param format parse string format
 * @param timeZone default will be `UTC`
 * @param locale default will be `Locale.getDefault()`
 * @return [Date?]
 */
fun String.toDate(format: String = "yyyy-MM-dd HH:mm:ss", locale: Locale = Locale.getDefault(), timeZone : String? = "UTC") : Date? {
    val parser = SimpleDateFormat(format, locale)
    // A null zone leaves the parser on the device's default zone, not UTC.
    timeZone?.let {
        parser.timeZone = TimeZone.getTimeZone(it)
    }

    // Text that does not match the format gives null instead of an exception.
    return try {
        parser.parse(this)
    } catch (e: ParseException) {
        null
    }
}

/**
 * Convert string to string by providing the input and output formatting
 *
 * @param inFormatted input formatting
 * @param outFormatted output formatting
 * @param locale default will be `Locale.getDefault()`
 * @return [String?]
 */
fun String.toFormattedDate(inFormatted: String, outFormatted: String, locale: Locale = Locale.getDefault()) : String? {
    // The input is read as UTC, since toDate's default zone applies here.
    val date = toDate(inFormatted, locale)
    return date?.toFormattedString(outFormatted, locale)
}

/**
 * Replace empty UTM tags with data
 *
 * @param campaigns value to be replaced in sources
 * @return [String]
 */
fun String.replaceUtmTags(campaigns: String) : String {
    var replacedURL = this
    // The "&" form fills an empty tag inside the query; the endsWith branch only covers an empty
    // tag at the very end, e.g. "x?utm_medium=" becomes "x?utm_medium=android".
    if (this.contains("utm_medium=&")) {
        replacedURL = this.replace("utm_medium=&", "utm_medium=android&")
    }
    else if (this.endsWith("utm_medium=")) {
        replacedURL = this.replace("utm_medium=", "utm_medium=android")
    }

    if (replacedURL.contains("utm_campaign=&")) {
        replacedURL = replacedURL.replace("utm_campaign=&", "utm_campaign=${campaigns}&")
    }
    else if (replacedURL.endsWith("utm_campaign=")) {
        replacedURL = replacedURL.replace("utm_campaign=", "utm_campaign=${campaigns}")
    }

    return replacedURL
}

/**
 * Convert from hex value to RGB
 * @return [Int] color from hex
 */
fun String.hexToColor(): Int {
    // Strips everything but letters, digits and spaces, such as a leading '#'. Non-hex text then
    // makes toLong throw NumberFormatException.
    val sanitized = replace(Regex("[^A-Za-z0-9 ]"), "")
    val raw = sanitized.toLong(16)
    val r: Long
    val g: Long
    val b: Long
    val a: Long

    when (sanitized.length) {
        3 -> {
            // Short form: each digit is doubled by multiplying by 0x11, e.g. "F80" gives r=255,
            // g=136, b=0.
            r = (raw shr 8) * 0x11
            g = (raw shr 4 and 0xF) * 0x11
            b = (raw and 0xF) * 0x11
            a = 255
        }
        6 -> {
            r = (raw shr 16)
            g = (raw shr 8 and 0xFF)
            b = (raw and 0xFF)
            a = 255
        }
        // Eight digits are read as AARRGGBB, with alpha in the top byte.
        8 -> {
            r = (raw shr 16 and 0xFF)
            g = (raw shr 8 and 0xFF)
            b = (raw and 0xFF)
            a = (raw shr 24)
        }
        else -> {
            r = 0
            g = 0
            b = 0
            a = 255
        }
    }

    return Color.argb(a.toInt(), r.toInt(), g.toInt(), b.toInt())
}

/**
 * Set the autoplay parameter of a URL
 *
 * @param value whether autoplay is enabled
 */
fun String.autoPlay(value: Boolean = true) : String {
    val re = Regex("autoplay=\\d")
    val condition = "autoplay=".plus(if (value) "1" else "0")
    // Only a single-digit value is replaced. Otherwise "&" is used when a query already exists,
    // e.g. "v?x=1" becomes "v?x=1&autoplay=1".
    return if (this.contains("autoplay=")) re.replace(this, condition)
    else "$this${if (this.contains("?")) "&" else "?"}$condition"
}

/**
 * Set the playsinline parameter of a URL
 */
fun String.playInline(value: Boolean = true): String {
    val re = Regex("playsinline=\\d")
    val condition = "playsinline=".plus(if (value) "1" else "0")
    return if (this.contains("playsinline=")) re.replace(this, condition)
    else "$this${if (this.contains("?")) "&" else "?"}$condition"
}

/**
 * Evaluate is link is a deeplink or not
 *
 * @return [Boolean]
 */
fun String.isDeeplink() : Boolean {
    return this.startsWith("ralrera://")
}

/**
 * Clean a string with HTML tags
 */
fun String.cleanHTML() : String {
    return Html.fromHtml(this).toString()
}

/**
 * Capitalize all words by splitting them with provided delimiter string
 *
 * @param delimiter string used to split the words
 * @return [String]
 */
fun String.capitalizeAll(delimiter: String) : String {
    return this.split(delimiter).joinToString(" ") { it.capitalize(Locale.ROOT) }
}

/**
 * Get time ago from the string date
 */
fun String.timeAgo() : String {
    val times: MutableList<Long> = mutableListOf(
        TimeUnit.DAYS.toMillis(365),
        TimeUnit.DAYS.toMillis(30),
        TimeUnit.DAYS.toMillis(1),
        TimeUnit.HOURS.toMillis(1),
        TimeUnit.MINUTES.toMillis(1),
        TimeUnit.SECONDS.toMillis(1)
    )

    // Create string right format
    val dtf = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")
    // The text is taken as UTC wall time. A mismatch throws DateTimeParseException.
    val utcDate = LocalDateTime.parse(this, dtf)
    val zdt = utcDate.atOffset(ZoneOffset.UTC)
    val diff: Long = (System.currentTimeMillis() - zdt.toInstant().toEpochMilli())
    // If diff is under one second, no unit matches and res stays at one year.
    var res: Long = times[0]

    times.forEach { t ->
        if (diff/t > 0) res = t
    }

    return DateUtils.getRelativeTimeSpanString(zdt.toInstant().toEpochMilli(), System.currentTimeMillis(), res).toString()
}
