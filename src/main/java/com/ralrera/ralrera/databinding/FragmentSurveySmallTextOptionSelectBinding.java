/*
 * Binds the fragment_survey_small_text_option_select layout, a ConstraintLayout root with a title,
 * a subtitle and six IconButton options numbered zero to five. The inflate overloads inflate that
 * layout and pass the root to bind, and bind can be called on its own for a root inflated
 * elsewhere. bind fetches each child by id in a fixed order and throws NullPointerException naming
 * the first id it cannot find. Otherwise it returns a binding in which every field is non-null and
 * surveyRootView is the root itself.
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

public final class FragmentSurveySmallTextOptionSelectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView fragmentSurveySmallTextButtonsSubTitleTextView;

  @NonNull
  public final AppCompatTextView fragmentSurveySmallTextButtonsTitleTextView;

  /**
   * The option buttons share their ids with FragmentSurveyLargeTextOptionSelectBinding, which
   * holds SquareIconButton views under the same ids.
   */
  @NonNull
  public final IconButton surveyOptionFiveButton;

  @NonNull
  public final IconButton surveyOptionFourButton;

  @NonNull
  public final IconButton surveyOptionOneButton;

  @NonNull
  public final IconButton surveyOptionThreeButton;

  @NonNull
  public final IconButton surveyOptionTwoButton;

  @NonNull
  public final IconButton surveyOptionZeroButton;

  /**
   * Same object as rootView and getRoot, kept as a separately named field.
   */
  @NonNull
  public final ConstraintLayout surveyRootView;

  private FragmentSurveySmallTextOptionSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView fragmentSurveySmallTextButtonsSubTitleTextView,
      @NonNull AppCompatTextView fragmentSurveySmallTextButtonsTitleTextView,
      @NonNull IconButton surveyOptionFiveButton, @NonNull IconButton surveyOptionFourButton,
      @NonNull IconButton surveyOptionOneButton, @NonNull IconButton surveyOptionThreeButton,
      @NonNull IconButton surveyOptionTwoButton, @NonNull IconButton surveyOptionZeroButton,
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
  public static FragmentSurveySmallTextOptionSelectBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attach, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSurveySmallTextOptionSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A literal false is passed here even when attachToParent is true. The root is added to parent
    // by hand below, so that case requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_survey_small_text_option_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSurveySmallTextOptionSelectBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported in the exception below.
    int id;
    missingId: {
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

      // Option buttons are checked in the order five, four, one, three, two, zero. If one and zero
      // are both absent, the exception names survey_option_one_button.
      id = R.id.survey_option_five_button;
      IconButton surveyOptionFiveButton = ViewBindings.findChildViewById(rootView, id);
      if (surveyOptionFiveButton == null) {
        break missingId;
      }

      id = R.id.survey_option_four_button;
      IconButton surveyOptionFourButton = ViewBindings.findChildViewById(rootView, id);
      if (surveyOptionFourButton == null) {
        break missingId;
      }

      id = R.id.survey_option_one_button;
      IconButton surveyOptionOneButton = ViewBindings.findChildViewById(rootView, id);
      if (surveyOptionOneButton == null) {
        break missingId;
      }

      id = R.id.survey_option_three_button;
      IconButton surveyOptionThreeButton = ViewBindings.findChildViewById(rootView, id);
      if (surveyOptionThreeButton == null) {
        break missingId;
      }

      id = R.id.survey_option_two_button;
      IconButton surveyOptionTwoButton = ViewBindings.findChildViewById(rootView, id);
      if (surveyOptionTwoButton == null) {
        break missingId;
      }

      id = R.id.survey_option_zero_button;
      IconButton surveyOptionZeroButton = ViewBindings.findChildViewById(rootView, id);
      if (surveyOptionZeroButton == null) {
        break missingId;
      }

      // Taken from the argument rather than looked up, so it cannot trigger the missing-view
      // exception. A root that is not a ConstraintLayout throws ClassCastException at this cast.
      ConstraintLayout surveyRootView = (ConstraintLayout) rootView;

      return new FragmentSurveySmallTextOptionSelectBinding((ConstraintLayout) rootView,
          fragmentSurveySmallTextButtonsSubTitleTextView,
          fragmentSurveySmallTextButtonsTitleTextView, surveyOptionFiveButton,
          surveyOptionFourButton, surveyOptionOneButton, surveyOptionThreeButton,
          surveyOptionTwoButton, surveyOptionZeroButton, surveyRootView);
    }
    // id holds whichever id was assigned just before the break that led here, and the resource
    // name comes back as package:id/name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
