/*
 * Holds an optional sales text paired with an optional image resource id.
 */
package com.ralrera.ralrera.models

import java.io.Serializable

data class SalesBlock(
    val text: String?,
    val imageResId: Int?
) : Serializable
