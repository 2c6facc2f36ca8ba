/*
 * Provides a date form element that shows a date as "MMMM dd, yyyy" and opens a date-selection
 * alert when tapped. The companion builder themes the application context, marks required labels
 * with an asterisk and hooks both the layout and its text view to VSView.displayDateSelectAlert.
 * Each constructor inflates the same layout, attaches a ValidationTextWatcher that keeps mIsValid
 * and the underline colour in step with the displayed text, and styles the child views in
 * getAttrs. value parses yyyy-MM-dd on write and reads back through toBirthdayString, and validate
 * re-runs the watcher by re-setting the text.
 */
package com.ralrera.ralrera.components.formElements

import android.content.Context
import android.view.ContextThemeWrapper
import android.view.View
import android.util.AttributeSet
import android.util.TypedValue
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.ralrera.ralrera.R
import com.ralrera.ralrera.app.VSApp
import com.ralrera.ralrera.constants.Lambdas
import com.ralrera.ralrera.extentions.toBirthdayString
import com.ralrera.ralrera.extentions.toDate
import com.ralrera.ralrera.extentions.toFormattedString
import com.ralrera.ralrera.library.interfaces.VSView
import com.ralrera.ralrera.models.DateData
import com.ralrera.ralrera.models.FormField
import com.ralrera.ralrera.models.interfaces.FormElement
import com.ralrera.ralrera.widgets.ValidationTextWatcher
import com.ralrera.ralrera.widgets.dataResolvers.alertResolvers.FormDateResolver
import com.ralrera.ralrera.widgets.dataUpdaters.formUpdaters.FormDateUpdater

import java.util.Locale

class DatePickerLayout : ConstraintLayout, FormElement {

