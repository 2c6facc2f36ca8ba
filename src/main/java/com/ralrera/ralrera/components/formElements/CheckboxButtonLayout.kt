/*
 * Provides a tappable checkbox form element that stores its state as the string "yes" or "no" and
 * reports whether a required box has been ticked. The companion builder inflates an instance on
 * the application context, gives it a generated id and a full-width layout, then calls initialize.
 * initialize must run before use because it wires the click listeners and sets the required flag.
 * Both taps and writes to value end in toggle, which redraws the check image, and validate, which
 * shows the status icon while a required box is unticked.
 */
package com.ralrera.ralrera.components.formElements

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.ralrera.ralrera.R
import com.ralrera.ralrera.app.VSApp
import com.ralrera.ralrera.models.FormField
import com.ralrera.ralrera.models.interfaces.FormElement

class CheckboxButtonLayout : ConstraintLayout, View.OnClickListener, FormElement {

    companion object {
        /**
         * Builds a ready element from formField; the generated id is what viewId later returns.
         */
        fun buildCheckBoxButton(formField: FormField): FormElement {
            val element = CheckboxButtonLayout(VSApp.context)
            element.id = View.generateViewId()
            element.layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
            element.name = formField.name
            element.initialize(formField.label, formField.isRequired)

            return element
        }
    }

    private val mLabel: AppCompatTextView
    private val mCheckBox: AppCompatImageView
    private val mStatusIconImageView: AppCompatImageView

    override var name: String = ""

    override val viewId: Int
        get() = this.id

    private var mValue: String = ""
    /**
     * Writing value re-derives the checked state through setFormData, so only the exact string
     * "yes" shows a tick; "", "no" or any other text shows an empty box.
     */
    override var value: String
        get() = mValue
        set(value) {
            mValue = value
            setFormData()
        }

    private var mIsToggled: Boolean = false
    private var mIsRequired: Boolean = false

    private var mIsValid: Boolean = false
    override val isValid: Boolean
        get() = mIsValid

    constructor(context: Context) : super(context) {
        View.inflate(context, R.layout.component_form_checkbox_button_layout, this)
        this.mLabel = findViewById(R.id.multiselect_adapter_check_cell_title_text_view)
        this.mCheckBox = findViewById(R.id.multiselect_adapter_check_image_view)
        this.mStatusIconImageView = findViewById(R.id.radio_button_layout_status_icon)
    }

    constructor(context: Context, attrs: AttributeSet? = null) : super(context, attrs) {
        View.inflate(context, R.layout.component_form_checkbox_button_layout, this)
        this.mLabel = findViewById(R.id.multiselect_adapter_check_cell_title_text_view)
        this.mCheckBox = findViewById(R.id.multiselect_adapter_check_image_view)
        this.mStatusIconImageView = findViewById(R.id.radio_button_layout_status_icon)
    }

    constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int) : super(context, attrs, defStyle) {
        View.inflate(context, R.layout.component_form_checkbox_button_layout, this)
        this.mLabel = findViewById(R.id.multiselect_adapter_check_cell_title_text_view)
        this.mCheckBox = findViewById(R.id.multiselect_adapter_check_image_view)
        this.mStatusIconImageView = findViewById(R.id.radio_button_layout_status_icon)
    }

    fun initialize(label: String, isRequired: Boolean) {
        this.mLabel.text = label
        this.mIsRequired = isRequired
        this.setOnClickListener(this)
        this.mLabel.setOnClickListener(this)
        this.mCheckBox.setOnClickListener(this)

        // Sets the initial box from mValue, which is "" unless value was written earlier, so a
        // fresh element starts unticked.
        setFormData()

        // validate inside setFormData may have shown the icon for a required, unticked box; hiding
        // it here means no error shows until the first tap or an explicit validate call.
        mStatusIconImageView.visibility = View.GONE
    }

    override fun validate(): Boolean {
        this.mIsValid = false
        var visible = View.VISIBLE

        // Example: a required, unticked box leaves mIsValid false and the icon visible, while an
        // optional box always passes. A passing box uses INVISIBLE, so after the first validate
        // the icon keeps its space instead of the GONE set by initialize.
        if (!this.mIsRequired || (this.mIsRequired && this.mIsToggled)) {
            this.mIsValid = true
            visible = View.INVISIBLE
        }
        mStatusIconImageView.visibility = visible

        return this.mIsValid
    }

    override fun onClick(v: View?) {
        this.mIsToggled = !mIsToggled

        // Assigned to the backing field, so setFormData is skipped and toggle and validate are
        // invoked here instead.
        this.mValue = if (mIsToggled)  "yes" else "no"

        toggle()
        validate()
    }

    private fun toggle() {
        if (this.mIsToggled) {
            this.mCheckBox.background = ContextCompat.getDrawable(context, R.drawable.background_status_good_clear_square)
            this.mCheckBox.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.icon_checkmark))
        } else {
            this.mCheckBox.background = ContextCompat.getDrawable(context, R.drawable.background_status_clear_square)
            this.mCheckBox.setImageDrawable(null)
        }
    }

    private fun setFormData() {
        this.mIsToggled = this.mValue == "yes"
        toggle()
        validate()
    }
}
