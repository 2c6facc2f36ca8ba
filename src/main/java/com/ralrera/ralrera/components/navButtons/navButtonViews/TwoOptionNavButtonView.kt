/*
 * Presents an image, a message and positive and negative buttons, exposed as public fields for
 * callers to fill in. The constructor inflates the layout, looks up each child and sets a default
 * estimated height.
 */
package com.ralrera.ralrera.components.navButtons.navButtonViews

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.ralrera.ralrera.R
import com.ralrera.ralrera.components.IconButton

class TwoOptionNavButtonView : BaseNavButtonView {
    val imageView: AppCompatImageView
    val messageTextView: AppCompatTextView
    val positiveButton: IconButton
    val negativeButton: IconButton

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet? = null) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    init {
        inflate(context, R.layout.nav_button_two_option_alert, this)
        imageView = findViewById(R.id.two_option_nav_button_image_view)
        messageTextView = findViewById(R.id.two_options_nav_button_message_text_view)
        positiveButton = findViewById(R.id.two_option_nav_button_positive_button)
        negativeButton = findViewById(R.id.two_option_nav_button_negative_button)

        if (this.id == View.NO_ID) {
            id = View.generateViewId()
            layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        }

        // Runs after the id check, so a view built without an id ends with MATCH_PARENT width and
        // this dimension as its height; if layoutParams is still null, the base class only stores
        // the value.
        estimatedHeight = resources.getDimension(R.dimen.two_option_nav_default_height)
    }

    /**
     * Both buttons share one listener, which can tell them apart by comparing its View argument
     * with positiveButton or negativeButton.
     */
    override fun setOnClickListener(l: OnClickListener?) {
        positiveButton.setOnClickListener(l)
        negativeButton.setOnClickListener(l)
    }
}
