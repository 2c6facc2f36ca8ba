/*
 * Builds the second sales-banner variant from multi_use_sales_banner_view_rd_2, where the root is
 * a ConstraintLayout and the card background is a separate child view. inflate produces the tree
 * and bind resolves all twelve child ids, including two Guideline views, before building the
 * binding. The first id that cannot be found stops binding with a NullPointerException carrying
 * that id's resource name. Callers work with the banner through the public final fields and place
 * it on screen through getRoot.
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

public final class MultiUseSalesBannerViewRd2Binding implements ViewBinding {
  /**
   * This holds the ConstraintLayout root, which is distinct from bannerBackground in this variant.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView bannerAccessoryText;

  /**
   * Unlike the CardView-rooted variant, the background here is a child CardView found by the
   * banner_background id.
   */
  @NonNull
  public final CardView bannerBackground;

  @NonNull
  public final IconButton bannerButton;

  @NonNull
  public final AppCompatImageButton bannerClose;

  /**
   * The guidelines are required too, so a layout edit that removes either guideline id makes bind
   * throw, even though guidelines draw nothing on screen.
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

  private MultiUseSalesBannerViewRd2Binding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView bannerAccessoryText, @NonNull CardView bannerBackground,
      @NonNull IconButton bannerButton, @NonNull AppCompatImageButton bannerClose,
      @NonNull Guideline bannerGuidelineHorizontal, @NonNull Guideline bannerGuidelineVertical,
      @NonNull AppCompatImageView bannerImage, @NonNull RelativeLayout bannerStrikethroughContainer,
      @NonNull AppCompatTextView bannerStrikethroughText, @NonNull AppCompatTextView bannerSubtitle,
      @NonNull AppCompatTextView bannerTag, @NonNull AppCompatTextView bannerTitle) {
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

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MultiUseSalesBannerViewRd2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The view is always inflated detached and then optionally added, so bind always receives the
   * layout root rather than the parent.
   */
  @NonNull
  public static MultiUseSalesBannerViewRd2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater generate layout params that suit it, without adding the
    // view yet.
    View root = inflater.inflate(R.layout.multi_use_sales_banner_view_rd_2, parent, false);
    // When true, parent must be non-null, because adding to a null parent throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a ConstraintLayout holding all twelve ids. Otherwise this throws a
   * NullPointerException for a missing id, or a ClassCastException at the cast before the
   * constructor.
   */
  @NonNull
  public static MultiUseSalesBannerViewRd2Binding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the error.
    int id;
    // Every lookup assigns id before searching, so at any break id is the one that failed, and the
    // checks run top to bottom in the order listed.
    missingId: {
      id = R.id.banner_accessory_text;
      AppCompatTextView bannerAccessoryText = ViewBindings.findChildViewById(rootView, id);
      if (bannerAccessoryText == null) {
        break missingId;
      }

      // A missing or differently typed background is caught here, which is before the buttons and
      // guidelines are looked up.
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

      // The root cast happens only after every lookup succeeds, so a missing child is reported
      // before a wrong root type would be.
      return new MultiUseSalesBannerViewRd2Binding((ConstraintLayout) rootView, bannerAccessoryText,
          bannerBackground, bannerButton, bannerClose, bannerGuidelineHorizontal,
          bannerGuidelineVertical, bannerImage, bannerStrikethroughContainer,
          bannerStrikethroughText, bannerSubtitle, bannerTag, bannerTitle);
    }
    // For example, if every id up to banner_guideline_horizontal resolves but
    // banner_guideline_vertical does not, id holds the vertical guideline's id. The message ends
    // with that full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
