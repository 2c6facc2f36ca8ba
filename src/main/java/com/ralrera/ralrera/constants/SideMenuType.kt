/*
 * Names the two side menu kinds; values are Java-serializable.
 */
package com.ralrera.ralrera.constants

import java.io.Serializable

enum class SideMenuType: Serializable {
    PROGRAM,
    VSU
}
