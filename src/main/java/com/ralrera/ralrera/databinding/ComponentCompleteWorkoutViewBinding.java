/*
 * Binds component_complete_workout_view, a RelativeLayout with title, direction and trainer texts,
 * an image, a gradient view, a close image and an IconButton. inflate builds the views and passes
 * the root to bind. bind resolves all seven children by ID one after another and stops at the
 * first it cannot find. The resulting object holds only these references and exposes them through
 * public final fields and getRoot.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrera.ralrera.R;
import com.ralrera.ralrera.components.IconButton;

public final class ComponentCompleteWorkoutViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final IconButton completeWorkoutButton;

  /**
   * Typed as AppCompatImageView, so the element with this ID must be that class or a subclass for
   * the lookup's cast to succeed.
   */
  @NonNull
  public final AppCompatImageView completeWorkoutCloseButton;

  @NonNull
  public final AppCompatTextView completeWorkoutDirectionTextView;

  /**
   * Held as a plain View, so any view class with this ID satisfies the lookup.
   */
  @NonNull
  public final View completeWorkoutGradientView;

  @NonNull
  public final AppCompatImageView completeWorkoutImageView;

  @NonNull
  public final AppCompatTextView completeWorkoutTitleTextView;

  @NonNull
  public final AppCompatTextView completeWorkoutTrainerTextView;

  private ComponentCompleteWorkoutViewBinding(@NonNull RelativeLayout rootView,
      @NonNull IconButton completeWorkoutButton,
      @NonNull AppCompatImageView completeWorkoutCloseButton,
      @NonNull AppCompatTextView completeWorkoutDirectionTextView,
      @NonNull View completeWorkoutGradientView, @NonNull AppCompatImageView completeWorkoutImageView,
      @NonNull AppCompatTextView completeWorkoutTitleTextView,
      @NonNull AppCompatTextView completeWorkoutTrainerTextView) {
    this.rootView = rootView;
    this.completeWorkoutButton = completeWorkoutButton;
    this.completeWorkoutCloseButton = completeWorkoutCloseButton;
    this.completeWorkoutDirectionTextView = completeWorkoutDirectionTextView;
    this.completeWorkoutGradientView = completeWorkoutGradientView;
    this.completeWorkoutImageView = completeWorkoutImageView;
    this.completeWorkoutTitleTextView = completeWorkoutTitleTextView;
    this.completeWorkoutTrainerTextView = completeWorkoutTrainerTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentCompleteWorkoutViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentCompleteWorkoutViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used here for layout params only; attaching is a separate step. The one-argument
    // overload passes null and false, so its callers get a detached tree.
    View root = inflater.inflate(R.layout.component_complete_workout_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentCompleteWorkoutViewBinding bind(@NonNull View rootView) {
    // On a missing view, the block is left with id set to that view's ID.
    int id;
    // All seven lookups share this one exit. Each sets id just before its search, so the throw
    // below reports whichever lookup failed first. For example, with the image and trainer views
    // both absent, the search stops at complete_workout_image_view and later lookups never run.
    missingId: {
      id = R.id.complete_workout_button;
      IconButton completeWorkoutButton = ViewBindings.findChildViewById(rootView, id);
      if (completeWorkoutButton == null) {
        break missingId;
      }

      id = R.id.complete_workout_close_button;
      AppCompatImageView completeWorkoutCloseButton = ViewBindings.findChildViewById(rootView, id);
      if (completeWorkoutCloseButton == null) {
        break missingId;
      }

      id = R.id.complete_workout_direction_text_view;
      AppCompatTextView completeWorkoutDirectionTextView = ViewBindings.findChildViewById(rootView, id);
      if (completeWorkoutDirectionTextView == null) {
        break missingId;
      }

      id = R.id.complete_workout_gradient_view;
      View completeWorkoutGradientView = ViewBindings.findChildViewById(rootView, id);
      if (completeWorkoutGradientView == null) {
        break missingId;
      }

      id = R.id.complete_workout_image_view;
      AppCompatImageView completeWorkoutImageView = ViewBindings.findChildViewById(rootView, id);
      if (completeWorkoutImageView == null) {
        break missingId;
      }

      id = R.id.complete_workout_title_text_view;
      AppCompatTextView completeWorkoutTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (completeWorkoutTitleTextView == null) {
        break missingId;
      }

      id = R.id.complete_workout_trainer_text_view;
      AppCompatTextView completeWorkoutTrainerTextView = ViewBindings.findChildViewById(rootView, id);
      if (completeWorkoutTrainerTextView == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order. Swapping two of the same type, such as
      // the three AppCompatTextView values, would compile but bind the wrong views.
      return new ComponentCompleteWorkoutViewBinding((RelativeLayout) rootView, completeWorkoutButton,
          completeWorkoutCloseButton, completeWorkoutDirectionTextView, completeWorkoutGradientView,
          completeWorkoutImageView, completeWorkoutTitleTextView, completeWorkoutTrainerTextView);
    }
    // Converts the failing numeric ID to its resource name, so the message identifies the view by
    // name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
