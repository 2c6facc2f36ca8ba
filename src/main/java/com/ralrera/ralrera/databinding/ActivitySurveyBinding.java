/*
 * Wraps the inflated activity_survey layout, exposing two ArcSliceProgressView children, the root
 * ConstraintLayout and a LockableViewPager as typed fields. Both inflate overloads end in bind.
 * bind looks up the child views by id and throws naming the first one missing; the root field is
 * taken from the root itself rather than looked up.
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
import com.ralrera.ralrera.components.ArcSliceProgressView;
import com.ralrera.ralrera.components.LockableViewPager;

public final class ActivitySurveyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ArcSliceProgressView activitySurveyProgressBackground;

  @NonNull
  public final ArcSliceProgressView activitySurveyProgressForeground;

  /**
   * The same object as getRoot(), because bind fills it by casting the root instead of searching
   * for it.
   */
  @NonNull
  public final ConstraintLayout surveyRootView;

  @NonNull
  public final LockableViewPager surveyViewPager;

  private ActivitySurveyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ArcSliceProgressView activitySurveyProgressBackground,
      @NonNull ArcSliceProgressView activitySurveyProgressForeground,
      @NonNull ConstraintLayout surveyRootView, @NonNull LockableViewPager surveyViewPager) {
    this.rootView = rootView;
    this.activitySurveyProgressBackground = activitySurveyProgressBackground;
    this.activitySurveyProgressForeground = activitySurveyProgressForeground;
    this.surveyRootView = surveyRootView;
    this.surveyViewPager = surveyViewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySurveyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySurveyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred so this call returns the layout's own root, which bind needs; the
    // parent only supplies layout parameters.
    View root = inflater.inflate(R.layout.activity_survey, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySurveyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The first null lookup exits this block with id still holding that view's id. For example, if
    // only the pager is missing, both progress views pass, id becomes survey_view_pager, and the
    // throw below names it.
    missingId: {
      id = R.id.activity_survey_progress_background;
      ArcSliceProgressView activitySurveyProgressBackground = ViewBindings.findChildViewById(rootView, id);
      if (activitySurveyProgressBackground == null) {
        break missingId;
      }

      id = R.id.activity_survey_progress_foreground;
      ArcSliceProgressView activitySurveyProgressForeground = ViewBindings.findChildViewById(rootView, id);
      if (activitySurveyProgressForeground == null) {
        break missingId;
      }

      // No null check is needed because the root is the argument itself. Since this cast comes
      // before the pager lookup, a root that is not a ConstraintLayout throws ClassCastException
      // before the pager's id is ever checked.
      ConstraintLayout surveyRootView = (ConstraintLayout) rootView;

      id = R.id.survey_view_pager;
      LockableViewPager surveyViewPager = ViewBindings.findChildViewById(rootView, id);
      if (surveyViewPager == null) {
        break missingId;
      }

      return new ActivitySurveyBinding((ConstraintLayout) rootView,
          activitySurveyProgressBackground, activitySurveyProgressForeground, surveyRootView,
          surveyViewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
