/*
 * Serializable option list and optional title, read by ActionSheetAlert from its intent.
 */
package com.ralrera.ralrera.library.alerts.actionSheetAlert

import java.io.Serializable

class ActionSheetOptions(val buttonData: Array<ActionSheetButtonData>, val title: String? = null): Serializable
