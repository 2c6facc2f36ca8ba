/*
 * Gives typed, non-null access to the five views of the activity_recent_orders layout and to its
 * top ConstraintLayout. Both inflate methods end in bind, which finds every view by id below the
 * root and throws on the first absent one. As a result, the private constructor only ever receives
 * a full set.
 */
package com.ralrera.ralrera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrera.ralrera.R;

public final class ActivityRecentOrdersBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the layout's top view to ConstraintLayout, so any other top
   * element fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView recentOrdersHeaderTitleTextView;

  @NonNull
  public final AppCompatTextView recentOrdersNoOrders;

  @NonNull
  public final RecyclerView recentOrdersRecyclerView;

  @NonNull
  public final SwipeRefreshLayout recentOrdersSwipeLayout;

  /**
   * Found by searching rootView's descendants, so this is a separate ConstraintLayout nested
   * inside the root, not the root held in rootView.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  private ActivityRecentOrdersBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView recentOrdersHeaderTitleTextView,
      @NonNull AppCompatTextView recentOrdersNoOrders,
      @NonNull RecyclerView recentOrdersRecyclerView,
      @NonNull SwipeRefreshLayout recentOrdersSwipeLayout,
      @NonNull ConstraintLayout rootLayout) {
    this.rootView = rootView;
    this.recentOrdersHeaderTitleTextView = recentOrdersHeaderTitleTextView;
    this.recentOrdersNoOrders = recentOrdersNoOrders;
    this.recentOrdersRecyclerView = recentOrdersRecyclerView;
    this.recentOrdersSwipeLayout = recentOrdersSwipeLayout;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRecentOrdersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRecentOrdersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached; parent, when given, only supplies LayoutParams. Asking to attach
    // with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_recent_orders, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRecentOrdersBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order and id is updated before each one, so a break leaves id naming
    // the first view not found. For example, with recent_orders_recycler_view absent, the two text
    // views are found, id holds the recycler view's id, and the exception names it.
    missingId: {
      id = R.id.recent_orders_header_title_text_view;
      AppCompatTextView recentOrdersHeaderTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (recentOrdersHeaderTitleTextView == null) {
        break missingId;
      }

      id = R.id.recent_orders_no_orders;
      AppCompatTextView recentOrdersNoOrders = ViewBindings.findChildViewById(rootView, id);
      if (recentOrdersNoOrders == null) {
        break missingId;
      }

      id = R.id.recent_orders_recycler_view;
      RecyclerView recentOrdersRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recentOrdersRecyclerView == null) {
        break missingId;
      }

      id = R.id.recent_orders_swipe_layout;
      SwipeRefreshLayout recentOrdersSwipeLayout = ViewBindings.findChildViewById(rootView, id);
      if (recentOrdersSwipeLayout == null) {
        break missingId;
      }

      id = R.id.root_layout;
      ConstraintLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }

      return new ActivityRecentOrdersBinding((ConstraintLayout) rootView,
          recentOrdersHeaderTitleTextView, recentOrdersNoOrders, recentOrdersRecyclerView,
          recentOrdersSwipeLayout, rootLayout);
    }
    // Builds the message from the resource name of whichever id stopped the lookups, and the
    // binding is never returned partly filled.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
