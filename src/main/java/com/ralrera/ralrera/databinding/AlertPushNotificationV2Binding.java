/*
 * Wraps the alert_push_notification_v2 layout as typed references: accept, primary and secondary
 * IconButtons; the close button and image as AppCompatImageView; message, tag and title text
 * views; background, button container and title tag layouts; and the root as a ConstraintLayout.
 * inflate builds the tree and hands its root to bind, which resolves eleven children by id in
 * field order. The private constructor runs only when all of them are found, so an instance never
 * holds a null view. The first child not found ends bind with a NullPointerException naming its
 * id.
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

public final class AlertPushNotificationV2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IconButton alertAcceptButton;

  @NonNull
  public final ConstraintLayout alertBackground;

  @NonNull
  public final ConstraintLayout alertButtonContainer;

  @NonNull
  public final AppCompatImageView alertCloseButton;

  @NonNull
  public final AppCompatImageView alertImageView;

  @NonNull
  public final AppCompatTextView alertMessage;

  @NonNull
  public final IconButton alertPrimaryButton;

  @NonNull
  public final ConstraintLayout alertRoot;

  @NonNull
  public final IconButton alertSecondaryButton;

  @NonNull
  public final AppCompatTextView alertTagTextView;

  @NonNull
  public final AppCompatTextView alertTitle;

  @NonNull
  public final ConstraintLayout alertTitleTagLayout;

  /**
   * Only bind calls this, once every lookup has succeeded.
   */
  private AlertPushNotificationV2Binding(@NonNull ConstraintLayout rootView,
      @NonNull IconButton alertAcceptButton, @NonNull ConstraintLayout alertBackground,
      @NonNull ConstraintLayout alertButtonContainer, @NonNull AppCompatImageView alertCloseButton,
      @NonNull AppCompatImageView alertImageView, @NonNull AppCompatTextView alertMessage,
      @NonNull IconButton alertPrimaryButton, @NonNull ConstraintLayout alertRoot,
      @NonNull IconButton alertSecondaryButton, @NonNull AppCompatTextView alertTagTextView,
      @NonNull AppCompatTextView alertTitle, @NonNull ConstraintLayout alertTitleTagLayout) {
    this.rootView = rootView;
    this.alertAcceptButton = alertAcceptButton;
    this.alertBackground = alertBackground;
    this.alertButtonContainer = alertButtonContainer;
    this.alertCloseButton = alertCloseButton;
    this.alertImageView = alertImageView;
    this.alertMessage = alertMessage;
    this.alertPrimaryButton = alertPrimaryButton;
    this.alertRoot = alertRoot;
    this.alertSecondaryButton = alertSecondaryButton;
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
  public static AlertPushNotificationV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertPushNotificationV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, parent only provides layout params; attaching, if requested, happens in the
    // addView below.
    View root = inflater.inflate(R.layout.alert_push_notification_v2, parent, false);
    // attachToParent true needs a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertPushNotificationV2Binding bind(@NonNull View rootView) {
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

      // Each lookup casts its result to the declared type at assignment, so a view with this id
      // that is not a ConstraintLayout throws ClassCastException before the null check.
      id = R.id.alert_button_container;
      ConstraintLayout alertButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (alertButtonContainer == null) {
        break missingId;
      }

      id = R.id.alert_close_button;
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

      // The accept, primary and secondary buttons share the IconButton type, so only their ids
      // keep them apart; they are checked accept first, then primary, then secondary.
      id = R.id.alert_primary_button;
      IconButton alertPrimaryButton = ViewBindings.findChildViewById(rootView, id);
      if (alertPrimaryButton == null) {
        break missingId;
      }

      // The root is cast, not looked up, so alertRoot and getRoot return one object, and a root of
      // another type throws ClassCastException.
      ConstraintLayout alertRoot = (ConstraintLayout) rootView;

      id = R.id.alert_secondary_button;
      IconButton alertSecondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (alertSecondaryButton == null) {
        break missingId;
      }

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

      // This is the last lookup: if alert_title and this layout are both missing, the error names
      // alert_title, since it is checked first.
      id = R.id.alert_title_tag_layout;
      ConstraintLayout alertTitleTagLayout = ViewBindings.findChildViewById(rootView, id);
      if (alertTitleTagLayout == null) {
        break missingId;
      }

      // Arguments go in the constructor's parameter order; several arguments share a type, so a
      // swap among them would still compile but bind the wrong views.
      return new AlertPushNotificationV2Binding((ConstraintLayout) rootView, alertAcceptButton,
          alertBackground, alertButtonContainer, alertCloseButton, alertImageView, alertMessage,
          alertPrimaryButton, alertRoot, alertSecondaryButton, alertTagTextView, alertTitle,
          alertTitleTagLayout);
    }
    // id keeps the value set before the failed check, and getResourceName expands it to the full
    // resource name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
