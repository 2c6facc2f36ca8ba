/*
 * A form element that shows a label above a vertical list of options and lets the user toggle any
 * number of them. It stores the selection as the selected keys joined by commas. The companion
 * factory builds it from a FormField, and initialize wires the label, validator and options into a
 * BaseAdapter that reports taps back through onClick. Taps and assignments to value both keep the
 * items' isSelected flags and the comma string in step, then rerun validate, which drives the
 * status icon and isValid. initialize must run before value is set or a row is tapped, since both
 * use the lateinit adapter.
 */
package com.ralrera.ralrera.components.formElements

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.ContextThemeWrapper
import android.view.View
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.ralrera.ralrera.R
import com.ralrera.ralrera.adapters.baseAdapter.AdapterClickItem
import com.ralrera.ralrera.adapters.baseAdapter.AdapterClickListener
import com.ralrera.ralrera.adapters.baseAdapter.BaseAdapter
import com.ralrera.ralrera.adapters.baseAdapter.RecyclerItem
import com.ralrera.ralrera.adapters.cells.multiselect.MultiSelectCell
import com.ralrera.ralrera.app.VSApp
import com.ralrera.ralrera.constants.Lambdas
import com.ralrera.ralrera.models.FormField
import com.ralrera.ralrera.models.RadioListItem
import com.ralrera.ralrera.models.interfaces.FormElement

class MultiSelectButtonLayout : ConstraintLayout, AdapterClickListener, FormElement {
    private val mUpperTextView : AppCompatTextView
    private val mRecyclerView : RecyclerView
    private val mStatusIconImageView : AppCompatImageView
    private lateinit var adapter : BaseAdapter
    /**
     * Replaced in initialize; validate passes it the current comma-joined string.
     */
    private var mValidator : (st: String) -> Boolean = Lambdas.validateTrue
    /**
     * Stays false until validate first runs, whatever the current value is.
     */
    private var mIsValid = false
    private var mRadioList = arrayListOf<RadioListItem>()
    /**
     * Selected keys in list order joined by commas, e.g. "a,c" when the first and third of keys a,
     * b, c are selected.
     */
    private var mValue = ""
    override var name = ""
    override val viewId: Int get() = this.id

    override var value: String
        get() = mValue
        set(value) {
            mValue = value
            // Pushes the new string onto the items' flags and revalidates; this needs initialize
            // to have run, because setSelected uses the lateinit adapter.
            setSelected()
        }

    override val isValid: Boolean
        get() = mIsValid

    /**
     * All three constructors inflate the same layout, look up the label, list and icon, and give
     * the list a vertical linear layout before getAttrs styles the label.
     */
    constructor(context: Context) : super(context) {
        inflate(context, R.layout.component_form_radio_button_layout, this)
        mUpperTextView = findViewById(R.id.radio_button_layout_label_text_view)
        mRecyclerView = findViewById(R.id.radio_button_layout_recycler_view)
        mStatusIconImageView = findViewById(R.id.radio_button_layout_status_icon)
        mRecyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        getAttrs(null)
    }

