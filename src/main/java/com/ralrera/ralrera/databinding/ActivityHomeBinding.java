/*
 * Binds the home layout, exposing its bottom navigation, share and help buttons, toolbar, toolbar
 * container, fragment container and an inner layout. The inflate methods create the tree and
 * delegate to bind, which runs seven id lookups in order. All seven fields are found by id, none
 * by casting the root, and the first missing id causes a NullPointerException that names it.
 */
package com.ralrera.ralrera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.ralrera.ralrera.R;

public final class ActivityHomeBinding implements ViewBinding {
  /**
   * Reached through getRoot and set by casting bind's argument, so the layout root must be a
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BottomNavigationView bottomNavigationView;

  @NonNull
  public final ImageButton buttonShare;

  @NonNull
  public final Toolbar homeActionToolbar;

  @NonNull
  public final FrameLayout homeFragmentContainer;

  @NonNull
  public final ConstraintLayout layoutToolbar;

  @NonNull
  public final Button needHelpButton;

  /**
   * A separate view found by id beneath the root, not the root itself.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  private ActivityHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull BottomNavigationView bottomNavigationView, @NonNull ImageButton buttonShare,
      @NonNull Toolbar homeActionToolbar, @NonNull FrameLayout homeFragmentContainer,
      @NonNull ConstraintLayout layoutToolbar, @NonNull Button needHelpButton,
      @NonNull ConstraintLayout rootLayout) {
    this.rootView = rootView;
    this.bottomNavigationView = bottomNavigationView;
    this.buttonShare = buttonShare;
    this.homeActionToolbar = homeActionToolbar;
    this.homeFragmentContainer = homeFragmentContainer;
    this.layoutToolbar = layoutToolbar;
    this.needHelpButton = needHelpButton;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attaching is done with addView after inflation, so the returned binding wraps the layout's
   * root, never the parent; parent must be non-null when attachToParent is true.
   */
  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Stops at the first of the seven ids that cannot be found, so fixing one missing view may
   * reveal the next on a later run.
   */
  @NonNull
  public static ActivityHomeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.bottom_navigation_view;
      BottomNavigationView bottomNavigationView = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigationView == null) {
        break missingId;
      }

      id = R.id.button_share;
      ImageButton buttonShare = ViewBindings.findChildViewById(rootView, id);
      if (buttonShare == null) {
        break missingId;
      }

      id = R.id.home_action_toolbar;
      Toolbar homeActionToolbar = ViewBindings.findChildViewById(rootView, id);
      if (homeActionToolbar == null) {
        break missingId;
      }

      id = R.id.home_fragment_container;
      FrameLayout homeFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (homeFragmentContainer == null) {
        break missingId;
      }

      id = R.id.layout_toolbar;
      ConstraintLayout layoutToolbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutToolbar == null) {
        break missingId;
      }

      id = R.id.need_help_button;
      Button needHelpButton = ViewBindings.findChildViewById(rootView, id);
      if (needHelpButton == null) {
        break missingId;
      }

      id = R.id.root_layout;
      // The search covers only the root's descendants, so this id must sit on an inner element;
      // placed on the root element, it would not be found and binding would fail.
      ConstraintLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }

      // Only the first argument comes from a cast; the other seven come from the lookups above.
      return new ActivityHomeBinding((ConstraintLayout) rootView, bottomNavigationView, buttonShare,
          homeActionToolbar, homeFragmentContainer, layoutToolbar, needHelpButton, rootLayout);
    }
    // id holds whichever lookup broke out of the block, and that id is the only one reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
