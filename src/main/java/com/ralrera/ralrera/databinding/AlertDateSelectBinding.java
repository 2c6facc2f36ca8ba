/*
 * Binds the alert_date_select layout: a title, a DatePicker, an accept IconButton and a background
 * container inside a root ConstraintLayout. inflate produces the view tree and passes its root to
 * bind. bind finds the four children by id and casts the root, then either returns a binding with
 * every field set or throws, naming the first id it could not find.
 */
package com.ralrera.ralrera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrera.ralrera.R;
import com.ralrera.ralrera.components.IconButton;

public final class AlertDateSelectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IconButton alertAcceptButton;

  @NonNull
  public final ConstraintLayout alertBackground;

  @NonNull
  public final DatePicker alertDatePickerView;

  @NonNull
  public final ConstraintLayout alertRoot;

  @NonNull
  public final AppCompatTextView alertTitle;

  /**
   * Only bind calls this constructor, passing the root twice: once as rootView and once as
   * alertRoot.
   */
  private AlertDateSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull IconButton alertAcceptButton, @NonNull ConstraintLayout alertBackground,
      @NonNull DatePicker alertDatePickerView, @NonNull ConstraintLayout alertRoot,
      @NonNull AppCompatTextView alertTitle) {
    this.rootView = rootView;
    this.alertAcceptButton = alertAcceptButton;
    this.alertBackground = alertBackground;
    this.alertDatePickerView = alertDatePickerView;
    this.alertRoot = alertRoot;
    this.alertTitle = alertTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlertDateSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate: no parent is given, so the root gets no layout params from a parent and is
    // not added to any hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertDateSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent with a null parent fails on addView with a NullPointerException. The
    // inflater is never asked to attach, so the binding always wraps the layout's own root.
    View root = inflater.inflate(R.layout.alert_date_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertDateSelectBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.alert_accept_button;
      IconButton alertAcceptButton = ViewBindings.findChildViewById(rootView, id);
      if (alertAcceptButton == null) {
        break missingId;
      }

      id = R.id.alert_background;
      ConstraintLayout alertBackground = ViewBindings.findChildViewById(rootView, id);
      if (alertBackground == null) {
        break missingId;
      }

      id = R.id.alert_date_picker_view;
      // The local's declared type requires a DatePicker here. A view of another class under this
      // id throws ClassCastException on assignment instead of reaching the null check.
      DatePicker alertDatePickerView = ViewBindings.findChildViewById(rootView, id);
      if (alertDatePickerView == null) {
        break missingId;
      }

      // The root holds alert_root itself, so it is cast, not looked up. With a root that is not a
      // ConstraintLayout, this throws after the DatePicker was found and before alert_title is
      // checked.
      ConstraintLayout alertRoot = (ConstraintLayout) rootView;

      id = R.id.alert_title;
      AppCompatTextView alertTitle = ViewBindings.findChildViewById(rootView, id);
      if (alertTitle == null) {
        break missingId;
      }

      return new AlertDateSelectBinding((ConstraintLayout) rootView, alertAcceptButton,
          alertBackground, alertDatePickerView, alertRoot, alertTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
