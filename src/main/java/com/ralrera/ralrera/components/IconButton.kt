/*
 * Wraps an AppCompatButton and two icon image views in a single clickable button. The XML
 * constructors read the icon_button styled attributes into the m-prefixed fields through getAttrs,
 * and setProperties then pushes all of those fields onto the child views. The public properties
 * and setters change one aspect at a time and keep the stored fields in step, so that later calls
 * reuse them. setBackgroundAndTint, for example, keeps the last background tint, and the icon
 * setters apply the current mIconTint. Clicks on the inner button are re-emitted with the
 * IconButton itself as the source view.
 */
package com.ralrera.ralrera.components

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.ralrera.ralrera.R

class IconButton : ConstraintLayout, View.OnClickListener {

    private var mButton: AppCompatButton
    private var mLeftIconImageView : AppCompatImageView
    private var mRightIconImageView: AppCompatImageView
    private var mBackgroundDrawable: Drawable? = null
    private var mBackgroundTint: Int = 0
    private var mText: String? = null
    private var mTextSize: Float = 0F
    /**
     * Resolved from the context during construction; the XML constructors later overwrite it from
     * the attributes.
     */
    private var mTextColor = ContextCompat.getColor(context, R.color.colorWhite)
    private var mLeftIconDrawable: Drawable? = null
    private var mRightIconDrawable: Drawable? = null
    private var mClickListener: OnClickListener? = null
    private var mAllCaps: Boolean = false
    /**
     * Color.WHITE is the Int -1, the same value getAttrs falls back to, so icons default to opaque
     * white either way.
     */
    private var mIconTint = Color.WHITE

    /**
     * Unlike the other constructors, this one does not call getAttrs, so setProperties never runs
     * and the button keeps the look of the inflated layout until a setter is called.
     */
    constructor(context: Context) : super(context) {
        View.inflate(context, R.layout.component_icon_button, this)
        mButton = findViewById(R.id.component_icon_button_button)
        mRightIconImageView = findViewById(R.id.component_icon_button_right_icon_image_view)
        mLeftIconImageView = findViewById(R.id.component_icon_button_left_icon_image_view)
    }

