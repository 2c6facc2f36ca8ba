/*
 * Binds component_complete_workout, a RelativeLayout holding a CompleteWorkoutView and a
 * RateWorkoutView. inflate produces the tree and calls bind. bind fetches both custom views by ID
 * and returns a holder whose fields are all non-null, or throws a NullPointerException carrying
 * the resource name of the first view it could not find.
 */
package com.ralrera.ralrera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrera.ralrera.R;
import com.ralrera.ralrera.components.completeWorkout.CompleteWorkoutView;
import com.ralrera.ralrera.components.completeWorkout.RateWorkoutView;

public final class ComponentCompleteWorkoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CompleteWorkoutView completeWorkoutCompleteWorkoutView;

  @NonNull
  public final RateWorkoutView completeWorkoutRateWorkoutView;

  private ComponentCompleteWorkoutBinding(@NonNull RelativeLayout rootView,
      @NonNull CompleteWorkoutView completeWorkoutCompleteWorkoutView,
      @NonNull RateWorkoutView completeWorkoutRateWorkoutView) {
    this.rootView = rootView;
    this.completeWorkoutCompleteWorkoutView = completeWorkoutCompleteWorkoutView;
    this.completeWorkoutRateWorkoutView = completeWorkoutRateWorkoutView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentCompleteWorkoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentCompleteWorkoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the caller chooses whether to attach. When attachToParent is
    // true, parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.component_complete_workout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentCompleteWorkoutBinding bind(@NonNull View rootView) {
    // On a missing view, the block is left with id set to that view's ID.
    int id;
    // CompleteWorkoutView is looked up before RateWorkoutView. If only the rate view is absent, id
    // is complete_workout_rate_workout_view when the block is left.
    missingId: {
      id = R.id.complete_workout_complete_workout_view;
      // findChildViewById returns its result as the declared type, so a view with this ID but an
      // unrelated class raises ClassCastException rather than yielding null.
      CompleteWorkoutView completeWorkoutCompleteWorkoutView = ViewBindings.findChildViewById(rootView, id);
      if (completeWorkoutCompleteWorkoutView == null) {
        break missingId;
      }

      id = R.id.complete_workout_rate_workout_view;
      RateWorkoutView completeWorkoutRateWorkoutView = ViewBindings.findChildViewById(rootView, id);
      if (completeWorkoutRateWorkoutView == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, matching the type getRoot returns.
      return new ComponentCompleteWorkoutBinding((RelativeLayout) rootView,
          completeWorkoutCompleteWorkoutView, completeWorkoutRateWorkoutView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
