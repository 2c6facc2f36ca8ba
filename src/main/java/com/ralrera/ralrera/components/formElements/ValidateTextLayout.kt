/*
 * A form input component that inflates a label, an edit text, a status icon and an underline,
 * styles them from XML attributes or fixed defaults, and tracks whether the typed text passes a
 * validator. Companion factories turn a FormField into a configured element for plain text, email
 * or numeric input. initialize attaches a ValidationTextWatcher built from the validator and a
 * callback that stores the result in mIsValid, recolors the icon and underline, and forwards the
 * result to an optional action. validate re-sets the current text so those watchers run again,
 * then reads the stored flag.
 */
package com.ralrera.ralrera.components.formElements

import android.content.Context
import android.content.res.TypedArray
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.util.TypedValue
import android.view.ContextThemeWrapper
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.ralrera.ralrera.R
import com.ralrera.ralrera.app.VSApp
import com.ralrera.ralrera.constants.Lambdas
import com.ralrera.ralrera.extentions.setImageAndTint
import com.ralrera.ralrera.models.FormField
import com.ralrera.ralrera.models.interfaces.FormElement
import com.ralrera.ralrera.widgets.ValidationTextWatcher
import java.util.Locale

class ValidateTextLayout: ConstraintLayout, FormElement {
    override var name = ""
    override val viewId get() = id
    /**
     * Starts false and changes only inside the setError callback built by initialize, so an
     * element that was never initialized reports invalid.
     */
    private var mIsValid: Boolean = false
    private val mLabelTextView: AppCompatTextView
    private val mEditText: AppCompatEditText
    private val mUnderlineView: View

    /**
     * Writes go through setText on the edit text, so watchers attached by initialize also see
     * values assigned here.
     */
    override var value: String
        get() = mEditText.text.toString()
        set(value) { mEditText.setText(value) }
    override val isValid: Boolean
        get() = mIsValid

    /**
     * Every constructor inflates the same layout into this view before the findViewById lookups,
     * since the child views exist only after inflation. The context-only form passes null to
     * getAttrs.
     */
    constructor(context: Context): super(context) {
        View.inflate(getContext(), R.layout.component_form_validate_text_layout, this)

        mLabelTextView = findViewById(R.id.validate_text_layout_label_text_view)
        mEditText = findViewById(R.id.validate_text_layout_edit_text_view)
        mUnderlineView = findViewById(R.id.validate_text_layout_underline)
        getAttrs(null)
    }

    /**
     * Used when inflated from XML; attrs feed the styleable lookups in getAttrs.
     */
    constructor(context: Context, attrs: AttributeSet? = null): super(context, attrs) {
        View.inflate(getContext(), R.layout.component_form_validate_text_layout, this)

        mLabelTextView = findViewById(R.id.validate_text_layout_label_text_view)
        mEditText = findViewById(R.id.validate_text_layout_edit_text_view)
        mUnderlineView = findViewById(R.id.validate_text_layout_underline)
        getAttrs(attrs)
    }

    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        View.inflate(getContext(), R.layout.component_form_validate_text_layout, this)

