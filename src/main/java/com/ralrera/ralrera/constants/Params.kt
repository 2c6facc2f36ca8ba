/*
 * Enum pairing each constant with the camelCase string in its value property, such as "isOn" for
 * IS_ON.
 */
package com.ralrera.ralrera.constants

enum class Params(val value: String) {
    ABILITY("ability"),
    IS_ON("isOn"),
}
