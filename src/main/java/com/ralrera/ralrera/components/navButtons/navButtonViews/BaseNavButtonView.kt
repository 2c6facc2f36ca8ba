/*
 * Base for the navigation button content views, holding header and reset flags and an estimated
 * height that is mirrored into the view's layout height.
 */
package com.ralrera.ralrera.components.navButtons.navButtonViews

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout

abstract class BaseNavButtonView : ConstraintLayout {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet? = null) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    var shouldShowHeader: Boolean = true
    var shouldResetOnClose: Boolean? = null

    private var mEstimatedHeight: Float = 0F
    var estimatedHeight: Float
        get() {
            // Keep the layout height in sync with the estimated height
            val currentHeight = mEstimatedHeight.toInt()
            // The getter also writes the stored value into layoutParams, so a height set while no
            // params existed is applied once params are present; 120.7F becomes 120 px.
            if (layoutParams != null && currentHeight != layoutParams.height) {
                val params = layoutParams
                params.height = currentHeight
                layoutParams = params
            }
            return mEstimatedHeight
        }
        set(value) {
            mEstimatedHeight = value
            // With no layoutParams yet, only the stored value changes.
            layoutParams?.let {
                val params = layoutParams
                params.height = value.toInt()
                layoutParams = params
            }
        }
}
