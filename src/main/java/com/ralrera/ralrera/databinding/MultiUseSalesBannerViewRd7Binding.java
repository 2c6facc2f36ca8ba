/*
 * Ties the layout multi_use_sales_banner_view_rd_7 to an object with eleven child views as public
 * final fields; of the two guidelines seen in sibling bindings, only the vertical one is bound
 * here. inflate builds the tree and passes its root to bind, which may also be given a tree
 * inflated elsewhere. bind looks up each id in order and throws with the resource name of the
 * first one missing. Otherwise it wraps the root ConstraintLayout and the found views in a binding
 * whose references never change.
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
 * Fields are set once by the private constructor, so instances come only from inflate or bind.
 */
public final class MultiUseSalesBannerViewRd7Binding implements ViewBinding {
  /**
   * Exposed only through getRoot, as the ViewBinding interface requires.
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
   * A Guideline draws nothing and only anchors other ConstraintLayout children, yet bind still
   * fails if it is absent.
   */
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
   * Only bind calls this, after confirming all eleven views exist.
   */
  private MultiUseSalesBannerViewRd7Binding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView bannerAccessoryText, @NonNull CardView bannerBackground,
      @NonNull IconButton bannerButton, @NonNull AppCompatImageButton bannerClose,
      @NonNull Guideline bannerGuidelineVertical, @NonNull AppCompatImageView bannerImage,
      @NonNull RelativeLayout bannerStrikethroughContainer,
      @NonNull AppCompatTextView bannerStrikethroughText,
      @NonNull AppCompatTextView bannerSubtitle, @NonNull AppCompatTextView bannerTag,
      @NonNull AppCompatTextView bannerTitle) {
    this.rootView = rootView;
    this.bannerAccessoryText = bannerAccessoryText;
    this.bannerBackground = bannerBackground;
    this.bannerButton = bannerButton;
    this.bannerClose = bannerClose;
    this.bannerGuidelineVertical = bannerGuidelineVertical;
    this.bannerImage = bannerImage;
    this.bannerStrikethroughContainer = bannerStrikethroughContainer;
    this.bannerStrikethroughText = bannerStrikethroughText;
    this.bannerSubtitle = bannerSubtitle;
    this.bannerTag = bannerTag;
    this.bannerTitle = bannerTitle;
  }

  /**
   * Returns the root ConstraintLayout captured by bind, the view to attach or display.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Leaves the root unattached and without parent layout params.
   */
  @NonNull
  public static MultiUseSalesBannerViewRd7Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null whenever attachToParent is true, because it is dereferenced to add the
   * root.
   */
  @NonNull
  public static MultiUseSalesBannerViewRd7Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false, the inflater still derives layout params from parent but returns
    // the layout's own root; the addView below performs the attach when requested.
    View root = inflater.inflate(R.layout.multi_use_sales_banner_view_rd_7, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Expects a ConstraintLayout root containing each id below; a missing id throws
   * NullPointerException and another root type throws ClassCastException.
   */
  @NonNull
  public static MultiUseSalesBannerViewRd7Binding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Any failed lookup breaks to the error path following this labeled block, while success
    // returns from inside it.
    missingId: {
      // Lookups follow declaration order, e.g. with banner_close and banner_image both missing,
      // banner_close is reported since it is checked earlier.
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

      // Casting only after every lookup means a root of the wrong type is noticed last.
      return new MultiUseSalesBannerViewRd7Binding((ConstraintLayout) rootView, bannerAccessoryText,
          bannerBackground, bannerButton, bannerClose, bannerGuidelineVertical, bannerImage,
          bannerStrikethroughContainer, bannerStrikethroughText, bannerSubtitle, bannerTag,
          bannerTitle);
    }
    // id keeps the value set right before the lookup that returned null, and getResourceName turns
    // it into package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
