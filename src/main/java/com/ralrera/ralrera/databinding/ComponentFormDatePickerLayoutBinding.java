/*
 * Holds typed references into the component_form_date_picker_layout layout: a RelativeLayout root
 * with two text views, an icon and a plain View used as an underline. The inflate overloads create
 * the root and route it through bind. bind checks the four children one after another and builds
 * the instance only when all are found. The fields are final and set only by the private
 * constructor, so a caller can read them without null checks for the life of the binding.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrera.ralrera.R;

public final class ComponentFormDatePickerLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView datePickerLayoutEditTextView;

  @NonNull
  public final AppCompatImageView datePickerLayoutIcon;

  @NonNull
  public final AppCompatTextView datePickerLayoutLabelTextView;

  /**
   * Typed as a plain View, so a view of any class with this id satisfies the lookup.
   */
  @NonNull
  public final View datePickerLayoutUnderline;

  private ComponentFormDatePickerLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView datePickerLayoutEditTextView,
      @NonNull AppCompatImageView datePickerLayoutIcon,
      @NonNull AppCompatTextView datePickerLayoutLabelTextView,
      @NonNull View datePickerLayoutUnderline) {
    this.rootView = rootView;
    this.datePickerLayoutEditTextView = datePickerLayoutEditTextView;
    this.datePickerLayoutIcon = datePickerLayoutIcon;
    this.datePickerLayoutLabelTextView = datePickerLayoutLabelTextView;
    this.datePickerLayoutUnderline = datePickerLayoutUnderline;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentFormDatePickerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentFormDatePickerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false here; whether the root is attached depends on the
    // attachToParent flag below.
    View root = inflater.inflate(R.layout.component_form_date_picker_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentFormDatePickerLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // id is overwritten before each lookup, so when a break leaves the block it still holds the
      // id that failed. For example, a missing icon leaves id at R.id.date_picker_layout_icon, and
      // the message names that resource.
      id = R.id.date_picker_layout_edit_text_view;
      AppCompatTextView datePickerLayoutEditTextView = ViewBindings.findChildViewById(rootView, id);
      if (datePickerLayoutEditTextView == null) {
        break missingId;
      }

      id = R.id.date_picker_layout_icon;
      AppCompatImageView datePickerLayoutIcon = ViewBindings.findChildViewById(rootView, id);
      if (datePickerLayoutIcon == null) {
        break missingId;
      }

      id = R.id.date_picker_layout_label_text_view;
      AppCompatTextView datePickerLayoutLabelTextView = ViewBindings.findChildViewById(rootView, id);
      if (datePickerLayoutLabelTextView == null) {
        break missingId;
      }

      id = R.id.date_picker_layout_underline;
      View datePickerLayoutUnderline = ViewBindings.findChildViewById(rootView, id);
      if (datePickerLayoutUnderline == null) {
        break missingId;
      }

      return new ComponentFormDatePickerLayoutBinding((RelativeLayout) rootView,
          datePickerLayoutEditTextView, datePickerLayoutIcon, datePickerLayoutLabelTextView,
          datePickerLayoutUnderline);
    }
    // getResourceName returns the full name in package:type/entry form. It throws
    // Resources.NotFoundException if no resource has this id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
