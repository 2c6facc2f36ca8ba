/*
 * Binds the sliding-options layout without a switch to seven typed descendants: a background, four
 * labels, a slider view and a title. Its root is a RelativeLayout. Both inflate overloads end in
 * bind, which resolves each view by ID in field order and hands them to the private constructor
 * only when none is missing. A missing view stops the lookup and produces a NullPointerException
 * naming its resource. The background, label, slider and title IDs are the same ones the switch
 * variant of this layout looks up.
 */
package com.ralrera.ralrera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrera.ralrera.R;

public final class ComponentSlidingOptionsViewBinding implements ViewBinding {
  /**
   * getRoot returns this as a RelativeLayout, unlike the switch variant, whose root is a
   * ConstraintLayout, so code holding either root type cannot be swapped between them.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A ConstraintLayout below the RelativeLayout root, so it is found by lookup rather than taken
   * from the root.
   */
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
   * Held as a bare View; any view class under this ID is accepted.
   */
  @NonNull
  public final View componentSlidingOptionsViewSliderView;

  @NonNull
  public final AppCompatTextView componentSlidingOptionsViewTitleTextView;

  /**
   * Private so only bind can build an instance, after it has found every view.
   */
  private ComponentSlidingOptionsViewBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout componentSlidingOptionsViewBackground,
      @NonNull AppCompatTextView componentSlidingOptionsViewLabel0TextView,
      @NonNull AppCompatTextView componentSlidingOptionsViewLabel1TextView,
      @NonNull AppCompatTextView componentSlidingOptionsViewLabel2TextView,
      @NonNull AppCompatTextView componentSlidingOptionsViewLabel3TextView,
      @NonNull View componentSlidingOptionsViewSliderView,
      @NonNull AppCompatTextView componentSlidingOptionsViewTitleTextView) {
    this.rootView = rootView;
    this.componentSlidingOptionsViewBackground = componentSlidingOptionsViewBackground;
    this.componentSlidingOptionsViewLabel0TextView = componentSlidingOptionsViewLabel0TextView;
    this.componentSlidingOptionsViewLabel1TextView = componentSlidingOptionsViewLabel1TextView;
    this.componentSlidingOptionsViewLabel2TextView = componentSlidingOptionsViewLabel2TextView;
    this.componentSlidingOptionsViewLabel3TextView = componentSlidingOptionsViewLabel3TextView;
    this.componentSlidingOptionsViewSliderView = componentSlidingOptionsViewSliderView;
    this.componentSlidingOptionsViewTitleTextView = componentSlidingOptionsViewTitleTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent and no attachment, so the returned root is detached.
   */
  @NonNull
  public static ComponentSlidingOptionsViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentSlidingOptionsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached so the return value is the layout root; parent, when given, only
    // supplies layout params.
    View root = inflater.inflate(R.layout.component_sliding_options_view, parent, false);
    // attachToParent true with a null parent fails at addView, so a parent is required whenever
    // attaching.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentSlidingOptionsViewBinding bind(@NonNull View rootView) {
    int id;
    // Any break leaves this block and falls through to the throw below, skipping the return.
    missingId: {
      id = R.id.component_sliding_options_view_background;
      // A null result from findChildViewById means no view below the root carries this ID.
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

      // Checked last, so it is reported missing only when all six earlier views exist.
      id = R.id.component_sliding_options_view_title_text_view;
      AppCompatTextView componentSlidingOptionsViewTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (componentSlidingOptionsViewTitleTextView == null) {
        break missingId;
      }

      // Cast only after all lookups succeed; a root of another class throws ClassCastException
      // here.
      return new ComponentSlidingOptionsViewBinding((RelativeLayout) rootView,
          componentSlidingOptionsViewBackground, componentSlidingOptionsViewLabel0TextView,
          componentSlidingOptionsViewLabel1TextView, componentSlidingOptionsViewLabel2TextView,
          componentSlidingOptionsViewLabel3TextView, componentSlidingOptionsViewSliderView,
          componentSlidingOptionsViewTitleTextView);
    }
    // The message names the first missing ID in package:type/entry form, for example ending in
    // id/component_sliding_options_view_title_text_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
