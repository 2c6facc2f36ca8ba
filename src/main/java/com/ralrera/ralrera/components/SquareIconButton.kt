/*
 * Builds a button view from an inflated layout that holds a tinted background, a text label, and a
 * left and right icon, each on its own optional tinted backing. Appearance lives in private fields
 * that mirror what is shown. The public setters change one field and its view, while setProperties
 * merges any given values into the fields and then pushes every field to the views. When the
 * button is built from XML, getAttrs fills the fields from two styleable sets and applies each set
 * through setProperties. Clicks on the inner background are passed to the outer listener with the
 * button itself as the source.
 */
package com.ralrera.ralrera.components

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.ralrera.ralrera.R

/**
 * Implements OnClickListener so the button can listen to its own inner background view.
 */
class SquareIconButton : ConstraintLayout, View.OnClickListener {

    private var mBackgroundDrawable: Drawable? = null
    private var mBackgroundTint: Int = 0
    private var mAllCaps: Boolean = false
    private var mText: String? = null
    private var mTextSize: Float = 0f
    /**
     * Property initializers run after the superclass constructor, so context is already set here.
     * getAttrs later replaces this with the XML color or white.
     */
    private var mTextColor: Int = ContextCompat.getColor(context, R.color.colorWhite)
    private var mRightIconDrawable: Drawable? = null
    private var mLeftIconDrawable: Drawable? = null
    private var mRightIconBackgroundDrawable: Drawable? = null
    private var mLeftIconBackgroundDrawable: Drawable? = null
    /**
     * No XML attribute is read for the icon-background tint, so it stays white unless
     * iconBackgroundTint is assigned.
     */
    private var mIconBackgroundTint: Int = Color.WHITE
    private var mIconTint: Int = Color.WHITE


    private var mClickListener: View.OnClickListener? = null


    /**
     * This inner view carries the button background and receives clicks. Every constructor assigns
     * all the lateinit views right after inflation, before any setter can run.
     */
    private lateinit var mBackground: ConstraintLayout

    private lateinit var mTextView: AppCompatTextView
    private lateinit var mRightIconBackground: RelativeLayout
    private lateinit var mLeftIconBackground: RelativeLayout
    private lateinit var mRightIconImageView: AppCompatImageView
    private lateinit var mLeftIconImageView: AppCompatImageView


    /**
     * Reads back from the text view rather than mText, so it returns the text as displayed. The
     * setter also updates mText so that a later setProperties call does not restore an old value.
     */
    var text: String?
        get() = mTextView.text.toString()
        set(text) {
            mText = text
            mTextView.text = text
        }

    var textColor: Int
        get() = mTextColor
        set(value) {
            this.mTextColor = value
            mTextView.setTextColor(mTextColor)
        }

    var backgroundTint: Int
        get() = mBackgroundTint
        set(value) {
            this.mBackgroundTint = value
            mBackground.background.setTint(mBackgroundTint)
        }

    /**
     * Only retints icon drawables that are already loaded. setLeftIcon and setRightIcon read
     * mIconTint, so icons set afterwards get this color too.
     */
    var iconTint: Int
        get() = mIconTint
        set(value) {
            this.mIconTint = value
            mRightIconDrawable?.apply { setTint(value) }
            mLeftIconDrawable?.apply { setTint(value) }
        }

    var iconBackgroundTint: Int
        get() = mIconBackgroundTint
        set(value) {
            // Stored so that icon backings set later by setRightIconBackground or
            // setLeftIconBackground pick up the same tint.
            this.mIconBackgroundTint = value
            mRightIconBackgroundDrawable?.apply { setTint(value) }
            mLeftIconBackgroundDrawable?.apply { setTint(value) }
        }

    /**
     * The listener is stored rather than set on this view. The button registers itself on the
     * inner background, and onClick passes clicks to the stored listener.
     */
    override fun setOnClickListener(listener: OnClickListener?) {
        mClickListener = listener
        mBackground.setOnClickListener(this)
    }


    /**
     * Unlike the other two constructors, this one skips getAttrs, so the layout's own background
     * and the default field values stay in place until a setter is called.
     */
    constructor(context: Context) : super(context) {
        View.inflate(context, R.layout.component_icon_button_square, this)
        mBackground = findViewById(R.id.component_icon_button_square_background_view)
        mTextView = findViewById(R.id.component_icon_button_square_text_view)
        mRightIconBackground = findViewById(R.id.component_icon_button_square_right_icon_background_view)
        mLeftIconBackground = findViewById(R.id.component_icon_button_square_left_icon_background_view)
        mRightIconImageView = findViewById(R.id.component_icon_button_square_right_icon_image_view)
        mLeftIconImageView = findViewById(R.id.component_icon_button_square_left_icon_image_view)
    }

