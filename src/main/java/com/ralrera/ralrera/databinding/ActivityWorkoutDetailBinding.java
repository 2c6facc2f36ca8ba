/*
 * Wraps the view tree built from R.layout.activity_workout_detail, whose root must be a
 * ScrollView, and exposes 15 descendant views as typed final fields. inflate builds the tree and
 * then calls bind, and bind can also be called directly on a tree that already exists. bind checks
 * each ID in a fixed alphabetical order, stops at the first missing one and reports it by name,
 * and otherwise passes every view to the private constructor. The result is a binding whose public
 * fields are all non-null and never change afterward.
 */
package com.ralrera.ralrera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrera.ralrera.R;

/**
 * Only bind can create instances, since the constructor is private, so every instance has passed
 * the full set of lookups.
 */
public final class ActivityWorkoutDetailBinding implements ViewBinding {
  /**
   * Returned by getRoot with its ScrollView type; it is cast from the View that bind receives only
   * after all children are found.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final AppCompatTextView workoutDetailDescriptionTextView;

  @NonNull
  public final LinearLayoutCompat workoutDetailDifficultyLayout;

  @NonNull
  public final AppCompatTextView workoutDetailDifficultyTextView;

  @NonNull
  public final LinearLayoutCompat workoutDetailDurationLayout;

  @NonNull
  public final AppCompatTextView workoutDetailDurationTextView;

  @NonNull
  public final AppCompatImageView workoutDetailImageView;

  @NonNull
  public final ConstraintLayout workoutDetailInfoLayout;

  @NonNull
  public final AppCompatTextView workoutDetailInstructorTextView;

  @NonNull
  public final AppCompatTextView workoutDetailRatingCountTextView;

  @NonNull
  public final LinearLayoutCompat workoutDetailRatingLayout;

  @NonNull
  public final AppCompatTextView workoutDetailRatingPercentageTextView;

  @NonNull
  public final RecyclerView workoutDetailRecyclerView;

  /**
   * Typed as plain View, so any view class carrying workout_detail_spacing_view is accepted,
   * unlike the other fields, whose lookups cast to a specific class.
   */
  @NonNull
  public final View workoutDetailSpacingView;

  @NonNull
  public final AppCompatTextView workoutDetailStartWorkoutTextView;

  @NonNull
  public final AppCompatTextView workoutDetailTitleTextView;

  /**
   * Arguments must match bind's lookup order; several adjacent parameters share AppCompatTextView
   * or LinearLayoutCompat, so a swap would compile and bind the wrong views without any error.
   */
  private ActivityWorkoutDetailBinding(@NonNull ScrollView rootView,
      @NonNull AppCompatTextView workoutDetailDescriptionTextView,
      @NonNull LinearLayoutCompat workoutDetailDifficultyLayout,
      @NonNull AppCompatTextView workoutDetailDifficultyTextView,
      @NonNull LinearLayoutCompat workoutDetailDurationLayout,
      @NonNull AppCompatTextView workoutDetailDurationTextView,
      @NonNull AppCompatImageView workoutDetailImageView,
      @NonNull ConstraintLayout workoutDetailInfoLayout,
      @NonNull AppCompatTextView workoutDetailInstructorTextView,
      @NonNull AppCompatTextView workoutDetailRatingCountTextView,
      @NonNull LinearLayoutCompat workoutDetailRatingLayout,
      @NonNull AppCompatTextView workoutDetailRatingPercentageTextView,
      @NonNull RecyclerView workoutDetailRecyclerView, @NonNull View workoutDetailSpacingView,
      @NonNull AppCompatTextView workoutDetailStartWorkoutTextView,
      @NonNull AppCompatTextView workoutDetailTitleTextView) {
    this.rootView = rootView;
    this.workoutDetailDescriptionTextView = workoutDetailDescriptionTextView;
    this.workoutDetailDifficultyLayout = workoutDetailDifficultyLayout;
    this.workoutDetailDifficultyTextView = workoutDetailDifficultyTextView;
    this.workoutDetailDurationLayout = workoutDetailDurationLayout;
    this.workoutDetailDurationTextView = workoutDetailDurationTextView;
    this.workoutDetailImageView = workoutDetailImageView;
    this.workoutDetailInfoLayout = workoutDetailInfoLayout;
    this.workoutDetailInstructorTextView = workoutDetailInstructorTextView;
    this.workoutDetailRatingCountTextView = workoutDetailRatingCountTextView;
    this.workoutDetailRatingLayout = workoutDetailRatingLayout;
    this.workoutDetailRatingPercentageTextView = workoutDetailRatingPercentageTextView;
    this.workoutDetailRecyclerView = workoutDetailRecyclerView;
    this.workoutDetailSpacingView = workoutDetailSpacingView;
    this.workoutDetailStartWorkoutTextView = workoutDetailStartWorkoutTextView;
    this.workoutDetailTitleTextView = workoutDetailTitleTextView;
  }

  /**
   * Covariant override of ViewBinding's getRoot, so callers get the ScrollView directly without
   * casting.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWorkoutDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater cannot resolve the layout_* attributes of the layout's
    // root.
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, as addView is called on it without a
   * check.
   */
  @NonNull
  public static ActivityWorkoutDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the layout's own root and not parent;
    // parent is used only to build matching layout params, and attaching happens on the next step.
    View root = inflater.inflate(R.layout.activity_workout_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so a missing child throws while root is already attached to parent.
    return bind(root);
  }

