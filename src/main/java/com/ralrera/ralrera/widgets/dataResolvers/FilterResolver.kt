/*
 * Wraps the filter data and the multi-select flag into an OptionSelectModalInitializer, building a
 * new one on every resolve() call.
 */
package com.ralrera.ralrera.widgets.dataResolvers

import com.ralrera.ralrera.models.FilterData
import com.ralrera.ralrera.models.OptionSelectModalInitializer

class FilterResolver(private val filterData: FilterData, private val canMultiSelect: Boolean): DataResolver {

    override fun resolve(): Any {
        return OptionSelectModalInitializer(filterData, canMultiSelect)
    }

}
