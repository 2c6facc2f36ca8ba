/*
 * Wraps a vertical list in a navigation button view. initialize must run first: it stores the
 * adapter and attaches it with a LinearLayoutManager, and updateList then forwards new items to
 * that same adapter.
 */
package com.ralrera.ralrera.components.navButtons.navButtonViews

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ralrera.ralrera.R
import com.ralrera.ralrera.adapters.baseAdapter.BaseAdapter
import com.ralrera.ralrera.adapters.baseAdapter.RecyclerItem

class RecyclerNavButtonView : BaseNavButtonView {
    private var baseAdapter: BaseAdapter? = null

    private val recyclerView: RecyclerView

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet? = null) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    init {
        inflate(context, R.layout.nav_button_list_view, this)
        recyclerView = findViewById(R.id.component_list_nav_button_recycler_view)

        // A view with no id gets a generated one and MATCH_PARENT params.
        if (id == View.NO_ID) {
            id = generateViewId()
            layoutParams = ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.MATCH_PARENT)
        }
    }

    fun initialize(adapterParam: BaseAdapter) {
        baseAdapter = adapterParam

        recyclerView.apply {
            // Vertical and not reversed, so the first item appears at the top.
            layoutManager = LinearLayoutManager(recyclerView.context, RecyclerView.VERTICAL, false)
            adapter = baseAdapter
        }
    }

    fun updateList(list: List<RecyclerItem>) {
        // Before initialize the adapter is null and the call does nothing, dropping the list
        // rather than failing.
        baseAdapter?.updateList(list)
    }
}
