/*
 * Binds the recent orders section: a title, an arrow image, a RecyclerView, an empty-state group
 * with its text, and an IconButton. inflate builds the tree from
 * R.layout.component_recent_orders_view and passes its root to bind. bind looks up the six ids
 * below that root in order and either returns a binding holding all of them or throws, naming the
 * first id not found. The fields are final and set only once, in the private constructor.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrera.ralrera.R;
import com.ralrera.ralrera.components.IconButton;

public final class ComponentRecentOrdersViewBinding implements ViewBinding {
  /**
   * Root of the inflated layout, cast to ConstraintLayout by bind, so getRoot returns that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed AppCompatImageView even though its name ends in Button; any click handling must be
   * attached by callers.
   */
  @NonNull
  public final AppCompatImageView componentRecentOrdersArrowButton;

  @NonNull
  public final IconButton componentRecentOrdersBrowseSupplementsButton;

  /**
   * The empty-state container and its text view are bound separately from the RecyclerView, so
   * callers can control each one on its own.
   */
  @NonNull
  public final RelativeLayout componentRecentOrdersNoOrdersLayoutView;

  @NonNull
  public final AppCompatTextView componentRecentOrdersNoOrdersTextView;

  @NonNull
  public final RecyclerView componentRecentOrdersRecyclerView;

  @NonNull
  public final AppCompatTextView componentRecentOrdersTitleTextView;

  private ComponentRecentOrdersViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView componentRecentOrdersArrowButton,
      @NonNull IconButton componentRecentOrdersBrowseSupplementsButton,
      @NonNull RelativeLayout componentRecentOrdersNoOrdersLayoutView,
      @NonNull AppCompatTextView componentRecentOrdersNoOrdersTextView,
      @NonNull RecyclerView componentRecentOrdersRecyclerView,
      @NonNull AppCompatTextView componentRecentOrdersTitleTextView) {
    this.rootView = rootView;
    this.componentRecentOrdersArrowButton = componentRecentOrdersArrowButton;
    this.componentRecentOrdersBrowseSupplementsButton = componentRecentOrdersBrowseSupplementsButton;
    this.componentRecentOrdersNoOrdersLayoutView = componentRecentOrdersNoOrdersLayoutView;
    this.componentRecentOrdersNoOrdersTextView = componentRecentOrdersNoOrdersTextView;
    this.componentRecentOrdersRecyclerView = componentRecentOrdersRecyclerView;
    this.componentRecentOrdersTitleTextView = componentRecentOrdersTitleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent and without attaching; the caller must place getRoot() into a
   * container.
   */
  @NonNull
  public static ComponentRecentOrdersViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentRecentOrdersViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false gives root LayoutParams of parent's type but leaves
    // it detached, so bind receives root and not parent.
    View root = inflater.inflate(R.layout.component_recent_orders_view, parent, false);
    // When attachToParent is true, parent must be non-null; the view is added only after
    // inflation.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentRecentOrdersViewBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // The first null lookup breaks out with id still naming that view; the binding is returned
    // only after all six lookups succeed.
    missingId: {
      id = R.id.component_recent_orders_arrow_button;
      AppCompatImageView componentRecentOrdersArrowButton = ViewBindings.findChildViewById(rootView, id);
      if (componentRecentOrdersArrowButton == null) {
        break missingId;
      }

      id = R.id.component_recent_orders_browse_supplements_button;
      // IconButton is a custom view; if the view found under this id is not an IconButton, the
      // generic assignment throws ClassCastException.
      IconButton componentRecentOrdersBrowseSupplementsButton = ViewBindings.findChildViewById(rootView, id);
      if (componentRecentOrdersBrowseSupplementsButton == null) {
        break missingId;
      }

      id = R.id.component_recent_orders_no_orders_layout_view;
      RelativeLayout componentRecentOrdersNoOrdersLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (componentRecentOrdersNoOrdersLayoutView == null) {
        break missingId;
      }

      id = R.id.component_recent_orders_no_orders_text_view;
      AppCompatTextView componentRecentOrdersNoOrdersTextView = ViewBindings.findChildViewById(rootView, id);
      if (componentRecentOrdersNoOrdersTextView == null) {
        break missingId;
      }

      id = R.id.component_recent_orders_recycler_view;
      RecyclerView componentRecentOrdersRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (componentRecentOrdersRecyclerView == null) {
        break missingId;
      }

      id = R.id.component_recent_orders_title_text_view;
      AppCompatTextView componentRecentOrdersTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (componentRecentOrdersTitleTextView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the bound root is not a ConstraintLayout.
      return new ComponentRecentOrdersViewBinding((ConstraintLayout) rootView,
          componentRecentOrdersArrowButton, componentRecentOrdersBrowseSupplementsButton,
          componentRecentOrdersNoOrdersLayoutView, componentRecentOrdersNoOrdersTextView,
          componentRecentOrdersRecyclerView, componentRecentOrdersTitleTextView);
    }
    // Converts the failing id to its resource name, for example
    // <package>:id/component_recent_orders_recycler_view when the list is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception stops construction, so callers never receive a binding with any null view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
