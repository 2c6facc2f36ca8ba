/*
 * Binds a custom tab item layout, an icon and a text label inside a ConstraintLayout root. The
 * root is also exposed publicly as customTabitem. bind casts the root first, then looks up the
 * icon and text by ID. It builds the binding only when both are found, otherwise it throws a
 * NullPointerException naming the missing one.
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

public final class CustomTabitemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the same object as the private root, so callers can reach it as a field without getRoot.
   */
  @NonNull
  public final ConstraintLayout customTabitem;

  @NonNull
  public final AppCompatImageView customTabitemIcon;

  @NonNull
  public final AppCompatTextView customTabitemText;

  private CustomTabitemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout customTabitem, @NonNull AppCompatImageView customTabitemIcon,
      @NonNull AppCompatTextView customTabitemText) {
    this.rootView = rootView;
    this.customTabitem = customTabitem;
    this.customTabitemIcon = customTabitemIcon;
    this.customTabitemText = customTabitemText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomTabitemBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomTabitemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the layout root comes back; a parent, if given, only shapes layout
    // params.
    View root = inflater.inflate(R.layout.custom_tabitem, parent, false);
    // A null parent here with attachToParent true fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomTabitemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Taken from rootView by cast, not by lookup, so it needs no null check. A root that is not
      // a ConstraintLayout fails here with ClassCastException before any lookup runs.
      ConstraintLayout customTabitem = (ConstraintLayout) rootView;

      // First assignment of id, which comes before any break, so id is always set when the throw
      // is reached.
      id = R.id.custom_tabitem_icon;
      AppCompatImageView customTabitemIcon = ViewBindings.findChildViewById(rootView, id);
      if (customTabitemIcon == null) {
        break missingId;
      }

      id = R.id.custom_tabitem_text;
      AppCompatTextView customTabitemText = ViewBindings.findChildViewById(rootView, id);
      if (customTabitemText == null) {
        break missingId;
      }

      // Repeats the cast already done for customTabitem, so it cannot fail at this point.
      return new CustomTabitemBinding((ConstraintLayout) rootView, customTabitem, customTabitemIcon,
          customTabitemText);
    }
    // Names the missing view, for example a message ending in id/custom_tabitem_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
