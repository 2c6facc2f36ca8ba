/*
 * Holds typed references to the login screen's views, built from the activity_login layout. Both
 * inflate overloads inflate that layout without attaching it, add it to the parent themselves if
 * asked, and then pass the root to bind. bind looks up each required child by id in a fixed order
 * and either builds the binding or throws at the first one that is absent. The root itself is cast
 * to ConstraintLayout and stored twice, as rootView and as loginRootLayout. Once built, every
 * field is final and non-null for the binding's lifetime.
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
import com.ralrera.ralrera.components.KeyboardAvoidingConstraintLayout;
import com.ralrera.ralrera.components.formElements.ValidateTextLayout;

import eightbitlab.com.blurview.BlurView;

/**
 * The constructor is private, so instances come only from the static inflate or bind methods.
 */
public final class ActivityLoginBinding implements ViewBinding {
  /**
   * Backing field for getRoot; it is the same object as loginRootLayout, because bind passes the
   * cast root for both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView loginBackgroundImageView;

  @NonNull
  public final BlurView loginBlurCard;

  @NonNull
  public final ValidateTextLayout loginEmailValidateTextLayout;

  @NonNull
  public final AppCompatTextView loginForgotPasswordButton;

  @NonNull
  public final KeyboardAvoidingConstraintLayout loginKeyboardConstraintLayout;

  @NonNull
  public final ConstraintLayout loginLayoutCard;

  @NonNull
  public final IconButton loginLogInButton;

  @NonNull
  public final AppCompatImageView loginLogo;

  @NonNull
  public final ValidateTextLayout loginPasswordValidateTextLayout;

  /**
   * Not looked up by id: bind fills it with the root view itself, so it is identical to what
   * getRoot() returns.
   */
  @NonNull
  public final ConstraintLayout loginRootLayout;

  @NonNull
  public final IconButton loginSignUpButton;

  @NonNull
  public final AppCompatTextView loginTextView;

  /**
   * Only stores the views it is given; all null and type checks happen in bind before this is
   * called.
   */
  private ActivityLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView loginBackgroundImageView, @NonNull BlurView loginBlurCard,
      @NonNull ValidateTextLayout loginEmailValidateTextLayout,
      @NonNull AppCompatTextView loginForgotPasswordButton,
      @NonNull KeyboardAvoidingConstraintLayout loginKeyboardConstraintLayout,
      @NonNull ConstraintLayout loginLayoutCard, @NonNull IconButton loginLogInButton,
      @NonNull AppCompatImageView loginLogo,
      @NonNull ValidateTextLayout loginPasswordValidateTextLayout,
      @NonNull ConstraintLayout loginRootLayout, @NonNull IconButton loginSignUpButton,
      @NonNull AppCompatTextView loginTextView) {
    this.rootView = rootView;
    this.loginBackgroundImageView = loginBackgroundImageView;
    this.loginBlurCard = loginBlurCard;
    this.loginEmailValidateTextLayout = loginEmailValidateTextLayout;
    this.loginForgotPasswordButton = loginForgotPasswordButton;
    this.loginKeyboardConstraintLayout = loginKeyboardConstraintLayout;
    this.loginLayoutCard = loginLayoutCard;
    this.loginLogInButton = loginLogInButton;
    this.loginLogo = loginLogo;
    this.loginPasswordValidateTextLayout = loginPasswordValidateTextLayout;
    this.loginRootLayout = loginRootLayout;
    this.loginSignUpButton = loginSignUpButton;
    this.loginTextView = loginTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater has no container to build layout parameters for the root
    // from its layout attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops LayoutInflater from attaching and makes it return the inflated root
    // rather than the parent, which bind needs; parent is still used to create layout parameters.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a view is missing the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      // Lookups run in this fixed order and id is reassigned before each one, so the error names
      // only the first missing view. For example, if both the blur card and the logo were absent,
      // the message would name the login_blur_card id.
      id = R.id.login_background_image_view;
      AppCompatImageView loginBackgroundImageView = ViewBindings.findChildViewById(rootView, id);
      if (loginBackgroundImageView == null) {
        break missingId;
      }

      id = R.id.login_blur_card;
      BlurView loginBlurCard = ViewBindings.findChildViewById(rootView, id);
      if (loginBlurCard == null) {
        break missingId;
      }

      id = R.id.login_email_validate_text_layout;
      ValidateTextLayout loginEmailValidateTextLayout = ViewBindings.findChildViewById(rootView, id);
      if (loginEmailValidateTextLayout == null) {
        break missingId;
      }

      id = R.id.login_forgot_password_button;
      AppCompatTextView loginForgotPasswordButton = ViewBindings.findChildViewById(rootView, id);
      if (loginForgotPasswordButton == null) {
        break missingId;
      }

      id = R.id.login_keyboard_constraint_layout;
      KeyboardAvoidingConstraintLayout loginKeyboardConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (loginKeyboardConstraintLayout == null) {
        break missingId;
      }

      id = R.id.login_layout_card;
      ConstraintLayout loginLayoutCard = ViewBindings.findChildViewById(rootView, id);
      if (loginLayoutCard == null) {
        break missingId;
      }

      id = R.id.login_log_in_button;
      IconButton loginLogInButton = ViewBindings.findChildViewById(rootView, id);
      if (loginLogInButton == null) {
        break missingId;
      }

      id = R.id.login_logo;
      AppCompatImageView loginLogo = ViewBindings.findChildViewById(rootView, id);
      if (loginLogo == null) {
        break missingId;
      }

      id = R.id.login_password_validate_text_layout;
      ValidateTextLayout loginPasswordValidateTextLayout = ViewBindings.findChildViewById(rootView, id);
      if (loginPasswordValidateTextLayout == null) {
        break missingId;
      }

      // No lookup happens here: the root view is cast, so a root that is not a ConstraintLayout
      // fails with ClassCastException rather than the missing-view error.
      ConstraintLayout loginRootLayout = (ConstraintLayout) rootView;

      id = R.id.login_sign_up_button;
      IconButton loginSignUpButton = ViewBindings.findChildViewById(rootView, id);
      if (loginSignUpButton == null) {
        break missingId;
      }

      id = R.id.login_text_view;
      AppCompatTextView loginTextView = ViewBindings.findChildViewById(rootView, id);
      if (loginTextView == null) {
        break missingId;
      }

      // Reached only when all eleven child lookups succeeded; rootView is cast again for the
      // private root field.
      return new ActivityLoginBinding((ConstraintLayout) rootView, loginBackgroundImageView,
          loginBlurCard, loginEmailValidateTextLayout, loginForgotPasswordButton,
          loginKeyboardConstraintLayout, loginLayoutCard, loginLogInButton, loginLogo,
          loginPasswordValidateTextLayout, loginRootLayout, loginSignUpButton, loginTextView);
    }
    // id still holds the id of the failed lookup; getResourceName turns it into a readable
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here makes a layout that lacks a required view fail at bind time, not later when a
    // field would otherwise be null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
