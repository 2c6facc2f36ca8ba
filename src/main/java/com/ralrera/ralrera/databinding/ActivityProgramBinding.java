/*
 * Gives typed, non-null access to the seven views of the activity_program layout and to the
 * NestedScrollView at its top. Both inflate methods end in bind, which finds every view by id
 * below the root before the private constructor runs. bind throws if any view is absent, so an
 * existing binding always holds all seven.
 */
package com.ralrera.ralrera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrera.ralrera.R;
import com.ralrera.ralrera.components.CardSectionsView;

public final class ActivityProgramBinding implements ViewBinding {
  /**
   * Exposed through getRoot. It is typed NestedScrollView because bind casts the root to that
   * class, so a layout with another top element fails there with ClassCastException.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Same class as workoutSectionsView; the two are told apart only by their ids,
   * nutrition_sections_view here and workout_sections_view there.
   */
  @NonNull
  public final CardSectionsView nutritionSectionsView;

  @NonNull
  public final AppCompatImageView programNavBackButton;

  @NonNull
  public final AppCompatImageView programNavMenuButton;

  @NonNull
  public final AppCompatTextView programNavNutritionTextView;

  @NonNull
  public final AppCompatTextView programNavWorkoutsTextView;

  @NonNull
  public final ConstraintLayout topNavigationLayout;

  @NonNull
  public final CardSectionsView workoutSectionsView;

  private ActivityProgramBinding(@NonNull NestedScrollView rootView,
      @NonNull CardSectionsView nutritionSectionsView,
      @NonNull AppCompatImageView programNavBackButton,
      @NonNull AppCompatImageView programNavMenuButton,
      @NonNull AppCompatTextView programNavNutritionTextView,
      @NonNull AppCompatTextView programNavWorkoutsTextView,
      @NonNull ConstraintLayout topNavigationLayout, @NonNull CardSectionsView workoutSectionsView) {
    this.rootView = rootView;
    this.nutritionSectionsView = nutritionSectionsView;
    this.programNavBackButton = programNavBackButton;
    this.programNavMenuButton = programNavMenuButton;
    this.programNavNutritionTextView = programNavNutritionTextView;
    this.programNavWorkoutsTextView = programNavWorkoutsTextView;
    this.topNavigationLayout = topNavigationLayout;
    this.workoutSectionsView = workoutSectionsView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProgramBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root's layout_ attributes are not turned into LayoutParams. Use
    // the three-argument form with a parent when those attributes matter.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProgramBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation; a non-null parent only supplies LayoutParams. Asking to
    // attach with a null parent makes parent.addView throw NullPointerException.
    View root = inflater.inflate(R.layout.activity_program, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProgramBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Any failed lookup breaks out of this block with id still set to the view not found. For
    // example, if program_nav_menu_button is absent, the two lookups before it succeed, the break
    // leaves id at that button's id, and the exception names it. A view found under another class
    // throws ClassCastException at its assignment instead.
    missingId: {
      id = R.id.nutrition_sections_view;
      CardSectionsView nutritionSectionsView = ViewBindings.findChildViewById(rootView, id);
      if (nutritionSectionsView == null) {
        break missingId;
      }

      id = R.id.program_nav_back_button;
      AppCompatImageView programNavBackButton = ViewBindings.findChildViewById(rootView, id);
      if (programNavBackButton == null) {
        break missingId;
      }

      id = R.id.program_nav_menu_button;
      AppCompatImageView programNavMenuButton = ViewBindings.findChildViewById(rootView, id);
      if (programNavMenuButton == null) {
        break missingId;
      }

      id = R.id.program_nav_nutrition_text_view;
      AppCompatTextView programNavNutritionTextView = ViewBindings.findChildViewById(rootView, id);
      if (programNavNutritionTextView == null) {
        break missingId;
      }

      id = R.id.program_nav_workouts_text_view;
      AppCompatTextView programNavWorkoutsTextView = ViewBindings.findChildViewById(rootView, id);
      if (programNavWorkoutsTextView == null) {
        break missingId;
      }

      id = R.id.top_navigation_layout;
      ConstraintLayout topNavigationLayout = ViewBindings.findChildViewById(rootView, id);
      if (topNavigationLayout == null) {
        break missingId;
      }

      id = R.id.workout_sections_view;
      CardSectionsView workoutSectionsView = ViewBindings.findChildViewById(rootView, id);
      if (workoutSectionsView == null) {
        break missingId;
      }

      return new ActivityProgramBinding((NestedScrollView) rootView, nutritionSectionsView,
          programNavBackButton, programNavMenuButton, programNavNutritionTextView,
          programNavWorkoutsTextView, topNavigationLayout, workoutSectionsView);
    }
    // Converts the numeric id to its resource name, so the message reads "Missing required view
    // with ID: " followed by the full name, for instance one ending in id/program_nav_menu_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
