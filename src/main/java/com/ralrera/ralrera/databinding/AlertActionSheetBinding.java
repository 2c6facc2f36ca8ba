/*
 * Holds the views of the alert_action_sheet layout: a title, four option IconButtons, a cancel
 * IconButton and a background container inside a root ConstraintLayout. inflate builds the view
 * tree and hands its root to bind. bind finds each child by id in a fixed order and either returns
 * a binding with every field filled or throws, naming the first id it could not find.
 */
package com.ralrera.ralrera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrera.ralrera.R;
import com.ralrera.ralrera.components.IconButton;

public final class AlertActionSheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout alertBackground;

  @NonNull
  public final IconButton alertCancelButton;

  @NonNull
  public final IconButton alertOptionOne;

  @NonNull
  public final IconButton alertOptionThree;

  @NonNull
  public final IconButton alertOptionTwo;

  @NonNull
  public final IconButton alertOptionZero;

  @NonNull
  public final ConstraintLayout alertRoot;

  @NonNull
  public final AppCompatTextView alertTitle;

  /**
   * Only bind calls this, and it passes the same root object as both rootView and alertRoot.
   */
  private AlertActionSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout alertBackground, @NonNull IconButton alertCancelButton,
      @NonNull IconButton alertOptionOne, @NonNull IconButton alertOptionThree,
      @NonNull IconButton alertOptionTwo, @NonNull IconButton alertOptionZero,
      @NonNull ConstraintLayout alertRoot, @NonNull AppCompatTextView alertTitle) {
    this.rootView = rootView;
    this.alertBackground = alertBackground;
    this.alertCancelButton = alertCancelButton;
    this.alertOptionOne = alertOptionOne;
    this.alertOptionThree = alertOptionThree;
    this.alertOptionTwo = alertOptionTwo;
    this.alertOptionZero = alertOptionZero;
    this.alertRoot = alertRoot;
    this.alertTitle = alertTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlertActionSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller must add getRoot() to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertActionSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. When attachToParent is true, parent must be non-null because
    // addView is called on it directly, and the returned binding still wraps the layout's own root
    // rather than the parent.
    View root = inflater.inflate(R.layout.alert_action_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertActionSheetBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.alert_background;
      ConstraintLayout alertBackground = ViewBindings.findChildViewById(rootView, id);
      if (alertBackground == null) {
        break missingId;
      }

      id = R.id.alert_cancel_button;
      IconButton alertCancelButton = ViewBindings.findChildViewById(rootView, id);
      if (alertCancelButton == null) {
        break missingId;
      }

      // The options are looked up in name order: one, three, two, zero. When several are missing,
      // the exception names the first of these; with both alert_option_two and alert_option_zero
      // gone, the message names alert_option_two.
      id = R.id.alert_option_one;
      IconButton alertOptionOne = ViewBindings.findChildViewById(rootView, id);
      if (alertOptionOne == null) {
        break missingId;
      }

      id = R.id.alert_option_three;
      IconButton alertOptionThree = ViewBindings.findChildViewById(rootView, id);
      if (alertOptionThree == null) {
        break missingId;
      }

      id = R.id.alert_option_two;
      IconButton alertOptionTwo = ViewBindings.findChildViewById(rootView, id);
      if (alertOptionTwo == null) {
        break missingId;
      }

      id = R.id.alert_option_zero;
      IconButton alertOptionZero = ViewBindings.findChildViewById(rootView, id);
      if (alertOptionZero == null) {
        break missingId;
      }

      // alert_root is the id of the root view itself, so the root is cast instead of searched. A
      // root of another class fails here with ClassCastException before alert_title is checked.
      ConstraintLayout alertRoot = (ConstraintLayout) rootView;

      id = R.id.alert_title;
      AppCompatTextView alertTitle = ViewBindings.findChildViewById(rootView, id);
      if (alertTitle == null) {
        break missingId;
      }

      return new AlertActionSheetBinding((ConstraintLayout) rootView, alertBackground,
          alertCancelButton, alertOptionOne, alertOptionThree, alertOptionTwo, alertOptionZero,
          alertRoot, alertTitle);
    }
    // id still holds the value set just before the failing lookup. getResourceName expands it to
    // the full package:id/entry form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
