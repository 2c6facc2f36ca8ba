/*
 * Wraps the inflated activity_supplement_detail layout so callers reach its fourteen child views
 * through typed final fields instead of repeated lookups. Callers either use one of the two
 * inflate overloads, both of which end in bind, or pass an already inflated root to bind directly.
 * bind resolves every child id beneath that root and throws at the first one that is absent.
 * Otherwise it passes them all to the private constructor, which only stores them. The object
 * holds no other state, and its references never change after construction.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrera.ralrera.R;
import com.ralrera.ralrera.components.AngledBackground;
import com.ralrera.ralrera.components.FallbackVideoPlayer;
import com.ralrera.ralrera.components.navButtons.ProductNavButton;

public final class ActivitySupplementDetailBinding implements ViewBinding {
  /**
   * The layout root that getRoot returns. bind casts whatever view it receives to RelativeLayout,
   * so a root of any other class fails with a ClassCastException instead of being stored.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton supplementDetailBuyNowButton;

  @NonNull
  public final AppCompatTextView supplementDetailCategoryTextView;

  @NonNull
  public final AppCompatImageView supplementDetailCloseButtonImageView;

  @NonNull
  public final AppCompatTextView supplementDetailDescriptionTextView;

  @NonNull
  public final AngledBackground supplementDetailDosageAngleBackground;

  @NonNull
  public final AppCompatTextView supplementDetailDosageTextView;

  @NonNull
  public final AppCompatTextView supplementDetailDosageTitleTextView;

  @NonNull
  public final ProductNavButton supplementDetailNavPurchaseButton;

  @NonNull
  public final AppCompatImageView supplementDetailProductImageView;

  @NonNull
  public final NestedScrollView supplementDetailScrollView;

  @NonNull
  public final AppCompatTextView supplementDetailTitleTextView;

  @NonNull
  public final RelativeLayout supplementDetailUpperLayout;

  @NonNull
  public final AngledBackground supplementDetailVideoAngleBackground;

  @NonNull
  public final FallbackVideoPlayer supplementDetailVideoView;

  /**
   * Private, so bind is the only way to get an instance, and that is what guarantees every field
   * was found. The constructor itself checks nothing and only copies the arguments.
   */
  private ActivitySupplementDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton supplementDetailBuyNowButton,
      @NonNull AppCompatTextView supplementDetailCategoryTextView,
      @NonNull AppCompatImageView supplementDetailCloseButtonImageView,
      @NonNull AppCompatTextView supplementDetailDescriptionTextView,
      @NonNull AngledBackground supplementDetailDosageAngleBackground,
      @NonNull AppCompatTextView supplementDetailDosageTextView,
      @NonNull AppCompatTextView supplementDetailDosageTitleTextView,
      @NonNull ProductNavButton supplementDetailNavPurchaseButton,
      @NonNull AppCompatImageView supplementDetailProductImageView,
      @NonNull NestedScrollView supplementDetailScrollView,
      @NonNull AppCompatTextView supplementDetailTitleTextView,
      @NonNull RelativeLayout supplementDetailUpperLayout,
      @NonNull AngledBackground supplementDetailVideoAngleBackground,
      @NonNull FallbackVideoPlayer supplementDetailVideoView) {
    this.rootView = rootView;
    this.supplementDetailBuyNowButton = supplementDetailBuyNowButton;
    this.supplementDetailCategoryTextView = supplementDetailCategoryTextView;
    this.supplementDetailCloseButtonImageView = supplementDetailCloseButtonImageView;
    this.supplementDetailDescriptionTextView = supplementDetailDescriptionTextView;
    this.supplementDetailDosageAngleBackground = supplementDetailDosageAngleBackground;
    this.supplementDetailDosageTextView = supplementDetailDosageTextView;
    this.supplementDetailDosageTitleTextView = supplementDetailDosageTitleTextView;
    this.supplementDetailNavPurchaseButton = supplementDetailNavPurchaseButton;
    this.supplementDetailProductImageView = supplementDetailProductImageView;
    this.supplementDetailScrollView = supplementDetailScrollView;
    this.supplementDetailTitleTextView = supplementDetailTitleTextView;
    this.supplementDetailUpperLayout = supplementDetailUpperLayout;
    this.supplementDetailVideoAngleBackground = supplementDetailVideoAngleBackground;
    this.supplementDetailVideoView = supplementDetailVideoView;
  }

  /**
   * Returns the exact view that was handed to bind, with no lookup or copying.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * No-parent form: the layout gets no parent-derived layout parameters and is not attached
   * anywhere, so the caller must place getRoot() in a container itself.
   */
  @NonNull
  public static ActivitySupplementDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySupplementDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout parameters suited to it.
    // Attaching is always deferred (false) so that this call returns the layout's own root rather
    // than the parent, which is the view bind needs.
    View root = inflater.inflate(R.layout.activity_supplement_detail, parent, false);
    // With true, the root is added as the parent's last child before binding. With false, placing
    // it stays the caller's job.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attachment, so a missing child still throws even though the root may
    // already sit inside the parent.
    return bind(root);
  }

  /**
   * Also works on a root inflated some other way, as long as the views beneath it carry all
   * fourteen ids with matching view classes.
   */
  @NonNull
  public static ActivitySupplementDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step writes its id into the shared id variable before searching, and the first null
    // result breaks out of this labeled block. Because the lookups stop there, id still holds the
    // missing view's id when control reaches the throw below. Example: if only the category text
    // view is absent, the buy-now lookup succeeds, id becomes the category id, the check fails,
    // and the message names that resource.
    missingId: {
      id = R.id.supplement_detail_buy_now_button;
      // The generic result of findChildViewById is assigned straight to the declared type. So a
      // view that has this id but a different class fails here with a ClassCastException rather
      // than at the null check.
      AppCompatButton supplementDetailBuyNowButton = ViewBindings.findChildViewById(rootView, id);
      if (supplementDetailBuyNowButton == null) {
        break missingId;
      }

      id = R.id.supplement_detail_category_text_view;
      AppCompatTextView supplementDetailCategoryTextView = ViewBindings.findChildViewById(rootView, id);
      if (supplementDetailCategoryTextView == null) {
        break missingId;
      }

      id = R.id.supplement_detail_close_button_image_view;
      AppCompatImageView supplementDetailCloseButtonImageView = ViewBindings.findChildViewById(rootView, id);
      if (supplementDetailCloseButtonImageView == null) {
        break missingId;
      }

      id = R.id.supplement_detail_description_text_view;
      AppCompatTextView supplementDetailDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (supplementDetailDescriptionTextView == null) {
        break missingId;
      }

      id = R.id.supplement_detail_dosage_angle_background;
      AngledBackground supplementDetailDosageAngleBackground = ViewBindings.findChildViewById(rootView, id);
      if (supplementDetailDosageAngleBackground == null) {
        break missingId;
      }

      id = R.id.supplement_detail_dosage_text_view;
      AppCompatTextView supplementDetailDosageTextView = ViewBindings.findChildViewById(rootView, id);
      if (supplementDetailDosageTextView == null) {
        break missingId;
      }

      id = R.id.supplement_detail_dosage_title_text_view;
      AppCompatTextView supplementDetailDosageTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (supplementDetailDosageTitleTextView == null) {
        break missingId;
      }

      id = R.id.supplement_detail_nav_purchase_button;
      ProductNavButton supplementDetailNavPurchaseButton = ViewBindings.findChildViewById(rootView, id);
      if (supplementDetailNavPurchaseButton == null) {
        break missingId;
      }

      id = R.id.supplement_detail_product_image_view;
      AppCompatImageView supplementDetailProductImageView = ViewBindings.findChildViewById(rootView, id);
      if (supplementDetailProductImageView == null) {
        break missingId;
      }

      id = R.id.supplement_detail_scroll_view;
      NestedScrollView supplementDetailScrollView = ViewBindings.findChildViewById(rootView, id);
      if (supplementDetailScrollView == null) {
        break missingId;
      }

      id = R.id.supplement_detail_title_text_view;
      AppCompatTextView supplementDetailTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (supplementDetailTitleTextView == null) {
        break missingId;
      }

      id = R.id.supplement_detail_upper_layout;
      RelativeLayout supplementDetailUpperLayout = ViewBindings.findChildViewById(rootView, id);
      if (supplementDetailUpperLayout == null) {
        break missingId;
      }

      id = R.id.supplement_detail_video_angle_background;
      AngledBackground supplementDetailVideoAngleBackground = ViewBindings.findChildViewById(rootView, id);
      if (supplementDetailVideoAngleBackground == null) {
        break missingId;
      }

      id = R.id.supplement_detail_video_view;
      FallbackVideoPlayer supplementDetailVideoView = ViewBindings.findChildViewById(rootView, id);
      if (supplementDetailVideoView == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups returned non-null. The root itself is cast, not
      // looked up.
      return new ActivitySupplementDetailBinding((RelativeLayout) rootView,
          supplementDetailBuyNowButton, supplementDetailCategoryTextView,
          supplementDetailCloseButtonImageView, supplementDetailDescriptionTextView,
          supplementDetailDosageAngleBackground, supplementDetailDosageTextView,
          supplementDetailDosageTitleTextView, supplementDetailNavPurchaseButton,
          supplementDetailProductImageView, supplementDetailScrollView, supplementDetailTitleTextView,
          supplementDetailUpperLayout, supplementDetailVideoAngleBackground,
          supplementDetailVideoView);
    }
    // Turns the numeric id into its package:type/entry resource name so the message is readable.
    // This runs only when the labeled block was left early.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
