/*
 * Turns the alert_rating_review layout into a holder of typed view references. inflate builds the
 * view tree and hands its root to bind. bind looks up each required child by ID and builds the
 * holder only if all are found, so every public field of a returned instance is non-null.
 * Otherwise it throws with the name of the absent ID.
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
import com.ralrera.ralrera.components.navButtons.RatingReviewNavButton;

public final class AlertRatingReviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout alertBackground;

  /**
   * Same object as rootView: bind takes it from the cast root rather than from an ID lookup.
   */
  @NonNull
  public final ConstraintLayout alertRoot;

  @NonNull
  public final RatingReviewNavButton ratingReviewNavButton;

  private AlertRatingReviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout alertBackground, @NonNull ConstraintLayout alertRoot,
      @NonNull RatingReviewNavButton ratingReviewNavButton) {
    this.rootView = rootView;
    this.alertBackground = alertBackground;
    this.alertRoot = alertRoot;
    this.ratingReviewNavButton = ratingReviewNavButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlertRatingReviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertRatingReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets the inflater take layout params from parent
    // without adding the view. Adding happens below only on request, and then parent must be
    // non-null for addView.
    View root = inflater.inflate(R.layout.alert_rating_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertRatingReviewBinding bind(@NonNull View rootView) {
    // On a missing view, the block is left with id set to that view's ID.
    int id;
    missingId: {
      id = R.id.alert_background;
      ConstraintLayout alertBackground = ViewBindings.findChildViewById(rootView, id);
      if (alertBackground == null) {
        break missingId;
      }

      // The root itself serves as alertRoot, so a root that is not a ConstraintLayout fails here
      // with ClassCastException, not with the missing-view exception.
      ConstraintLayout alertRoot = (ConstraintLayout) rootView;

      id = R.id.rating_review_nav_button;
      RatingReviewNavButton ratingReviewNavButton = ViewBindings.findChildViewById(rootView, id);
      if (ratingReviewNavButton == null) {
        break missingId;
      }

      return new AlertRatingReviewBinding((ConstraintLayout) rootView, alertBackground, alertRoot,
          ratingReviewNavButton);
    }
    // getResourceName turns the numeric ID into its resource name for the message. For example, if
    // only the nav button is absent, the message ends with the name of rating_review_nav_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
