/*
 * Binds the component_form_radio_button_layout layout, a RelativeLayout root with a label, a
 * RecyclerView and a status icon, to an object with one final field per child. Callers get one
 * either by inflating the layout through an inflate overload or by passing an already inflated
 * root to bind. bind is the only place that constructs instances: it looks up the children in
 * field order and throws a NullPointerException naming the first id it cannot find.
 */
package com.ralrera.ralrera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrera.ralrera.R;

public final class ComponentFormRadioButtonLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView radioButtonLayoutLabelTextView;

  /**
   * Holds the list view. bind only checks that it exists and sets no adapter or layout manager on
   * it.
   */
  @NonNull
  public final RecyclerView radioButtonLayoutRecyclerView;

  @NonNull
  public final AppCompatImageView radioButtonLayoutStatusIcon;

  private ComponentFormRadioButtonLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView radioButtonLayoutLabelTextView,
      @NonNull RecyclerView radioButtonLayoutRecyclerView,
      @NonNull AppCompatImageView radioButtonLayoutStatusIcon) {
    this.rootView = rootView;
    this.radioButtonLayoutLabelTextView = radioButtonLayoutLabelTextView;
    this.radioButtonLayoutRecyclerView = radioButtonLayoutRecyclerView;
    this.radioButtonLayoutStatusIcon = radioButtonLayoutStatusIcon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentFormRadioButtonLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so the false flag is what keeps the call away from addView on
    // null.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentFormRadioButtonLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.component_form_radio_button_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentFormRadioButtonLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.radio_button_layout_label_text_view;
      AppCompatTextView radioButtonLayoutLabelTextView = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonLayoutLabelTextView == null) {
        break missingId;
      }

      id = R.id.radio_button_layout_recycler_view;
      // If the label was found but this lookup returns null, id now holds
      // R.id.radio_button_layout_recycler_view, and the error names that entry rather than the
      // label.
      RecyclerView radioButtonLayoutRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonLayoutRecyclerView == null) {
        break missingId;
      }

      id = R.id.radio_button_layout_status_icon;
      AppCompatImageView radioButtonLayoutStatusIcon = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonLayoutStatusIcon == null) {
        break missingId;
      }

      return new ComponentFormRadioButtonLayoutBinding((RelativeLayout) rootView,
          radioButtonLayoutLabelTextView, radioButtonLayoutRecyclerView,
          radioButtonLayoutStatusIcon);
    }
    // Control reaches this point only through a break, because the block otherwise ends in a
    // return.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
