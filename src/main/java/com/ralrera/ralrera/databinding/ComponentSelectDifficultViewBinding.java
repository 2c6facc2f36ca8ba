/*
 * Binds the difficulty selector layout, whose root is a RelativeLayout, to two bar views, a
 * ConstraintLayout slider and ten text views used as buttons. The inflate overloads create the
 * tree detached, attach it to the parent when asked and call bind on the new root. bind finds the
 * thirteen children one by one, in the order the fields are declared, and returns a binding only
 * if every one is present. The first missing child stops the lookups and its resource name goes
 * into a NullPointerException. Fields are final, so callers share the views found at bind time.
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

public final class ComponentSelectDifficultViewBinding implements ViewBinding {
  /**
   * getRoot returns this as a RelativeLayout, and bind casts to that class, so the layout's root
   * must be one.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View selectDifficultySliderBottomBarView;

  @NonNull
  public final View selectDifficultySliderTopBarView;

  /**
   * A child of the root, typed as ConstraintLayout, so the view under this id must be that class
   * or a subclass.
   */
  @NonNull
  public final ConstraintLayout selectDifficultySliderView;

  /**
   * The ten buttons are declared in text order, 1, 10, 2 through 9, not by number, and the
   * constructor and bind use the same order.
   */
  @NonNull
  public final AppCompatTextView selectDifficultyViewButton1;

  @NonNull
  public final AppCompatTextView selectDifficultyViewButton10;

  @NonNull
  public final AppCompatTextView selectDifficultyViewButton2;

  @NonNull
  public final AppCompatTextView selectDifficultyViewButton3;

  @NonNull
  public final AppCompatTextView selectDifficultyViewButton4;

  @NonNull
  public final AppCompatTextView selectDifficultyViewButton5;

  @NonNull
  public final AppCompatTextView selectDifficultyViewButton6;

  @NonNull
  public final AppCompatTextView selectDifficultyViewButton7;

  @NonNull
  public final AppCompatTextView selectDifficultyViewButton8;

  @NonNull
  public final AppCompatTextView selectDifficultyViewButton9;

  /**
   * Parameter order must match the argument order in bind. Swapping two buttons here would still
   * compile, since all ten have the same type, but would silently bind the wrong views.
   */
  private ComponentSelectDifficultViewBinding(@NonNull RelativeLayout rootView,
      @NonNull View selectDifficultySliderBottomBarView,
      @NonNull View selectDifficultySliderTopBarView,
      @NonNull ConstraintLayout selectDifficultySliderView,
      @NonNull AppCompatTextView selectDifficultyViewButton1,
      @NonNull AppCompatTextView selectDifficultyViewButton10,
      @NonNull AppCompatTextView selectDifficultyViewButton2,
      @NonNull AppCompatTextView selectDifficultyViewButton3,
      @NonNull AppCompatTextView selectDifficultyViewButton4,
      @NonNull AppCompatTextView selectDifficultyViewButton5,
      @NonNull AppCompatTextView selectDifficultyViewButton6,
      @NonNull AppCompatTextView selectDifficultyViewButton7,
      @NonNull AppCompatTextView selectDifficultyViewButton8,
      @NonNull AppCompatTextView selectDifficultyViewButton9) {
    this.rootView = rootView;
    this.selectDifficultySliderBottomBarView = selectDifficultySliderBottomBarView;
    this.selectDifficultySliderTopBarView = selectDifficultySliderTopBarView;
    this.selectDifficultySliderView = selectDifficultySliderView;
    this.selectDifficultyViewButton1 = selectDifficultyViewButton1;
    this.selectDifficultyViewButton10 = selectDifficultyViewButton10;
    this.selectDifficultyViewButton2 = selectDifficultyViewButton2;
    this.selectDifficultyViewButton3 = selectDifficultyViewButton3;
    this.selectDifficultyViewButton4 = selectDifficultyViewButton4;
    this.selectDifficultyViewButton5 = selectDifficultyViewButton5;
    this.selectDifficultyViewButton6 = selectDifficultyViewButton6;
    this.selectDifficultyViewButton7 = selectDifficultyViewButton7;
    this.selectDifficultyViewButton8 = selectDifficultyViewButton8;
    this.selectDifficultyViewButton9 = selectDifficultyViewButton9;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentSelectDifficultViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentSelectDifficultViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached so that the new root, not the parent, is what bind receives. A
    // non-null parent still supplies layout params.
    View root = inflater.inflate(R.layout.component_select_difficult_view, parent, false);
    // A true flag needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentSelectDifficultViewBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id set.
    int id;
    missingId: {
      // Each step sets id before its lookup, so a break leaves id on the child that was not found.
      id = R.id.select_difficulty_slider_bottom_bar_view;
      View selectDifficultySliderBottomBarView = ViewBindings.findChildViewById(rootView, id);
      if (selectDifficultySliderBottomBarView == null) {
        break missingId;
      }

      id = R.id.select_difficulty_slider_top_bar_view;
      View selectDifficultySliderTopBarView = ViewBindings.findChildViewById(rootView, id);
      if (selectDifficultySliderTopBarView == null) {
        break missingId;
      }

      id = R.id.select_difficulty_slider_view;
      ConstraintLayout selectDifficultySliderView = ViewBindings.findChildViewById(rootView, id);
      if (selectDifficultySliderView == null) {
        break missingId;
      }

      id = R.id.select_difficulty_view_button_1;
      AppCompatTextView selectDifficultyViewButton1 = ViewBindings.findChildViewById(rootView, id);
      if (selectDifficultyViewButton1 == null) {
        break missingId;
      }

      // Button 10 is checked before button 2, so if both are missing the exception names button
      // 10.
      id = R.id.select_difficulty_view_button_10;
      AppCompatTextView selectDifficultyViewButton10 = ViewBindings.findChildViewById(rootView, id);
      if (selectDifficultyViewButton10 == null) {
        break missingId;
      }

      id = R.id.select_difficulty_view_button_2;
      AppCompatTextView selectDifficultyViewButton2 = ViewBindings.findChildViewById(rootView, id);
      if (selectDifficultyViewButton2 == null) {
        break missingId;
      }

      id = R.id.select_difficulty_view_button_3;
      AppCompatTextView selectDifficultyViewButton3 = ViewBindings.findChildViewById(rootView, id);
      if (selectDifficultyViewButton3 == null) {
        break missingId;
      }

      id = R.id.select_difficulty_view_button_4;
      AppCompatTextView selectDifficultyViewButton4 = ViewBindings.findChildViewById(rootView, id);
      if (selectDifficultyViewButton4 == null) {
        break missingId;
      }

      id = R.id.select_difficulty_view_button_5;
      AppCompatTextView selectDifficultyViewButton5 = ViewBindings.findChildViewById(rootView, id);
      if (selectDifficultyViewButton5 == null) {
        break missingId;
      }

      id = R.id.select_difficulty_view_button_6;
      AppCompatTextView selectDifficultyViewButton6 = ViewBindings.findChildViewById(rootView, id);
      if (selectDifficultyViewButton6 == null) {
        break missingId;
      }

      id = R.id.select_difficulty_view_button_7;
      AppCompatTextView selectDifficultyViewButton7 = ViewBindings.findChildViewById(rootView, id);
      if (selectDifficultyViewButton7 == null) {
        break missingId;
      }

      id = R.id.select_difficulty_view_button_8;
      AppCompatTextView selectDifficultyViewButton8 = ViewBindings.findChildViewById(rootView, id);
      if (selectDifficultyViewButton8 == null) {
        break missingId;
      }

      id = R.id.select_difficulty_view_button_9;
      AppCompatTextView selectDifficultyViewButton9 = ViewBindings.findChildViewById(rootView, id);
      if (selectDifficultyViewButton9 == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups succeeded. The root cast is the last check and
      // throws ClassCastException if the root is not a RelativeLayout.
      return new ComponentSelectDifficultViewBinding((RelativeLayout) rootView,
          selectDifficultySliderBottomBarView, selectDifficultySliderTopBarView,
          selectDifficultySliderView, selectDifficultyViewButton1, selectDifficultyViewButton10,
          selectDifficultyViewButton2, selectDifficultyViewButton3, selectDifficultyViewButton4,
          selectDifficultyViewButton5, selectDifficultyViewButton6, selectDifficultyViewButton7,
          selectDifficultyViewButton8, selectDifficultyViewButton9);
    }
    // Only one missing view is reported per call. Fixing it and binding again may expose the next
    // missing id in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
