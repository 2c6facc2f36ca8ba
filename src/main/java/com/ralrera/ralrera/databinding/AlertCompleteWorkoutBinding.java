/*
 * Binds the alert_complete_workout layout, which has a background container and a
 * CompleteWorkoutLayout inside a root ConstraintLayout. inflate creates the views and passes the
 * root to bind. bind resolves the two children by id and casts the root, returning a binding only
 * when both children were found; otherwise it throws with the missing id's resource name.
 */
package com.ralrera.ralrera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrera.ralrera.R;
import com.ralrera.ralrera.components.completeWorkout.CompleteWorkoutLayout;

public final class AlertCompleteWorkoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout alertBackground;

  @NonNull
  public final CompleteWorkoutLayout alertCompleteWorkoutLayout;

  @NonNull
  public final ConstraintLayout alertRoot;

  /**
   * Reached only from bind, which supplies non-null views and the same root object for rootView
   * and alertRoot.
   */
  private AlertCompleteWorkoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout alertBackground,
      @NonNull CompleteWorkoutLayout alertCompleteWorkoutLayout,
      @NonNull ConstraintLayout alertRoot) {
    this.rootView = rootView;
    this.alertBackground = alertBackground;
    this.alertCompleteWorkoutLayout = alertCompleteWorkoutLayout;
    this.alertRoot = alertRoot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlertCompleteWorkoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertCompleteWorkoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only informs the layout params. Attaching is left to addView, so the
    // binding always wraps the layout's own root and never the parent.
    View root = inflater.inflate(R.layout.alert_complete_workout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertCompleteWorkoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.alert_background;
      ConstraintLayout alertBackground = ViewBindings.findChildViewById(rootView, id);
      if (alertBackground == null) {
        break missingId;
      }

      id = R.id.alert_complete_workout_layout;
      // The local's declared type means a view of another class under this id is not null, and the
      // assignment fails with ClassCastException instead of reaching the null check.
      CompleteWorkoutLayout alertCompleteWorkoutLayout = ViewBindings.findChildViewById(rootView, id);
      if (alertCompleteWorkoutLayout == null) {
        break missingId;
      }

      // The root is cast here rather than looked up, because it is itself the alert_root view; a
      // root of another class throws ClassCastException after both child lookups have passed.
      ConstraintLayout alertRoot = (ConstraintLayout) rootView;

      return new AlertCompleteWorkoutBinding((ConstraintLayout) rootView, alertBackground,
          alertCompleteWorkoutLayout, alertRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
