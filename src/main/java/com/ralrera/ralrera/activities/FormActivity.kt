/*
 * Builds a dynamic form screen from a list of Form models, with one child view for each field.
 * updateForms clears the layout and rebuilds it. validate and getFields then walk those same
 * children to check them and collect name-to-value pairs for the controller. updateSubmission
 * writes saved values back into the children. Results returned from other activities go to the
 * child whose view id matches the request code.
 */
package com.ralrera.ralrera.activities

import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.view.children

import com.ralrera.ralrera.activities.interfaces.FormView
import com.ralrera.ralrera.constants.ControllerType
import com.ralrera.ralrera.controllers.interfaces.FormController
import com.ralrera.ralrera.databinding.ActivityFormBinding
import com.ralrera.ralrera.library.activities.VSActivity
import com.ralrera.ralrera.library.system.VSSystem
import com.ralrera.ralrera.models.Form
import com.ralrera.ralrera.models.User
import com.ralrera.ralrera.models.interfaces.FormElement

class FormActivity : VSActivity<FormController>(), FormView {

    private lateinit var binding: ActivityFormBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        createController(ControllerType.FORM, this)
        super.onCreate(savedInstanceState)

        binding = ActivityFormBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.formSubmitButton.setOnClickListener(this)
        binding.formScrollView.setOnClickListener(this)
        // Submit and terms stay hidden until updateForms has built the fields.
        binding.formSubmitButton.visibility = View.GONE
        binding.formTerms.visibility = View.GONE
    }

    override fun updateForms(user: User?, forms: List<Form>) {
        // Old views are removed first, so calling this again replaces the form rather than adding
        // to it.
        binding.formLinearLayout.removeAllViews()

        // Only the first form's name becomes the toolbar title, and an empty list leaves the title
        // unchanged.
        forms.firstOrNull()?.let { form ->
            binding.formActionToolbar.title = form.name
        }

        forms.forEach { form ->
            form.fields.forEach { field ->
                val formElementView = FormElement.build(field, this) as? View
                // For this one questionnaire, email and names are prefilled from the user, or set
                // to empty strings when there is no user.
                if (form.slug == "custom-diet-training-plan-questionnaire") {
                    when (field.mName) {
                        "email" -> (formElementView as FormElement).value = user?.email ?: ""
                        "first_name" -> (formElementView as FormElement).value = (
                            user?.firstName ?: ""
                        )
                        "last_name" -> (formElementView as FormElement).value = (
                            user?.lastName ?: ""
                        )
                    }
                }
                // An element that is not a View is skipped and never added to the layout.
                formElementView?.let { view ->
                    binding.formLinearLayout.addView(view)
                }
            }
        }

        binding.formSubmitButton.visibility = View.VISIBLE
        binding.formTerms.visibility = View.VISIBLE
    }

    override fun updateSubmission(formFieldSubmission: Map<String, String?>) {
        // Only children whose name has a non-null value in the map change, and the other children
        // keep their current values.
        binding.formLinearLayout.children.forEach { childView ->
            (childView as? FormElement)?.let { formElement ->
                formFieldSubmission[formElement.name]?.let { value ->
                    formElement.value = value
                }
            }
        }
    }

    private fun updateFormValue(id: Int, result: String) {
        binding.formLinearLayout.children.firstOrNull { childView -> childView.id == id }
            ?.let { childView ->
                val formElement = childView as? FormElement
                formElement?.value = result
            }
    }

    /**
     * Only a RESULT_OK with a non-null "result_data_key" string updates a field. The request code
     * is used as the id of the target child.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode != RESULT_OK) {
            return
        }

        data ?: return
        val result = data.getStringExtra("result_data_key") ?: return
        updateFormValue(requestCode, result)
    }

    override fun validate(): Boolean {
        binding.formLinearLayout.children.forEach { childView ->
            childView.clearFocus()
            // The loop stops at the first child that is not a FormElement or that fails
            // validation, so later fields are not checked.
            val formElement = childView as? FormElement ?: return false
            if (!formElement.validate()) {
                // The child's y is relative to its parent, so the parent's y is added. For
                // example, 400 + 100 = 500; if 60 dp is 180 px, the scroll goes to 320, leaving
                // the field just below the top.
                val y = childView.y + (childView.parent as LinearLayoutCompat).y
                binding.formScrollView.scrollTo(0, y.toInt() - VSSystem.dpToPX(60))
                return false
            }
        }
        return true
    }

    override fun getFields(): Map<String, String> {
        // Keys are element names, so a later field with a duplicate name overwrites an earlier
        // one.
        val fields = hashMapOf<String, String>()
        binding.formLinearLayout.children.forEach { childView ->
            (childView as? FormElement)?.let { formElement ->
                fields[formElement.name] = formElement.value
            }
        }
        return fields
    }
}
