/*
 * Binds the component_form_checkbox_button_layout layout, a ConstraintLayout root with a label
 * text view and a status icon, to a holder with typed fields. inflate builds the view tree and
 * hands its root to bind. bind resolves both children in a fixed order and builds the holder only
 * when each one is present; otherwise it throws a NullPointerException carrying the failing id's
 * resource name.
 */
package com.ralrera.ralrera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrera.ralrera.R;

public final class ComponentFormCheckboxButtonLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView radioButtonLayoutLabelTextView;

  @NonNull
  public final AppCompatImageView radioButtonLayoutStatusIcon;

  private ComponentFormCheckboxButtonLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView radioButtonLayoutLabelTextView,
      @NonNull AppCompatImageView radioButtonLayoutStatusIcon) {
    this.rootView = rootView;
    this.radioButtonLayoutLabelTextView = radioButtonLayoutLabelTextView;
    this.radioButtonLayoutStatusIcon = radioButtonLayoutStatusIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentFormCheckboxButtonLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the root gets no layout parameters from a parent and
    // stays detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentFormCheckboxButtonLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.component_form_checkbox_button_layout, parent, false);
    // The root is added before bind runs, so if a child is missing the exception is thrown after
    // the parent already contains the view.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentFormCheckboxButtonLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.radio_button_layout_label_text_view;
      // findChildViewById is generic, so a view with this id but a different type fails with
      // ClassCastException at this assignment, not with the missing-view error.
      AppCompatTextView radioButtonLayoutLabelTextView = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonLayoutLabelTextView == null) {
        break missingId;
      }

      id = R.id.radio_button_layout_status_icon;
      AppCompatImageView radioButtonLayoutStatusIcon = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonLayoutStatusIcon == null) {
        break missingId;
      }

      return new ComponentFormCheckboxButtonLayoutBinding((ConstraintLayout) rootView,
          radioButtonLayoutLabelTextView, radioButtonLayoutStatusIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
