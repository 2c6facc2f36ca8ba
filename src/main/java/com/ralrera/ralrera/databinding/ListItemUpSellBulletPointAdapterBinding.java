/*
 * Binds the list_item_up_sell_bullet_point_adapter layout: a RelativeLayout root with a check-mark
 * image and a text view. Each inflate overload inflates the layout and calls bind. bind checks the
 * check mark first and the text second, and constructs the binding only when both exist. When one
 * is absent, bind throws with that child's resource name.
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

public final class ListItemUpSellBulletPointAdapterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed AppCompatImageView; bind casts the lookup result to this type on assignment, so a view
   * of another class under this id fails with ClassCastException.
   */
  @NonNull
  public final AppCompatImageView upSellBulletPointCheckMark;

  @NonNull
  public final AppCompatTextView upSellBulletPointTextView;

  /**
   * Private, so bind's null checks are the only route to an instance and both fields are always
   * set.
   */
  private ListItemUpSellBulletPointAdapterBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView upSellBulletPointCheckMark,
      @NonNull AppCompatTextView upSellBulletPointTextView) {
    this.rootView = rootView;
    this.upSellBulletPointCheckMark = upSellBulletPointCheckMark;
    this.upSellBulletPointTextView = upSellBulletPointTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemUpSellBulletPointAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so no container-based layout params are generated during inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemUpSellBulletPointAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the new root itself; addView then attaches it,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.list_item_up_sell_bullet_point_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemUpSellBulletPointAdapterBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first child view that is missing.
    int id;
    // Because the check mark is looked up first, a layout missing both children reports the
    // check-mark id.
    missingId: {
      id = R.id.up_sell_bullet_point_check_mark;
      AppCompatImageView upSellBulletPointCheckMark = ViewBindings.findChildViewById(rootView, id);
      if (upSellBulletPointCheckMark == null) {
        break missingId;
      }

      id = R.id.up_sell_bullet_point_text_view;
      AppCompatTextView upSellBulletPointTextView = ViewBindings.findChildViewById(rootView, id);
      if (upSellBulletPointTextView == null) {
        break missingId;
      }

      // The RelativeLayout cast comes after both lookups succeed.
      return new ListItemUpSellBulletPointAdapterBinding((RelativeLayout) rootView,
          upSellBulletPointCheckMark, upSellBulletPointTextView);
    }
    // Only reached through a break, with id holding the first missing child's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
