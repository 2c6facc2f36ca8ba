/*
 * Binds the fragment_survey_slider layout: a ConstraintLayout root with title and subtitle text, a
 * UnitSlider, an IconButton to continue, and a SwitchCompat that sits with on and off labels in
 * its own ConstraintLayout. Either inflate overload inflates that layout and passes the root to
 * bind, which may also be called on a root inflated elsewhere. bind looks up the eight children
 * one after another, and the first that cannot be found ends the lookup with a
 * NullPointerException naming its id. Only when all eight are present is a binding built, with the
 * root stored both as rootView and as surveyRootView.
 */
package com.ralrera.ralrera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrera.ralrera.R;
import com.ralrera.ralrera.components.IconButton;
import com.ralrera.ralrera.components.UnitSlider;

public final class FragmentSurveySliderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IconButton fragmentSurveyContinueButton;

  @NonNull
  public final AppCompatTextView fragmentSurveySliderSubTitleTextView;

  /**
   * This nested ConstraintLayout is itself one of the looked-up children. bind resolves the switch
   * and its two labels from the root, not from this layout.
   */
  @NonNull
  public final ConstraintLayout fragmentSurveySliderSwitchLayout;

  @NonNull
  public final AppCompatTextView fragmentSurveySliderSwitchOffTextView;

  @NonNull
  public final AppCompatTextView fragmentSurveySliderSwitchOnTextView;

  @NonNull
  public final AppCompatTextView fragmentSurveySliderTitleTextView;

  @NonNull
  public final com.ralrera.ralrera.components.UnitSlider fragmentSurveySliderUnitSlider;

  @NonNull
  public final SwitchCompat fragmentSurveySliderUnitSwitch;

  /**
   * Refers to the same view as rootView and getRoot.
   */
  @NonNull
  public final ConstraintLayout surveyRootView;

  private FragmentSurveySliderBinding(@NonNull ConstraintLayout rootView,
      @NonNull IconButton fragmentSurveyContinueButton,
      @NonNull AppCompatTextView fragmentSurveySliderSubTitleTextView,
      @NonNull ConstraintLayout fragmentSurveySliderSwitchLayout,
      @NonNull AppCompatTextView fragmentSurveySliderSwitchOffTextView,
      @NonNull AppCompatTextView fragmentSurveySliderSwitchOnTextView,
      @NonNull AppCompatTextView fragmentSurveySliderTitleTextView,
      @NonNull UnitSlider fragmentSurveySliderUnitSlider,
      @NonNull SwitchCompat fragmentSurveySliderUnitSwitch,
      @NonNull ConstraintLayout surveyRootView) {
    this.rootView = rootView;
    this.fragmentSurveyContinueButton = fragmentSurveyContinueButton;
    this.fragmentSurveySliderSubTitleTextView = fragmentSurveySliderSubTitleTextView;
    this.fragmentSurveySliderSwitchLayout = fragmentSurveySliderSwitchLayout;
    this.fragmentSurveySliderSwitchOffTextView = fragmentSurveySliderSwitchOffTextView;
    this.fragmentSurveySliderSwitchOnTextView = fragmentSurveySliderSwitchOnTextView;
    this.fragmentSurveySliderTitleTextView = fragmentSurveySliderTitleTextView;
    this.fragmentSurveySliderUnitSlider = fragmentSurveySliderUnitSlider;
    this.fragmentSurveySliderUnitSwitch = fragmentSurveySliderUnitSwitch;
    this.surveyRootView = surveyRootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSurveySliderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's own layout attributes have no container to build
    // params from, and the view comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSurveySliderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed so the inflater can build layout params, but attaching is always left to
    // the branch below. That branch calls parent.addView and therefore needs a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_survey_slider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSurveySliderBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported in the exception below.
    int id;
    missingId: {
      // The continue button is checked first. If the layout lacks it, nothing else is looked up
      // and the message ends in id/fragment_survey_continue_button.
      id = R.id.fragment_survey_continue_button;
      IconButton fragmentSurveyContinueButton = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSurveyContinueButton == null) {
        break missingId;
      }

      id = R.id.fragment_survey_slider_sub_title_text_view;
      AppCompatTextView fragmentSurveySliderSubTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSurveySliderSubTitleTextView == null) {
        break missingId;
      }

      // The switch layout is checked before the switch and its labels, so a layout missing both
      // this container and the switch reports the container.
      id = R.id.fragment_survey_slider_switch_layout;
      ConstraintLayout fragmentSurveySliderSwitchLayout = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSurveySliderSwitchLayout == null) {
        break missingId;
      }

      id = R.id.fragment_survey_slider_switch_off_text_view;
      AppCompatTextView fragmentSurveySliderSwitchOffTextView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSurveySliderSwitchOffTextView == null) {
        break missingId;
      }

      id = R.id.fragment_survey_slider_switch_on_text_view;
      AppCompatTextView fragmentSurveySliderSwitchOnTextView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSurveySliderSwitchOnTextView == null) {
        break missingId;
      }

      id = R.id.fragment_survey_slider_title_text_view;
      AppCompatTextView fragmentSurveySliderTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSurveySliderTitleTextView == null) {
        break missingId;
      }

      id = R.id.fragment_survey_slider_unit_slider;
      UnitSlider fragmentSurveySliderUnitSlider = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSurveySliderUnitSlider == null) {
        break missingId;
      }

      id = R.id.fragment_survey_slider_unit_switch;
      SwitchCompat fragmentSurveySliderUnitSwitch = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSurveySliderUnitSwitch == null) {
        break missingId;
      }

      // The root is not looked up: the cast reuses the view passed in, and throws
      // ClassCastException if the layout root is not a ConstraintLayout.
      ConstraintLayout surveyRootView = (ConstraintLayout) rootView;

      return new FragmentSurveySliderBinding((ConstraintLayout) rootView,
          fragmentSurveyContinueButton, fragmentSurveySliderSubTitleTextView,
          fragmentSurveySliderSwitchLayout, fragmentSurveySliderSwitchOffTextView,
          fragmentSurveySliderSwitchOnTextView, fragmentSurveySliderTitleTextView,
          fragmentSurveySliderUnitSlider, fragmentSurveySliderUnitSwitch, surveyRootView);
    }
    // This is reached only through a break. The resource name has the package:id/name form, so the
    // message identifies the missing child by name rather than by its numeric id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
