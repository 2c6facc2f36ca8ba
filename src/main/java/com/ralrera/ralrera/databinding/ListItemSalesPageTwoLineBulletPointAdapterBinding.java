/*
 * Gives typed access to the checkmark image and the title and sub-text views of the
 * list_item_sales_page_two_line_bullet_point_adapter layout. Both inflate overloads build the tree
 * and pass its root to bind. bind resolves the three children by id and throws, naming the first
 * absent one, before any object exists. bind also accepts a tree inflated elsewhere.
 */
package com.ralrera.ralrera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrera.ralrera.R;

public final class ListItemSalesPageTwoLineBulletPointAdapterBinding implements ViewBinding {
  /**
   * bind casts the root to RelativeLayout, so a tree with another root type fails there with
   * ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView twoLineBulletPointCheckmarkImageView;

  @NonNull
  public final AppCompatTextView twoLineBulletPointSubTextView;

  @NonNull
  public final AppCompatTextView twoLineBulletPointTitleTextView;

  private ListItemSalesPageTwoLineBulletPointAdapterBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView twoLineBulletPointCheckmarkImageView,
      @NonNull AppCompatTextView twoLineBulletPointSubTextView,
      @NonNull AppCompatTextView twoLineBulletPointTitleTextView) {
    this.rootView = rootView;
    this.twoLineBulletPointCheckmarkImageView = twoLineBulletPointCheckmarkImageView;
    this.twoLineBulletPointSubTextView = twoLineBulletPointSubTextView;
    this.twoLineBulletPointTitleTextView = twoLineBulletPointTitleTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemSalesPageTwoLineBulletPointAdapterBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent the inflater builds no layout params, so the layout_* attributes on the
    // layout's root are ignored.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemSalesPageTwoLineBulletPointAdapterBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false because parent only supplies layout params, and attaching here would
    // return the parent instead of the layout root that bind needs.
    View root = inflater.inflate(R.layout.list_item_sales_page_two_line_bullet_point_adapter, parent, false);
    // A true value needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemSalesPageTwoLineBulletPointAdapterBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the exception below can name the missing view.
    int id;
    // A failed lookup breaks out to the throw with id still set. Lookups run checkmark, sub text,
    // title, and the first missing view in that order is the one reported.
    missingId: {
      id = R.id.two_line_bullet_point_checkmark_image_view;
      AppCompatImageView twoLineBulletPointCheckmarkImageView = ViewBindings.findChildViewById(rootView, id);
      if (twoLineBulletPointCheckmarkImageView == null) {
        break missingId;
      }

      id = R.id.two_line_bullet_point_sub_text_view;
      AppCompatTextView twoLineBulletPointSubTextView = ViewBindings.findChildViewById(rootView, id);
      if (twoLineBulletPointSubTextView == null) {
        break missingId;
      }

      id = R.id.two_line_bullet_point_title_text_view;
      AppCompatTextView twoLineBulletPointTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (twoLineBulletPointTitleTextView == null) {
        break missingId;
      }

      return new ListItemSalesPageTwoLineBulletPointAdapterBinding((RelativeLayout) rootView,
          twoLineBulletPointCheckmarkImageView, twoLineBulletPointSubTextView,
          twoLineBulletPointTitleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
