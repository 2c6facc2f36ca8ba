/*
 * Binds the article list layout, a ConstraintLayout root holding a RecyclerView and a toolbar.
 * bind looks up the list first, then the toolbar, which it wraps in a
 * ComponentCenterTextToolbarBinding. The first absent id ends in a NullPointerException that names
 * it. inflate builds the tree without a parent and attaches it only on request.
 */
package com.ralrera.ralrera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrera.ralrera.R;

public final class ActivityArticleListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView articlelistRecyclerView;

  /**
   * Nested binding over the toolbar layout's own views.
   */
  @NonNull
  public final ComponentCenterTextToolbarBinding articlelistToolbar;

  private ActivityArticleListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView articlelistRecyclerView,
      @NonNull ComponentCenterTextToolbarBinding articlelistToolbar) {
    this.rootView = rootView;
    this.articlelistRecyclerView = articlelistRecyclerView;
    this.articlelistToolbar = articlelistToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityArticleListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityArticleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so this returns the layout's own root; attaching is done
    // separately.
    View root = inflater.inflate(R.layout.activity_article_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityArticleListBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception below.
    int id;
    missingId: {
      // The list is checked before the toolbar, so if both are missing, the exception names the
      // list.
      id = R.id.articlelist_recycler_view;
      RecyclerView articlelistRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (articlelistRecyclerView == null) {
        break missingId;
      }

      id = R.id.articlelist_toolbar;
      View articlelistToolbar = ViewBindings.findChildViewById(rootView, id);
      if (articlelistToolbar == null) {
        break missingId;
      }
      // The nested bind checks the toolbar's own children and can throw for them.
      ComponentCenterTextToolbarBinding binding_articlelistToolbar = ComponentCenterTextToolbarBinding.bind(articlelistToolbar);

      // The cast requires the root to be a ConstraintLayout.
      return new ActivityArticleListBinding((ConstraintLayout) rootView,
          articlelistRecyclerView, binding_articlelistToolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
