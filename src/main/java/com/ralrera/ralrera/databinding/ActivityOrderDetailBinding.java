/*
 * Binds the order detail screen, whose root is a RelativeLayout rather than the ConstraintLayout
 * used by the other screens. It exposes a close image, a contact IconButton, an info text view and
 * a RecyclerView. inflate produces the unattached root, adds it to parent if asked, and delegates
 * to bind. bind requires all four children and throws with the name of the first missing id.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrera.ralrera.R;
import com.ralrera.ralrera.components.IconButton;

public final class ActivityOrderDetailBinding implements ViewBinding {
  /**
   * The root is typed RelativeLayout, and getRoot narrows the ViewBinding return type to match.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView orderDetailCloseButtonImageView;

  @NonNull
  public final IconButton orderDetailContactButton;

  @NonNull
  public final AppCompatTextView orderDetailInfoTextView;

  @NonNull
  public final RecyclerView orderDetailRecyclerView;

  private ActivityOrderDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView orderDetailCloseButtonImageView,
      @NonNull IconButton orderDetailContactButton,
      @NonNull AppCompatTextView orderDetailInfoTextView,
      @NonNull RecyclerView orderDetailRecyclerView) {
    this.rootView = rootView;
    this.orderDetailCloseButtonImageView = orderDetailCloseButtonImageView;
    this.orderDetailContactButton = orderDetailContactButton;
    this.orderDetailInfoTextView = orderDetailInfoTextView;
    this.orderDetailRecyclerView = orderDetailRecyclerView;
  }

  /**
   * The covariant return lets callers use RelativeLayout methods on the root without casting.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout root, not parent, while still using parent for
    // layout parameters.
    View root = inflater.inflate(R.layout.activity_order_detail, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderDetailBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      // The lookup order decides which id is reported when several views are missing; here the
      // close image is checked first.
      id = R.id.order_detail_close_button_image_view;
      AppCompatImageView orderDetailCloseButtonImageView = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailCloseButtonImageView == null) {
        break missingId;
      }

      id = R.id.order_detail_contact_button;
      IconButton orderDetailContactButton = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailContactButton == null) {
        break missingId;
      }

      id = R.id.order_detail_info_text_view;
      AppCompatTextView orderDetailInfoTextView = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailInfoTextView == null) {
        break missingId;
      }

      id = R.id.order_detail_recycler_view;
      RecyclerView orderDetailRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailRecyclerView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout; any other root type throws
      // ClassCastException here, after all four lookups have passed.
      return new ActivityOrderDetailBinding((RelativeLayout) rootView,
          orderDetailCloseButtonImageView, orderDetailContactButton, orderDetailInfoTextView,
          orderDetailRecyclerView);
    }
    // id is the last value assigned, which is the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
