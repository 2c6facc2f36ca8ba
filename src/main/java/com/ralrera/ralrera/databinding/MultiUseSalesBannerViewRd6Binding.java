/*
 * Connects the layout multi_use_sales_banner_view_rd_6 to an object exposing twelve child views,
 * including both a horizontal and a vertical guideline, as public final fields. Both inflate
 * overloads end in bind, which can also wrap a tree inflated elsewhere. bind resolves the ids one
 * after another and breaks out to an error path at the first absent view, where it throws with
 * that id's resource name. When all are present, it builds the binding around the root
 * ConstraintLayout, and the references stay fixed from then on.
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
 * All state is the view references fixed at construction; new instances come only from inflate or
 * bind.
 */
public final class MultiUseSalesBannerViewRd6Binding implements ViewBinding {
  /**
   * Reachable only through getRoot, which fulfils the ViewBinding interface.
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
   * This Guideline and the vertical one below are non-drawing ConstraintLayout helpers, and bind
   * requires both to be present.
   */
  @NonNull
  public final Guideline bannerGuidelineHorizontal;

  @NonNull
  public final Guideline bannerGuidelineVertical;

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
  public final AppCompatTextView bannerTitle;

  /**
   * bind invokes this only after all twelve lookups succeeded, so every argument is already
   * non-null.
   */
  private MultiUseSalesBannerViewRd6Binding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView bannerAccessoryText, @NonNull CardView bannerBackground,
      @NonNull IconButton bannerButton, @NonNull AppCompatImageButton bannerClose,
      @NonNull Guideline bannerGuidelineHorizontal, @NonNull Guideline bannerGuidelineVertical,
      @NonNull AppCompatImageView bannerImage,
      @NonNull RelativeLayout bannerStrikethroughContainer,
      @NonNull AppCompatTextView bannerStrikethroughText,
      @NonNull AppCompatTextView bannerSubtitle, @NonNull AppCompatTextView bannerTag,
      @NonNull AppCompatTextView bannerTitle) {
    this.rootView = rootView;
    this.bannerAccessoryText = bannerAccessoryText;
    this.bannerBackground = bannerBackground;
    this.bannerButton = bannerButton;
    this.bannerClose = bannerClose;
    this.bannerGuidelineHorizontal = bannerGuidelineHorizontal;
    this.bannerGuidelineVertical = bannerGuidelineVertical;
    this.bannerImage = bannerImage;
    this.bannerStrikethroughContainer = bannerStrikethroughContainer;
    this.bannerStrikethroughText = bannerStrikethroughText;
    this.bannerSubtitle = bannerSubtitle;
    this.bannerTag = bannerTag;
    this.bannerTitle = bannerTitle;
  }

  /**
   * Returns the ConstraintLayout given to bind; callers add or display this view, not the
   * individual children.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Produces a detached root with no parent-derived layout params.
   */
  @NonNull
  public static MultiUseSalesBannerViewRd6Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A null parent is allowed only when attachToParent is false, since with true it is used to add
   * the root.
   */
  @NonNull
  public static MultiUseSalesBannerViewRd6Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching gives root correct layout params while
    // keeping root as the layout's own top view; the attach, if any, happens explicitly next.
    View root = inflater.inflate(R.layout.multi_use_sales_banner_view_rd_6, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Needs a root that is a ConstraintLayout containing every id below; any missing id or other
   * root type makes it throw.
   */
  @NonNull
  public static MultiUseSalesBannerViewRd6Binding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Every break leads to the error path below this labeled block, and success returns inside it,
    // so reaching that path means a lookup failed.
    missingId: {
      // The checks follow declaration order, so with the horizontal and vertical guidelines both
      // missing, only banner_guideline_horizontal is reported.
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

      id = R.id.banner_guideline_vertical;
      Guideline bannerGuidelineVertical = ViewBindings.findChildViewById(rootView, id);
      if (bannerGuidelineVertical == null) {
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

      id = R.id.banner_title;
      AppCompatTextView bannerTitle = ViewBindings.findChildViewById(rootView, id);
      if (bannerTitle == null) {
        break missingId;
      }

      // The ConstraintLayout cast comes after all lookups, so a wrongly typed root is detected
      // only when every child exists.
      return new MultiUseSalesBannerViewRd6Binding((ConstraintLayout) rootView, bannerAccessoryText,
          bannerBackground, bannerButton, bannerClose, bannerGuidelineHorizontal,
          bannerGuidelineVertical, bannerImage, bannerStrikethroughContainer,
          bannerStrikethroughText, bannerSubtitle, bannerTag, bannerTitle);
    }
    // id holds the value set just before the null lookup; getResourceName renders it as
    // package:type/entry for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
