/*
 * Binds R.layout.activity_workout_video_view, whose root must be a RelativeLayout, to three child
 * views: two buttons and a FallbackVideoPlayer. inflate builds the tree and calls bind, and bind
 * checks each ID in turn and builds the binding only if all three are found. If any is missing,
 * the first one missing is named in a NullPointerException.
 */
package com.ralrera.ralrera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrera.ralrera.R;
import com.ralrera.ralrera.components.FallbackVideoPlayer;

public final class ActivityWorkoutVideoViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton workoutVideoEndWorkoutButton;

  @NonNull
  public final AppCompatImageView workoutVideoNavBackButton;

  @NonNull
  public final FallbackVideoPlayer workoutVideoVideoView;

  /**
   * Private, so every instance has passed bind's three lookups and every field is non-null.
   */
  private ActivityWorkoutVideoViewBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton workoutVideoEndWorkoutButton,
      @NonNull AppCompatImageView workoutVideoNavBackButton,
      @NonNull FallbackVideoPlayer workoutVideoVideoView) {
    this.rootView = rootView;
    this.workoutVideoEndWorkoutButton = workoutVideoEndWorkoutButton;
    this.workoutVideoNavBackButton = workoutVideoNavBackButton;
    this.workoutVideoVideoView = workoutVideoVideoView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWorkoutVideoViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null; attachToRoot stays false so inflate
   * returns the layout's root rather than parent.
   */
  @NonNull
  public static ActivityWorkoutVideoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_workout_video_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWorkoutVideoViewBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its ID can be reported.
    int id;
    // Example: if the end-workout button exists but workout_video_nav_back_button does not, id
    // holds that resource at the break, and the video view lookup never runs.
    missingId: {
      id = R.id.workout_video_end_workout_button;
      AppCompatButton workoutVideoEndWorkoutButton = ViewBindings.findChildViewById(rootView, id);
      if (workoutVideoEndWorkoutButton == null) {
        break missingId;
      }

      id = R.id.workout_video_nav_back_button;
      AppCompatImageView workoutVideoNavBackButton = ViewBindings.findChildViewById(rootView, id);
      if (workoutVideoNavBackButton == null) {
        break missingId;
      }

      // The view under this ID must be a FallbackVideoPlayer; another class throws
      // ClassCastException on assignment instead of reaching the missing-view path.
      id = R.id.workout_video_video_view;
      FallbackVideoPlayer workoutVideoVideoView = ViewBindings.findChildViewById(rootView, id);
      if (workoutVideoVideoView == null) {
        break missingId;
      }

      // A root of any type other than RelativeLayout throws ClassCastException here, even when all
      // three children exist.
      return new ActivityWorkoutVideoViewBinding((RelativeLayout) rootView,
          workoutVideoEndWorkoutButton, workoutVideoNavBackButton, workoutVideoVideoView);
    }
    // getResourceName gives the package:type/entry name of whichever ID caused the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
