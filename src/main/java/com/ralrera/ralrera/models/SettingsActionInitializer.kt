/*
 * Settings action data: a subtitle plus confirmation options whose ids default to 0 and whose
 * flags default to false.
 */
package com.ralrera.ralrera.models

import java.io.Serializable

class SettingsActionInitializer (
    val subTitle: String,
    val needsConfirmation: Boolean = false,
    val confirmTitleResId: Int = 0,
    val confirmMessageResId: Int = 0,
    val confirmAcceptButtonId: Int = 0,
    val confirmCancelButtonId: Int = 0,
    val isConfirmDestructive: Boolean = false
): Serializable
