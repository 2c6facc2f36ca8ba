/*
 * Maps each workout location to a fixed integer: GYM is 0 and HOME is 1.
 */
package com.ralrera.ralrera.constants

enum class WorkoutLocation(val value: Int) {
    GYM(0),
    HOME(1)
}
