/*
 * Builds the first sales-banner variant from multi_use_sales_banner_view_rd_1 and gives typed
 * access to its text, image, button and container views. The public inflate methods create the
 * tree and pass it to bind. bind resolves eleven child ids in a fixed order and fails on the first
 * one that is absent. The root of this variant is a CardView, which also serves as the banner
 * background, so callers that style the background are styling the view returned by getRoot.
 */
package com.ralrera.ralrera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrera.ralrera.R;
import com.ralrera.ralrera.components.IconButton;

public final class MultiUseSalesBannerViewRd1Binding implements ViewBinding {
  /**
   * This is the CardView at the top of the layout, and it is the same object as bannerBackground.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatTextView bannerAccessoryText;

  /**
   * This is the root itself rather than a child found by id, because this layout has no separate
   * background view.
   */
  @NonNull
  public final CardView bannerBackground;

  @NonNull
  public final IconButton bannerButton;

  @NonNull
  public final AppCompatImageButton bannerClose;

  @NonNull
  public final ConstraintLayout bannerContentLayout;

  @NonNull
  public final AppCompatImageView bannerImage;

  @NonNull
  public final RelativeLayout bannerStrikethroughContainer;

  @NonNull
  public final AppCompatTextView bannerStrikethroughText;

  @NonNull
  public final AppCompatTextView bannerSubtitle;

  @NonNull
  public final AppCompatTextView bannerTag;

  @NonNull
  public final ConstraintLayout bannerTextContainer;

  @NonNull
  public final AppCompatTextView bannerTitle;

  /**
   * The constructor is private, so instances come only from bind, which has already checked that
   * every argument was found.
   */
  private MultiUseSalesBannerViewRd1Binding(@NonNull CardView rootView,
      @NonNull AppCompatTextView bannerAccessoryText, @NonNull CardView bannerBackground,
      @NonNull IconButton bannerButton, @NonNull AppCompatImageButton bannerClose,
      @NonNull ConstraintLayout bannerContentLayout, @NonNull AppCompatImageView bannerImage,
      @NonNull RelativeLayout bannerStrikethroughContainer,
      @NonNull AppCompatTextView bannerStrikethroughText,
      @NonNull AppCompatTextView bannerSubtitle, @NonNull AppCompatTextView bannerTag,
      @NonNull ConstraintLayout bannerTextContainer, @NonNull AppCompatTextView bannerTitle) {
    this.rootView = rootView;
    this.bannerAccessoryText = bannerAccessoryText;
    this.bannerBackground = bannerBackground;
    this.bannerButton = bannerButton;
    this.bannerClose = bannerClose;
    this.bannerContentLayout = bannerContentLayout;
    this.bannerImage = bannerImage;
    this.bannerStrikethroughContainer = bannerStrikethroughContainer;
    this.bannerStrikethroughText = bannerStrikethroughText;
    this.bannerSubtitle = bannerSubtitle;
    this.bannerTag = bannerTag;
    this.bannerTextContainer = bannerTextContainer;
    this.bannerTitle = bannerTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static MultiUseSalesBannerViewRd1Binding inflate(@NonNull LayoutInflater inflater) {
    // This delegates with a null parent and no attaching, so the caller must add getRoot() to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MultiUseSalesBannerViewRd1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the returned view is the layout root and not the
    // parent, which bind needs.
    View root = inflater.inflate(R.layout.multi_use_sales_banner_view_rd_1, parent, false);
    // This needs a non-null parent, because adding to a null parent throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A root that is not a CardView fails at the background cast with a ClassCastException. A root
   * that lacks a required child id fails with a NullPointerException that names that id.
   */
  @NonNull
  public static MultiUseSalesBannerViewRd1Binding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the error.
    int id;
    // Leaving this block by break is the only way to reach the throw, and a normal run ends in the
    // return inside it.
    missingId: {
      id = R.id.banner_accessory_text;
      AppCompatTextView bannerAccessoryText = ViewBindings.findChildViewById(rootView, id);
      if (bannerAccessoryText == null) {
        break missingId;
      }

      // Coming after the accessory-text check, this unchecked cast runs only once that view was
      // found.
      CardView bannerBackground = (CardView) rootView;

      id = R.id.banner_button;
      IconButton bannerButton = ViewBindings.findChildViewById(rootView, id);
      if (bannerButton == null) {
        break missingId;
      }

      id = R.id.banner_close;
      AppCompatImageButton bannerClose = ViewBindings.findChildViewById(rootView, id);
      if (bannerClose == null) {
        break missingId;
      }

      id = R.id.banner_content_layout;
      ConstraintLayout bannerContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (bannerContentLayout == null) {
        break missingId;
      }

      id = R.id.banner_image;
      AppCompatImageView bannerImage = ViewBindings.findChildViewById(rootView, id);
      if (bannerImage == null) {
        break missingId;
      }

      id = R.id.banner_strikethrough_container;
      RelativeLayout bannerStrikethroughContainer = ViewBindings.findChildViewById(rootView, id);
      if (bannerStrikethroughContainer == null) {
        break missingId;
      }

      id = R.id.banner_strikethrough_text;
      AppCompatTextView bannerStrikethroughText = ViewBindings.findChildViewById(rootView, id);
      if (bannerStrikethroughText == null) {
        break missingId;
      }

      id = R.id.banner_subtitle;
      AppCompatTextView bannerSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (bannerSubtitle == null) {
        break missingId;
      }

      id = R.id.banner_tag;
      AppCompatTextView bannerTag = ViewBindings.findChildViewById(rootView, id);
      if (bannerTag == null) {
        break missingId;
      }

      id = R.id.banner_text_container;
      ConstraintLayout bannerTextContainer = ViewBindings.findChildViewById(rootView, id);
      if (bannerTextContainer == null) {
        break missingId;
      }

      id = R.id.banner_title;
      AppCompatTextView bannerTitle = ViewBindings.findChildViewById(rootView, id);
      if (bannerTitle == null) {
        break missingId;
      }

      // The same root object is passed twice, once as rootView and once as bannerBackground.
      return new MultiUseSalesBannerViewRd1Binding((CardView) rootView, bannerAccessoryText,
          bannerBackground, bannerButton, bannerClose, bannerContentLayout, bannerImage,
          bannerStrikethroughContainer, bannerStrikethroughText, bannerSubtitle, bannerTag,
          bannerTextContainer, bannerTitle);
    }
    // For example, if all views through banner_subtitle resolve but banner_tag does not, id holds
    // banner_tag's id. The message then names it in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
