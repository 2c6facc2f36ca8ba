/*
 * Keeps the circle marker, title text and total price of one order-item row beside its root, so an
 * adapter can fill them without searching the tree. The inflate overloads load the row layout and
 * pass it to bind. bind looks up the three children by id and throws a NullPointerException naming
 * the first one that is absent.
 */
package com.ralrera.ralrera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrera.ralrera.R;

public final class ListItemOrderItemAdapterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Plain View type, so any view class may carry this id in the layout.
   */
  @NonNull
  public final View listItemOrderItemCircleView;

  @NonNull
  public final AppCompatTextView listItemOrderItemTotalPriceTextView;

  /**
   * Its id name matches the total-title id in the order row layout; lookups search only below this
   * row's root, so each row resolves its own copy.
   */
  @NonNull
  public final AppCompatTextView listItemOrderTotalTitleTextView;

  private ListItemOrderItemAdapterBinding(@NonNull ConstraintLayout rootView,
      @NonNull View listItemOrderItemCircleView,
      @NonNull AppCompatTextView listItemOrderItemTotalPriceTextView,
      @NonNull AppCompatTextView listItemOrderTotalTitleTextView) {
    this.rootView = rootView;
    this.listItemOrderItemCircleView = listItemOrderItemCircleView;
    this.listItemOrderItemTotalPriceTextView = listItemOrderItemTotalPriceTextView;
    this.listItemOrderTotalTitleTextView = listItemOrderTotalTitleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemOrderItemAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemOrderItemAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; addView below does, and it needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.list_item_order_item_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemOrderItemAdapterBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is circle, total price, then title; id tracks the current step, so the failed
    // step's id is the one reported after the block.
    missingId: {
      id = R.id.list_item_order_item_circle_view;
      View listItemOrderItemCircleView = ViewBindings.findChildViewById(rootView, id);
      if (listItemOrderItemCircleView == null) {
        break missingId;
      }

      id = R.id.list_item_order_item_total_price_text_view;
      AppCompatTextView listItemOrderItemTotalPriceTextView = ViewBindings.findChildViewById(rootView, id);
      if (listItemOrderItemTotalPriceTextView == null) {
        break missingId;
      }

      id = R.id.list_item_order_total_title_text_view;
      AppCompatTextView listItemOrderTotalTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (listItemOrderTotalTitleTextView == null) {
        break missingId;
      }

      return new ListItemOrderItemAdapterBinding((ConstraintLayout) rootView,
          listItemOrderItemCircleView, listItemOrderItemTotalPriceTextView,
          listItemOrderTotalTitleTextView);
    }
    // Reached only by a break; the root is cast to ConstraintLayout just before the return above,
    // so a wrong root type surfaces only when all three lookups succeed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
