/*
 * Enumerates six cell kinds as plain constants with no attached values.
 */
package com.ralrera.ralrera.constants

enum class CellType {
    OPTION_SELECT,
    SLIDER,
    DATE_SELECT,
    EDIT_TEXT,
    ACTION,
    TOGGLE
}
