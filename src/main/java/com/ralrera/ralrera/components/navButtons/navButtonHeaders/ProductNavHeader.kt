/*
 * Shows a product list's name and image as a header with a special-offer label. The constructor
 * inflates the layout and caches the three child views, so later calls only write to them;
 * initialize calls both setters and then sets the label's visibility.
 */
package com.ralrera.ralrera.components.navButtons.navButtonHeaders

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide
import com.ralrera.ralrera.R
import com.ralrera.ralrera.library.util.diskCaching
import com.ralrera.ralrera.models.ProductList

class ProductNavHeader : ConstraintLayout {
    private val mImageView: AppCompatImageView
    private val mTitleTextView: AppCompatTextView
    private val mSpecialOfferTextView: AppCompatTextView

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet? = null) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    init {
        inflate(context, R.layout.nav_header_supplement, this)
        mImageView = findViewById(R.id.supplement_nav_header_image_view)
        mTitleTextView = findViewById(R.id.supplement_nav_header_title_text_view)
        mSpecialOfferTextView = findViewById(R.id.supplement_nav_header_special_offer_text_view)

        // The label starts hidden and only becomes visible through initialize with isSpecialOffer
        // true.
        mSpecialOfferTextView.visibility = View.GONE

        // When no id was assigned, the view gets a generated one and MATCH_PARENT in both
        // directions; an existing id and its params are left alone.
        if (this.id == View.NO_ID) {
            id = View.generateViewId()
            layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        }
    }

    fun initialize(productList: ProductList, isSpecialOffer: Boolean) {
        setTitle(productList.name)
        setImage(productList.imageUrl)

        mSpecialOfferTextView.visibility = if (isSpecialOffer) View.VISIBLE else View.GONE
    }

    fun setTitle(name: String) {
        mTitleTextView.text = name
    }

    fun setImage(url: String) {
        // getDimension returns pixels as a Float, truncated here; override with one argument
        // requests a square image of height by height pixels.
        val height = resources.getDimension(R.dimen.expanding_nav_button_height).toInt()
        Glide.with(context)
            .load(url)
            .diskCaching()
            .override(height)
            .into(mImageView)
    }
}
