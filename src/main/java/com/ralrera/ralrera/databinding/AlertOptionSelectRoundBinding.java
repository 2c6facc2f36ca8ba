/*
 * Wraps the alert_option_select_round layout as typed references: an accept button, four option
 * IconButtons named zero to three, a background, a title and the root as a ConstraintLayout.
 * inflate creates the view tree and hands its root to bind. bind checks each child in turn and
 * either returns a full binding or throws naming the first missing id.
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

public final class AlertOptionSelectRoundBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IconButton alertAcceptButton;

  @NonNull
  public final ConstraintLayout alertBackground;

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
   * Private, so instances exist only after bind has found every child view.
   */
  private AlertOptionSelectRoundBinding(@NonNull ConstraintLayout rootView,
      @NonNull IconButton alertAcceptButton, @NonNull ConstraintLayout alertBackground,
      @NonNull IconButton alertOptionOne, @NonNull IconButton alertOptionThree,
      @NonNull IconButton alertOptionTwo, @NonNull IconButton alertOptionZero,
      @NonNull ConstraintLayout alertRoot, @NonNull AppCompatTextView alertTitle) {
    this.rootView = rootView;
    this.alertAcceptButton = alertAcceptButton;
    this.alertBackground = alertBackground;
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

  /**
   * Shorthand for inflating with no parent and no attachment.
   */
  @NonNull
  public static AlertOptionSelectRoundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertOptionSelectRoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false here keeps the inflater from attaching; the parent is only used for layout params
    // until the optional addView below.
    View root = inflater.inflate(R.layout.alert_option_select_round, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertOptionSelectRoundBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.alert_accept_button;
      // findChildViewById's result is cast to the assigned type, so a view with this id that is
      // not an IconButton throws ClassCastException rather than reaching the null check.
      IconButton alertAcceptButton = ViewBindings.findChildViewById(rootView, id);
      if (alertAcceptButton == null) {
        break missingId;
      }

      id = R.id.alert_background;
      ConstraintLayout alertBackground = ViewBindings.findChildViewById(rootView, id);
      if (alertBackground == null) {
        break missingId;
      }

      // The option checks run in the order one, three, two, zero, so with both alert_option_zero
      // and alert_option_one missing the error names alert_option_one.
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

      // Not a lookup: the root view itself is cast, so alertRoot is the same object getRoot
      // returns, and a non-ConstraintLayout root throws ClassCastException.
      ConstraintLayout alertRoot = (ConstraintLayout) rootView;

      id = R.id.alert_title;
      AppCompatTextView alertTitle = ViewBindings.findChildViewById(rootView, id);
      if (alertTitle == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order, with options as one, three, two, zero;
      // swapping two of the same type would compile yet bind the wrong buttons.
      return new AlertOptionSelectRoundBinding((ConstraintLayout) rootView, alertAcceptButton,
          alertBackground, alertOptionOne, alertOptionThree, alertOptionTwo, alertOptionZero,
          alertRoot, alertTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
