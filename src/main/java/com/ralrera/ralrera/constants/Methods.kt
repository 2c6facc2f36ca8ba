/*
 * Enum with one constant, EMAIL, whose method property holds the lowercase string "email".
 */
package com.ralrera.ralrera.constants

enum class Methods(val method: String) {
    EMAIL("email")
}
