/*
 * Wraps the views of the alert_action_cancel layout in one object with a field per view: a title,
 * a message, accept and cancel IconButtons and a background container, all under a root
 * ConstraintLayout. Callers either use an inflate overload, which ends in bind, or pass a root
 * they already hold straight to bind. bind looks up each child by id and stops at the first one it
 * cannot find, throwing with that view's resource name, so a returned binding never has a null
 * field.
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

public final class AlertActionCancelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IconButton alertAcceptButton;

  @NonNull
  public final ConstraintLayout alertBackground;

  @NonNull
  public final IconButton alertCancelButton;

  @NonNull
  public final AppCompatTextView alertMessage;

  @NonNull
  public final ConstraintLayout alertRoot;

  @NonNull
  public final AppCompatTextView alertTitle;

  /**
   * Private, so an instance exists only once bind has found every view; each field is written once
   * here and never reassigned.
   */
  private AlertActionCancelBinding(@NonNull ConstraintLayout rootView,
      @NonNull IconButton alertAcceptButton, @NonNull ConstraintLayout alertBackground,
      @NonNull IconButton alertCancelButton, @NonNull AppCompatTextView alertMessage,
      @NonNull ConstraintLayout alertRoot, @NonNull AppCompatTextView alertTitle) {
    this.rootView = rootView;
    this.alertAcceptButton = alertAcceptButton;
    this.alertBackground = alertBackground;
    this.alertCancelButton = alertCancelButton;
    this.alertMessage = alertMessage;
    this.alertRoot = alertRoot;
    this.alertTitle = alertTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlertActionCancelBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no ViewGroup to build the root's layout params from, so the
    // root is left detached for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertActionCancelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so the parent only supplies layout params. addView
    // below does the attaching, and a true attachToParent with a null parent fails there with a
    // NullPointerException.
    View root = inflater.inflate(R.layout.alert_action_cancel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertActionCancelBinding bind(@NonNull View rootView) {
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

      id = R.id.alert_cancel_button;
      IconButton alertCancelButton = ViewBindings.findChildViewById(rootView, id);
      if (alertCancelButton == null) {
        break missingId;
      }

      id = R.id.alert_message;
      AppCompatTextView alertMessage = ViewBindings.findChildViewById(rootView, id);
      if (alertMessage == null) {
        break missingId;
      }

      // The root itself carries alert_root, so it is taken by a cast rather than a child lookup. A
      // root that is not a ConstraintLayout throws ClassCastException here, after the four lookups
      // above have succeeded.
      ConstraintLayout alertRoot = (ConstraintLayout) rootView;

      id = R.id.alert_title;
      AppCompatTextView alertTitle = ViewBindings.findChildViewById(rootView, id);
      if (alertTitle == null) {
        break missingId;
      }

      return new AlertActionCancelBinding((ConstraintLayout) rootView, alertAcceptButton,
          alertBackground, alertCancelButton, alertMessage, alertRoot, alertTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
