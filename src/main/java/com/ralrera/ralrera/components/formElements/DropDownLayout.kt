/*
 * A form drop-down that wraps a label, a spinner and an underline, and exposes the chosen entry
 * through the FormElement contract. buildDropDown turns a FormField into parallel key and value
 * lists, with an empty entry first, and hands them to initialize, which installs an ArrayAdapter
 * showing the values. A selection goes through onItemSelected into mValue and mKey, then
 * validation recolors the underline and the optional listener is told. Assigning value moves the
 * spinner to the matching entry, which needs initialize to have run first.
 */
package com.ralrera.ralrera.components.formElements

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.ContextThemeWrapper
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatSpinner
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.ralrera.ralrera.R
import com.ralrera.ralrera.app.VSApp
import com.ralrera.ralrera.constants.Lambdas
import com.ralrera.ralrera.models.FormField
import com.ralrera.ralrera.models.interfaces.FormElement

class DropDownLayout: ConstraintLayout, AdapterView.OnItemSelectedListener, FormElement {

    override var name = ""
    private var mIsValid = false
    private var mValidator: (String) -> Boolean = Lambdas.validateTrue
    /**
     * mKeys and mValues are parallel: index i of one belongs with index i of the other, and the
     * spinner displays mValues in that order.
     */
    private var mKeys = ArrayList<String>()
    private var mValues = ArrayList<String>()

    /**
     * mKey holds the entry from mValues for the current selection, while mValue holds the entry
     * from mKeys.
     */
    var mKey: String = ""
    var mValue: String = ""
    var listener: OnChangeListener? = null

    /**
     * A value not found in mKeys makes indexOf return -1, so setFormElement leaves the spinner and
     * validation untouched.
     */
    override var value: String
        get() = mValue
        set(value) { mValue = value; setFormElement() }

    override val viewId: Int
        get() = this.id

    override val isValid: Boolean
        get() = mIsValid

