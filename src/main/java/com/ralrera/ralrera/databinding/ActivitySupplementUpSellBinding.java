/*
 * Wraps the inflated activity_supplement_up_sell layout and exposes its seventeen child views as
 * typed final fields, so callers avoid repeated lookups. Both inflate overloads inflate the layout
 * without attaching it, optionally add it to a parent, and then call bind. bind resolves each
 * child id in a fixed order and throws as soon as one is missing. When all are present, the
 * private constructor stores them unchanged. The object holds no other state and never rebinds.
 */
package com.ralrera.ralrera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrera.ralrera.R;
import com.ralrera.ralrera.components.AngledBackground;
import com.ralrera.ralrera.components.FallbackVideoPlayer;
import com.ralrera.ralrera.components.navButtons.ProductNavButton;

public final class ActivitySupplementUpSellBinding implements ViewBinding {
  /**
   * bind casts the root it receives to RelativeLayout only after every child lookup has succeeded.
   * So a wrong root class surfaces as a ClassCastException rather than as a missing-view error.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Every public field below is guaranteed non-null, because bind never calls the constructor
   * unless each lookup returned a view.
   */
  @NonNull
  public final AppCompatTextView supplementUpSellCategoryTextView;

  /**
   * This button and the no-thanks button share a class, so bind tells them apart only by id.
   * Swapping their ids in the layout would swap the fields without any error.
   */
  @NonNull
  public final AppCompatButton supplementUpSellCloseButtonButton;

  @NonNull
  public final AppCompatTextView supplementUpSellFinalDescriptionTextView;

  @NonNull
  public final AppCompatImageView supplementUpSellGuaranteeImageView;

  @NonNull
  public final ConstraintLayout supplementUpSellGuaranteeLayout;

  @NonNull
  public final ProductNavButton supplementUpSellNavPurchaseButton;

  @NonNull
  public final AppCompatButton supplementUpSellNoThanksButton;

  @NonNull
  public final AngledBackground supplementUpSellOfferAngleBackground;

  /**
   * The same holds for the two RecyclerView fields: each is found by its own id, so only the ids,
   * not the classes, keep the bullet-point list and the offer list apart.
   */
  @NonNull
  public final RecyclerView supplementUpSellOfferBulletPointRecyclerView;

  @NonNull
  public final RecyclerView supplementUpSellOfferRecyclerView;

  @NonNull
  public final AppCompatTextView supplementUpSellOfferTextView;

  @NonNull
  public final AppCompatTextView supplementUpSellOfferTitleTextView;

  @NonNull
  public final AppCompatTextView supplementUpSellPreDescriptionTextView;

  @NonNull
  public final AppCompatImageView supplementUpSellProductImageView;

  @NonNull
  public final NestedScrollView supplementUpSellScrollView;

  @NonNull
  public final AppCompatTextView supplementUpSellTitleTextView;

  @NonNull
  public final FallbackVideoPlayer supplementUpSellVideoView;

