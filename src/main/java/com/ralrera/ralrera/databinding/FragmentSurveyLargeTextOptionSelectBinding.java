/*
 * Binds the fragment_survey_large_text_option_select layout, whose ConstraintLayout root holds a
 * title, a subtitle and six SquareIconButton options numbered zero to five. The two inflate
 * overloads inflate that layout and hand the root to bind, and bind can also be called directly on
 * a root inflated elsewhere. bind resolves every child by id and stops at the first one that is
 * absent, throwing an exception. Otherwise it returns a binding whose fields are all non-null. The
 * root is exposed twice, through getRoot and through surveyRootView.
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
import com.ralrera.ralrera.components.SquareIconButton;

public final class FragmentSurveyLargeTextOptionSelectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView fragmentSurveySmallTextButtonsSubTitleTextView;

  @NonNull
  public final AppCompatTextView fragmentSurveySmallTextButtonsTitleTextView;

  @NonNull
  public final SquareIconButton surveyOptionFiveButton;

  @NonNull
  public final SquareIconButton surveyOptionFourButton;

  @NonNull
  public final SquareIconButton surveyOptionOneButton;

  @NonNull
  public final SquareIconButton surveyOptionThreeButton;

  @NonNull
  public final SquareIconButton surveyOptionTwoButton;

  @NonNull
  public final SquareIconButton surveyOptionZeroButton;

  /**
   * This is the same object as rootView, because bind casts the one root view for both, so the two
   * can be used interchangeably.
   */
  @NonNull
  public final ConstraintLayout surveyRootView;

  private FragmentSurveyLargeTextOptionSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView fragmentSurveySmallTextButtonsSubTitleTextView,
      @NonNull AppCompatTextView fragmentSurveySmallTextButtonsTitleTextView,
      @NonNull SquareIconButton surveyOptionFiveButton,
      @NonNull SquareIconButton surveyOptionFourButton,
      @NonNull SquareIconButton surveyOptionOneButton,
      @NonNull SquareIconButton surveyOptionThreeButton,
      @NonNull SquareIconButton surveyOptionTwoButton,
      @NonNull SquareIconButton surveyOptionZeroButton,
      @NonNull ConstraintLayout surveyRootView) {
    this.rootView = rootView;
    this.fragmentSurveySmallTextButtonsSubTitleTextView = fragmentSurveySmallTextButtonsSubTitleTextView;
    this.fragmentSurveySmallTextButtonsTitleTextView = fragmentSurveySmallTextButtonsTitleTextView;
    this.surveyOptionFiveButton = surveyOptionFiveButton;
    this.surveyOptionFourButton = surveyOptionFourButton;
    this.surveyOptionOneButton = surveyOptionOneButton;
    this.surveyOptionThreeButton = surveyOptionThreeButton;
    this.surveyOptionTwoButton = surveyOptionTwoButton;
    this.surveyOptionZeroButton = surveyOptionZeroButton;
    this.surveyRootView = surveyRootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSurveyLargeTextOptionSelectBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached. Callers
    // that need params pass a parent to the overload below.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSurveyLargeTextOptionSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater, which receives a literal false. parent only
    // supplies layout params here, and the view is added by hand below, which needs parent to be
    // non-null.
    View root = inflater.inflate(R.layout.fragment_survey_large_text_option_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSurveyLargeTextOptionSelectBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported in the exception below.
    int id;
    missingId: {
      // These two ids and the six option ids below are the same R.id constants that
      // FragmentSurveySmallTextOptionSelectBinding resolves; there they are bound to IconButton
      // views.
      id = R.id.fragment_survey_small_text_buttons_sub_title_text_view;
      AppCompatTextView fragmentSurveySmallTextButtonsSubTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSurveySmallTextButtonsSubTitleTextView == null) {
        break missingId;
      }

      id = R.id.fragment_survey_small_text_buttons_title_text_view;
      AppCompatTextView fragmentSurveySmallTextButtonsTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSurveySmallTextButtonsTitleTextView == null) {
        break missingId;
      }

      // Lookups run in field order, not option order. If both survey_option_five_button and
      // survey_option_zero_button are absent, the message names the five button because it is
      // checked first.
      id = R.id.survey_option_five_button;
      SquareIconButton surveyOptionFiveButton = ViewBindings.findChildViewById(rootView, id);
      if (surveyOptionFiveButton == null) {
        break missingId;
      }

      id = R.id.survey_option_four_button;
      SquareIconButton surveyOptionFourButton = ViewBindings.findChildViewById(rootView, id);
      if (surveyOptionFourButton == null) {
        break missingId;
      }

      id = R.id.survey_option_one_button;
      SquareIconButton surveyOptionOneButton = ViewBindings.findChildViewById(rootView, id);
      if (surveyOptionOneButton == null) {
        break missingId;
      }

      id = R.id.survey_option_three_button;
      SquareIconButton surveyOptionThreeButton = ViewBindings.findChildViewById(rootView, id);
      if (surveyOptionThreeButton == null) {
        break missingId;
      }

      id = R.id.survey_option_two_button;
      SquareIconButton surveyOptionTwoButton = ViewBindings.findChildViewById(rootView, id);
      if (surveyOptionTwoButton == null) {
        break missingId;
      }

      id = R.id.survey_option_zero_button;
      SquareIconButton surveyOptionZeroButton = ViewBindings.findChildViewById(rootView, id);
      if (surveyOptionZeroButton == null) {
        break missingId;
      }

      // surveyRootView is the root itself, not a child lookup, so it can never be the missing
      // view. The cast throws ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout surveyRootView = (ConstraintLayout) rootView;

      return new FragmentSurveyLargeTextOptionSelectBinding((ConstraintLayout) rootView,
          fragmentSurveySmallTextButtonsSubTitleTextView,
          fragmentSurveySmallTextButtonsTitleTextView, surveyOptionFiveButton,
          surveyOptionFourButton, surveyOptionOneButton, surveyOptionThreeButton,
          surveyOptionTwoButton, surveyOptionZeroButton, surveyRootView);
    }
    // id still holds the last value assigned before the break, which is the id whose lookup
    // failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