    companion object {
        fun buildDatePicker(formField: FormField, view: VSView): FormElement {
            // The style on this wrapper is what getAttrs reads when no AttributeSet is given,
            // since obtainStyledAttributes falls back to theme values.
            val theme = ContextThemeWrapper(VSApp.context, R.style.validate_text_light)

            val element = DatePickerLayout(theme)
            element.id = View.generateViewId()
            element.layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)

            val isRequired = formField.isRequired
            val required = if(isRequired) "*" else ""
            element.name = formField.name
            // Example: a required field labelled "Birth date" shows "Birth date*"; the hint is
            // left empty.
            element.initialize("${formField.label}$required", "", isRequired)

            // element.value is read when the click happens, so the updater and resolver receive
            // the date currently shown, or "" if it does not parse.
            val onClickListener = View.OnClickListener {
                val data = DateData(
                    FormDateUpdater(element.value),
                    FormDateResolver(element.value, formField)
                )
                view.displayDateSelectAlert(element.id, formField.label, VSApp.context.getString(R.string.ok_button), data)
            }

            // The same listener goes on the layout and on the text view, so a tap on either one
            // opens the alert.
            element.setOnClickListener(onClickListener)
            element.mMainLabelTextView.setOnClickListener(onClickListener)

            return element
        }
    }

    override var name: String = ""

    override val viewId: Int
        get() = this.id

    override var value: String
        get() {
            // Reads the shown text back with the display pattern in English and converts it with
            // toBirthdayString; a null from either step gives "".
            val date = this.mMainLabelTextView.text.toString().toDate("MMMM dd, yyyy", Locale.ENGLISH, null)?.toBirthdayString()
            return date ?: ""
        }
        set(date) {
            // Input in yyyy-MM-dd form is reformatted to the display pattern; when toDate yields
            // null, the raw string is shown as it is and the watcher then judges that text.
            val formattedDate = date.toDate("yyyy-MM-dd", Locale.ENGLISH, null)?.toFormattedString("MMMM dd, yyyy")
            mMainLabelTextView.text = formattedDate ?: date
        }

    private var mIsRequired: Boolean = false

    /**
     * Stays false until the text watcher first reports, even for an optional field.
     */
    private var mIsValid: Boolean = false
    override val isValid: Boolean
        get() = mIsValid

    override fun clearFocus() {
        super.clearFocus()
        this.mMainLabelTextView.clearFocus()
    }

    private val mUpperTextView: AppCompatTextView
    private val mMainLabelTextView: AppCompatTextView
    private val mUnderlineView: View

    constructor(context: Context) : super(context) {
        val view = View.inflate(context, R.layout.component_form_date_picker_layout, this)
        this.mUpperTextView = view.findViewById(R.id.date_picker_layout_label_text_view)
        this.mMainLabelTextView = view.findViewById(R.id.date_picker_layout_edit_text_view)
        this.mUnderlineView = view.findViewById(R.id.date_picker_layout_underline)
        // The watcher reports whether the text matches "MMMM dd, yyyy". An optional field stays
        // valid even on a mismatch, but the underline still turns red, so the colour follows the
        // format check alone.
        this.mMainLabelTextView.addTextChangedListener(ValidationTextWatcher(
            Lambdas.DateFormatMatch("MMMM dd, yyyy")
        ) { valid ->
            mIsValid = !this.mIsRequired || valid
            val color = if (valid) R.color.colorSuccessGreen else R.color.colorBrandRed
            this.mUnderlineView.setBackgroundColor(ContextCompat.getColor(context, color))
        })
        // Passing null applies the code defaults first, then the theme-backed styled attributes.
        getAttrs(null)
    }

    constructor(context: Context, attrs: AttributeSet? = null) : super(context, attrs) {
        val view = View.inflate(context, R.layout.component_form_date_picker_layout, this)
        this.mUpperTextView = view.findViewById(R.id.date_picker_layout_label_text_view)
        this.mMainLabelTextView = view.findViewById(R.id.date_picker_layout_edit_text_view)
        this.mUnderlineView = view.findViewById(R.id.date_picker_layout_underline)
        this.mMainLabelTextView.addTextChangedListener(ValidationTextWatcher(
            Lambdas.DateFormatMatch("MMMM dd, yyyy")
        ) { valid ->
            mIsValid = !this.mIsRequired || valid
            val color = if (valid) R.color.colorSuccessGreen else R.color.colorBrandRed
            this.mUnderlineView.setBackgroundColor(ContextCompat.getColor(context, color))
        })
        getAttrs(attrs)
    }

    constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int) : super(context, attrs, defStyle) {
        val view = View.inflate(context, R.layout.component_form_date_picker_layout, this)
        this.mUpperTextView = view.findViewById(R.id.date_picker_layout_label_text_view)
        this.mMainLabelTextView = view.findViewById(R.id.date_picker_layout_edit_text_view)
        this.mUnderlineView = view.findViewById(R.id.date_picker_layout_underline)
        this.mMainLabelTextView.addTextChangedListener(ValidationTextWatcher(
            Lambdas.DateFormatMatch("MMMM dd, yyyy")
        ) { valid ->
            mIsValid = !this.mIsRequired || valid
            val color = if (valid) R.color.colorSuccessGreen else R.color.colorBrandRed
            this.mUnderlineView.setBackgroundColor(ContextCompat.getColor(context, color))
        })
        getAttrs(attrs)
    }

    fun initialize(labelResId: Int, hintResId: Int, isRequired: Boolean) {
        // Resource-based variant: both strings are upper-cased in the device locale before the
        // string overload runs.
        val label = context.getString(labelResId).uppercase(Locale.getDefault())
        val hint = context.getString(hintResId).uppercase(Locale.getDefault())
        initialize(label, hint, isRequired)
    }

    fun initialize(label: String, hint: String, isRequired: Boolean) {
        this.mIsRequired = isRequired
        this.mUpperTextView.text = label
        this.mMainLabelTextView.hint = hint
        // Copies whatever focus listener this layout currently has onto the text view; if none is
        // set, this installs null.
        this.mMainLabelTextView.onFocusChangeListener = onFocusChangeListener
    }

    override fun validate(): Boolean {
        // Re-assigning the same text fires the TextView's text-changed callbacks, so the
        // ValidationTextWatcher recomputes mIsValid and the underline colour before it is
        // returned.
        this.mMainLabelTextView.text = this.mMainLabelTextView.text
        return this.mIsValid
    }

    private fun getAttrs(attrs: AttributeSet?) {
        // Without attrs the defaults are set here, but the styled-attribute block below runs in
        // every case and sets the same properties again. It falls back to edit_text_color and
        // text_size_level_5 where neither attrs nor the theme supplies a value.
        if (attrs == null) {
            val defaultColor = ContextCompat.getColor(context, R.color.edit_text_color)
            this.mUpperTextView.setTextColor(defaultColor)
            this.mMainLabelTextView.setTextColor(ContextCompat.getColor(context, R.color.colorWhite))
            this.mMainLabelTextView.setHintTextColor(defaultColor)
            this.mUnderlineView.setBackgroundColor(defaultColor)

            this.mUpperTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.resources.getDimension(R.dimen.text_size_level_5))
            this.mMainLabelTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.resources.getDimension(R.dimen.text_size_level_5))
        }

        // Both default-style arguments are 0, so only attrs and the theme supply values.
        val ta = context.theme.obtainStyledAttributes(attrs, R.styleable.validate_text_layout, 0, 0)

        try {
            // Indices into R.styleable.validate_text_layout
            val defaultColor = ContextCompat.getColor(context, R.color.edit_text_color)
            val labelColor = ta.getColor(1, defaultColor)
            val mainColor = ta.getColor(3, defaultColor)
            val hintColor = ta.getColor(0, defaultColor)
            val underlineColor = ta.getColor(5, defaultColor)
            val labelSize = ta.getDimension(2, ta.resources.getDimension(R.dimen.text_size_level_5))
            val mainSize = ta.getDimension(4, ta.resources.getDimension(R.dimen.text_size_level_5))

            this.mUpperTextView.setTextColor(labelColor)
            this.mMainLabelTextView.setTextColor(mainColor)
            this.mMainLabelTextView.setHintTextColor(hintColor)
            this.mUnderlineView.setBackgroundColor(underlineColor)
            this.mUpperTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, labelSize)
            this.mMainLabelTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, mainSize)
        } finally {
            // The TypedArray must be recycled even if a read throws, which is why this sits in the
            // finally block.
            ta.recycle()
        }
    }
}
