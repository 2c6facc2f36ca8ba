/*
 * Holds typed references to the six views of the square icon button layout, so callers look each
 * one up only once. inflate builds the view tree from R.layout.component_icon_button_square and
 * passes its root to bind. bind looks up each required id below that root in a fixed order, and
 * either builds the binding or throws, naming the first id it could not find. Every field is final
 * and set only by the private constructor, so a binding exists only when all six views were found.
 */
package com.ralrera.ralrera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrera.ralrera.R;

public final class ComponentIconButtonSquareBinding implements ViewBinding {
  /**
   * Top of the inflated layout. bind casts it to ConstraintLayout, so getRoot returns that type
   * and call sites need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout componentIconButtonSquareBackgroundView;

  @NonNull
  public final RelativeLayout componentIconButtonSquareLeftIconBackgroundView;

  @NonNull
  public final AppCompatImageView componentIconButtonSquareLeftIconImageView;

  @NonNull
  public final RelativeLayout componentIconButtonSquareRightIconBackgroundView;

  @NonNull
  public final AppCompatImageView componentIconButtonSquareRightIconImageView;

  @NonNull
  public final AppCompatTextView componentIconButtonSquareTextView;

  private ComponentIconButtonSquareBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout componentIconButtonSquareBackgroundView,
      @NonNull RelativeLayout componentIconButtonSquareLeftIconBackgroundView,
      @NonNull AppCompatImageView componentIconButtonSquareLeftIconImageView,
      @NonNull RelativeLayout componentIconButtonSquareRightIconBackgroundView,
      @NonNull AppCompatImageView componentIconButtonSquareRightIconImageView,
      @NonNull AppCompatTextView componentIconButtonSquareTextView) {
    this.rootView = rootView;
    this.componentIconButtonSquareBackgroundView = componentIconButtonSquareBackgroundView;
    this.componentIconButtonSquareLeftIconBackgroundView = componentIconButtonSquareLeftIconBackgroundView;
    this.componentIconButtonSquareLeftIconImageView = componentIconButtonSquareLeftIconImageView;
    this.componentIconButtonSquareRightIconBackgroundView = componentIconButtonSquareRightIconBackgroundView;
    this.componentIconButtonSquareRightIconImageView = componentIconButtonSquareRightIconImageView;
    this.componentIconButtonSquareTextView = componentIconButtonSquareTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so no parent-specific LayoutParams are made for
   * the root; the caller must add getRoot() to a container itself.
   */
  @NonNull
  public static ComponentIconButtonSquareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentIconButtonSquareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater give root LayoutParams of parent's
    // type while leaving it detached, so bind receives root and not parent.
    View root = inflater.inflate(R.layout.component_icon_button_square, parent, false);
    // When attachToParent is true, parent must be non-null; the view is added only after inflation
    // has finished.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentIconButtonSquareBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Lookups run in this order and break out at the first null, leaving id on that view; the
    // binding is returned only after all six succeed.
    missingId: {
      id = R.id.component_icon_button_square_background_view;
      ConstraintLayout componentIconButtonSquareBackgroundView = ViewBindings.findChildViewById(rootView, id);
      if (componentIconButtonSquareBackgroundView == null) {
        break missingId;
      }

      id = R.id.component_icon_button_square_left_icon_background_view;
      RelativeLayout componentIconButtonSquareLeftIconBackgroundView = ViewBindings.findChildViewById(rootView, id);
      if (componentIconButtonSquareLeftIconBackgroundView == null) {
        break missingId;
      }

      id = R.id.component_icon_button_square_left_icon_image_view;
      AppCompatImageView componentIconButtonSquareLeftIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (componentIconButtonSquareLeftIconImageView == null) {
        break missingId;
      }

      id = R.id.component_icon_button_square_right_icon_background_view;
      RelativeLayout componentIconButtonSquareRightIconBackgroundView = ViewBindings.findChildViewById(rootView, id);
      if (componentIconButtonSquareRightIconBackgroundView == null) {
        break missingId;
      }

      id = R.id.component_icon_button_square_right_icon_image_view;
      AppCompatImageView componentIconButtonSquareRightIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (componentIconButtonSquareRightIconImageView == null) {
        break missingId;
      }

      id = R.id.component_icon_button_square_text_view;
      AppCompatTextView componentIconButtonSquareTextView = ViewBindings.findChildViewById(rootView, id);
      if (componentIconButtonSquareTextView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the bound root is not a ConstraintLayout.
      return new ComponentIconButtonSquareBinding((ConstraintLayout) rootView,
          componentIconButtonSquareBackgroundView, componentIconButtonSquareLeftIconBackgroundView,
          componentIconButtonSquareLeftIconImageView,
          componentIconButtonSquareRightIconBackgroundView,
          componentIconButtonSquareRightIconImageView, componentIconButtonSquareTextView);
    }
    // Converts the failing id to its full resource name for the message, for example
    // <package>:id/component_icon_button_square_text_view when the text view is the one absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, rather than building a binding with null fields, keeps every @NonNull field
    // true for callers.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
