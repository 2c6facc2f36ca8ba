/*
 * Binds the list_item_unit_string_adapter layout, a RelativeLayout root with one text view.
 * inflate and bind both produce a binding only after the unit_text_view lookup succeeds, and a
 * layout without that id makes bind throw with the id's resource name.
 */
package com.ralrera.ralrera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrera.ralrera.R;

public final class ListItemUnitStringAdapterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Non-null for the lifetime of the binding because bind refuses to construct an instance without
   * it.
   */
  @NonNull
  public final AppCompatTextView unitTextView;

  private ListItemUnitStringAdapterBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView unitTextView) {
    this.rootView = rootView;
    this.unitTextView = unitTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemUnitStringAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemUnitStringAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root; addView then needs a non-null
    // parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.list_item_unit_string_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemUnitStringAdapterBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first child view that is missing.
    int id;
    missingId: {
      id = R.id.unit_text_view;
      // The result is cast to AppCompatTextView on assignment, so a view of another class with
      // this id throws ClassCastException here.
      AppCompatTextView unitTextView = ViewBindings.findChildViewById(rootView, id);
      if (unitTextView == null) {
        break missingId;
      }

      // The root cast runs only after the lookup, so a missing text view is reported before a
      // wrong root type.
      return new ListItemUnitStringAdapterBinding((RelativeLayout) rootView, unitTextView);
    }
    // getResourceName turns the failed id into its package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