    /**
     * Both constructors bind the three child views before getAttrs, because getAttrs styles them.
     */
    constructor(context: Context, attrs: AttributeSet? = null) : super(context, attrs) {
        inflate(context, R.layout.component_form_drop_down_layout, this)
        mUpperTextView = findViewById(R.id.drop_down_layout_label_text_view)
        mUnderlineView = findViewById(R.id.drop_down_layout_underline)
        mSpinnerView = findViewById(R.id.drop_down_layout_spinner_view)
        getAttrs(attrs)
    }

    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        inflate(context, R.layout.component_form_drop_down_layout, this)
        mUpperTextView = findViewById(R.id.drop_down_layout_label_text_view)
        mUnderlineView = findViewById(R.id.drop_down_layout_underline)
        mSpinnerView = findViewById(R.id.drop_down_layout_spinner_view)
        getAttrs(attrs)
    }

    fun initialize(
        label: String,
        validator: (String) -> Boolean,
        keys: ArrayList<String>,
        values: ArrayList<String>
    ) {
        mUpperTextView.text = label
        mValidator = validator
        mKeys = keys
        mValues = values
        // The spinner takes whatever focus listener this layout has at this moment, so one set
        // later is not passed on.
        mSpinnerView.onFocusChangeListener = onFocusChangeListener
        setAdapter()
    }

    /**
     * The validator sees the selected entry from mKeys; with one that rejects an empty string, the
     * leading blank entry fails and the underline turns brand red.
     */
    override fun validate(): Boolean {
        mIsValid = false
        if (mValidator(mValue)) {
            mIsValid = true
            val color = R.color.colorSuccessGreen
            mUnderlineView.setBackgroundColor(ContextCompat.getColor(context, color))
        } else {
            val color = R.color.colorBrandRed
            mUnderlineView.setBackgroundColor(ContextCompat.getColor(context, color))
        }
        return mIsValid
    }

    override fun clearFocus() {
        super.clearFocus()
        mSpinnerView.clearFocus()
    }

    override fun onItemSelected(adapter: AdapterView<*>?, selectedItemView: View?, position: Int, id: Long) {
        // The position indexes mKeys because the adapter lists mValues in the same order; an
        // out-of-range position keeps the previous mValue.
        mKeys.getOrNull(position)?.let {
            mValue = it
        }

        // indexOf returns the first match, so with keys ["", "a", "a"] selecting position 2 gives
        // keyIndex 1 and the listener gets the entries at index 1.
        val keyIndex = mKeys.indexOf(mValue)
        val key = mValues.getOrNull(keyIndex)
        key?.let {
            mKey = key
            validate()
            listener?.onChange(mKeys[keyIndex], key)
        }
    }

    override fun onNothingSelected(parent: AdapterView<*>?) { }

    private fun setFormElement() {
        val keyIndex = mKeys.indexOf(mValue)
        val key = mValues.getOrNull(keyIndex)
        key?.let {
            @Suppress("UNCHECKED_CAST")
            val adapter = mSpinnerView.adapter as ArrayAdapter<String>
            // getPosition also finds the first equal display value, so duplicate display values
            // select the earliest one.
            mSpinnerView.setSelection(adapter.getPosition(key))
            validate()
        }
    }

    private fun setAdapter() {
        val adapter = ArrayAdapter<String>(VSApp.context, android.R.layout.simple_spinner_item, mValues)
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        mSpinnerView.adapter = adapter
        // Selection events fired before this 500 ms delay ends, such as the spinner choosing its
        // first item, never reach onItemSelected.
        postDelayed({ mSpinnerView.onItemSelectedListener = this }, 500)
    }

    /**
     * When attrs is null the defaults are set directly, then overwritten by the styled reads
     * below, which fall back to the same color and size.
     */
    private fun getAttrs(attrs: AttributeSet?) {
        if (attrs == null) {
            val color = ContextCompat.getColor(context, R.color.edit_text_color)
            mUpperTextView.setTextColor(color)
            mUnderlineView.setBackgroundColor(color)
            mUpperTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.text_size_level_5))
        }
        val styledAttributes = context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.validate_text_layout,
            0,
            0
        )
        try {
            val defaultLabelColor = ContextCompat.getColor(context, R.color.edit_text_color)
            val defaultUnderlineColor = ContextCompat.getColor(context, R.color.edit_text_color)
            val defaultFontSize = styledAttributes.getResources().getDimension(R.dimen.text_size_level_5)
            val labelColor = styledAttributes.getColor(1, defaultLabelColor)
            val underlineColor = styledAttributes.getColor(5, defaultUnderlineColor)
            val fontSize = styledAttributes.getDimension(2, defaultFontSize)

            mUpperTextView.setTextColor(labelColor)
            mUnderlineView.setBackgroundColor(underlineColor)
            mUpperTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSize)
        } finally {
            // Recycling in finally returns the TypedArray even when a read throws.
            styledAttributes.recycle()
        }
    }

    companion object {
        fun buildDropDown(formField: FormField): FormElement {
            val notApplicable = ""
            // Built without attrs, so getAttrs takes the null branch under the validate_text_light
            // theme.
            val dropDownLayout = DropDownLayout(ContextThemeWrapper(VSApp.context, R.style.validate_text_light))
            dropDownLayout.id = View.generateViewId()
            dropDownLayout.layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)

            var validator = Lambdas.validateTrue
            var requiredString = ""

            // A required field gets validateNonEmpty and a starred label, so a label "Country" is
            // shown as "Country*".
            if (formField.isRequired) {
                validator = Lambdas.validateNonEmpty
                requiredString = "*"
            }

            val keys = ArrayList<String>()
            val values = ArrayList<String>()

            // The blank first entry becomes position 0, so the spinner starts with nothing chosen.
            keys.add(notApplicable)
            values.add(notApplicable)

            // Plain array options serve as both key and display text; pair options below use first
            // as key and second as display text, and both kinds may be added, array entries first.
            formField.options?.arrayValue?.let {
                keys.addAll(it)
                values.addAll(it)
            }

            formField.options?.objectValue?.forEach {
                keys.add(it.first)
                values.add(it.second)
            }

            dropDownLayout.name = formField.name
            dropDownLayout.initialize(
                    "${formField.label}$requiredString",
                    validator,
                    keys,
                    values
            )
            return dropDownLayout
        }
    }

    /**
     * Declared after the constructors, but the constructors assign them before any other member
     * can read them.
     */
    private lateinit var mUpperTextView: AppCompatTextView
    private lateinit var mUnderlineView: View
    private lateinit var mSpinnerView: AppCompatSpinner

    interface OnChangeListener {
        fun onChange(key: String, value: String)
    }
}