    constructor(context: Context, attrs: AttributeSet? = null) : super(context, attrs) {
        View.inflate(context, R.layout.component_icon_button_square, this)
        mBackground = findViewById(R.id.component_icon_button_square_background_view)
        mTextView = findViewById(R.id.component_icon_button_square_text_view)
        mRightIconBackground = findViewById(R.id.component_icon_button_square_right_icon_background_view)
        mLeftIconBackground = findViewById(R.id.component_icon_button_square_left_icon_background_view)
        mRightIconImageView = findViewById(R.id.component_icon_button_square_right_icon_image_view)
        mLeftIconImageView = findViewById(R.id.component_icon_button_square_left_icon_image_view)
        getAttrs(attrs)
    }

    constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int) : super(context, attrs, defStyle) {
        View.inflate(context, R.layout.component_icon_button_square, this)
        mBackground = findViewById(R.id.component_icon_button_square_background_view)
        mTextView = findViewById(R.id.component_icon_button_square_text_view)
        mRightIconBackground = findViewById(R.id.component_icon_button_square_right_icon_background_view)
        mLeftIconBackground = findViewById(R.id.component_icon_button_square_left_icon_background_view)
        mRightIconImageView = findViewById(R.id.component_icon_button_square_right_icon_image_view)
        mLeftIconImageView = findViewById(R.id.component_icon_button_square_left_icon_image_view)
        getAttrs(attrs)
    }

    fun setLeftIcon(iconRes: Int?) {
        iconRes?.let {
            // mutate gives this view its own drawable state, so tinting it does not change the
            // same resource shown elsewhere. A null resource clears the icon and forgets the
            // stored drawable.
            mLeftIconDrawable = ContextCompat.getDrawable(context, it)?.mutate()
            mLeftIconDrawable?.apply { setTint(mIconTint) }
            mLeftIconImageView.setImageDrawable(mLeftIconDrawable)
        } ?: run {
            this.mLeftIconDrawable = null
            mLeftIconImageView.setImageDrawable(null)
        }
    }

    fun setRightIcon(iconRes: Int?) {
        iconRes?.let {
            mRightIconDrawable = ContextCompat.getDrawable(context, it)?.mutate()
            mRightIconDrawable?.apply { setTint(mIconTint) }
            mRightIconImageView.setImageDrawable(mRightIconDrawable)
        } ?: run {
            this.mRightIconDrawable = null
            mRightIconImageView.setImageDrawable(null)
        }
    }

    /**
     * Without newColorId the previous tint is kept. For example, after backgroundTint = Color.RED,
     * calling setBackgroundAndTint(id) shows the new drawable in red.
     */
    fun setBackgroundAndTint(newDrawableId: Int, newColorId: Int? = null) {
        mBackgroundDrawable = ContextCompat.getDrawable(context, newDrawableId)?.mutate()
        newColorId?.also {
            mBackgroundTint = ContextCompat.getColor(context, it)
        }
        mBackground.background = mBackgroundDrawable
        mBackground.background.setTint(mBackgroundTint)
    }

    /**
     * A drawable id shows the backing container and tints it with mIconBackgroundTint. Null hides
     * the container with GONE and removes its background, but leaves mRightIconBackgroundDrawable
     * as it was.
     */
    fun setRightIconBackground(drawableId: Int?) {
        drawableId?.let {
            mRightIconBackground.visibility = VISIBLE
            mRightIconBackgroundDrawable = ContextCompat.getDrawable(context, it)?.mutate()
            mRightIconBackgroundDrawable?.apply { setTint(mIconBackgroundTint) }
            mRightIconBackground.background = mRightIconBackgroundDrawable
        } ?: run {
            mRightIconBackground.visibility = GONE
            mRightIconBackground.background = null
        }
    }

    /**
     * Follows the same rules as setRightIconBackground, but for the left container.
     */
    fun setLeftIconBackground(drawableId: Int?) {
        drawableId?.let {
            mLeftIconBackground.visibility = VISIBLE
            mLeftIconBackgroundDrawable = ContextCompat.getDrawable(context, it)?.mutate()
            mLeftIconBackgroundDrawable?.apply { setTint(mIconBackgroundTint) }
            mLeftIconBackground.background = mLeftIconBackgroundDrawable
        } ?: run {
            mLeftIconBackground.visibility = GONE
            mLeftIconBackground.background = null
        }
    }

    /**
     * Every argument defaults to null, and null means keep the stored value. A call with no
     * arguments therefore just re-applies the current fields to all views, which getAttrs relies
     * on after filling the fields directly.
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
        iconTint: Int? = null,
        rightIconBackgroundDrawable: Drawable? = null,
        leftIconBackgroundDrawable: Drawable? = null,
        iconBackgroundTint: Int? = null
    ) {
        mBackgroundDrawable = backgroundDrawable ?: mBackgroundDrawable
        mBackgroundTint = backgroundTint ?: mBackgroundTint
        mBackground.background = mBackgroundDrawable
        mBackground.background.setTint(mBackgroundTint)

        mIconBackgroundTint = iconBackgroundTint ?: mIconBackgroundTint
        mRightIconBackgroundDrawable = rightIconBackgroundDrawable ?: mRightIconBackgroundDrawable
        mRightIconBackground.background = mRightIconBackgroundDrawable
        // Icon backing drawables may be null here, so the tint is applied only when one exists.
        mRightIconBackground.background?.setTint(mIconBackgroundTint)
        mLeftIconBackgroundDrawable = leftIconBackgroundDrawable ?: mLeftIconBackgroundDrawable
        mLeftIconBackground.background = mLeftIconBackgroundDrawable
        mLeftIconBackground.background?.setTint(mIconBackgroundTint)

        mRightIconDrawable = rightIconDrawable ?: mRightIconDrawable
        mLeftIconDrawable = leftIconDrawable ?: mLeftIconDrawable
        mIconTint = iconTint ?: mIconTint
        mRightIconImageView.setImageDrawable(mRightIconDrawable)
        mLeftIconImageView.setImageDrawable(mLeftIconDrawable)
        // The tint goes through each image view's current drawable, which is the stored drawable
        // set just above.
        mRightIconImageView.drawable?.setTint(mIconTint)
        mLeftIconImageView.drawable?.setTint(mIconTint)

        mText = text ?: mText
        mTextSize = textSize ?: mTextSize
        mTextColor = textColor ?: mTextColor
        mAllCaps = allCaps ?: mAllCaps

        // Size is applied in raw pixels because getAttrs reads it with getDimension, which already
        // converts dp or sp to pixels.
        mTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTextSize)
        mTextView.setTextColor(mTextColor)
        mTextView.setAllCaps(mAllCaps)
        mTextView.text = mText

    }

    /**
     * Only clicks from the inner background are passed on, and the listener receives this button
     * as the source, not the inner view.
     */
    override fun onClick(v: View?) {
        when (v) {
            mBackground -> {
                mClickListener?.onClick(this)
            }
            else -> return
        }
    }

    private fun getAttrs(attrs: AttributeSet?) {
        // When an attribute is absent, the background tint defaults to the soft red color resource
        // and the text size to the text_size_level_5 dimension.
        val typedArray = this.context.theme.obtainStyledAttributes(attrs, R.styleable.icon_button, 0, 0)
        try {
            mBackgroundDrawable =
                typedArray.getDrawable(R.styleable.icon_button_background_drawable)
            mBackgroundTint = typedArray.getColor(
                R.styleable.icon_button_background_drawable_tint,
                ContextCompat.getColor(context, R.color.colorSoftRed)
            )

            mText = typedArray.getString(R.styleable.icon_button_text)
            mTextSize = typedArray.getDimension(
                R.styleable.icon_button_text_size,
                typedArray.resources.getDimension(R.dimen.text_size_level_5)
            )
            mTextColor = typedArray.getColor(R.styleable.icon_button_text_color, Color.WHITE)
            mAllCaps = typedArray.getBoolean(R.styleable.icon_button_all_caps, false)

            mRightIconDrawable = typedArray.getDrawable(R.styleable.icon_button_right_icon)?.mutate()
            mLeftIconDrawable = typedArray.getDrawable(R.styleable.icon_button_left_icon)?.mutate()
            mIconTint = typedArray.getColor(R.styleable.icon_button_icon_tint, Color.WHITE)

            // With no XML drawable, the inner view's layout background is kept. mutate then lets
            // setTint color this instance only.
            mBackgroundDrawable = mBackgroundDrawable ?: mBackground.background
            mBackgroundDrawable = mBackgroundDrawable?.mutate()

            // This first pass runs before the icon backings are read. With those fields still
            // null, it clears the backgrounds of both icon containers, and the second pass below
            // sets them from XML.
            setProperties()
        } finally {
            // A TypedArray must be recycled after use, and finally does this even when reading an
            // attribute throws.
            typedArray.recycle()
        }

        // Icon backings come from a separate styleable. Only the containers' backgrounds are set
        // here; their visibility is left unchanged.
        val typedArray2 =
            this.context.theme.obtainStyledAttributes(attrs, R.styleable.icon_button_square, 0, 0)
        try {
            mRightIconBackgroundDrawable =
                typedArray2.getDrawable(R.styleable.icon_button_square_right_icon_background)?.mutate()
            mLeftIconBackgroundDrawable =
                typedArray2.getDrawable(R.styleable.icon_button_square_left_icon_background)?.mutate()

            setProperties()
        } finally {
            typedArray2.recycle()
        }
    }
}
