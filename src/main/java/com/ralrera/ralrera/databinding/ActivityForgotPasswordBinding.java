/*
 * Builds a typed holder for the forgot-password layout, giving direct references to its back and
 * recover buttons, blur card, email validation field and surrounding containers. The inflate
 * methods create the view tree and pass it to bind, which can also be called on a root inflated
 * elsewhere. bind checks six ids in order, takes the last field from the root itself, and only
 * then constructs the object. If any id is missing it throws a NullPointerException naming the
 * first absent one.
 */
package com.ralrera.ralrera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrera.ralrera.R;
import com.ralrera.ralrera.components.IconButton;
import com.ralrera.ralrera.components.KeyboardAvoidingConstraintLayout;
import com.ralrera.ralrera.components.formElements.ValidateTextLayout;

import eightbitlab.com.blurview.BlurView;

public final class ActivityForgotPasswordBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind sets it by casting its argument, so the layout root must be a
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IconButton forgotPasswordBackButton;

  @NonNull
  public final BlurView forgotPasswordBlurCard;

  @NonNull
  public final ValidateTextLayout forgotPasswordEmailValidateTextLayout;

  @NonNull
  public final KeyboardAvoidingConstraintLayout forgotPasswordKeyboardConstraintLayout;

  @NonNull
  public final ConstraintLayout forgotPasswordLayoutCard;

  @NonNull
  public final IconButton forgotPasswordRecoverButton;

  /**
   * The same object as rootView: bind casts the root to fill it and never looks it up by id.
   */
  @NonNull
  public final ConstraintLayout forgotPasswordRootLayout;

  private ActivityForgotPasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull IconButton forgotPasswordBackButton, @NonNull BlurView forgotPasswordBlurCard,
      @NonNull ValidateTextLayout forgotPasswordEmailValidateTextLayout,
      @NonNull KeyboardAvoidingConstraintLayout forgotPasswordKeyboardConstraintLayout,
      @NonNull ConstraintLayout forgotPasswordLayoutCard,
      @NonNull IconButton forgotPasswordRecoverButton,
      @NonNull ConstraintLayout forgotPasswordRootLayout) {
    this.rootView = rootView;
    this.forgotPasswordBackButton = forgotPasswordBackButton;
    this.forgotPasswordBlurCard = forgotPasswordBlurCard;
    this.forgotPasswordEmailValidateTextLayout = forgotPasswordEmailValidateTextLayout;
    this.forgotPasswordKeyboardConstraintLayout = forgotPasswordKeyboardConstraintLayout;
    this.forgotPasswordLayoutCard = forgotPasswordLayoutCard;
    this.forgotPasswordRecoverButton = forgotPasswordRecoverButton;
    this.forgotPasswordRootLayout = forgotPasswordRootLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityForgotPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is handed to the inflater without attaching, so the returned root is the layout's
   * own top view; attachToParent true needs a non-null parent for the addView call.
   */
  @NonNull
  public static ActivityForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_forgot_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Six lookups run in field order, and a null from any of them ends binding at that point.
   */
  @NonNull
  public static ActivityForgotPasswordBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // Any break jumps past the return to the exception code, with id still holding the lookup that
    // failed.
    missingId: {
      id = R.id.forgot_password_back_button;
      IconButton forgotPasswordBackButton = ViewBindings.findChildViewById(rootView, id);
      if (forgotPasswordBackButton == null) {
        break missingId;
      }

      id = R.id.forgot_password_blur_card;
      BlurView forgotPasswordBlurCard = ViewBindings.findChildViewById(rootView, id);
      if (forgotPasswordBlurCard == null) {
        break missingId;
      }

      id = R.id.forgot_password_email_validate_text_layout;
      // The lookup covers only views below rootView, and the found view is cast to
      // ValidateTextLayout when assigned, so a different widget type under this id throws
      // ClassCastException.
      ValidateTextLayout forgotPasswordEmailValidateTextLayout = ViewBindings.findChildViewById(rootView, id);
      if (forgotPasswordEmailValidateTextLayout == null) {
        break missingId;
      }

      id = R.id.forgot_password_keyboard_constraint_layout;
      KeyboardAvoidingConstraintLayout forgotPasswordKeyboardConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (forgotPasswordKeyboardConstraintLayout == null) {
        break missingId;
      }

      id = R.id.forgot_password_layout_card;
      ConstraintLayout forgotPasswordLayoutCard = ViewBindings.findChildViewById(rootView, id);
      if (forgotPasswordLayoutCard == null) {
        break missingId;
      }

      id = R.id.forgot_password_recover_button;
      IconButton forgotPasswordRecoverButton = ViewBindings.findChildViewById(rootView, id);
      if (forgotPasswordRecoverButton == null) {
        break missingId;
      }

      // Not null-checked because a cast cannot yield null here; a root of another type throws
      // ClassCastException instead.
      ConstraintLayout forgotPasswordRootLayout = (ConstraintLayout) rootView;

      // The first and last arguments are the same view, reachable as both getRoot and
      // forgotPasswordRootLayout.
      return new ActivityForgotPasswordBinding((ConstraintLayout) rootView,
          forgotPasswordBackButton, forgotPasswordBlurCard, forgotPasswordEmailValidateTextLayout,
          forgotPasswordKeyboardConstraintLayout, forgotPasswordLayoutCard,
          forgotPasswordRecoverButton, forgotPasswordRootLayout);
    }
    // Only the first missing id is named; later ids were never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
