/*
 * Wraps the alert_option_select_square layout as typed references: an accept IconButton, four
 * option SquareIconButtons named zero to three, a background, a title and the root as a
 * ConstraintLayout. inflate creates the tree and passes its root to bind. bind resolves each child
 * by id and either returns a complete binding or throws with the first missing id, so callers
 * never see a null view.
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
import com.ralrera.ralrera.components.SquareIconButton;

public final class AlertOptionSelectSquareBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IconButton alertAcceptButton;

  @NonNull
  public final ConstraintLayout alertBackground;

  @NonNull
  public final SquareIconButton alertOptionOne;

  @NonNull
  public final SquareIconButton alertOptionThree;

  @NonNull
  public final SquareIconButton alertOptionTwo;

  @NonNull
  public final SquareIconButton alertOptionZero;

  @NonNull
  public final ConstraintLayout alertRoot;

  @NonNull
  public final AppCompatTextView alertTitle;

  /**
   * Private, so every instance comes out of bind with all its views already found.
   */
  private AlertOptionSelectSquareBinding(@NonNull ConstraintLayout rootView,
      @NonNull IconButton alertAcceptButton, @NonNull ConstraintLayout alertBackground,
      @NonNull SquareIconButton alertOptionOne, @NonNull SquareIconButton alertOptionThree,
      @NonNull SquareIconButton alertOptionTwo, @NonNull SquareIconButton alertOptionZero,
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
   * Same as the three-argument inflate with no parent and no attachment.
   */
  @NonNull
  public static AlertOptionSelectSquareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertOptionSelectSquareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false keeps the inflater from attaching; parent only supplies layout params until the
    // optional addView below.
    View root = inflater.inflate(R.layout.alert_option_select_square, parent, false);
    // With attachToParent true, parent must be non-null or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertOptionSelectSquareBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out with its id for the error below.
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

      id = R.id.alert_option_one;
      // The lookup's result is cast to SquareIconButton at this assignment, so a view with this id
      // of another type throws ClassCastException before the null check.
      SquareIconButton alertOptionOne = ViewBindings.findChildViewById(rootView, id);
      if (alertOptionOne == null) {
        break missingId;
      }

      id = R.id.alert_option_three;
      SquareIconButton alertOptionThree = ViewBindings.findChildViewById(rootView, id);
      if (alertOptionThree == null) {
        break missingId;
      }

      id = R.id.alert_option_two;
      SquareIconButton alertOptionTwo = ViewBindings.findChildViewById(rootView, id);
      if (alertOptionTwo == null) {
        break missingId;
      }

      // Checks run one, three, two, zero: if alert_option_two and alert_option_zero are both
      // missing, the error names alert_option_two and the zero check is never reached.
      id = R.id.alert_option_zero;
      SquareIconButton alertOptionZero = ViewBindings.findChildViewById(rootView, id);
      if (alertOptionZero == null) {
        break missingId;
      }

      // The root is cast, not looked up, so alertRoot is the object getRoot returns, and a root of
      // another type throws ClassCastException.
      ConstraintLayout alertRoot = (ConstraintLayout) rootView;

      id = R.id.alert_title;
      AppCompatTextView alertTitle = ViewBindings.findChildViewById(rootView, id);
      if (alertTitle == null) {
        break missingId;
      }

      return new AlertOptionSelectSquareBinding((ConstraintLayout) rootView, alertAcceptButton,
          alertBackground, alertOptionOne, alertOptionThree, alertOptionTwo, alertOptionZero,
          alertRoot, alertTitle);
    }
    // id still holds the value set just before the failing check, so getResourceName turns it into
    // the full resource name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
