/*
 * Defines the common contract of a form input (name, value, view id and validity). It also holds a
 * factory that picks the matching layout builder from a FormField's type string.
 */
package com.ralrera.ralrera.models.interfaces

import com.ralrera.ralrera.components.formElements.CheckboxButtonLayout
import com.ralrera.ralrera.components.formElements.DatePickerLayout
import com.ralrera.ralrera.components.formElements.DropDownLayout
import com.ralrera.ralrera.components.formElements.MultiSelectButtonLayout
import com.ralrera.ralrera.components.formElements.RadioButtonLayout
import com.ralrera.ralrera.components.formElements.ValidateTextLayout
import com.ralrera.ralrera.library.interfaces.VSView
import com.ralrera.ralrera.models.FormField

interface FormElement {
    var name: String
    var value: String
    val viewId: Int
    val isValid: Boolean

    fun validate(): Boolean

    companion object {

        /**
         * Matching is exact on the type string. "text" and "textarea" share one builder, and only
         * "date" also receives the view. Any other type, including a different casing, yields
         * null, so callers must handle a missing element.
         */
        fun build(formField: FormField, view: VSView): FormElement? =
            when( formField.type ) {
                "number" -> ValidateTextLayout.buildNumberElement( formField )
                "text", "textarea" -> ValidateTextLayout.buildTextElement( formField )
                "email" -> ValidateTextLayout.buildEmailElement( formField )
                "radio" -> RadioButtonLayout.buildRadioButton( formField )
                "select" -> DropDownLayout.buildDropDown( formField )
                "multiselect" -> MultiSelectButtonLayout.buildMultiSelectButton( formField )
                "checkbox" -> CheckboxButtonLayout.buildCheckBoxButton( formField )
                "date" -> DatePickerLayout.buildDatePicker( formField, view )
                else -> null
            }
    }

}
