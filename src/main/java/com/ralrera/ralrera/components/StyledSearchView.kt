/*
 * Styles the platform SearchView by finding its search icon, clear button and text field through
 * their framework ids, then giving them one color and a custom font. Each constructor sets the
 * font and then calls initialize with the default black color resource. initialize is public, so
 * it can be called later to recolor the view.
 */
package com.ralrera.ralrera.components

import android.content.Context
import android.util.AttributeSet
import android.widget.EditText
import android.widget.ImageView
import android.widget.SearchView
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.drawable.DrawableCompat
import com.ralrera.ralrera.R

class StyledSearchView : SearchView {

    /**
     * Property initializers run after the SearchView constructor has inflated its children, so
     * these lookups find existing views. Each id is resolved by name at runtime.
     */
    private val magIcon = findViewById<ImageView>(
        resources.getIdentifier(
            "android:id/search_mag_icon",
            null,
            null
        )
    )
    private val closeButton = findViewById<ImageView>(
        resources.getIdentifier(
            "android:id/search_close_btn",
            null,
            null
        )
    )
    private val editText = findViewById<EditText>(
        resources.getIdentifier(
            "android:id/search_src_text",
            null,
            null
        )
    )

    /**
     * This is the default that the constructors pass in. initialize takes its own parameter and
     * does not update this field.
     */
    private var colorId = R.color.colorBlack

    constructor(context: Context) : super(context) {
        editText.typeface = ResourcesCompat.getFont(context, R.font.sf_pro_display_regular)
        initialize(colorId)
    }

    constructor(context: Context, attrs: AttributeSet? = null) : super(context, attrs) {
        editText.typeface = ResourcesCompat.getFont(context, R.font.sf_pro_display_regular)
        initialize(colorId)
    }

    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        editText.typeface = ResourcesCompat.getFont(context, R.font.sf_pro_display_regular)
        initialize(colorId)
    }

    fun initialize(@ColorRes colorId: Int) {
        val color = ContextCompat.getColor(context, colorId)
        // mutate keeps the tint on this view's icons without changing the shared drawables used by
        // other SearchViews.
        DrawableCompat.setTint(magIcon.drawable.mutate(), color)
        DrawableCompat.setTint(closeButton.drawable.mutate(), color)
        editText.setHintTextColor(color)
        editText.setTextColor(color)
    }
}
