/*
 * Enumerates four plan states as plain constants with no attached values.
 */
package com.ralrera.ralrera.constants

enum class CustomPlanStatus {
    NEW,
    UNFULFILLED,
    FULFILLED,
    EXPIRED
}