        mLabelTextView = findViewById(R.id.validate_text_layout_label_text_view)
        mEditText = findViewById(R.id.validate_text_layout_edit_text_view)
        mUnderlineView = findViewById(R.id.validate_text_layout_underline)
        getAttrs(attrs)
    }

    companion object {
        /**
         * Wraps the application context in the validate_text_light style, gives the element an id
         * from View.generateViewId so viewId is set, makes it full width and wrap-content tall
         * inside a LinearLayout, and copies the field name.
         */
        private fun buildElement(formField: FormField): ValidateTextLayout{
            val element = ValidateTextLayout(
                ContextThemeWrapper(VSApp.context, R.style.validate_text_light)
            )
            element.id = View.generateViewId()
            element.layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            element.name=formField.name

            return element
        }

        fun buildTextElement(formField: FormField): FormElement {
            val element = buildElement(formField)
            // Optional fields use Lambdas.validateTrue; required fields switch to
            // Lambdas.validateNonEmpty and get an asterisk appended, so label "Name" becomes
            // "Name*".
            var validations =  Lambdas.validateTrue
            var asterix = ""
            if(formField.isRequired) {
                validations = Lambdas.validateNonEmpty
                asterix = "*"
            }
            element.initialize(formField.label+asterix,"", InputType.TYPE_CLASS_TEXT, validations)
            return element
        }

        fun buildEmailElement(formField: FormField): FormElement {
            val element = buildElement(formField)
            // Only a required field gets Lambdas.validateEmail; an optional email field keeps
            // Lambdas.validateTrue, as in the text builder.
            var validations =  Lambdas.validateTrue
            var asterix = ""
            if(formField.isRequired) {
                validations = Lambdas.validateEmail
                asterix = "*"
            }
            element.initialize(
                formField.label+asterix,
                "",
                InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS,
                validations
            )
            return element
        }

        fun buildNumberElement(formField: FormField): FormElement {
            val element = buildElement(formField)
            val min = formField.validations?.substringAfter("min:")?.substringBefore("|")?.toDoubleOrNull()
            val max = formField.validations?.substringAfter("max:")?.substringBefore("|")?.toDoubleOrNull()
            var asterix = ""
            // Unlike the text and email builders, required only adds the asterisk here; the same
            // MinMaxMatch validator is used either way.
            if(formField.isRequired) asterix = "*"
            element.initialize(
                formField.label+asterix,
                "",
                InputType.TYPE_NUMBER_FLAG_DECIMAL or
                        InputType.TYPE_CLASS_NUMBER or
                        InputType.TYPE_NUMBER_FLAG_SIGNED,
                Lambdas.MinMaxMatch(min, max)
            )
            return element
        }
    }

    /*
    * initialize
    * initializes EditText view with validation and error handling for various types
    * i.e. Text, Phone Number, Email, and Password
    * */
    fun initialize(titleRes: Int, descriptionRes: Int, inputType: Int, validator: (String) -> Boolean, activityAction: ((Boolean) -> Unit)? = null)  =
        initialize(context.getString(titleRes).toUpperCase(Locale.getDefault()),context.getString(descriptionRes),inputType, validator, activityAction)

    /**
     * The typeface is saved before setInputType and restored after it because changing the input
     * type can replace the edit text's font. The status icon is cleared with resource 0, so no
     * icon shows until the first validation result.
     */
    fun initialize(label: String, hint: String, inputType: Int, validator: (String) -> Boolean, activityAction: ((Boolean) -> Unit)? = null) {
        mLabelTextView.text = label
        val typeface = mEditText.getTypeface()
        mEditText.setInputType(inputType)
        mEditText.setTypeface(typeface)
        mEditText.hint = hint
        val statusIcon: AppCompatImageView = findViewById(R.id.validate_text_layout_status_icon)
        statusIcon.setImageResource(0)

        // The content description defaults to "md-close" and is overwritten only when valid. The
        // chosen color resource drives both the icon tint and the underline, e.g. a valid result
        // gives the checkmark icon and colorSuccessGreen on both.
        val setError: (Boolean) -> Unit = { isValid ->
            mIsValid = isValid
            //Updates status icon
            @DrawableRes val iconResId: Int  // to immediately know what the type is.
            @ColorRes val colorResId: Int
            statusIcon.setContentDescription("md-close")
            if(isValid){
                statusIcon.setContentDescription("md-checkmark")
                iconResId = R.drawable.icon_checkmark
                colorResId = R.color.colorSuccessGreen
            }
            else {
                iconResId = R.drawable.icon_close
                colorResId = R.color.colorBrandRed
            }
            statusIcon.setImageAndTint( iconResId, colorResId)
            //Updates underline highlight
            mUnderlineView.setBackgroundColor(ContextCompat.getColor(context,colorResId))
            activityAction?.invoke(isValid)
        }

        // Copies whatever focus listener the layout holds at the time of this call; a listener set
        // on the layout afterwards does not reach the edit text.
        mEditText.onFocusChangeListener = onFocusChangeListener
        mEditText.addTextChangedListener(ValidationTextWatcher( validator, setError))
    }


    fun addTextChangedListener(watcher: TextWatcher) { mEditText.addTextChangedListener(watcher) }
    fun removeTextChangedListener(watcher: TextWatcher) { mEditText.removeTextChangedListener(watcher) }
    /**
     * Appends a LengthFilter to the existing filters instead of replacing them, so repeated calls
     * stack filters and every limit applies, making the smallest one effective.
     */
    fun setMaxLength(maxLength: Int) {
        val mutableFilter = mEditText.getFilters().toMutableList()
        mutableFilter.add(InputFilter.LengthFilter(maxLength))
        mEditText.setFilters(mutableFilter.toTypedArray())
    }
    fun setText(value: String) { mEditText.setText(value) }

    /**
     * Focus sits on the inner edit text, so clearing only the layout would leave it focused.
     */
    override fun clearFocus() {
        super.clearFocus()
        mEditText.clearFocus()
    }

    override fun validate(): Boolean {
        mEditText.setText(mEditText.text) // fires any text changed listeners
        // Returns the flag that the re-fired watcher has just stored; before initialize, no
        // watcher updates it and this stays false.
        return mIsValid
    }

    private fun getAttrs(attrs: AttributeSet?) {
        // The styled-attribute block below still runs when attrs is null, so values resolved from
        // the context's theme, such as the style wrapped in buildElement, can override these
        // defaults.
        if(attrs == null){ // use default color if no attributes were provided
            val defaultColor = ContextCompat.getColor(context,R.color.edit_text_color)
            mLabelTextView.setTextColor(defaultColor)
            mEditText.setTextColor(ContextCompat.getColor(context,R.color.colorWhite))
            mEditText.setHintTextColor(defaultColor)
            mUnderlineView.setBackgroundColor(defaultColor)
            mLabelTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.text_size_level_5))
            mEditText.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.text_size_level_5))
        }
        val typedArray: TypedArray =
            context.theme.obtainStyledAttributes(attrs, R.styleable.validate_text_layout, 0, 0)
        try{
            val defaultColor =  ContextCompat.getColor(context,R.color.edit_text_color) // if no color is defined use default gray
            val defaultWhite = ContextCompat.getColor(context,R.color.colorWhite) // if no color is defined use default white
            val defaultTextSize =  typedArray.resources.getDimension(R.dimen.text_size_level_5)  // if no size is defined use default text size
            val labelTextColor = typedArray.getColor(R.styleable.validate_text_layout_label_color, defaultColor)
            val textColor = typedArray.getColor(R.styleable.validate_text_layout_text_color, defaultWhite)
            val hintTextColor = typedArray.getColor(R.styleable.validate_text_layout_hint_color, defaultColor)
            val underlineColor = typedArray.getColor(R.styleable.validate_text_layout_underline_color, defaultColor)
            val labelTextSize = typedArray.getDimension(R.styleable.validate_text_layout_label_text_size, defaultTextSize)
            val textSize = typedArray.getDimension(R.styleable.validate_text_layout_text_size, defaultTextSize)

            mLabelTextView.setTextColor(labelTextColor)
            mEditText.setTextColor(textColor)
            mEditText.setHintTextColor(hintTextColor)
            mUnderlineView.setBackgroundColor(underlineColor)
            // getDimension has already converted the dimension to pixels, which is why sizes are
            // applied with COMPLEX_UNIT_PX rather than sp.
            mLabelTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, labelTextSize)
            mEditText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
        }finally {
            // Recycling in finally returns the TypedArray even if a lookup above throws.
            typedArray.recycle()
        }
    }
}