    constructor(context: Context, attrs: AttributeSet? = null) : super(context, attrs) {
        View.inflate(context, R.layout.component_icon_button, this)
        mButton = findViewById(R.id.component_icon_button_button)
        mRightIconImageView = findViewById(R.id.component_icon_button_right_icon_image_view)
        mLeftIconImageView = findViewById(R.id.component_icon_button_left_icon_image_view)
        getAttrs(attrs)
    }

    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        View.inflate(context, R.layout.component_icon_button, this)
        mButton = findViewById(R.id.component_icon_button_button)
        mRightIconImageView = findViewById(R.id.component_icon_button_right_icon_image_view)
        mLeftIconImageView = findViewById(R.id.component_icon_button_left_icon_image_view)
        getAttrs(attrs)
    }

    var text: String?
        get() = mButton.text.toString()
        set(value) {
            mText = value
            mButton.text = value
        }

    var textColor: Int
        get() = mTextColor
        set(value) {
            mTextColor = value
            mButton.setTextColor(value)
        }

    var backgroundTint: Int
        get() = mBackgroundTint
        set(value) {
            mBackgroundTint = value
            // Tints whatever drawable the button currently holds; after getAttrs or
            // setBackgroundAndTint, that is the mutated mBackgroundDrawable.
            mButton.background.setTint(mBackgroundTint)
        }

    var iconTint: Int
        get() = mIconTint
        set(value) {
            mIconTint = value
            // Only the icons shown now are re-tinted; icons set later pick up mIconTint in
            // setLeftIcon and setRightIcon.
            mRightIconImageView.drawable?.setTint(value)
            mLeftIconImageView.drawable?.setTint(value)
        }

    override fun setOnClickListener(l: OnClickListener?) {
        mClickListener = l
        // This registers the IconButton on the inner button even when l is null; onClick then does
        // nothing.
        mButton.setOnClickListener(this)
    }

    fun setLeftIcon(@DrawableRes iconRes: Int?) {
        if (iconRes == null) {
            mLeftIconDrawable = null
            mLeftIconImageView.setImageDrawable(null)
        } else {
            // mutate gives this view its own drawable state, so the tint does not change other
            // users of the same resource.
            mLeftIconDrawable = ContextCompat.getDrawable(context, iconRes)?.mutate()
            mLeftIconImageView.setImageDrawable(mLeftIconDrawable)
            mLeftIconImageView.drawable?.setTint(mIconTint)
        }
    }

    fun setRightIcon(@DrawableRes iconRes: Int?) {
        if (iconRes == null) {
            mRightIconDrawable = null
            mRightIconImageView.setImageDrawable(null)
        } else {
            mRightIconDrawable = ContextCompat.getDrawable(context, iconRes)?.mutate()
            mRightIconImageView.setImageDrawable(mRightIconDrawable)
            mRightIconImageView.drawable?.setTint(mIconTint)
        }
    }

    /**
     * When newColorId is null, the last stored tint is reused; for example, after getAttrs it is
     * the attribute colour or colorBrandRed.
     */
    fun setBackgroundAndTint(@DrawableRes newDrawableId: Int, @ColorRes newColorId: Int? = null) {
        mBackgroundDrawable = ContextCompat.getDrawable(context, newDrawableId)?.mutate()
        if (newColorId != null)
            mBackgroundTint = ContextCompat.getColor(context, newColorId)
        mBackgroundDrawable?.setTint(mBackgroundTint)
        mButton.background = mBackgroundDrawable
    }

    /**
     * Each null argument keeps the stored field, so a call with no arguments re-applies all stored
     * state. It therefore cannot clear a field back to null.
     */
    private fun setProperties(
        backgroundDrawable: Drawable? = null,
        backgroundTint: Int? = null,
        text: String? = null,
        textSize: Float? = null,
        textColor: Int? = null,
        allCaps: Boolean? = null,
        rightIconDrawable: Drawable? = null,
        leftIconDrawable: Drawable? = null,
        iconTint: Int? = null
    ) {
        mBackgroundDrawable = backgroundDrawable ?: mBackgroundDrawable
        mBackgroundTint = backgroundTint ?: mBackgroundTint
        mText = text ?: mText
        mTextSize = textSize ?: mTextSize
        mTextColor = textColor ?: mTextColor
        mAllCaps = allCaps ?: mAllCaps
        mRightIconDrawable = rightIconDrawable ?: mRightIconDrawable
        mLeftIconDrawable = leftIconDrawable ?: mLeftIconDrawable
        mIconTint = iconTint ?: mIconTint

        mButton.apply {
            background = mBackgroundDrawable
            background.setTint(mBackgroundTint)
            this.text = mText
            // Uses pixel units because mTextSize comes from getDimension, which already returns
            // pixels.
            setTextSize(TypedValue.COMPLEX_UNIT_PX, mTextSize)
            setTextColor(mTextColor)
            setSupportAllCaps(mAllCaps)
        }

        mRightIconImageView.setImageDrawable(mRightIconDrawable)
        mLeftIconImageView.setImageDrawable(mLeftIconDrawable)
        // Tinting comes after setImageDrawable so that it acts on the drawables now shown.
        mRightIconImageView.drawable?.setTint(mIconTint)
        mLeftIconImageView.drawable?.setTint(mIconTint)
    }

    override fun onClick(v: View?) {
        when (v) {
            // Only the inner button is handled, and this IconButton is passed as the source so
            // that listeners see the outer view.
            mButton -> mClickListener?.onClick(this)
        }
    }

    private fun getAttrs(attrs: AttributeSet?) {
        val typedArray = context.theme.obtainStyledAttributes(
            attrs, R.styleable.icon_button, 0, 0
        )
        // Indices into R.styleable.icon_button
        try {
            mBackgroundDrawable = typedArray.getDrawable(1)
            mBackgroundTint = typedArray.getColor(
                2,
                ContextCompat.getColor(context, R.color.colorBrandRed)
            )
            mText = typedArray.getString(6)
            mTextSize = typedArray.getDimension(
                8,
                typedArray.resources.getDimension(R.dimen.text_size_level_5)
            )
            // A default of -1 is 0xFFFFFFFF, which is opaque white.
            mTextColor = typedArray.getColor(7, -1)
            mAllCaps = typedArray.getBoolean(0, false)
            mRightIconDrawable = typedArray.getDrawable(5)?.mutate()
            mLeftIconDrawable = typedArray.getDrawable(4)?.mutate()
            mIconTint = typedArray.getColor(3, -1)

            // Without a background attribute, the layout's own button background is used, then
            // mutated so that later tinting stays local to this view.
            mBackgroundDrawable = mBackgroundDrawable ?: mButton.background
            mBackgroundDrawable = mBackgroundDrawable?.mutate() ?: null

            // Called with no arguments, so every field just read is applied to the child views.
            setProperties()
        } finally {
            // Inside finally so that the TypedArray is recycled even if a read throws.
            typedArray.recycle()
        }
    }
}
