/*
 * Binds a list item holding a single image view under a ConstraintLayout root. The inflate
 * overloads create the root and delegate to bind, which looks up that one view and either wraps it
 * or throws with its resource name.
 */
package com.ralrera.ralrera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrera.ralrera.R;

public final class ListItemSalesBundleBonusImageAdapterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The only child view this binding keeps; it is non-null on every instance because bind throws
   * instead of building a binding without it.
   */
  @NonNull
  public final AppCompatImageView salesBundleBonusImageView;

  private ListItemSalesBundleBonusImageAdapterBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView salesBundleBonusImageView) {
    this.rootView = rootView;
    this.salesBundleBonusImageView = salesBundleBonusImageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemSalesBundleBonusImageAdapterBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes are not applied and the view is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemSalesBundleBonusImageAdapterBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; the flag decides attaching and needs a
    // non-null parent when true.
    View root = inflater.inflate(R.layout.list_item_sales_bundle_bonus_image_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemSalesBundleBonusImageAdapterBinding bind(@NonNull View rootView) {
    // With one view to check, the id is set once and the failure is thrown inline, so no labelled
    // block is needed.
    int id = R.id.sales_bundle_bonus_image_view;
    AppCompatImageView salesBundleBonusImageView = ViewBindings.findChildViewById(rootView, id);
    if (salesBundleBonusImageView == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast requires a ConstraintLayout root and throws ClassCastException for any other type.
    return new ListItemSalesBundleBonusImageAdapterBinding((ConstraintLayout) rootView,
        salesBundleBonusImageView);
  }
}
