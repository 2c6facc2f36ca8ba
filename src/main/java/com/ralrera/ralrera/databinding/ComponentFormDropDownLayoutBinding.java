/*
 * Gives typed access to the component_form_drop_down_layout layout, made of a RelativeLayout root,
 * a label text view, an AppCompatSpinner and a plain underline View. Inflation and binding are
 * split: inflate only produces the root and optionally attaches it. bind locates the three
 * children in order and stops at the first absent one with a NullPointerException; otherwise it
 * wraps all of them in a new instance.
 */
package com.ralrera.ralrera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrera.ralrera.R;

public final class ComponentFormDropDownLayoutBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it as a RelativeLayout rather
   * than as a plain View.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView dropDownLayoutLabelTextView;

  @NonNull
  public final AppCompatSpinner dropDownLayoutSpinnerView;

  @NonNull
  public final View dropDownLayoutUnderline;

  private ComponentFormDropDownLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView dropDownLayoutLabelTextView,
      @NonNull AppCompatSpinner dropDownLayoutSpinnerView, @NonNull View dropDownLayoutUnderline) {
    this.rootView = rootView;
    this.dropDownLayoutLabelTextView = dropDownLayoutLabelTextView;
    this.dropDownLayoutSpinnerView = dropDownLayoutSpinnerView;
    this.dropDownLayoutUnderline = dropDownLayoutUnderline;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentFormDropDownLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentFormDropDownLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Failures at this step come from the inflater, not from the missing-view NullPointerException
    // that bind throws.
    View root = inflater.inflate(R.layout.component_form_drop_down_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentFormDropDownLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.drop_down_layout_label_text_view;
      AppCompatTextView dropDownLayoutLabelTextView = ViewBindings.findChildViewById(rootView, id);
      if (dropDownLayoutLabelTextView == null) {
        break missingId;
      }

      id = R.id.drop_down_layout_spinner_view;
      AppCompatSpinner dropDownLayoutSpinnerView = ViewBindings.findChildViewById(rootView, id);
      if (dropDownLayoutSpinnerView == null) {
        break missingId;
      }

      id = R.id.drop_down_layout_underline;
      View dropDownLayoutUnderline = ViewBindings.findChildViewById(rootView, id);
      if (dropDownLayoutUnderline == null) {
        break missingId;
      }

      // Reached only when all three lookups returned non-null. The RelativeLayout cast throws
      // ClassCastException if the layout's root is of another type.
      return new ComponentFormDropDownLayoutBinding((RelativeLayout) rootView,
          dropDownLayoutLabelTextView, dropDownLayoutSpinnerView, dropDownLayoutUnderline);
    }
    // The local String reuses the label's name; Java keeps labels and variables in separate
    // namespaces, so the two do not clash.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
