/*
 * Gives typed, non-null access to the twenty views of the activity_post_survey_bundle_sales_page
 * layout and to the RelativeLayout at its top. Callers either inflate the layout with one of the
 * two inflate methods or pass an already inflated tree to bind. Both routes end in bind, which
 * finds every view by id before the private constructor runs. Because bind throws when any id is
 * absent, an existing binding never lacks a view, and no field is reassigned after construction.
 */
package com.ralrera.ralrera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrera.ralrera.R;
import com.ralrera.ralrera.components.FallbackVideoPlayer;
import com.ralrera.ralrera.components.PurchaseButton;
import com.ralrera.ralrera.components.SalesBundleMacroGroup;

/**
 * Meets the ViewBinding contract by exposing the inflated top view through getRoot, while the
 * other views are reached directly through the public final fields.
 */
public final class ActivityPostSurveyBundleSalesPageBinding implements ViewBinding {
  /**
   * Private and read through getRoot. It is typed RelativeLayout because bind casts the root to
   * that class, so a layout whose top element is another class fails there with
   * ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView salesBundleBonusAsteriskTextView;

  @NonNull
  public final AppCompatImageView salesBundleBonusHeaderImageView;

  @NonNull
  public final RecyclerView salesBundleBonusImagesRecyclerView;

  @NonNull
  public final RecyclerView salesBundleBonusRecyclerView;

  @NonNull
  public final AppCompatImageView salesBundleBundleImageView;

  @NonNull
  public final AppCompatImageButton salesBundleClosePageImageButton;

  @NonNull
  public final ConstraintLayout salesBundleDataGroupLayout;

  @NonNull
  public final RecyclerView salesBundleExtrasRecyclerView;

  @NonNull
  public final AppCompatImageView salesBundleIncludedHeaderImageView;

  @NonNull
  public final AppCompatTextView salesBundleIncludedHeaderTextView;

  /**
   * Typed as an app component class, so the element carrying this id in the layout must be a
   * SalesBundleMacroGroup, or a subclass of it, for bind to succeed.
   */
  @NonNull
  public final SalesBundleMacroGroup salesBundleMacrosGroupComponent;

  @NonNull
  public final NestedScrollView salesBundleNestedScrollView;

  @NonNull
  public final View salesBundleNormalPriceStrikeThrough;

  @NonNull
  public final AppCompatTextView salesBundleNormalPriceTextView;

  @NonNull
  public final PurchaseButton salesBundlePurchaseButton;

  @NonNull
  public final AppCompatButton salesBundleSkipDropdownButton;

  @NonNull
  public final AppCompatButton salesBundleSkipPurchaseButton;

  @NonNull
  public final AppCompatTextView salesBundleTrainerDescription;

  @NonNull
  public final FallbackVideoPlayer salesBundleVideo;

  @NonNull
  public final AppCompatTextView salesBundleVideoDescription;