    constructor(context: Context, attrs: AttributeSet? = null): super(context, attrs) {
        inflate(context, R.layout.component_form_radio_button_layout, this)
        mUpperTextView = findViewById(R.id.radio_button_layout_label_text_view)
        mRecyclerView = findViewById(R.id.radio_button_layout_recycler_view)
        mStatusIconImageView = findViewById(R.id.radio_button_layout_status_icon)
        mRecyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        getAttrs(attrs)
    }

    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int): super(context, attrs, defStyleAttr) {
        inflate(context, R.layout.component_form_radio_button_layout, this)
        mUpperTextView = findViewById(R.id.radio_button_layout_label_text_view)
        mRecyclerView = findViewById(R.id.radio_button_layout_recycler_view)
        mStatusIconImageView = findViewById(R.id.radio_button_layout_status_icon)
        mRecyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        getAttrs(attrs)
    }

    fun initialize(label : String, validator : ((String) -> Boolean), radioList : ArrayList<RadioListItem>) {
        mUpperTextView.text = label
        mValidator = validator
        mRadioList = radioList
        adapter = BaseAdapter(
            arrayOf(MultiSelectCell),
            this
        )
        // The options are handed over as RecyclerItem so the generic adapter can show them with
        // MultiSelectCell rows.
        adapter.submitList(mRadioList as MutableList<RecyclerItem>)
        mRecyclerView.adapter = adapter
        // GONE hides the icon and frees its space until the first validation.
        mStatusIconImageView.visibility = View.GONE
    }

    /**
     * The icon is made visible when the validator rejects the value, and set to INVISIBLE, which
     * keeps its space, when the value passes.
     */
    override fun validate(): Boolean {
        mIsValid = false
        mStatusIconImageView.visibility = View.VISIBLE
        if (mValidator(mValue)) {
            mStatusIconImageView.visibility = View.INVISIBLE
            mIsValid = true
        }
        return mIsValid
    }

    override fun onClick(position: Int, item: AdapterClickItem?) {
        // Taps that carry no RadioListItem are ignored.
        if (item == null || item !is RadioListItem) {
            return
        }

        // Flips only the tapped item; an out-of-range position changes no flag, but the value
        // below is still rebuilt and revalidated.
        mRadioList.getOrNull(position)?.apply {
            this.isSelected = !this.isSelected
            adapter.updateList(mRadioList as MutableList<RecyclerItem>)
        }
        // Rebuilds the value from every flag rather than editing the old string, so it always
        // follows list order: with keys a, b, c and b then a tapped, the loop yields "a,b," and
        // the trim gives "a,b".
        var valueString = ""
        for (mRadioListItem in mRadioList) {
            if (mRadioListItem.isSelected) {
                valueString = StringBuilder(valueString)
                    .append(mRadioListItem.key).append(",").toString()
            }
        }
        valueString = valueString.trimEnd(',')
        mValue = valueString
        validate()
    }

    private fun setSelected() {
        // Each item is selected exactly when its key is one of the comma-separated parts, so "b,c"
        // selects b and c and clears a; parts matching no key select nothing but stay in mValue
        // until a tap rebuilds it.
        val valList = mValue.split(',')
        for (mRadioListItem in mRadioList) {
            mRadioListItem.isSelected = valList.contains(mRadioListItem.key)
        }
        adapter.updateList(mRadioList as MutableList<RecyclerItem>)
        validate()
    }

    private fun getAttrs(attrs: AttributeSet?) {
        // Without an attribute set, the label first gets the default colour and size.
        if (attrs == null) {
            this.mUpperTextView.setTextColor(ContextCompat.getColor(context, R.color.edit_text_color))
            this.mUpperTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.text_size_level_5))
        }
        // Styled values read through the theme and attrs are then applied, falling back to the
        // same colour and dimension resources when absent.
        val attrsArray = context.theme
        .obtainStyledAttributes(attrs, R.styleable.validate_text_layout, 0, 0)
        try {
            this.mUpperTextView.setTextColor(
                attrsArray.getColor(
                1,
                ContextCompat.getColor(context, R.color.edit_text_color)))

            this.mUpperTextView.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                attrsArray.getDimension(
                    2,
                    attrsArray.resources.getDimension(R.dimen.text_size_level_5)
                ))
        } finally {
            // Recycled in finally so the typed array is released even if a setter throws.
            attrsArray.recycle()
        }
    }

    companion object
    {
        // Returns a ready element: a themed instance with a generated id, full width and wrapped
        // height for a LinearLayout parent, and one option per pair in the field's options.
        fun buildMultiSelectButton(formField : FormField) : FormElement {

            val multiSelectButton = MultiSelectButtonLayout(
                ContextThemeWrapper(VSApp.context, R.style.validate_text_light)
            )

            multiSelectButton.id = View.generateViewId()
            multiSelectButton.layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )

            var validator = Lambdas.validateTrue
            var requiredMarker  = ""

            // Required fields get the non-empty validator and an asterisk appended to the label.
            if (formField.isRequired) {
                validator = Lambdas.validateNonEmpty
                requiredMarker = "*"
            }

            val elementsOptions = arrayListOf<RadioListItem>()
            formField.options?.objectValue?.let {
                for (option in it) {
                    // Each pair's first and second are passed to RadioListItem in that order.
                    elementsOptions.add(RadioListItem(option.first, option.second))
                }
            }
            multiSelectButton.name = formField.name
            multiSelectButton.initialize(
                formField.label + requiredMarker,
                validator,
                elementsOptions
            )
            return multiSelectButton
        }
    }
}
