/*
 * Shows the given products with supplement product cells only, submitting the list once when the
 * adapter is built.
 */
package com.ralrera.ralrera.adapters

import com.ralrera.ralrera.adapters.baseAdapter.AdapterClickListener
import com.ralrera.ralrera.adapters.baseAdapter.BaseAdapter
import com.ralrera.ralrera.adapters.baseAdapter.RecyclerItem
import com.ralrera.ralrera.adapters.cells.supplementProduct.SupplementProductCell

class SupplementProductAdapter(products: List<RecyclerItem>, listener: AdapterClickListener): BaseAdapter(arrayOf(SupplementProductCell), listener) {

    init {
       submitList(products)
    }

}
