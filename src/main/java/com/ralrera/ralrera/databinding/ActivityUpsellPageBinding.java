/*
 * Wraps the view tree built from R.layout.activity_upsell_page, whose root must be a
 * NestedScrollView, and exposes 19 of its descendant views as typed final fields. Callers get an
 * instance either from inflate, which builds the tree and then calls bind, or from bind alone when
 * the tree already exists. bind looks up every child by ID in a fixed order and calls the private
 * constructor only after all 19 lookups succeed, so a returned binding never holds a null field.
 * getRoot hands back the root so the caller can put the whole tree on screen.
 */
package com.ralrera.ralrera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrera.ralrera.R;
import com.ralrera.ralrera.components.FallbackVideoPlayer;
import com.ralrera.ralrera.components.PurchaseButton;

/**
 * Instances come only from bind, because the constructor is private; all fields are final, so a
 * binding keeps pointing at the same view objects for its whole life.
 */
public final class ActivityUpsellPageBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; bind receives it as a plain View and casts it only
   * once every child has been found.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Every public field is assigned once in the constructor from a lookup that bind has already
   * checked for null, so reading these fields needs no null check.
   */
  @NonNull
  public final ConstraintLayout upSellDropdownLayoutView;

  @NonNull
  public final AppCompatTextView upSellFooterTextView;

  @NonNull
  public final AppCompatTextView upSellNormalPriceDescriptionTextView;

  @NonNull
  public final ConstraintLayout upSellNormalPriceLayout;

  @NonNull
  public final AppCompatTextView upSellNormalPricePriceTextView;

  @NonNull
  public final AppCompatTextView upSellPercentDiscountTextView;

  @NonNull
  public final ConstraintLayout upSellPercentLayout;

  @NonNull
  public final AppCompatTextView upSellPercentTextView;

  /**
   * The view under up_sell_purchase_button must really be a PurchaseButton; the generic lookup in
   * bind casts implicitly on assignment, so a different class there throws ClassCastException
   * rather than the missing-view exception.
   */
  @NonNull
  public final PurchaseButton upSellPurchaseButton;

  @NonNull
  public final RecyclerView upSellRecyclerView;

  @NonNull
  public final AppCompatButton upSellSkipButton;

  @NonNull
  public final AppCompatButton upSellSkipDropdownButton;

  @NonNull
  public final AppCompatTextView upSellSubTitleTextView;

  @NonNull
  public final AppCompatTextView upSellTitleTextView;

  @NonNull
  public final AppCompatTextView upSellTodayPriceDescriptionTextView;

  @NonNull
  public final ConstraintLayout upSellTodayPriceLayout;

  @NonNull
  public final AppCompatTextView upSellTodayPricePriceTextView;

  /**
   * Declared as FallbackVideoPlayer, so the view carrying up_sell_web_view must be that class or a
   * subclass for bind to succeed.
   */
  @NonNull
  public final FallbackVideoPlayer upSellWebView;

  @NonNull
  public final AppCompatImageButton upsellPageImageButton;

  /**
   * Parameters follow the same order as bind's lookups, which is alphabetical by resource name;
   * many neighbours share the AppCompatTextView type, so swapping two arguments would still
   * compile and would silently bind the wrong views.
   */
  private ActivityUpsellPageBinding(@NonNull NestedScrollView rootView,
      @NonNull ConstraintLayout upSellDropdownLayoutView,
      @NonNull AppCompatTextView upSellFooterTextView,
      @NonNull AppCompatTextView upSellNormalPriceDescriptionTextView,
      @NonNull ConstraintLayout upSellNormalPriceLayout,
      @NonNull AppCompatTextView upSellNormalPricePriceTextView,
      @NonNull AppCompatTextView upSellPercentDiscountTextView,
      @NonNull ConstraintLayout upSellPercentLayout,
      @NonNull AppCompatTextView upSellPercentTextView,
      @NonNull PurchaseButton upSellPurchaseButton, @NonNull RecyclerView upSellRecyclerView,
      @NonNull AppCompatButton upSellSkipButton, @NonNull AppCompatButton upSellSkipDropdownButton,
      @NonNull AppCompatTextView upSellSubTitleTextView,
      @NonNull AppCompatTextView upSellTitleTextView,
      @NonNull AppCompatTextView upSellTodayPriceDescriptionTextView,
      @NonNull ConstraintLayout upSellTodayPriceLayout,
      @NonNull AppCompatTextView upSellTodayPricePriceTextView,
      @NonNull FallbackVideoPlayer upSellWebView, @NonNull AppCompatImageButton upsellPageImageButton) {
    this.rootView = rootView;
    this.upSellDropdownLayoutView = upSellDropdownLayoutView;
    this.upSellFooterTextView = upSellFooterTextView;
    this.upSellNormalPriceDescriptionTextView = upSellNormalPriceDescriptionTextView;
    this.upSellNormalPriceLayout = upSellNormalPriceLayout;
    this.upSellNormalPricePriceTextView = upSellNormalPricePriceTextView;
    this.upSellPercentDiscountTextView = upSellPercentDiscountTextView;
    this.upSellPercentLayout = upSellPercentLayout;
    this.upSellPercentTextView = upSellPercentTextView;
    this.upSellPurchaseButton = upSellPurchaseButton;
    this.upSellRecyclerView = upSellRecyclerView;
    this.upSellSkipButton = upSellSkipButton;
    this.upSellSkipDropdownButton = upSellSkipDropdownButton;
    this.upSellSubTitleTextView = upSellSubTitleTextView;
    this.upSellTitleTextView = upSellTitleTextView;
    this.upSellTodayPriceDescriptionTextView = upSellTodayPriceDescriptionTextView;
    this.upSellTodayPriceLayout = upSellTodayPriceLayout;
    this.upSellTodayPricePriceTextView = upSellTodayPricePriceTextView;
    this.upSellWebView = upSellWebView;
    this.upsellPageImageButton = upsellPageImageButton;
  }

  /**
   * Narrows ViewBinding's View return type to NestedScrollView, so callers can use scroll methods
   * without casting.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no parent to build layout params from, so the layout_*
   * attributes on the layout's root are ignored.
   */
  @NonNull
  public static ActivityUpsellPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since addView is called on it directly.
   */
  @NonNull
  public static ActivityUpsellPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params suited to
    // parent's type while still returning the layout's own root; with attachToRoot true, inflate
    // would return parent instead, and bind would cast the wrong view.
    View root = inflater.inflate(R.layout.activity_upsell_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The view is attached before bind runs, so if a required child is missing, the exception is
    // thrown after root has already been added to parent.
    return bind(root);
  }

  /**
   * Works on any tree that is already inflated, whether built by inflate or by the caller, as long
   * as its root is a NestedScrollView holding every required ID.
   */
  @NonNull
  public static ActivityUpsellPageBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its ID can be reported.
    int id;
    // Each step writes id before searching, so at any break, id names exactly the view that was
    // not found, and reaching the return skips the throw below. Example: if the dropdown layout
    // and footer are found but up_sell_normal_price_description_text_view is absent, the third
    // check breaks with id set to that resource, and the remaining lookups never run.
    missingId: {
      // findChildViewById searches rootView's children and their descendants, not rootView itself;
      // if two descendants share an ID, the first one found in child order is the one bound.
      id = R.id.up_sell_dropdown_layout_view;
      ConstraintLayout upSellDropdownLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (upSellDropdownLayoutView == null) {
        break missingId;
      }

      id = R.id.up_sell_footer_text_view;
      AppCompatTextView upSellFooterTextView = ViewBindings.findChildViewById(rootView, id);
      if (upSellFooterTextView == null) {
        break missingId;
      }

      id = R.id.up_sell_normal_price_description_text_view;
      AppCompatTextView upSellNormalPriceDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (upSellNormalPriceDescriptionTextView == null) {
        break missingId;
      }

      id = R.id.up_sell_normal_price_layout;
      ConstraintLayout upSellNormalPriceLayout = ViewBindings.findChildViewById(rootView, id);
      if (upSellNormalPriceLayout == null) {
        break missingId;
      }

      id = R.id.up_sell_normal_price_price_text_view;
      AppCompatTextView upSellNormalPricePriceTextView = ViewBindings.findChildViewById(rootView, id);
      if (upSellNormalPricePriceTextView == null) {
        break missingId;
      }

      id = R.id.up_sell_percent_discount_text_view;
      AppCompatTextView upSellPercentDiscountTextView = ViewBindings.findChildViewById(rootView, id);
      if (upSellPercentDiscountTextView == null) {
        break missingId;
      }

      id = R.id.up_sell_percent_layout;
      ConstraintLayout upSellPercentLayout = ViewBindings.findChildViewById(rootView, id);
      if (upSellPercentLayout == null) {
        break missingId;
      }

      id = R.id.up_sell_percent_text_view;
      AppCompatTextView upSellPercentTextView = ViewBindings.findChildViewById(rootView, id);
      if (upSellPercentTextView == null) {
        break missingId;
      }

      // Assigning to PurchaseButton casts the looked-up view, so a wrong class under this ID
      // surfaces here as ClassCastException.
      id = R.id.up_sell_purchase_button;
      PurchaseButton upSellPurchaseButton = ViewBindings.findChildViewById(rootView, id);
      if (upSellPurchaseButton == null) {
        break missingId;
      }

      id = R.id.up_sell_recycler_view;
      RecyclerView upSellRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (upSellRecyclerView == null) {
        break missingId;
      }

      id = R.id.up_sell_skip_button;
      AppCompatButton upSellSkipButton = ViewBindings.findChildViewById(rootView, id);
      if (upSellSkipButton == null) {
        break missingId;
      }

      id = R.id.up_sell_skip_dropdown_button;
      AppCompatButton upSellSkipDropdownButton = ViewBindings.findChildViewById(rootView, id);
      if (upSellSkipDropdownButton == null) {
        break missingId;
      }

      id = R.id.up_sell_sub_title_text_view;
      AppCompatTextView upSellSubTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (upSellSubTitleTextView == null) {
        break missingId;
      }

      id = R.id.up_sell_title_text_view;
      AppCompatTextView upSellTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (upSellTitleTextView == null) {
        break missingId;
      }

      id = R.id.up_sell_today_price_description_text_view;
      AppCompatTextView upSellTodayPriceDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (upSellTodayPriceDescriptionTextView == null) {
        break missingId;
      }

      id = R.id.up_sell_today_price_layout;
      ConstraintLayout upSellTodayPriceLayout = ViewBindings.findChildViewById(rootView, id);
      if (upSellTodayPriceLayout == null) {
        break missingId;
      }

      id = R.id.up_sell_today_price_price_text_view;
      AppCompatTextView upSellTodayPricePriceTextView = ViewBindings.findChildViewById(rootView, id);
      if (upSellTodayPricePriceTextView == null) {
        break missingId;
      }

      id = R.id.up_sell_web_view;
      FallbackVideoPlayer upSellWebView = ViewBindings.findChildViewById(rootView, id);
      if (upSellWebView == null) {
        break missingId;
      }

      // This ID starts with upsell_ rather than up_sell_, which sorts it after every other lookup
      // and makes it the last check before construction.
      id = R.id.upsell_page_image_button;
      AppCompatImageButton upsellPageImageButton = ViewBindings.findChildViewById(rootView, id);
      if (upsellPageImageButton == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups succeed, so a tree with every child present
      // but a different root type throws ClassCastException rather than the NullPointerException
      // below.
      return new ActivityUpsellPageBinding((NestedScrollView) rootView, upSellDropdownLayoutView,
          upSellFooterTextView, upSellNormalPriceDescriptionTextView, upSellNormalPriceLayout,
          upSellNormalPricePriceTextView, upSellPercentDiscountTextView, upSellPercentLayout,
          upSellPercentTextView, upSellPurchaseButton, upSellRecyclerView, upSellSkipButton,
          upSellSkipDropdownButton, upSellSubTitleTextView, upSellTitleTextView,
          upSellTodayPriceDescriptionTextView, upSellTodayPriceLayout, upSellTodayPricePriceTextView,
          upSellWebView, upsellPageImageButton);
    }
    // Reached only through a break. getResourceName returns the full package:type/entry name, so
    // the message pinpoints the missing ID.
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing here catches this unchecked exception, so it also propagates out of both inflate
    // overloads.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
