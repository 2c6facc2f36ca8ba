package com.ralrera.ralrera.extentions

import android.content.Intent

/**
 * Null when the intent has no extra under the key.
 */
fun Intent.getIntOrNull(key: String): Int? = if (hasExtra(key)) getIntExtra(key, 0) else null

fun Intent.getBooleanOrNull(key: String): Boolean? = if (hasExtra(key)) getBooleanExtra(key, false) else null
