/*
 * Binds the scrolling image layout, rooted at a ConstraintLayout, to its two image views. inflate
 * builds the view tree detached and adds it to the parent only when asked, then calls bind, which
 * finds both images by id. If either is missing, bind throws a NullPointerException naming the
 * first missing id.
 */
package com.ralrera.ralrera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrera.ralrera.R;

public final class ComponentScrollingImageViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView scrollingImageFirstImageView;

  @NonNull
  public final AppCompatImageView scrollingImageSecondImageView;

  private ComponentScrollingImageViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView scrollingImageFirstImageView,
      @NonNull AppCompatImageView scrollingImageSecondImageView) {
    this.rootView = rootView;
    this.scrollingImageFirstImageView = scrollingImageFirstImageView;
    this.scrollingImageSecondImageView = scrollingImageSecondImageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentScrollingImageViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentScrollingImageViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView later keeps the inflated root, not the parent, as the
    // view that gets bound.
    View root = inflater.inflate(R.layout.component_scrolling_image_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentScrollingImageViewBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id set.
    int id;
    missingId: {
      id = R.id.scrolling_image_first_image_view;
      AppCompatImageView scrollingImageFirstImageView = ViewBindings.findChildViewById(rootView, id);
      if (scrollingImageFirstImageView == null) {
        break missingId;
      }

      id = R.id.scrolling_image_second_image_view;
      AppCompatImageView scrollingImageSecondImageView = ViewBindings.findChildViewById(rootView, id);
      if (scrollingImageSecondImageView == null) {
        break missingId;
      }

      // Reached only after both images are found. The root must be a ConstraintLayout or the cast
      // throws.
      return new ComponentScrollingImageViewBinding((ConstraintLayout) rootView,
          scrollingImageFirstImageView, scrollingImageSecondImageView);
    }
    // If the first image is missing the second is never looked up, so at most one missing id is
    // reported per call.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
