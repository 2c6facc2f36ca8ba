/*
 * Serializable bundle of filter data and whether several options may be chosen.
 */
package com.ralrera.ralrera.models

import java.io.Serializable

class OptionSelectModalInitializer(
    val filterData: FilterData,
    val canMultiSelect: Boolean,
): Serializable {
}
