/*
 * Wraps the alert_push_notification layout as typed references: an accept IconButton, the close
 * button and image as AppCompatImageView, message, tag and title text views, a background, a title
 * tag layout and the root as a ConstraintLayout. inflate creates the tree and hands its root to
 * bind. bind resolves all eight children by id before the private constructor runs, so an instance
 * holds no null view. The first missing child instead ends bind with a NullPointerException naming
 * its id.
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
import com.ralrera.ralrera.components.IconButton;

public final class AlertPushNotificationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IconButton alertAcceptButton;

  @NonNull
  public final ConstraintLayout alertBackground;

  @NonNull
  public final AppCompatImageView alertCloseButton;

  @NonNull
  public final AppCompatImageView alertImageView;

  @NonNull
  public final AppCompatTextView alertMessage;

  @NonNull
  public final ConstraintLayout alertRoot;

  @NonNull
  public final AppCompatTextView alertTagTextView;

  @NonNull
  public final AppCompatTextView alertTitle;

  @NonNull
  public final ConstraintLayout alertTitleTagLayout;

  /**
   * Only bind calls this, after every lookup has succeeded.
   */
  private AlertPushNotificationBinding(@NonNull ConstraintLayout rootView,
      @NonNull IconButton alertAcceptButton, @NonNull ConstraintLayout alertBackground,
      @NonNull AppCompatImageView alertCloseButton, @NonNull AppCompatImageView alertImageView,
      @NonNull AppCompatTextView alertMessage, @NonNull ConstraintLayout alertRoot,
      @NonNull AppCompatTextView alertTagTextView, @NonNull AppCompatTextView alertTitle,
      @NonNull ConstraintLayout alertTitleTagLayout) {
    this.rootView = rootView;
    this.alertAcceptButton = alertAcceptButton;
    this.alertBackground = alertBackground;
    this.alertCloseButton = alertCloseButton;
    this.alertImageView = alertImageView;
    this.alertMessage = alertMessage;
    this.alertRoot = alertRoot;
    this.alertTagTextView = alertTagTextView;
    this.alertTitle = alertTitle;
    this.alertTitleTagLayout = alertTitleTagLayout;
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
  public static AlertPushNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertPushNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, parent only provides layout params; the view is attached, if at all, by the
    // addView below.
    View root = inflater.inflate(R.layout.alert_push_notification, parent, false);
    // attachToParent true needs a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertPushNotificationBinding bind(@NonNull View rootView) {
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

      id = R.id.alert_close_button;
      // The lookup's result is cast at this assignment, so a view with this id that is not an
      // AppCompatImageView throws ClassCastException before the null check.
      AppCompatImageView alertCloseButton = ViewBindings.findChildViewById(rootView, id);
      if (alertCloseButton == null) {
        break missingId;
      }

      id = R.id.alert_image_view;
      AppCompatImageView alertImageView = ViewBindings.findChildViewById(rootView, id);
      if (alertImageView == null) {
        break missingId;
      }

      id = R.id.alert_message;
      AppCompatTextView alertMessage = ViewBindings.findChildViewById(rootView, id);
      if (alertMessage == null) {
        break missingId;
      }

      // The root is cast, not looked up, so alertRoot and getRoot return one object, and a root of
      // another type throws ClassCastException here.
      ConstraintLayout alertRoot = (ConstraintLayout) rootView;

      id = R.id.alert_tag_text_view;
      AppCompatTextView alertTagTextView = ViewBindings.findChildViewById(rootView, id);
      if (alertTagTextView == null) {
        break missingId;
      }

      id = R.id.alert_title;
      AppCompatTextView alertTitle = ViewBindings.findChildViewById(rootView, id);
      if (alertTitle == null) {
        break missingId;
      }

      // This is the last of eight lookups, and checks run in field order, so a layout missing both
      // alert_tag_text_view and this view is reported as missing alert_tag_text_view.
      id = R.id.alert_title_tag_layout;
      ConstraintLayout alertTitleTagLayout = ViewBindings.findChildViewById(rootView, id);
      if (alertTitleTagLayout == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order; the three AppCompatTextView and the
      // several ConstraintLayout arguments could be swapped among themselves without a compile
      // error.
      return new AlertPushNotificationBinding((ConstraintLayout) rootView, alertAcceptButton,
          alertBackground, alertCloseButton, alertImageView, alertMessage, alertRoot, alertTagTextView,
          alertTitle, alertTitleTagLayout);
    }
    // id holds the value set before the failed check, which getResourceName expands to the full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
