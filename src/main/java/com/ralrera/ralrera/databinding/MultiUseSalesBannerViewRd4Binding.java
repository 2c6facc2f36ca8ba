/*
 * Wraps the layout multi_use_sales_banner_view_rd_4 in an object whose public final fields point
 * straight at its child views, so callers avoid repeated lookups. Control enters through either
 * inflate overload, which builds the view tree and hands its root to bind; bind can also be called
 * on its own for a tree inflated elsewhere. bind looks up all twelve children by id in a fixed
 * order and stops at the first absent one, throwing with that id's resource name. Otherwise it
 * passes the children and the root to the private constructor. The fields never change after that,
 * so one instance stays tied to one view tree.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrera.ralrera.R;
import com.ralrera.ralrera.components.IconButton;

/**
 * Holds nothing but view references set once in the constructor; instances come only from inflate
 * or bind, since the constructor is private.
 */
public final class MultiUseSalesBannerViewRd4Binding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and handed out through getRoot as the ViewBinding
   * interface requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView bannerAccessoryText;

  @NonNull
  public final CardView bannerBackground;

  @NonNull
  public final IconButton bannerButton;

  @NonNull
  public final AppCompatImageButton bannerClose;

  /**
   * A Guideline is a ConstraintLayout positioning helper that draws nothing, yet bind still
   * requires it to be present like every other child.
   */
  @NonNull
  public final Guideline bannerGuidelineHorizontal;

  @NonNull
  public final AppCompatImageView bannerImage;

  @NonNull
  public final CardView bannerImageContainer;

  @NonNull
  public final RelativeLayout bannerStrikethroughContainer;

  @NonNull
  public final AppCompatTextView bannerStrikethroughText;

  @NonNull
  public final AppCompatTextView bannerSubtitle;

  @NonNull
  public final AppCompatTextView bannerTag;

  @NonNull
  public final AppCompatTextView bannerTitle;

  /**
   * Reached only from bind after every lookup succeeded, so each argument is non-null as
   * annotated.
   */
  private MultiUseSalesBannerViewRd4Binding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView bannerAccessoryText, @NonNull CardView bannerBackground,
      @NonNull IconButton bannerButton, @NonNull AppCompatImageButton bannerClose,
      @NonNull Guideline bannerGuidelineHorizontal, @NonNull AppCompatImageView bannerImage,
      @NonNull CardView bannerImageContainer, @NonNull RelativeLayout bannerStrikethroughContainer,
      @NonNull AppCompatTextView bannerStrikethroughText,
      @NonNull AppCompatTextView bannerSubtitle, @NonNull AppCompatTextView bannerTag,
      @NonNull AppCompatTextView bannerTitle) {
    this.rootView = rootView;
    this.bannerAccessoryText = bannerAccessoryText;
    this.bannerBackground = bannerBackground;
    this.bannerButton = bannerButton;
    this.bannerClose = bannerClose;
    this.bannerGuidelineHorizontal = bannerGuidelineHorizontal;
    this.bannerImage = bannerImage;
    this.bannerImageContainer = bannerImageContainer;
    this.bannerStrikethroughContainer = bannerStrikethroughContainer;
    this.bannerStrikethroughText = bannerStrikethroughText;
    this.bannerSubtitle = bannerSubtitle;
    this.bannerTag = bannerTag;
    this.bannerTitle = bannerTitle;
  }

  /**
   * Returns the same ConstraintLayout that bind received; this is the view to add to a parent or
   * set as content.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a parent until it is added to
   * one.
   */
  @NonNull
  public static MultiUseSalesBannerViewRd4Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because it is dereferenced to add the
   * root.
   */
  @NonNull
  public static MultiUseSalesBannerViewRd4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the inflater build layout params from it while the attach
    // happens in the explicit addView below, so the value returned here is the layout's own root
    // and not the parent.
    View root = inflater.inflate(R.layout.multi_use_sales_banner_view_rd_4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any already-inflated tree whose root is this layout's ConstraintLayout. A missing
   * child fails with NullPointerException, and a root of another type fails with
   * ClassCastException.
   */
  @NonNull
  public static MultiUseSalesBannerViewRd4Binding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Every failed lookup breaks to the single error path after this labeled block, and success
    // returns from inside it, so control can leave the block only through a break.
    missingId: {
      // Lookups run in field order, so only the first missing view is reported: with
      // banner_background and banner_title both absent, the message names banner_background.
      id = R.id.banner_accessory_text;
      AppCompatTextView bannerAccessoryText = ViewBindings.findChildViewById(rootView, id);
      if (bannerAccessoryText == null) {
        break missingId;
      }

      id = R.id.banner_background;
      CardView bannerBackground = ViewBindings.findChildViewById(rootView, id);
      if (bannerBackground == null) {
        break missingId;
      }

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

      id = R.id.banner_guideline_horizontal;
      Guideline bannerGuidelineHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (bannerGuidelineHorizontal == null) {
        break missingId;
      }

      id = R.id.banner_image;
      AppCompatImageView bannerImage = ViewBindings.findChildViewById(rootView, id);
      if (bannerImage == null) {
        break missingId;
      }

      id = R.id.banner_image_container;
      CardView bannerImageContainer = ViewBindings.findChildViewById(rootView, id);
      if (bannerImageContainer == null) {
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

      id = R.id.banner_title;
      AppCompatTextView bannerTitle = ViewBindings.findChildViewById(rootView, id);
      if (bannerTitle == null) {
        break missingId;
      }

      // The cast comes after all lookups, so a root of the wrong type is caught only once every
      // child was found.
      return new MultiUseSalesBannerViewRd4Binding((ConstraintLayout) rootView,
          bannerAccessoryText, bannerBackground, bannerButton, bannerClose,
          bannerGuidelineHorizontal, bannerImage, bannerImageContainer,
          bannerStrikethroughContainer, bannerStrikethroughText, bannerSubtitle, bannerTag,
          bannerTitle);
    }
    // id still holds the value assigned just before the failing lookup; getResourceName turns it
    // into the package:type/entry form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
