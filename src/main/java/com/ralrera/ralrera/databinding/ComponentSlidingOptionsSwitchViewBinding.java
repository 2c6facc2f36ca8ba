/*
 * Wraps the sliding-options layout that includes a switch and holds direct, typed references to
 * its nine named descendants, so callers avoid repeated lookups. Both inflate overloads end in
 * bind. bind looks up each required view by resource ID in a fixed order and passes the found
 * views to the private constructor. Every field is final and set once, and the root is reachable
 * only through getRoot. A layout that lacks any required view makes bind throw rather than return
 * a partly filled binding.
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

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.ralrera.ralrera.R;

/**
 * Implements ViewBinding so generic code can reach the root through getRoot without knowing this
 * concrete layout class.
 */
public final class ComponentSlidingOptionsSwitchViewBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, whose return type is narrowed to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout componentSlidingOptionsViewBackground;

  @NonNull
  public final AppCompatTextView componentSlidingOptionsViewLabel0TextView;

  @NonNull
  public final AppCompatTextView componentSlidingOptionsViewLabel1TextView;

  @NonNull
  public final AppCompatTextView componentSlidingOptionsViewLabel2TextView;

  @NonNull
  public final AppCompatTextView componentSlidingOptionsViewLabel3TextView;

  /**
   * Typed only as View, so callers get no subclass methods from it, and the lookup accepts a view
   * of any class under this ID.
   */
  @NonNull
  public final View componentSlidingOptionsViewSliderView;

  /**
   * Must be a SwitchMaterial; a plain switch under this ID would fail the typed assignment in bind
   * with a ClassCastException.
   */
  @NonNull
  public final SwitchMaterial componentSlidingOptionsViewSwitch;

  @NonNull
  public final AppCompatTextView componentSlidingOptionsViewSwitchTitleView;

  @NonNull
  public final AppCompatTextView componentSlidingOptionsViewTitleTextView;

  /**
   * Private so instances come only from bind, which has already checked every argument for null
   * before calling it.
   */
  private ComponentSlidingOptionsSwitchViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout componentSlidingOptionsViewBackground,
      @NonNull AppCompatTextView componentSlidingOptionsViewLabel0TextView,
      @NonNull AppCompatTextView componentSlidingOptionsViewLabel1TextView,
      @NonNull AppCompatTextView componentSlidingOptionsViewLabel2TextView,
      @NonNull AppCompatTextView componentSlidingOptionsViewLabel3TextView,
      @NonNull View componentSlidingOptionsViewSliderView,
      @NonNull SwitchMaterial componentSlidingOptionsViewSwitch,
      @NonNull AppCompatTextView componentSlidingOptionsViewSwitchTitleView,
      @NonNull AppCompatTextView componentSlidingOptionsViewTitleTextView) {
    this.rootView = rootView;
    this.componentSlidingOptionsViewBackground = componentSlidingOptionsViewBackground;
    this.componentSlidingOptionsViewLabel0TextView = componentSlidingOptionsViewLabel0TextView;
    this.componentSlidingOptionsViewLabel1TextView = componentSlidingOptionsViewLabel1TextView;
    this.componentSlidingOptionsViewLabel2TextView = componentSlidingOptionsViewLabel2TextView;
    this.componentSlidingOptionsViewLabel3TextView = componentSlidingOptionsViewLabel3TextView;
    this.componentSlidingOptionsViewSliderView = componentSlidingOptionsViewSliderView;
    this.componentSlidingOptionsViewSwitch = componentSlidingOptionsViewSwitch;
    this.componentSlidingOptionsViewSwitchTitleView = componentSlidingOptionsViewSwitchTitleView;
    this.componentSlidingOptionsViewTitleTextView = componentSlidingOptionsViewTitleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is left detached and the caller must add getRoot() to a
   * container itself.
   */
  @NonNull
  public static ComponentSlidingOptionsSwitchViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentSlidingOptionsSwitchViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false here so inflate returns the layout root rather than the parent; a non-null
    // parent still lets the root's layout attributes be turned into layout params.
    View root = inflater.inflate(R.layout.component_sliding_options_switch_view, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after the attachment, so if a view is missing the exception is thrown with the
    // root already added to parent.
    return bind(root);
  }

  /**
   * Looks up each view in field order. The first absent one breaks out of the labeled block with
   * id still set to its ID, which feeds the error message. Only when all nine are found does it
   * cast the root and build the binding.
   */
  @NonNull
  public static ComponentSlidingOptionsSwitchViewBinding bind(@NonNull View rootView) {
    // Reassigned before each lookup so that, after a break, it holds the ID of the view that was
    // not found.
    int id;
    missingId: {
      id = R.id.component_sliding_options_view_background;
      // findChildViewById returns null when no view below rootView has the ID. The typed
      // assignment casts the result, so a view of the wrong class fails with ClassCastException
      // rather than null.
      ConstraintLayout componentSlidingOptionsViewBackground = ViewBindings.findChildViewById(rootView, id);
      if (componentSlidingOptionsViewBackground == null) {
        break missingId;
      }

      id = R.id.component_sliding_options_view_label_0_text_view;
      AppCompatTextView componentSlidingOptionsViewLabel0TextView = ViewBindings.findChildViewById(rootView, id);
      if (componentSlidingOptionsViewLabel0TextView == null) {
        break missingId;
      }

      id = R.id.component_sliding_options_view_label_1_text_view;
      AppCompatTextView componentSlidingOptionsViewLabel1TextView = ViewBindings.findChildViewById(rootView, id);
      if (componentSlidingOptionsViewLabel1TextView == null) {
        break missingId;
      }

      id = R.id.component_sliding_options_view_label_2_text_view;
      AppCompatTextView componentSlidingOptionsViewLabel2TextView = ViewBindings.findChildViewById(rootView, id);
      if (componentSlidingOptionsViewLabel2TextView == null) {
        break missingId;
      }

      id = R.id.component_sliding_options_view_label_3_text_view;
      AppCompatTextView componentSlidingOptionsViewLabel3TextView = ViewBindings.findChildViewById(rootView, id);
      if (componentSlidingOptionsViewLabel3TextView == null) {
        break missingId;
      }

      id = R.id.component_sliding_options_view_slider_view;
      View componentSlidingOptionsViewSliderView = ViewBindings.findChildViewById(rootView, id);
      if (componentSlidingOptionsViewSliderView == null) {
        break missingId;
      }

      id = R.id.component_sliding_options_view_switch;
      SwitchMaterial componentSlidingOptionsViewSwitch = ViewBindings.findChildViewById(rootView, id);
      if (componentSlidingOptionsViewSwitch == null) {
        break missingId;
      }

      id = R.id.component_sliding_options_view_switch_title_view;
      AppCompatTextView componentSlidingOptionsViewSwitchTitleView = ViewBindings.findChildViewById(rootView, id);
      if (componentSlidingOptionsViewSwitchTitleView == null) {
        break missingId;
      }

      id = R.id.component_sliding_options_view_title_text_view;
      AppCompatTextView componentSlidingOptionsViewTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (componentSlidingOptionsViewTitleTextView == null) {
        break missingId;
      }

      // The root cast runs last, so a root that is not a ConstraintLayout raises
      // ClassCastException only after every view lookup has passed.
      return new ComponentSlidingOptionsSwitchViewBinding((ConstraintLayout) rootView,
          componentSlidingOptionsViewBackground, componentSlidingOptionsViewLabel0TextView,
          componentSlidingOptionsViewLabel1TextView, componentSlidingOptionsViewLabel2TextView,
          componentSlidingOptionsViewLabel3TextView, componentSlidingOptionsViewSliderView,
          componentSlidingOptionsViewSwitch, componentSlidingOptionsViewSwitchTitleView,
          componentSlidingOptionsViewTitleTextView);
    }
    // getResourceName returns the package:type/entry form, so when the switch is the first missing
    // view the message ends in id/component_sliding_options_view_switch.
    String missingId = rootView.getResources().getResourceName(id);
    // Signals a view that could not be filled as a NullPointerException; bind therefore never
    // returns null or a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
