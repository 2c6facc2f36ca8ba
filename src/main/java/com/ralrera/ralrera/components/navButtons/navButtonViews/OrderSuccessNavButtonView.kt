/*
 * Shows the order-success navigation content from its layout and exposes only the view-order
 * button's clicks.
 */
package com.ralrera.ralrera.components.navButtons.navButtonViews

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.ralrera.ralrera.R
import com.ralrera.ralrera.components.IconButton

class OrderSuccessNavButtonView : BaseNavButtonView {
    private val viewOrderButton: IconButton

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet? = null) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    init {
        inflate(context, R.layout.nav_button_order_success_view, this)

        viewOrderButton = findViewById(R.id.order_success_view_order_button)

        // Without an assigned id, a generated id and MATCH_PARENT params are set.
        if (this.id == View.NO_ID) {
            id = View.generateViewId()
            layoutParams = ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.MATCH_PARENT)
        }
    }

    /**
     * Clicks are routed to the inner button instead of this view, so taps elsewhere on the view do
     * not call the listener; passing null clears the button's listener.
     */
    override fun setOnClickListener(l: OnClickListener?) {
        viewOrderButton.setOnClickListener(l)
    }
}
