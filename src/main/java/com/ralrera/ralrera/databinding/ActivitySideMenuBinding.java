/*
 * Binds the activity_side_menu layout, whose root ConstraintLayout also serves as the background
 * layout, and holds one fragment container found by id. The inflate methods produce the root and
 * pass it to bind. bind throws if the container id is absent.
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

public final class ActivitySideMenuBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout sideMenuBackgroundLayout;

  @NonNull
  public final FragmentContainerView sideMenuContentLayout;

  private ActivitySideMenuBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout sideMenuBackgroundLayout,
      @NonNull FragmentContainerView sideMenuContentLayout) {
    this.rootView = rootView;
    this.sideMenuBackgroundLayout = sideMenuBackgroundLayout;
    this.sideMenuContentLayout = sideMenuContentLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySideMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySideMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only informs layout params here; the view is added to it on the next line only when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_side_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySideMenuBinding bind(@NonNull View rootView) {
    // The background field is the root itself, so sideMenuBackgroundLayout and rootView are the
    // same object. This cast runs before any lookup, so a root of another type throws
    // ClassCastException instead of the missing-id error.
    ConstraintLayout sideMenuBackgroundLayout = (ConstraintLayout) rootView;

    int id;
    // Only the fragment container needs a lookup; if it is absent, the break falls through to the
    // throw with its id.
    missingId: {
      id = R.id.side_menu_content_layout;
      FragmentContainerView sideMenuContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (sideMenuContentLayout == null) {
        break missingId;
      }

      return new ActivitySideMenuBinding((ConstraintLayout) rootView, sideMenuBackgroundLayout,
          sideMenuContentLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
