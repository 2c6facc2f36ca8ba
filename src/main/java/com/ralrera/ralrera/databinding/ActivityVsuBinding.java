/*
 * Binds R.layout.activity_vsu, whose root must be a ConstraintLayout, to a fragment container and
 * a nested toolbar binding. inflate builds the tree and passes it to bind. bind first finds the
 * container, then finds the toolbar's root view and hands it to
 * ComponentCenterTextToolbarBinding.bind, so the toolbar's inner views are resolved by that class
 * rather than here.
 */
package com.ralrera.ralrera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrera.ralrera.R;

public final class ActivityVsuBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView vsuSlideFragment;

  /**
   * Holds a binding object rather than a view; the toolbar's views are reached through it.
   */
  @NonNull
  public final ComponentCenterTextToolbarBinding vsuToolbar;

  private ActivityVsuBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView vsuSlideFragment,
      @NonNull ComponentCenterTextToolbarBinding vsuToolbar) {
    this.rootView = rootView;
    this.vsuSlideFragment = vsuSlideFragment;
    this.vsuToolbar = vsuToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVsuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it.
   */
  @NonNull
  public static ActivityVsuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_vsu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVsuBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      id = R.id.vsu_slide_fragment;
      FragmentContainerView vsuSlideFragment = ViewBindings.findChildViewById(rootView, id);
      if (vsuSlideFragment == null) {
        break missingId;
      }

      id = R.id.vsu_toolbar;
      // Looked up as a plain View, since only its presence is checked here; it is wrapped in a
      // typed binding on the next step.
      View vsuToolbar = ViewBindings.findChildViewById(rootView, id);
      if (vsuToolbar == null) {
        break missingId;
      }
      // Runs only after the null check, so the nested bind always receives a non-null view;
      // anything it throws is not caught here.
      ComponentCenterTextToolbarBinding binding_vsuToolbar = ComponentCenterTextToolbarBinding.bind(vsuToolbar);

      // The root is cast last, after both children are resolved; a root of another type throws
      // ClassCastException.
      return new ActivityVsuBinding((ConstraintLayout) rootView, vsuSlideFragment,
          binding_vsuToolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
