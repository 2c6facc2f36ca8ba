/*
 * Binds component_expanding_nav_button, a RelativeLayout holding header and bottom layouts, a
 * header placeholder frame, header and background close buttons, and an action button. inflate
 * builds the tree and passes its root to bind. bind resolves six children by ID in a fixed order
 * and uses the root itself as the background layout. A binding exists only when every lookup
 * succeeded; otherwise bind throws a NullPointerException with the resource name of the first view
 * not found.
 */
package com.ralrera.ralrera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrera.ralrera.R;

public final class ComponentExpandingNavButtonBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton expandingNavButtonActionButton;

  @NonNull
  public final AppCompatImageView expandingNavButtonBackgroundCloseButton;

  /**
   * Same object as rootView. It has no ID lookup of its own, so no check can report it missing.
   */
  @NonNull
  public final RelativeLayout expandingNavButtonBackgroundLayout;

  @NonNull
  public final RelativeLayout expandingNavButtonBottomLayout;

  @NonNull
  public final AppCompatImageView expandingNavButtonHeaderCloseButton;

  @NonNull
  public final RelativeLayout expandingNavButtonHeaderLayout;

  /**
   * Typed as FrameLayout, so the element with this ID must be a FrameLayout or subclass for the
   * cast inside the lookup to succeed.
   */
  @NonNull
  public final FrameLayout expandingNavButtonHeaderPlaceholderView;

  private ComponentExpandingNavButtonBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton expandingNavButtonActionButton,
      @NonNull AppCompatImageView expandingNavButtonBackgroundCloseButton,
      @NonNull RelativeLayout expandingNavButtonBackgroundLayout,
      @NonNull RelativeLayout expandingNavButtonBottomLayout,
      @NonNull AppCompatImageView expandingNavButtonHeaderCloseButton,
      @NonNull RelativeLayout expandingNavButtonHeaderLayout,
      @NonNull FrameLayout expandingNavButtonHeaderPlaceholderView) {
    this.rootView = rootView;
    this.expandingNavButtonActionButton = expandingNavButtonActionButton;
    this.expandingNavButtonBackgroundCloseButton = expandingNavButtonBackgroundCloseButton;
    this.expandingNavButtonBackgroundLayout = expandingNavButtonBackgroundLayout;
    this.expandingNavButtonBottomLayout = expandingNavButtonBottomLayout;
    this.expandingNavButtonHeaderCloseButton = expandingNavButtonHeaderCloseButton;
    this.expandingNavButtonHeaderLayout = expandingNavButtonHeaderLayout;
    this.expandingNavButtonHeaderPlaceholderView = expandingNavButtonHeaderPlaceholderView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentExpandingNavButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentExpandingNavButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, with parent as the source of layout params. The one-argument overload
    // passes null and false, so its result has no parent until the caller adds it.
    View root = inflater.inflate(R.layout.component_expanding_nav_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentExpandingNavButtonBinding bind(@NonNull View rootView) {
    // On a missing view, the block is left with id set to that view's ID.
    int id;
    // Six IDs share this exit. For example, if the action button is present but both close buttons
    // are absent, the search stops at expanding_nav_button_background_close_button and the header
    // close button is never looked up.
    missingId: {
      id = R.id.expanding_nav_button_action_button;
      AppCompatButton expandingNavButtonActionButton = ViewBindings.findChildViewById(rootView, id);
      if (expandingNavButtonActionButton == null) {
        break missingId;
      }

      id = R.id.expanding_nav_button_background_close_button;
      AppCompatImageView expandingNavButtonBackgroundCloseButton = ViewBindings.findChildViewById(rootView, id);
      if (expandingNavButtonBackgroundCloseButton == null) {
        break missingId;
      }

      // Because the root is cast between lookups, a root of the wrong type raises
      // ClassCastException only after the first two children were found. The background layout
      // needs no lookup since it is the root.
      RelativeLayout expandingNavButtonBackgroundLayout = (RelativeLayout) rootView;

      id = R.id.expanding_nav_button_bottom_layout;
      RelativeLayout expandingNavButtonBottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (expandingNavButtonBottomLayout == null) {
        break missingId;
      }

      id = R.id.expanding_nav_button_header_close_button;
      AppCompatImageView expandingNavButtonHeaderCloseButton = ViewBindings.findChildViewById(rootView, id);
      if (expandingNavButtonHeaderCloseButton == null) {
        break missingId;
      }

      id = R.id.expanding_nav_button_header_layout;
      RelativeLayout expandingNavButtonHeaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (expandingNavButtonHeaderLayout == null) {
        break missingId;
      }

      id = R.id.expanding_nav_button_header_placeholder_view;
      FrameLayout expandingNavButtonHeaderPlaceholderView = ViewBindings.findChildViewById(rootView, id);
      if (expandingNavButtonHeaderPlaceholderView == null) {
        break missingId;
      }

      // The root is cast again here. The value equals expandingNavButtonBackgroundLayout, so
      // getRoot and that field return the same object.
      return new ComponentExpandingNavButtonBinding((RelativeLayout) rootView,
          expandingNavButtonActionButton, expandingNavButtonBackgroundCloseButton,
          expandingNavButtonBackgroundLayout, expandingNavButtonBottomLayout,
          expandingNavButtonHeaderCloseButton, expandingNavButtonHeaderLayout,
          expandingNavButtonHeaderPlaceholderView);
    }
    // Converts the numeric ID left by the break into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
