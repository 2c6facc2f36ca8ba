/*
 * Binds the list_item_supplement_product_adapter layout to a typed product image view and title
 * text view. The inflate overloads build the tree and hand its root to bind. bind looks up the
 * image and then the title by id. If either is absent, it throws a NullPointerException naming
 * that id instead of returning a binding.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrera.ralrera.R;

public final class ListItemSupplementProductAdapterBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout because bind casts the root to it; any other root type fails with
   * ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView supplementProductImageView;

  @NonNull
  public final AppCompatTextView supplementProductTitleTextView;

  private ListItemSupplementProductAdapterBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView supplementProductImageView,
      @NonNull AppCompatTextView supplementProductTitleTextView) {
    this.rootView = rootView;
    this.supplementProductImageView = supplementProductImageView;
    this.supplementProductTitleTextView = supplementProductTitleTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemSupplementProductAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent leaves the root without container-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemSupplementProductAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches here, so the call returns this layout's root, not the parent. addView below
    // attaches on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.list_item_supplement_product_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemSupplementProductAdapterBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the exception below can name the missing view.
    int id;
    // A missing image stops at the first break, so the title is never looked up.
    missingId: {
      id = R.id.supplement_product_image_view;
      AppCompatImageView supplementProductImageView = ViewBindings.findChildViewById(rootView, id);
      if (supplementProductImageView == null) {
        break missingId;
      }

      id = R.id.supplement_product_title_text_view;
      AppCompatTextView supplementProductTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (supplementProductTitleTextView == null) {
        break missingId;
      }

      return new ListItemSupplementProductAdapterBinding((RelativeLayout) rootView,
          supplementProductImageView, supplementProductTitleTextView);
    }
    // For example, a missing title gives a message ending in
    // id/supplement_product_title_text_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