  /**
   * Private, so instances come only from bind, which passes only views it has already checked for
   * null. The constructor stores each argument in the field of the same name and checks nothing
   * itself.
   */
  private ActivityPostSurveyBundleSalesPageBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView salesBundleBonusAsteriskTextView,
      @NonNull AppCompatImageView salesBundleBonusHeaderImageView,
      @NonNull RecyclerView salesBundleBonusImagesRecyclerView,
      @NonNull RecyclerView salesBundleBonusRecyclerView,
      @NonNull AppCompatImageView salesBundleBundleImageView,
      @NonNull AppCompatImageButton salesBundleClosePageImageButton,
      @NonNull ConstraintLayout salesBundleDataGroupLayout,
      @NonNull RecyclerView salesBundleExtrasRecyclerView,
      @NonNull AppCompatImageView salesBundleIncludedHeaderImageView,
      @NonNull AppCompatTextView salesBundleIncludedHeaderTextView,
      @NonNull SalesBundleMacroGroup salesBundleMacrosGroupComponent,
      @NonNull NestedScrollView salesBundleNestedScrollView,
      @NonNull View salesBundleNormalPriceStrikeThrough,
      @NonNull AppCompatTextView salesBundleNormalPriceTextView,
      @NonNull PurchaseButton salesBundlePurchaseButton,
      @NonNull AppCompatButton salesBundleSkipDropdownButton,
      @NonNull AppCompatButton salesBundleSkipPurchaseButton,
      @NonNull AppCompatTextView salesBundleTrainerDescription,
      @NonNull FallbackVideoPlayer salesBundleVideo,
      @NonNull AppCompatTextView salesBundleVideoDescription) {
    this.rootView = rootView;
    this.salesBundleBonusAsteriskTextView = salesBundleBonusAsteriskTextView;
    this.salesBundleBonusHeaderImageView = salesBundleBonusHeaderImageView;
    this.salesBundleBonusImagesRecyclerView = salesBundleBonusImagesRecyclerView;
    this.salesBundleBonusRecyclerView = salesBundleBonusRecyclerView;
    this.salesBundleBundleImageView = salesBundleBundleImageView;
    this.salesBundleClosePageImageButton = salesBundleClosePageImageButton;
    this.salesBundleDataGroupLayout = salesBundleDataGroupLayout;
    this.salesBundleExtrasRecyclerView = salesBundleExtrasRecyclerView;
    this.salesBundleIncludedHeaderImageView = salesBundleIncludedHeaderImageView;
    this.salesBundleIncludedHeaderTextView = salesBundleIncludedHeaderTextView;
    this.salesBundleMacrosGroupComponent = salesBundleMacrosGroupComponent;
    this.salesBundleNestedScrollView = salesBundleNestedScrollView;
    this.salesBundleNormalPriceStrikeThrough = salesBundleNormalPriceStrikeThrough;
    this.salesBundleNormalPriceTextView = salesBundleNormalPriceTextView;
    this.salesBundlePurchaseButton = salesBundlePurchaseButton;
    this.salesBundleSkipDropdownButton = salesBundleSkipDropdownButton;
    this.salesBundleSkipPurchaseButton = salesBundleSkipPurchaseButton;
    this.salesBundleTrainerDescription = salesBundleTrainerDescription;
    this.salesBundleVideo = salesBundleVideo;
    this.salesBundleVideoDescription = salesBundleVideoDescription;
  }

  /**
   * Returns the same RelativeLayout instance on every call, narrowed from ViewBinding's View
   * return type to the layout's actual root class.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment. With a null parent the inflater has no container
   * from which to build LayoutParams, so the root's own layout_width and layout_height attributes
   * are dropped rather than turned into LayoutParams.
   */
  @NonNull
  public static ActivityPostSurveyBundleSalesPageBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPostSurveyBundleSalesPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. A non-null parent is still used to build
    // LayoutParams for the root, and any attachment is done separately below.
    View root = inflater.inflate(R.layout.activity_post_survey_bundle_sales_page, parent, false);
    // Attaching needs a non-null parent: with attachToParent true and parent null, parent.addView
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so if a lookup fails, the inflated tree has already been
    // added to parent when the exception is thrown.
    return bind(root);
  }

  /**
   * Finds each view in the fixed order of the fields and keeps each one in a local. The lookups
   * search rootView's descendants and never match rootView itself. The binding is built only after
   * all lookups succeed, so a caller gets either a complete binding or an exception.
   */
  @NonNull
  public static ActivityPostSurveyBundleSalesPageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets any failed lookup jump past the constructor call to the error path
    // after it. Because id is set before each lookup, at the jump it still holds the id that was
    // not found. For example, if sales_bundle_close_page_image_button is absent, the five lookups
    // before it succeed, id holds that button's id when break runs, and the exception names it. If
    // several views are absent, only the first in this order is reported.
    missingId: {
      id = R.id.sales_bundle_bonus_asterisk_text_view;
      // A view that exists but has a different class is not treated as missing: the assignment to
      // the typed local throws ClassCastException instead of reaching the break.
      AppCompatTextView salesBundleBonusAsteriskTextView = ViewBindings.findChildViewById(rootView, id);
      if (salesBundleBonusAsteriskTextView == null) {
        break missingId;
      }

      id = R.id.sales_bundle_bonus_header_image_view;
      AppCompatImageView salesBundleBonusHeaderImageView = ViewBindings.findChildViewById(rootView, id);
      if (salesBundleBonusHeaderImageView == null) {
        break missingId;
      }

      id = R.id.sales_bundle_bonus_images_recycler_view;
      RecyclerView salesBundleBonusImagesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (salesBundleBonusImagesRecyclerView == null) {
        break missingId;
      }

      id = R.id.sales_bundle_bonus_recycler_view;
      RecyclerView salesBundleBonusRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (salesBundleBonusRecyclerView == null) {
        break missingId;
      }

      id = R.id.sales_bundle_bundle_image_view;
      AppCompatImageView salesBundleBundleImageView = ViewBindings.findChildViewById(rootView, id);
      if (salesBundleBundleImageView == null) {
        break missingId;
      }

      id = R.id.sales_bundle_close_page_image_button;
      AppCompatImageButton salesBundleClosePageImageButton = ViewBindings.findChildViewById(rootView, id);
      if (salesBundleClosePageImageButton == null) {
        break missingId;
      }

      id = R.id.sales_bundle_data_group_layout;
      ConstraintLayout salesBundleDataGroupLayout = ViewBindings.findChildViewById(rootView, id);
      if (salesBundleDataGroupLayout == null) {
        break missingId;
      }

      id = R.id.sales_bundle_extras_recycler_view;
      RecyclerView salesBundleExtrasRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (salesBundleExtrasRecyclerView == null) {
        break missingId;
      }

      id = R.id.sales_bundle_included_header_image_view;
      AppCompatImageView salesBundleIncludedHeaderImageView = ViewBindings.findChildViewById(rootView, id);
      if (salesBundleIncludedHeaderImageView == null) {
        break missingId;
      }

      id = R.id.sales_bundle_included_header_text_view;
      AppCompatTextView salesBundleIncludedHeaderTextView = ViewBindings.findChildViewById(rootView, id);
      if (salesBundleIncludedHeaderTextView == null) {
        break missingId;
      }

      id = R.id.sales_bundle_macros_group_component;
      SalesBundleMacroGroup salesBundleMacrosGroupComponent = ViewBindings.findChildViewById(rootView, id);
      if (salesBundleMacrosGroupComponent == null) {
        break missingId;
      }

      id = R.id.sales_bundle_nested_scroll_view;
      NestedScrollView salesBundleNestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (salesBundleNestedScrollView == null) {
        break missingId;
      }

      // Typed as a plain View, so this lookup fails only when the id is absent, never because of
      // the view's class.
      id = R.id.sales_bundle_normal_price_strike_through;
      View salesBundleNormalPriceStrikeThrough = ViewBindings.findChildViewById(rootView, id);
      if (salesBundleNormalPriceStrikeThrough == null) {
        break missingId;
      }

      id = R.id.sales_bundle_normal_price_text_view;
      AppCompatTextView salesBundleNormalPriceTextView = ViewBindings.findChildViewById(rootView, id);
      if (salesBundleNormalPriceTextView == null) {
        break missingId;
      }

      id = R.id.sales_bundle_purchase_button;
      PurchaseButton salesBundlePurchaseButton = ViewBindings.findChildViewById(rootView, id);
      if (salesBundlePurchaseButton == null) {
        break missingId;
      }

      id = R.id.sales_bundle_skip_dropdown_button;
      AppCompatButton salesBundleSkipDropdownButton = ViewBindings.findChildViewById(rootView, id);
      if (salesBundleSkipDropdownButton == null) {
        break missingId;
      }

      id = R.id.sales_bundle_skip_purchase_button;
      AppCompatButton salesBundleSkipPurchaseButton = ViewBindings.findChildViewById(rootView, id);
      if (salesBundleSkipPurchaseButton == null) {
        break missingId;
      }

      id = R.id.sales_bundle_trainer_description;
      AppCompatTextView salesBundleTrainerDescription = ViewBindings.findChildViewById(rootView, id);
      if (salesBundleTrainerDescription == null) {
        break missingId;
      }

      id = R.id.sales_bundle_video;
      FallbackVideoPlayer salesBundleVideo = ViewBindings.findChildViewById(rootView, id);
      if (salesBundleVideo == null) {
        break missingId;
      }

      id = R.id.sales_bundle_video_description;
      AppCompatTextView salesBundleVideoDescription = ViewBindings.findChildViewById(rootView, id);
      if (salesBundleVideoDescription == null) {
        break missingId;
      }

      // Reached only when all twenty lookups returned non-null. The cast of rootView to
      // RelativeLayout is the only check made on the root view itself.
      return new ActivityPostSurveyBundleSalesPageBinding((RelativeLayout) rootView,
          salesBundleBonusAsteriskTextView, salesBundleBonusHeaderImageView,
          salesBundleBonusImagesRecyclerView, salesBundleBonusRecyclerView,
          salesBundleBundleImageView, salesBundleClosePageImageButton, salesBundleDataGroupLayout,
          salesBundleExtrasRecyclerView, salesBundleIncludedHeaderImageView,
          salesBundleIncludedHeaderTextView, salesBundleMacrosGroupComponent,
          salesBundleNestedScrollView, salesBundleNormalPriceStrikeThrough,
          salesBundleNormalPriceTextView, salesBundlePurchaseButton, salesBundleSkipDropdownButton,
          salesBundleSkipPurchaseButton, salesBundleTrainerDescription, salesBundleVideo,
          salesBundleVideoDescription);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message ends
    // with the layout's id name, such as id/sales_bundle_video when that lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so callers need no throws clause, and no partly filled binding
    // is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
