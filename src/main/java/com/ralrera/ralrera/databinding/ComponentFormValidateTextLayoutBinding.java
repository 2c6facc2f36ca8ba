/*
 * Wraps the component_form_validate_text_layout layout, a RelativeLayout root holding an editable
 * text field, a label, a status icon and an underline View, in an object with typed fields.
 * Callers either inflate the layout through an inflate overload or hand an existing root to bind.
 * bind checks the four children in a fixed order and throws a NullPointerException naming the
 * first absent id. Only when all four are present does it cast the root and call the private
 * constructor, so a binding never holds a partial set of views.
 */
package com.ralrera.ralrera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrera.ralrera.R;

public final class ComponentFormValidateTextLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as AppCompatEditText, so the view under this id must be an AppCompatEditText or a
   * subclass; a plain TextView here would fail the typed assignment in bind.
   */
  @NonNull
  public final AppCompatEditText validateTextLayoutEditTextView;

  @NonNull
  public final AppCompatTextView validateTextLayoutLabelTextView;

  @NonNull
  public final AppCompatImageView validateTextLayoutStatusIcon;

  @NonNull
  public final View validateTextLayoutUnderline;

  private ComponentFormValidateTextLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatEditText validateTextLayoutEditTextView,
      @NonNull AppCompatTextView validateTextLayoutLabelTextView,
      @NonNull AppCompatImageView validateTextLayoutStatusIcon,
      @NonNull View validateTextLayoutUnderline) {
    this.rootView = rootView;
    this.validateTextLayoutEditTextView = validateTextLayoutEditTextView;
    this.validateTextLayoutLabelTextView = validateTextLayoutLabelTextView;
    this.validateTextLayoutStatusIcon = validateTextLayoutStatusIcon;
    this.validateTextLayoutUnderline = validateTextLayoutUnderline;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentFormValidateTextLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root; the caller must add getRoot() to a view tree itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentFormValidateTextLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Nothing is attached at this step: a non-null parent only contributes layout parameters to
    // the root.
    View root = inflater.inflate(R.layout.component_form_validate_text_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentFormValidateTextLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.validate_text_layout_edit_text_view;
      AppCompatEditText validateTextLayoutEditTextView = ViewBindings.findChildViewById(rootView, id);
      if (validateTextLayoutEditTextView == null) {
        break missingId;
      }

      id = R.id.validate_text_layout_label_text_view;
      AppCompatTextView validateTextLayoutLabelTextView = ViewBindings.findChildViewById(rootView, id);
      if (validateTextLayoutLabelTextView == null) {
        break missingId;
      }

      id = R.id.validate_text_layout_status_icon;
      AppCompatImageView validateTextLayoutStatusIcon = ViewBindings.findChildViewById(rootView, id);
      if (validateTextLayoutStatusIcon == null) {
        break missingId;
      }

      // The underline is looked up last, so it is reported as missing only when the edit text,
      // label and icon were all found.
      id = R.id.validate_text_layout_underline;
      View validateTextLayoutUnderline = ViewBindings.findChildViewById(rootView, id);
      if (validateTextLayoutUnderline == null) {
        break missingId;
      }

      return new ComponentFormValidateTextLayoutBinding((RelativeLayout) rootView,
          validateTextLayoutEditTextView, validateTextLayoutLabelTextView,
          validateTextLayoutStatusIcon, validateTextLayoutUnderline);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
