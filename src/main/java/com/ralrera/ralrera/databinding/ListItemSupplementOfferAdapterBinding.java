/*
 * Gives typed access to five views in the list_item_supplement_offer_adapter layout: a checkmark
 * image, a title, a price layout and new and old price text views. Both inflate overloads create
 * the tree and pass its root to bind. bind looks up each view by id, stops at the first missing
 * one and throws a NullPointerException with its resource name. It builds the binding only when
 * all five are present, and since the fields are final, one binding serves one tree.
 */
package com.ralrera.ralrera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrera.ralrera.R;

public final class ListItemSupplementOfferAdapterBinding implements ViewBinding {
  /**
   * bind casts the root to ConstraintLayout, so a tree rooted in another type fails there with
   * ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView supplementOfferCheckmarkImageView;

  @NonNull
  public final AppCompatTextView supplementOfferNewPriceTextView;

  @NonNull
  public final AppCompatTextView supplementOfferOldPriceTextView;

  /**
   * A second ConstraintLayout, separate from rootView, found by id like the other children.
   */
  @NonNull
  public final ConstraintLayout supplementOfferPriceLayout;

  @NonNull
  public final AppCompatTextView supplementOfferTitleTextView;

  /**
   * Private, so bind calls it only after all five lookups succeed; every field is non-null.
   */
  private ListItemSupplementOfferAdapterBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView supplementOfferCheckmarkImageView,
      @NonNull AppCompatTextView supplementOfferNewPriceTextView,
      @NonNull AppCompatTextView supplementOfferOldPriceTextView,
      @NonNull ConstraintLayout supplementOfferPriceLayout,
      @NonNull AppCompatTextView supplementOfferTitleTextView) {
    this.rootView = rootView;
    this.supplementOfferCheckmarkImageView = supplementOfferCheckmarkImageView;
    this.supplementOfferNewPriceTextView = supplementOfferNewPriceTextView;
    this.supplementOfferOldPriceTextView = supplementOfferOldPriceTextView;
    this.supplementOfferPriceLayout = supplementOfferPriceLayout;
    this.supplementOfferTitleTextView = supplementOfferTitleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemSupplementOfferAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root gets no layout params from a container until it is added to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemSupplementOfferAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is left false so bind gets this layout's root. addView below attaches it when asked,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.list_item_supplement_offer_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemSupplementOfferAdapterBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the exception below can name the missing view.
    int id;
    // Lookups run checkmark, new price, old price, price layout, title. For example, with both old
    // price and title missing, the break after the old price lookup reports
    // supplement_offer_old_price_text_view.
    missingId: {
      id = R.id.supplement_offer_checkmark_image_view;
      AppCompatImageView supplementOfferCheckmarkImageView = ViewBindings.findChildViewById(rootView, id);
      if (supplementOfferCheckmarkImageView == null) {
        break missingId;
      }

      id = R.id.supplement_offer_new_price_text_view;
      AppCompatTextView supplementOfferNewPriceTextView = ViewBindings.findChildViewById(rootView, id);
      if (supplementOfferNewPriceTextView == null) {
        break missingId;
      }

      id = R.id.supplement_offer_old_price_text_view;
      AppCompatTextView supplementOfferOldPriceTextView = ViewBindings.findChildViewById(rootView, id);
      if (supplementOfferOldPriceTextView == null) {
        break missingId;
      }

      id = R.id.supplement_offer_price_layout;
      ConstraintLayout supplementOfferPriceLayout = ViewBindings.findChildViewById(rootView, id);
      if (supplementOfferPriceLayout == null) {
        break missingId;
      }

      id = R.id.supplement_offer_title_text_view;
      AppCompatTextView supplementOfferTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (supplementOfferTitleTextView == null) {
        break missingId;
      }

      return new ListItemSupplementOfferAdapterBinding((ConstraintLayout) rootView,
          supplementOfferCheckmarkImageView, supplementOfferNewPriceTextView,
          supplementOfferOldPriceTextView, supplementOfferPriceLayout, supplementOfferTitleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
