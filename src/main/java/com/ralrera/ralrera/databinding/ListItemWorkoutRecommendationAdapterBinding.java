/*
 * Binds the list_item_workout_recommendation_adapter layout, a RelativeLayout root containing one
 * text view. inflate builds the tree and hands the root to bind. bind uses the root itself as
 * workoutRecommendation and looks up only the text view. A missing text view makes bind throw with
 * that id's resource name.
 */
package com.ralrera.ralrera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrera.ralrera.R;

public final class ListItemWorkoutRecommendationAdapterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds the root view itself, not a child, so it is the same object that getRoot() returns.
   */
  @NonNull
  public final RelativeLayout workoutRecommendation;

  @NonNull
  public final AppCompatTextView workoutRecommendationTextview;

  private ListItemWorkoutRecommendationAdapterBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout workoutRecommendation,
      @NonNull AppCompatTextView workoutRecommendationTextview) {
    this.rootView = rootView;
    this.workoutRecommendation = workoutRecommendation;
    this.workoutRecommendationTextview = workoutRecommendationTextview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemWorkoutRecommendationAdapterBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the caller must add getRoot() to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemWorkoutRecommendationAdapterBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the inflated root; attaching is done by
    // addView, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.list_item_workout_recommendation_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemWorkoutRecommendationAdapterBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first child view that is missing.
    int id;
    missingId: {
      // The root is cast before any lookup, so a root of another class throws ClassCastException
      // even if the text view is also missing.
      RelativeLayout workoutRecommendation = (RelativeLayout) rootView;

      // This is the only id assignment, so any failure below reports this id.
      id = R.id.workout_recommendation_textview;
      AppCompatTextView workoutRecommendationTextview = ViewBindings.findChildViewById(rootView, id);
      if (workoutRecommendationTextview == null) {
        break missingId;
      }

      // The root is passed both as rootView and, through workoutRecommendation, as the second
      // argument.
      return new ListItemWorkoutRecommendationAdapterBinding((RelativeLayout) rootView,
          workoutRecommendation, workoutRecommendationTextview);
    }
    // getResourceName converts the id into its package:type/entry form for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
