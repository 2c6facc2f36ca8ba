/*
 * Binds the activity_sign_up layout to thirteen typed fields: three ValidateTextLayout inputs,
 * log-in and sign-up IconButtons, a BlurView card, a keyboard-avoiding layout, a logo, and policy
 * and terms text views. The inflate overloads create the tree and pass its root to bind. bind
 * checks each required id in turn and throws on the first missing one. The root, a
 * ConstraintLayout, is stored twice, as rootView and as signUpRootLayout.
 */
package com.ralrera.ralrera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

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

public final class ActivitySignUpBinding implements ViewBinding {
  /**
   * The same ConstraintLayout object as signUpRootLayout; this copy backs getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView privacyPolicy;

  @NonNull
  public final BlurView signUpBlurCard;

  @NonNull
  public final ValidateTextLayout signUpConfirmPasswordValidateText;

  @NonNull
  public final ValidateTextLayout signUpEmailValidateText;

  @NonNull
  public final AppCompatTextView signUpGetStartedTextView;

  @NonNull
  public final KeyboardAvoidingConstraintLayout signUpKeyboardConstraintLayout;

  @NonNull
  public final ConstraintLayout signUpLayoutCard;

  @NonNull
  public final IconButton signUpLogInButton;

  @NonNull
  public final AppCompatImageView signUpLogo;

  @NonNull
  public final ValidateTextLayout signUpPasswordValidateText;

  @NonNull
  public final ConstraintLayout signUpRootLayout;

  @NonNull
  public final IconButton signUpSignUpButton;

  @NonNull
  public final TextView termsConditions;

  /**
   * Private; bind is the only caller, and it passes only views it has already checked for null.
   */
  private ActivitySignUpBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView privacyPolicy, @NonNull BlurView signUpBlurCard,
      @NonNull ValidateTextLayout signUpConfirmPasswordValidateText,
      @NonNull ValidateTextLayout signUpEmailValidateText,
      @NonNull AppCompatTextView signUpGetStartedTextView,
      @NonNull KeyboardAvoidingConstraintLayout signUpKeyboardConstraintLayout,
      @NonNull ConstraintLayout signUpLayoutCard, @NonNull IconButton signUpLogInButton,
      @NonNull AppCompatImageView signUpLogo,
      @NonNull ValidateTextLayout signUpPasswordValidateText,
      @NonNull ConstraintLayout signUpRootLayout, @NonNull IconButton signUpSignUpButton,
      @NonNull TextView termsConditions) {
    this.rootView = rootView;
    this.privacyPolicy = privacyPolicy;
    this.signUpBlurCard = signUpBlurCard;
    this.signUpConfirmPasswordValidateText = signUpConfirmPasswordValidateText;
    this.signUpEmailValidateText = signUpEmailValidateText;
    this.signUpGetStartedTextView = signUpGetStartedTextView;
    this.signUpKeyboardConstraintLayout = signUpKeyboardConstraintLayout;
    this.signUpLayoutCard = signUpLayoutCard;
    this.signUpLogInButton = signUpLogInButton;
    this.signUpLogo = signUpLogo;
    this.signUpPasswordValidateText = signUpPasswordValidateText;
    this.signUpRootLayout = signUpRootLayout;
    this.signUpSignUpButton = signUpSignUpButton;
    this.termsConditions = termsConditions;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySignUpBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, leaving the caller to place the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySignUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; attaching is done by hand below and needs parent to be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_sign_up, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySignUpBinding bind(@NonNull View rootView) {
    // Always set to the id about to be looked up, so a break leaves it pointing at the missing
    // view.
    int id;
    // Exits on the first missing view, in field order. If the email field and the logo are both
    // absent, the error names sign_up_email_validate_text, because that lookup comes first.
    missingId: {
      id = R.id.privacy_policy;
      TextView privacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicy == null) {
        break missingId;
      }

      id = R.id.sign_up_blur_card;
      BlurView signUpBlurCard = ViewBindings.findChildViewById(rootView, id);
      if (signUpBlurCard == null) {
        break missingId;
      }

      // Each lookup is scoped to this layout's root, so ids such as privacy_policy can also appear
      // in other layouts without clashing.
      id = R.id.sign_up_confirm_password_validate_text;
      ValidateTextLayout signUpConfirmPasswordValidateText = ViewBindings.findChildViewById(rootView, id);
      if (signUpConfirmPasswordValidateText == null) {
        break missingId;
      }

      id = R.id.sign_up_email_validate_text;
      ValidateTextLayout signUpEmailValidateText = ViewBindings.findChildViewById(rootView, id);
      if (signUpEmailValidateText == null) {
        break missingId;
      }

      id = R.id.sign_up_get_started_text_view;
      AppCompatTextView signUpGetStartedTextView = ViewBindings.findChildViewById(rootView, id);
      if (signUpGetStartedTextView == null) {
        break missingId;
      }

      id = R.id.sign_up_keyboard_constraint_layout;
      KeyboardAvoidingConstraintLayout signUpKeyboardConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (signUpKeyboardConstraintLayout == null) {
        break missingId;
      }

      id = R.id.sign_up_layout_card;
      ConstraintLayout signUpLayoutCard = ViewBindings.findChildViewById(rootView, id);
      if (signUpLayoutCard == null) {
        break missingId;
      }

      id = R.id.sign_up_log_in_button;
      IconButton signUpLogInButton = ViewBindings.findChildViewById(rootView, id);
      if (signUpLogInButton == null) {
        break missingId;
      }

      id = R.id.sign_up_logo;
      AppCompatImageView signUpLogo = ViewBindings.findChildViewById(rootView, id);
      if (signUpLogo == null) {
        break missingId;
      }

      id = R.id.sign_up_password_validate_text;
      ValidateTextLayout signUpPasswordValidateText = ViewBindings.findChildViewById(rootView, id);
      if (signUpPasswordValidateText == null) {
        break missingId;
      }

      // This field is the root itself, so it needs no lookup or null check. Because the cast sits
      // after ten lookups, a root of the wrong type surfaces as a ClassCastException only when
      // those ten views were all found. Any earlier missing view gives the NullPointerException
      // instead.
      ConstraintLayout signUpRootLayout = (ConstraintLayout) rootView;

      id = R.id.sign_up_sign_up_button;
      IconButton signUpSignUpButton = ViewBindings.findChildViewById(rootView, id);
      if (signUpSignUpButton == null) {
        break missingId;
      }

      id = R.id.terms_conditions;
      TextView termsConditions = ViewBindings.findChildViewById(rootView, id);
      if (termsConditions == null) {
        break missingId;
      }

      // The second cast of the same root; it repeats the type requirement checked at the
      // signUpRootLayout step.
      return new ActivitySignUpBinding((ConstraintLayout) rootView, privacyPolicy, signUpBlurCard,
          signUpConfirmPasswordValidateText, signUpEmailValidateText, signUpGetStartedTextView,
          signUpKeyboardConstraintLayout, signUpLayoutCard, signUpLogInButton, signUpLogo,
          signUpPasswordValidateText, signUpRootLayout, signUpSignUpButton, termsConditions);
    }
    // Turns the failing id into its resource name so the exception says which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
