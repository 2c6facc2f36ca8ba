/*
 * Binds the onboarding screen from activity_onboarding: a blur card, a logo, welcome text and two
 * IconButtons for logging in and signing up. The static inflate overloads feed the inflated root
 * to bind. bind finds the five children by id in a fixed order and builds the binding when all of
 * them exist; otherwise it throws with the name of the first id not found. getRoot returns the
 * root cast to ConstraintLayout.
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

import eightbitlab.com.blurview.BlurView;

/**
 * Exposes its views as public final fields; instances come only from inflate or bind.
 */
public final class ActivityOnboardingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BlurView onBoardingBlurCard;

  @NonNull
  public final IconButton onBoardingLogInButton;

  @NonNull
  public final AppCompatImageView onBoardingLogo;

  @NonNull
  public final IconButton onBoardingSignUpButton;

  @NonNull
  public final AppCompatTextView onBoardingWelcomeTextView;

  /**
   * Assigns fields only; bind ensures that none of the arguments is null.
   */
  private ActivityOnboardingBinding(@NonNull ConstraintLayout rootView,
      @NonNull BlurView onBoardingBlurCard, @NonNull IconButton onBoardingLogInButton,
      @NonNull AppCompatImageView onBoardingLogo, @NonNull IconButton onBoardingSignUpButton,
      @NonNull AppCompatTextView onBoardingWelcomeTextView) {
    this.rootView = rootView;
    this.onBoardingBlurCard = onBoardingBlurCard;
    this.onBoardingLogInButton = onBoardingLogInButton;
    this.onBoardingLogo = onBoardingLogo;
    this.onBoardingSignUpButton = onBoardingSignUpButton;
    this.onBoardingWelcomeTextView = onBoardingWelcomeTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for the three-argument overload with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout root itself, which is what bind
    // expects.
    View root = inflater.inflate(R.layout.activity_onboarding, parent, false);
    // A null parent together with attachToParent true would throw here, so a parent is required in
    // that case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOnboardingBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      // Each lookup overwrites id before checking, which lets the shared error path below report
      // the right view.
      id = R.id.on_boarding_blur_card;
      BlurView onBoardingBlurCard = ViewBindings.findChildViewById(rootView, id);
      if (onBoardingBlurCard == null) {
        break missingId;
      }

      id = R.id.on_boarding_log_in_button;
      IconButton onBoardingLogInButton = ViewBindings.findChildViewById(rootView, id);
      if (onBoardingLogInButton == null) {
        break missingId;
      }

      id = R.id.on_boarding_logo;
      AppCompatImageView onBoardingLogo = ViewBindings.findChildViewById(rootView, id);
      if (onBoardingLogo == null) {
        break missingId;
      }

      id = R.id.on_boarding_sign_up_button;
      IconButton onBoardingSignUpButton = ViewBindings.findChildViewById(rootView, id);
      if (onBoardingSignUpButton == null) {
        break missingId;
      }

      id = R.id.on_boarding_welcome_text_view;
      AppCompatTextView onBoardingWelcomeTextView = ViewBindings.findChildViewById(rootView, id);
      if (onBoardingWelcomeTextView == null) {
        break missingId;
      }

      // All five lookups passed; the cast still requires the root to be a ConstraintLayout.
      return new ActivityOnboardingBinding((ConstraintLayout) rootView, onBoardingBlurCard,
          onBoardingLogInButton, onBoardingLogo, onBoardingSignUpButton, onBoardingWelcomeTextView);
    }
    // Resolves the failing id. For example, when the first three views exist but the sign-up
    // button does not, the name is on_boarding_sign_up_button.
    String missingId = rootView.getResources().getResourceName(id);
    // The error is raised at bind time, so no field is ever left null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
