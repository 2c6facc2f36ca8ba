/*
 * Serializable setup of option labels, an optional selected index and button style.
 */
package com.ralrera.ralrera.models

import java.io.Serializable

class OptionsSelectInitializer(
    val options: Array<String>,
    val selectedIndex: Int?,
    val useSquareButtons: Boolean = false,
): Serializable
