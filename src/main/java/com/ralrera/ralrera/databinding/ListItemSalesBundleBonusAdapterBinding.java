/*
 * Binds the bundle-bonus list item by inflating its layout or taking an existing root. It then
 * resolves one image view and four text views by id into public final fields. The inflate
 * overloads only produce the root and delegate to bind. bind performs the five lookups in a fixed
 * order, creates the binding only after all of them succeed, and otherwise throws with the name of
 * the first view not found. Every field on a returned binding is therefore non-null.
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

public final class ListItemSalesBundleBonusAdapterBinding implements ViewBinding {
  /**
   * Private root, read through getRoot, which returns it already typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Despite the count in its name, this field is a text view and carries only what callers set on
   * it.
   */
  @NonNull
  public final AppCompatTextView salesBundleBonusBonusCount;

  @NonNull
  public final AppCompatTextView salesBundleBonusDescriptionTextView;

  @NonNull
  public final AppCompatImageView salesBundleBonusImageView;

  @NonNull
  public final AppCompatTextView salesBundleBonusNormalPriceTextView;

  @NonNull
  public final AppCompatTextView salesBundleBonusTitleTextView;

  private ListItemSalesBundleBonusAdapterBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView salesBundleBonusBonusCount,
      @NonNull AppCompatTextView salesBundleBonusDescriptionTextView,
      @NonNull AppCompatImageView salesBundleBonusImageView,
      @NonNull AppCompatTextView salesBundleBonusNormalPriceTextView,
      @NonNull AppCompatTextView salesBundleBonusTitleTextView) {
    this.rootView = rootView;
    this.salesBundleBonusBonusCount = salesBundleBonusBonusCount;
    this.salesBundleBonusDescriptionTextView = salesBundleBonusDescriptionTextView;
    this.salesBundleBonusImageView = salesBundleBonusImageView;
    this.salesBundleBonusNormalPriceTextView = salesBundleBonusNormalPriceTextView;
    this.salesBundleBonusTitleTextView = salesBundleBonusTitleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root's layout_ attributes are dropped and the view stays detached.
   */
  @NonNull
  public static ListItemSalesBundleBonusAdapterBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemSalesBundleBonusAdapterBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params but is not attached to here; the flag below governs that
    // and requires the parent to be non-null when true.
    View root = inflater.inflate(R.layout.list_item_sales_bundle_bonus_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemSalesBundleBonusAdapterBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // The five lookups run in field order: count, description, image, normal price, title. The
    // first null ends the block early.
    missingId: {
      // Example: if only the count view is missing, the block breaks at once with this id, and
      // none of the other four lookups runs.
      id = R.id.sales_bundle_bonus_bonus_count;
      AppCompatTextView salesBundleBonusBonusCount = ViewBindings.findChildViewById(rootView, id);
      if (salesBundleBonusBonusCount == null) {
        break missingId;
      }

      id = R.id.sales_bundle_bonus_description_text_view;
      AppCompatTextView salesBundleBonusDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (salesBundleBonusDescriptionTextView == null) {
        break missingId;
      }

      id = R.id.sales_bundle_bonus_image_view;
      AppCompatImageView salesBundleBonusImageView = ViewBindings.findChildViewById(rootView, id);
      if (salesBundleBonusImageView == null) {
        break missingId;
      }

      // A missing normal-price view is found only after the count, description and image views
      // have all been resolved.
      id = R.id.sales_bundle_bonus_normal_price_text_view;
      AppCompatTextView salesBundleBonusNormalPriceTextView = ViewBindings.findChildViewById(rootView, id);
      if (salesBundleBonusNormalPriceTextView == null) {
        break missingId;
      }

      id = R.id.sales_bundle_bonus_title_text_view;
      AppCompatTextView salesBundleBonusTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (salesBundleBonusTitleTextView == null) {
        break missingId;
      }

      // Runs after all five views are found; the cast throws ClassCastException if the layout's
      // root is not a ConstraintLayout.
      return new ListItemSalesBundleBonusAdapterBinding((ConstraintLayout) rootView,
          salesBundleBonusBonusCount, salesBundleBonusDescriptionTextView, salesBundleBonusImageView,
          salesBundleBonusNormalPriceTextView, salesBundleBonusTitleTextView);
    }
    // The id recorded before the break becomes its full package:type/entry name, so the error
    // points to a single view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