  /**
   * Accepts any inflated tree whose root is a ScrollView; lookups stop at the first ID that is
   * missing.
   */
  @NonNull
  public static ActivityWorkoutDetailBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its ID can be reported.
    int id;
    // Because id is overwritten just before each search, a break leaves id holding the ID that
    // failed. Example: if the description text view and the difficulty layout are found but
    // workout_detail_difficulty_text_view is not, id holds that resource at the break, and the 12
    // lookups after it are skipped.
    missingId: {
      // findChildViewById walks rootView's children and their subtrees, not rootView itself, and
      // returns the first match, so a duplicated ID binds whichever copy is found first in child
      // order.
      id = R.id.workout_detail_description_text_view;
      AppCompatTextView workoutDetailDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (workoutDetailDescriptionTextView == null) {
        break missingId;
      }

      id = R.id.workout_detail_difficulty_layout;
      LinearLayoutCompat workoutDetailDifficultyLayout = ViewBindings.findChildViewById(rootView, id);
      if (workoutDetailDifficultyLayout == null) {
        break missingId;
      }

      id = R.id.workout_detail_difficulty_text_view;
      AppCompatTextView workoutDetailDifficultyTextView = ViewBindings.findChildViewById(rootView, id);
      if (workoutDetailDifficultyTextView == null) {
        break missingId;
      }

      id = R.id.workout_detail_duration_layout;
      LinearLayoutCompat workoutDetailDurationLayout = ViewBindings.findChildViewById(rootView, id);
      if (workoutDetailDurationLayout == null) {
        break missingId;
      }

      id = R.id.workout_detail_duration_text_view;
      AppCompatTextView workoutDetailDurationTextView = ViewBindings.findChildViewById(rootView, id);
      if (workoutDetailDurationTextView == null) {
        break missingId;
      }

      // The assignment casts the result, so a view of another class under this ID throws
      // ClassCastException rather than taking the missing-view path.
      id = R.id.workout_detail_image_view;
      AppCompatImageView workoutDetailImageView = ViewBindings.findChildViewById(rootView, id);
      if (workoutDetailImageView == null) {
        break missingId;
      }

      id = R.id.workout_detail_info_layout;
      ConstraintLayout workoutDetailInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (workoutDetailInfoLayout == null) {
        break missingId;
      }

      id = R.id.workout_detail_instructor_text_view;
      AppCompatTextView workoutDetailInstructorTextView = ViewBindings.findChildViewById(rootView, id);
      if (workoutDetailInstructorTextView == null) {
        break missingId;
      }

      id = R.id.workout_detail_rating_count_text_view;
      AppCompatTextView workoutDetailRatingCountTextView = ViewBindings.findChildViewById(rootView, id);
      if (workoutDetailRatingCountTextView == null) {
        break missingId;
      }

      id = R.id.workout_detail_rating_layout;
      LinearLayoutCompat workoutDetailRatingLayout = ViewBindings.findChildViewById(rootView, id);
      if (workoutDetailRatingLayout == null) {
        break missingId;
      }

      id = R.id.workout_detail_rating_percentage_text_view;
      AppCompatTextView workoutDetailRatingPercentageTextView = ViewBindings.findChildViewById(rootView, id);
      if (workoutDetailRatingPercentageTextView == null) {
        break missingId;
      }

      id = R.id.workout_detail_recycler_view;
      RecyclerView workoutDetailRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (workoutDetailRecyclerView == null) {
        break missingId;
      }

      id = R.id.workout_detail_spacing_view;
      View workoutDetailSpacingView = ViewBindings.findChildViewById(rootView, id);
      if (workoutDetailSpacingView == null) {
        break missingId;
      }

      id = R.id.workout_detail_start_workout_text_view;
      AppCompatTextView workoutDetailStartWorkoutTextView = ViewBindings.findChildViewById(rootView, id);
      if (workoutDetailStartWorkoutTextView == null) {
        break missingId;
      }

      id = R.id.workout_detail_title_text_view;
      AppCompatTextView workoutDetailTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (workoutDetailTitleTextView == null) {
        break missingId;
      }

      // The root cast happens only after all 15 lookups pass; a tree with the right children but a
      // non-ScrollView root throws ClassCastException at this point.
      return new ActivityWorkoutDetailBinding((ScrollView) rootView,
          workoutDetailDescriptionTextView, workoutDetailDifficultyLayout,
          workoutDetailDifficultyTextView, workoutDetailDurationLayout,
          workoutDetailDurationTextView, workoutDetailImageView, workoutDetailInfoLayout,
          workoutDetailInstructorTextView, workoutDetailRatingCountTextView,
          workoutDetailRatingLayout, workoutDetailRatingPercentageTextView, workoutDetailRecyclerView,
          workoutDetailSpacingView, workoutDetailStartWorkoutTextView, workoutDetailTitleTextView);
    }
    // Reachable only through a break; getResourceName yields the full package:type/entry name of
    // the ID that failed.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is not caught here, so it also escapes from both inflate overloads.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
