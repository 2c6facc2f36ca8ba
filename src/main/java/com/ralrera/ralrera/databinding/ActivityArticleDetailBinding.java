/*
 * Binds the article detail layout to typed fields. inflate builds the tree without a parent,
 * attaches it if asked, and passes it to bind. bind finds each required child by id in order and
 * fails on the first absent one with a NullPointerException that names it. The toolbar is not kept
 * as a plain view; it is wrapped in its own ComponentCenterTextToolbarBinding, so that layout's
 * children are checked too. The root must be a LinearLayout.
 */
package com.ralrera.ralrera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrera.ralrera.R;
import com.ralrera.ralrera.components.FallbackVideoPlayer;

public final class ActivityArticleDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView articledetailBody;

  @NonNull
  public final AppCompatImageView articledetailImage;

  @NonNull
  public final LinearLayoutCompat articledetailMediaContainer;

  @NonNull
  public final AppCompatTextView articledetailSubtitle;

  @NonNull
  public final AppCompatTextView articledetailTitle;

  /**
   * Nested binding for the toolbar layout; reach the toolbar's views through this object.
   */
  @NonNull
  public final ComponentCenterTextToolbarBinding articledetailToolbar;

  @NonNull
  public final FallbackVideoPlayer articledetailVideoVideoView;

  private ActivityArticleDetailBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView articledetailBody, @NonNull AppCompatImageView articledetailImage,
      @NonNull LinearLayoutCompat articledetailMediaContainer,
      @NonNull AppCompatTextView articledetailSubtitle,
      @NonNull AppCompatTextView articledetailTitle,
      @NonNull ComponentCenterTextToolbarBinding articledetailToolbar,
      @NonNull FallbackVideoPlayer articledetailVideoVideoView) {
    this.rootView = rootView;
    this.articledetailBody = articledetailBody;
    this.articledetailImage = articledetailImage;
    this.articledetailMediaContainer = articledetailMediaContainer;
    this.articledetailSubtitle = articledetailSubtitle;
    this.articledetailTitle = articledetailTitle;
    this.articledetailToolbar = articledetailToolbar;
    this.articledetailVideoVideoView = articledetailVideoVideoView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityArticleDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityArticleDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the layout's own root comes back; adding it to the parent
    // happens separately.
    View root = inflater.inflate(R.layout.activity_article_detail, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityArticleDetailBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception below.
    int id;
    missingId: {
      // Lookups run in this sequence, so the exception names the first missing view in this order.
      id = R.id.articledetail_body;
      AppCompatTextView articledetailBody = ViewBindings.findChildViewById(rootView, id);
      if (articledetailBody == null) {
        break missingId;
      }

      id = R.id.articledetail_image;
      AppCompatImageView articledetailImage = ViewBindings.findChildViewById(rootView, id);
      if (articledetailImage == null) {
        break missingId;
      }

      id = R.id.articledetail_media_container;
      LinearLayoutCompat articledetailMediaContainer = ViewBindings.findChildViewById(rootView, id);
      if (articledetailMediaContainer == null) {
        break missingId;
      }

      id = R.id.articledetail_subtitle;
      AppCompatTextView articledetailSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (articledetailSubtitle == null) {
        break missingId;
      }

      id = R.id.articledetail_title;
      AppCompatTextView articledetailTitle = ViewBindings.findChildViewById(rootView, id);
      if (articledetailTitle == null) {
        break missingId;
      }

      id = R.id.articledetail_toolbar;
      // Kept as a plain View because it is only passed on to the nested binding's bind.
      View articledetailToolbar = ViewBindings.findChildViewById(rootView, id);
      if (articledetailToolbar == null) {
        break missingId;
      }
      // Binding the toolbar right after finding it means a view missing inside the toolbar throws
      // from the nested bind, before the video player lookup runs.
      ComponentCenterTextToolbarBinding binding_articledetailToolbar = ComponentCenterTextToolbarBinding.bind(articledetailToolbar);

      id = R.id.articledetail_video_video_view;
      // The video player is the app's own FallbackVideoPlayer type; it is bound like any other
      // child.
      FallbackVideoPlayer articledetailVideoVideoView = ViewBindings.findChildViewById(rootView, id);
      if (articledetailVideoVideoView == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout.
      return new ActivityArticleDetailBinding((LinearLayout) rootView, articledetailBody,
          articledetailImage, articledetailMediaContainer, articledetailSubtitle,
          articledetailTitle, binding_articledetailToolbar, articledetailVideoVideoView);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
