/*
 * Keeps typed references to one order row: date, id and help texts, a gradient view, a nested list
 * for the order's items, and a price area with total title and total price. The inflate overloads
 * load the row layout and hand it to bind, which resolves all eight children by id in a fixed
 * order before building the holder. Nothing here configures the views, and the nested RecyclerView
 * is returned without this code setting an adapter or layout manager on it.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrera.ralrera.R;

public final class ListItemOrderAdapterBinding implements ViewBinding {
  /**
   * Outer layout returned by getRoot; bind casts the given view to ConstraintLayout, and that cast
   * runs only after all eight lookups succeed.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView listItemOrderDateTextView;

  /**
   * Plain View type, so the layout may use any view class for the gradient under this id.
   */
  @NonNull
  public final View listItemOrderGradientView;

  @NonNull
  public final AppCompatTextView listItemOrderHelpTextView;

  @NonNull
  public final AppCompatTextView listItemOrderIdTextView;

  /**
   * Only the list container is bound here; rows shown inside it are not part of this binding.
   */
  @NonNull
  public final RecyclerView listItemOrderOrderItemsRecyclerView;

  @NonNull
  public final ConstraintLayout listItemOrderPriceLayout;

  @NonNull
  public final AppCompatTextView listItemOrderTotalPriceTextView;

  @NonNull
  public final AppCompatTextView listItemOrderTotalTitleTextView;

  private ListItemOrderAdapterBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView listItemOrderDateTextView, @NonNull View listItemOrderGradientView,
      @NonNull AppCompatTextView listItemOrderHelpTextView,
      @NonNull AppCompatTextView listItemOrderIdTextView,
      @NonNull RecyclerView listItemOrderOrderItemsRecyclerView,
      @NonNull ConstraintLayout listItemOrderPriceLayout,
      @NonNull AppCompatTextView listItemOrderTotalPriceTextView,
      @NonNull AppCompatTextView listItemOrderTotalTitleTextView) {
    this.rootView = rootView;
    this.listItemOrderDateTextView = listItemOrderDateTextView;
    this.listItemOrderGradientView = listItemOrderGradientView;
    this.listItemOrderHelpTextView = listItemOrderHelpTextView;
    this.listItemOrderIdTextView = listItemOrderIdTextView;
    this.listItemOrderOrderItemsRecyclerView = listItemOrderOrderItemsRecyclerView;
    this.listItemOrderPriceLayout = listItemOrderPriceLayout;
    this.listItemOrderTotalPriceTextView = listItemOrderTotalPriceTextView;
    this.listItemOrderTotalTitleTextView = listItemOrderTotalTitleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemOrderAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the row's layout attributes are not turned into
    // params at this point.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemOrderAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attaching happens below through addView, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.list_item_order_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemOrderAdapterBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id first, and a null result breaks out with id naming that child. If
    // several children are missing, only the first in this order is reported, starting with the
    // date text.
    missingId: {
      id = R.id.list_item_order_date_text_view;
      AppCompatTextView listItemOrderDateTextView = ViewBindings.findChildViewById(rootView, id);
      if (listItemOrderDateTextView == null) {
        break missingId;
      }

      id = R.id.list_item_order_gradient_view;
      View listItemOrderGradientView = ViewBindings.findChildViewById(rootView, id);
      if (listItemOrderGradientView == null) {
        break missingId;
      }

      id = R.id.list_item_order_help_text_view;
      AppCompatTextView listItemOrderHelpTextView = ViewBindings.findChildViewById(rootView, id);
      if (listItemOrderHelpTextView == null) {
        break missingId;
      }

      id = R.id.list_item_order_id_text_view;
      AppCompatTextView listItemOrderIdTextView = ViewBindings.findChildViewById(rootView, id);
      if (listItemOrderIdTextView == null) {
        break missingId;
      }

      id = R.id.list_item_order_order_items_recycler_view;
      RecyclerView listItemOrderOrderItemsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (listItemOrderOrderItemsRecyclerView == null) {
        break missingId;
      }

      id = R.id.list_item_order_price_layout;
      ConstraintLayout listItemOrderPriceLayout = ViewBindings.findChildViewById(rootView, id);
      if (listItemOrderPriceLayout == null) {
        break missingId;
      }

      id = R.id.list_item_order_total_price_text_view;
      AppCompatTextView listItemOrderTotalPriceTextView = ViewBindings.findChildViewById(rootView, id);
      if (listItemOrderTotalPriceTextView == null) {
        break missingId;
      }

      id = R.id.list_item_order_total_title_text_view;
      AppCompatTextView listItemOrderTotalTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (listItemOrderTotalTitleTextView == null) {
        break missingId;
      }

      // The root cast happens here, after every lookup, so a wrong root type combined with a
      // missing child yields the NullPointerException rather than ClassCastException.
      return new ListItemOrderAdapterBinding((ConstraintLayout) rootView,
          listItemOrderDateTextView, listItemOrderGradientView, listItemOrderHelpTextView,
          listItemOrderIdTextView, listItemOrderOrderItemsRecyclerView,
          listItemOrderPriceLayout, listItemOrderTotalPriceTextView,
          listItemOrderTotalTitleTextView);
    }
    // The message carries the full resource name of the missing child, as produced by
    // getResourceName for the id left by the failed step.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
