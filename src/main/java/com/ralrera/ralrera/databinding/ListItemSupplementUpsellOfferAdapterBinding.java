/*
 * Holds typed references to the views of the list_item_supplement_upsell_offer_adapter layout. The
 * layout has a RelativeLayout root with text views for the discount percent, package title,
 * regular and today labels and prices, a product image, a header, two price layouts and an
 * IconButton. Both inflate overloads end in bind, and so does a caller that already has the root
 * view. bind looks up all eleven children by id and only then calls the private constructor. If
 * any id is absent, bind throws an exception naming the first missing id, so a binding that exists
 * has every field set.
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
import com.ralrera.ralrera.components.IconButton;

/**
 * Every public field is final and assigned once in the constructor, so the references stay tied to
 * the one tree that was bound; re-inflating the layout means creating a new binding rather than
 * updating this one.
 */
public final class ListItemSupplementUpsellOfferAdapterBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it with its RelativeLayout type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView supplementDiscountCardDiscountPercentTextView;

  @NonNull
  public final RelativeLayout supplementDiscountCardHeader;

  @NonNull
  public final AppCompatTextView supplementDiscountCardPackageTitleTextView;

  @NonNull
  public final AppCompatImageView supplementDiscountCardProductImageView;

  @NonNull
  public final AppCompatTextView supplementDiscountCardRegularLabelTextView;

  @NonNull
  public final RelativeLayout supplementDiscountCardRegularPriceLayout;

  @NonNull
  public final AppCompatTextView supplementDiscountCardRegularPriceTextView;

  @NonNull
  public final AppCompatTextView supplementDiscountCardTodayLabelTextView;

  @NonNull
  public final RelativeLayout supplementDiscountCardTodayPriceLayout;

  @NonNull
  public final AppCompatTextView supplementDiscountCardTodayPriceTextView;

  /**
   * The view with this id must be an instance of the project's IconButton class, because bind
   * assigns the lookup result to a variable of that type.
   */
  @NonNull
  public final IconButton supplementDiscountCardUpgradeButton;

  private ListItemSupplementUpsellOfferAdapterBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView supplementDiscountCardDiscountPercentTextView,
      @NonNull RelativeLayout supplementDiscountCardHeader,
      @NonNull AppCompatTextView supplementDiscountCardPackageTitleTextView,
      @NonNull AppCompatImageView supplementDiscountCardProductImageView,
      @NonNull AppCompatTextView supplementDiscountCardRegularLabelTextView,
      @NonNull RelativeLayout supplementDiscountCardRegularPriceLayout,
      @NonNull AppCompatTextView supplementDiscountCardRegularPriceTextView,
      @NonNull AppCompatTextView supplementDiscountCardTodayLabelTextView,
      @NonNull RelativeLayout supplementDiscountCardTodayPriceLayout,
      @NonNull AppCompatTextView supplementDiscountCardTodayPriceTextView,
      @NonNull IconButton supplementDiscountCardUpgradeButton) {
    this.rootView = rootView;
    this.supplementDiscountCardDiscountPercentTextView = supplementDiscountCardDiscountPercentTextView;
    this.supplementDiscountCardHeader = supplementDiscountCardHeader;
    this.supplementDiscountCardPackageTitleTextView = supplementDiscountCardPackageTitleTextView;
    this.supplementDiscountCardProductImageView = supplementDiscountCardProductImageView;
    this.supplementDiscountCardRegularLabelTextView = supplementDiscountCardRegularLabelTextView;
    this.supplementDiscountCardRegularPriceLayout = supplementDiscountCardRegularPriceLayout;
    this.supplementDiscountCardRegularPriceTextView = supplementDiscountCardRegularPriceTextView;
    this.supplementDiscountCardTodayLabelTextView = supplementDiscountCardTodayLabelTextView;
    this.supplementDiscountCardTodayPriceLayout = supplementDiscountCardTodayPriceLayout;
    this.supplementDiscountCardTodayPriceTextView = supplementDiscountCardTodayPriceTextView;
    this.supplementDiscountCardUpgradeButton = supplementDiscountCardUpgradeButton;
  }

  /**
   * Returns the same object that was passed to bind; narrowing the ViewBinding return type to
   * RelativeLayout lets callers use layout-specific methods without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for a null parent and no attachment; without a parent the inflater has no container
   * from which to build layout params for the root, so the root's layout attributes are not
   * applied as params at this point.
   */
  @NonNull
  public static ListItemSupplementUpsellOfferAdapterBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is fixed at false so the inflater returns the new root itself rather than the
   * parent, while parent still supplies layout params; attaching is done afterwards with addView,
   * which requires a non-null parent whenever attachToParent is true.
   */
  @NonNull
  public static ListItemSupplementUpsellOfferAdapterBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_supplement_upsell_offer_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Either returns a complete binding or throws, never a partial one; rootView must be this
   * layout's RelativeLayout root because the constructor call casts it.
   */
  @NonNull
  public static ListItemSupplementUpsellOfferAdapterBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first child view that is missing.
    int id;
    // id is reassigned before every lookup, so when a break leaves the block it holds exactly the
    // id whose lookup just returned null; separating an assignment from its lookup would make the
    // error name the wrong view.
    missingId: {
      id = R.id.supplement_discount_card_discount_percent_text_view;
      // findChildViewById is generic, so its result is cast to the declared type on assignment; a
      // view with the right id but an incompatible class throws ClassCastException here instead of
      // the missing-view error.
      AppCompatTextView supplementDiscountCardDiscountPercentTextView = ViewBindings.findChildViewById(rootView, id);
      if (supplementDiscountCardDiscountPercentTextView == null) {
        break missingId;
      }

      id = R.id.supplement_discount_card_header;
      RelativeLayout supplementDiscountCardHeader = ViewBindings.findChildViewById(rootView, id);
      if (supplementDiscountCardHeader == null) {
        break missingId;
      }

      id = R.id.supplement_discount_card_package_title_text_view;
      AppCompatTextView supplementDiscountCardPackageTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (supplementDiscountCardPackageTitleTextView == null) {
        break missingId;
      }

      id = R.id.supplement_discount_card_product_image_view;
      AppCompatImageView supplementDiscountCardProductImageView = ViewBindings.findChildViewById(rootView, id);
      if (supplementDiscountCardProductImageView == null) {
        break missingId;
      }

      id = R.id.supplement_discount_card_regular_label_text_view;
      AppCompatTextView supplementDiscountCardRegularLabelTextView = ViewBindings.findChildViewById(rootView, id);
      if (supplementDiscountCardRegularLabelTextView == null) {
        break missingId;
      }

      id = R.id.supplement_discount_card_regular_price_layout;
      RelativeLayout supplementDiscountCardRegularPriceLayout = ViewBindings.findChildViewById(rootView, id);
      if (supplementDiscountCardRegularPriceLayout == null) {
        break missingId;
      }

      id = R.id.supplement_discount_card_regular_price_text_view;
      AppCompatTextView supplementDiscountCardRegularPriceTextView = ViewBindings.findChildViewById(rootView, id);
      if (supplementDiscountCardRegularPriceTextView == null) {
        break missingId;
      }

      id = R.id.supplement_discount_card_today_label_text_view;
      AppCompatTextView supplementDiscountCardTodayLabelTextView = ViewBindings.findChildViewById(rootView, id);
      if (supplementDiscountCardTodayLabelTextView == null) {
        break missingId;
      }

      id = R.id.supplement_discount_card_today_price_layout;
      RelativeLayout supplementDiscountCardTodayPriceLayout = ViewBindings.findChildViewById(rootView, id);
      if (supplementDiscountCardTodayPriceLayout == null) {
        break missingId;
      }

      id = R.id.supplement_discount_card_today_price_text_view;
      AppCompatTextView supplementDiscountCardTodayPriceTextView = ViewBindings.findChildViewById(rootView, id);
      if (supplementDiscountCardTodayPriceTextView == null) {
        break missingId;
      }

      id = R.id.supplement_discount_card_upgrade_button;
      IconButton supplementDiscountCardUpgradeButton = ViewBindings.findChildViewById(rootView, id);
      if (supplementDiscountCardUpgradeButton == null) {
        break missingId;
      }

      // The RelativeLayout cast runs only after all eleven lookups succeed, so a root of another
      // class that also lacks a child reports the missing id first.
      return new ListItemSupplementUpsellOfferAdapterBinding((RelativeLayout) rootView,
          supplementDiscountCardDiscountPercentTextView, supplementDiscountCardHeader,
          supplementDiscountCardPackageTitleTextView, supplementDiscountCardProductImageView,
          supplementDiscountCardRegularLabelTextView, supplementDiscountCardRegularPriceLayout,
          supplementDiscountCardRegularPriceTextView, supplementDiscountCardTodayLabelTextView,
          supplementDiscountCardTodayPriceLayout, supplementDiscountCardTodayPriceTextView,
          supplementDiscountCardUpgradeButton);
    }
    // Reached only through a break; getResourceName turns the integer id into its
    // package:type/entry name, so the message names the view as it is declared in resources rather
    // than as a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
