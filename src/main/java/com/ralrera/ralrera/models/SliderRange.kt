package com.ralrera.ralrera.models

import java.io.Serializable

/**
 * Integer division truncates: min 0, max 10, step 3 gives 3. A step of 0 throws.
 */
class SliderRange(val min: Int, val max: Int, val step: Int): Serializable {
    // Number of whole steps between min and max
    fun getRangeMax() = ( (max - min) / step )
}
