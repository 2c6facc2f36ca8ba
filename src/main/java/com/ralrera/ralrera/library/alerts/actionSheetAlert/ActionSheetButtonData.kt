/*
 * Serializable title and destructive flag describing one action sheet option.
 */
package com.ralrera.ralrera.library.alerts.actionSheetAlert

import java.io.Serializable

class ActionSheetButtonData(val title: String, val isDestructive: Boolean = false): Serializable