  /**
   * Private, so bind is the only way to get an instance. It performs no checks and copies the
   * arguments into the fields in order.
   */
  private ActivitySupplementUpSellBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView supplementUpSellCategoryTextView,
      @NonNull AppCompatButton supplementUpSellCloseButtonButton,
      @NonNull AppCompatTextView supplementUpSellFinalDescriptionTextView,
      @NonNull AppCompatImageView supplementUpSellGuaranteeImageView,
      @NonNull ConstraintLayout supplementUpSellGuaranteeLayout,
      @NonNull ProductNavButton supplementUpSellNavPurchaseButton,
      @NonNull AppCompatButton supplementUpSellNoThanksButton,
      @NonNull AngledBackground supplementUpSellOfferAngleBackground,
      @NonNull RecyclerView supplementUpSellOfferBulletPointRecyclerView,
      @NonNull RecyclerView supplementUpSellOfferRecyclerView,
      @NonNull AppCompatTextView supplementUpSellOfferTextView,
      @NonNull AppCompatTextView supplementUpSellOfferTitleTextView,
      @NonNull AppCompatTextView supplementUpSellPreDescriptionTextView,
      @NonNull AppCompatImageView supplementUpSellProductImageView,
      @NonNull NestedScrollView supplementUpSellScrollView,
      @NonNull AppCompatTextView supplementUpSellTitleTextView,
      @NonNull FallbackVideoPlayer supplementUpSellVideoView) {
    this.rootView = rootView;
    this.supplementUpSellCategoryTextView = supplementUpSellCategoryTextView;
    this.supplementUpSellCloseButtonButton = supplementUpSellCloseButtonButton;
    this.supplementUpSellFinalDescriptionTextView = supplementUpSellFinalDescriptionTextView;
    this.supplementUpSellGuaranteeImageView = supplementUpSellGuaranteeImageView;
    this.supplementUpSellGuaranteeLayout = supplementUpSellGuaranteeLayout;
    this.supplementUpSellNavPurchaseButton = supplementUpSellNavPurchaseButton;
    this.supplementUpSellNoThanksButton = supplementUpSellNoThanksButton;
    this.supplementUpSellOfferAngleBackground = supplementUpSellOfferAngleBackground;
    this.supplementUpSellOfferBulletPointRecyclerView = supplementUpSellOfferBulletPointRecyclerView;
    this.supplementUpSellOfferRecyclerView = supplementUpSellOfferRecyclerView;
    this.supplementUpSellOfferTextView = supplementUpSellOfferTextView;
    this.supplementUpSellOfferTitleTextView = supplementUpSellOfferTitleTextView;
    this.supplementUpSellPreDescriptionTextView = supplementUpSellPreDescriptionTextView;
    this.supplementUpSellProductImageView = supplementUpSellProductImageView;
    this.supplementUpSellScrollView = supplementUpSellScrollView;
    this.supplementUpSellTitleTextView = supplementUpSellTitleTextView;
    this.supplementUpSellVideoView = supplementUpSellVideoView;
  }

  /**
   * Returns the same view that was passed to bind; nothing is searched.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the returned root has no parent-derived layout parameters
   * and must be placed by the caller.
   */
  @NonNull
  public static ActivitySupplementUpSellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySupplementUpSellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the inflater returns the layout root itself, which bind
    // requires. The parent is still passed so it can supply suitable layout parameters.
    View root = inflater.inflate(R.layout.activity_supplement_up_sell, parent, false);
    // Only with true is the root added, as the parent's last child, before binding.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding comes after any attachment, so a missing child still throws after the root has
    // already joined the parent.
    return bind(root);
  }

  /**
   * Accepts any root whose descendants carry all seventeen ids with matching classes, whether it
   * came from inflate or from elsewhere.
   */
  @NonNull
  public static ActivitySupplementUpSellBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id in id before the search, and the first null result exits this
    // labeled block. So when the throw below runs, id holds exactly the id that failed. Example:
    // with the guarantee layout absent, the first four lookups succeed, id becomes
    // supplement_up_sell_guarantee_layout, and the message names it; the later lookups never run.
    missingId: {
      id = R.id.supplement_up_sell_category_text_view;
      // The generic return of findChildViewById is assigned to the declared type. So a view with
      // this id but a different class throws ClassCastException here instead of reaching the null
      // check.
      AppCompatTextView supplementUpSellCategoryTextView = ViewBindings.findChildViewById(rootView, id);
      if (supplementUpSellCategoryTextView == null) {
        break missingId;
      }

      id = R.id.supplement_up_sell_close_button_button;
      AppCompatButton supplementUpSellCloseButtonButton = ViewBindings.findChildViewById(rootView, id);
      if (supplementUpSellCloseButtonButton == null) {
        break missingId;
      }

      id = R.id.supplement_up_sell_final_description_text_view;
      AppCompatTextView supplementUpSellFinalDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (supplementUpSellFinalDescriptionTextView == null) {
        break missingId;
      }

      id = R.id.supplement_up_sell_guarantee_image_view;
      AppCompatImageView supplementUpSellGuaranteeImageView = ViewBindings.findChildViewById(rootView, id);
      if (supplementUpSellGuaranteeImageView == null) {
        break missingId;
      }

      id = R.id.supplement_up_sell_guarantee_layout;
      ConstraintLayout supplementUpSellGuaranteeLayout = ViewBindings.findChildViewById(rootView, id);
      if (supplementUpSellGuaranteeLayout == null) {
        break missingId;
      }

      id = R.id.supplement_up_sell_nav_purchase_button;
      ProductNavButton supplementUpSellNavPurchaseButton = ViewBindings.findChildViewById(rootView, id);
      if (supplementUpSellNavPurchaseButton == null) {
        break missingId;
      }

      id = R.id.supplement_up_sell_no_thanks_button;
      AppCompatButton supplementUpSellNoThanksButton = ViewBindings.findChildViewById(rootView, id);
      if (supplementUpSellNoThanksButton == null) {
        break missingId;
      }

      id = R.id.supplement_up_sell_offer_angle_background;
      AngledBackground supplementUpSellOfferAngleBackground = ViewBindings.findChildViewById(rootView, id);
      if (supplementUpSellOfferAngleBackground == null) {
        break missingId;
      }

      id = R.id.supplement_up_sell_offer_bullet_point_recycler_view;
      RecyclerView supplementUpSellOfferBulletPointRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (supplementUpSellOfferBulletPointRecyclerView == null) {
        break missingId;
      }

      id = R.id.supplement_up_sell_offer_recycler_view;
      RecyclerView supplementUpSellOfferRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (supplementUpSellOfferRecyclerView == null) {
        break missingId;
      }

      id = R.id.supplement_up_sell_offer_text_view;
      AppCompatTextView supplementUpSellOfferTextView = ViewBindings.findChildViewById(rootView, id);
      if (supplementUpSellOfferTextView == null) {
        break missingId;
      }

      id = R.id.supplement_up_sell_offer_title_text_view;
      AppCompatTextView supplementUpSellOfferTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (supplementUpSellOfferTitleTextView == null) {
        break missingId;
      }

      id = R.id.supplement_up_sell_pre_description_text_view;
      AppCompatTextView supplementUpSellPreDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (supplementUpSellPreDescriptionTextView == null) {
        break missingId;
      }

      id = R.id.supplement_up_sell_product_image_view;
      AppCompatImageView supplementUpSellProductImageView = ViewBindings.findChildViewById(rootView, id);
      if (supplementUpSellProductImageView == null) {
        break missingId;
      }

      id = R.id.supplement_up_sell_scroll_view;
      NestedScrollView supplementUpSellScrollView = ViewBindings.findChildViewById(rootView, id);
      if (supplementUpSellScrollView == null) {
        break missingId;
      }

      id = R.id.supplement_up_sell_title_text_view;
      AppCompatTextView supplementUpSellTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (supplementUpSellTitleTextView == null) {
        break missingId;
      }

      id = R.id.supplement_up_sell_video_view;
      FallbackVideoPlayer supplementUpSellVideoView = ViewBindings.findChildViewById(rootView, id);
      if (supplementUpSellVideoView == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups returned non-null; the root is cast rather than
      // looked up.
      return new ActivitySupplementUpSellBinding((RelativeLayout) rootView,
          supplementUpSellCategoryTextView, supplementUpSellCloseButtonButton,
          supplementUpSellFinalDescriptionTextView, supplementUpSellGuaranteeImageView,
          supplementUpSellGuaranteeLayout, supplementUpSellNavPurchaseButton,
          supplementUpSellNoThanksButton, supplementUpSellOfferAngleBackground,
          supplementUpSellOfferBulletPointRecyclerView, supplementUpSellOfferRecyclerView,
          supplementUpSellOfferTextView, supplementUpSellOfferTitleTextView,
          supplementUpSellPreDescriptionTextView, supplementUpSellProductImageView,
          supplementUpSellScrollView, supplementUpSellTitleTextView, supplementUpSellVideoView);
    }
    // Converts the failing numeric id to its package:type/entry resource name for the message.
    // This runs only when the block above was left early.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means no caller ever holds a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
