/*
 * Wraps the alert_question_and_answer layout as typed references to its accept button, background,
 * editable text field and title, plus the root as a ConstraintLayout. inflate builds the tree and
 * hands its root to bind, which returns a complete binding or throws naming the first child it
 * could not find.
 */
package com.ralrera.ralrera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrera.ralrera.R;
import com.ralrera.ralrera.components.IconButton;

public final class AlertQuestionAndAnswerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IconButton alertAcceptButton;

  @NonNull
  public final ConstraintLayout alertBackground;

  @NonNull
  public final AppCompatEditText alertEditTextView;

  @NonNull
  public final ConstraintLayout alertRoot;

  @NonNull
  public final AppCompatTextView alertTitle;

  /**
   * Private, so instances come only from bind once every view has been found.
   */
  private AlertQuestionAndAnswerBinding(@NonNull ConstraintLayout rootView,
      @NonNull IconButton alertAcceptButton, @NonNull ConstraintLayout alertBackground,
      @NonNull AppCompatEditText alertEditTextView, @NonNull ConstraintLayout alertRoot,
      @NonNull AppCompatTextView alertTitle) {
    this.rootView = rootView;
    this.alertAcceptButton = alertAcceptButton;
    this.alertBackground = alertBackground;
    this.alertEditTextView = alertEditTextView;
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
  public static AlertQuestionAndAnswerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertQuestionAndAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, parent only provides layout params; attaching, if requested, happens in the
    // addView below.
    View root = inflater.inflate(R.layout.alert_question_and_answer, parent, false);
    // attachToParent true needs a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertQuestionAndAnswerBinding bind(@NonNull View rootView) {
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

      id = R.id.alert_edit_text_view;
      // The result is cast to AppCompatEditText at this assignment, so a view with this id of
      // another type throws ClassCastException before the null check.
      AppCompatEditText alertEditTextView = ViewBindings.findChildViewById(rootView, id);
      if (alertEditTextView == null) {
        break missingId;
      }

      // The root is cast, not looked up, so alertRoot and getRoot return one object, and a root of
      // another type throws ClassCastException.
      ConstraintLayout alertRoot = (ConstraintLayout) rootView;

      id = R.id.alert_title;
      AppCompatTextView alertTitle = ViewBindings.findChildViewById(rootView, id);
      if (alertTitle == null) {
        break missingId;
      }

      return new AlertQuestionAndAnswerBinding((ConstraintLayout) rootView, alertAcceptButton,
          alertBackground, alertEditTextView, alertRoot, alertTitle);
    }
    // Example: with alert_edit_text_view missing, id still holds that value, the message names it,
    // and the title is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
