/*
 * Binds the bundle-extra list item: a description text view, an image view and a title text view
 * under a ConstraintLayout root. The inflate overloads create the root and hand it to bind, which
 * looks up the three views in order. bind constructs the binding only when all three are present
 * and otherwise throws with the resource name of the first one missing. A binding therefore never
 * holds a null view.
 */
package com.ralrera.ralrera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrera.ralrera.R;

public final class ListItemSalesBundleExtraAdapterBinding implements ViewBinding {
  /**
   * Stays private; getRoot returns it typed as ConstraintLayout so callers need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView salesBundleExtraDescriptionTextView;

  @NonNull
  public final AppCompatImageView salesBundleExtraImageView;

  @NonNull
  public final AppCompatTextView salesBundleExtraTitleTextView;

  private ListItemSalesBundleExtraAdapterBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView salesBundleExtraDescriptionTextView,
      @NonNull AppCompatImageView salesBundleExtraImageView,
      @NonNull AppCompatTextView salesBundleExtraTitleTextView) {
    this.rootView = rootView;
    this.salesBundleExtraDescriptionTextView = salesBundleExtraDescriptionTextView;
    this.salesBundleExtraImageView = salesBundleExtraImageView;
    this.salesBundleExtraTitleTextView = salesBundleExtraTitleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemSalesBundleExtraAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the three-argument form with a null parent and no attaching, so layout_ attributes on
    // the root go unused.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemSalesBundleExtraAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false; the parent only shapes the root's layout params, and
    // attaching happens below under the caller's flag.
    View root = inflater.inflate(R.layout.list_item_sales_bundle_extra_adapter, parent, false);
    // When the flag is true the parent must be non-null, because addView is called on it without a
    // null check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemSalesBundleExtraAdapterBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Lookup order is description, image, title; the first null lookup breaks out, and the
    // exception reports that view even when later ones are missing too.
    missingId: {
      id = R.id.sales_bundle_extra_description_text_view;
      AppCompatTextView salesBundleExtraDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (salesBundleExtraDescriptionTextView == null) {
        break missingId;
      }

      // Example: with the description found but the image missing, id holds
      // sales_bundle_extra_image_view at the break and the title lookup is skipped.
      id = R.id.sales_bundle_extra_image_view;
      AppCompatImageView salesBundleExtraImageView = ViewBindings.findChildViewById(rootView, id);
      if (salesBundleExtraImageView == null) {
        break missingId;
      }

      id = R.id.sales_bundle_extra_title_text_view;
      AppCompatTextView salesBundleExtraTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (salesBundleExtraTitleTextView == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed; the cast fails with ClassCastException if
      // the root is not a ConstraintLayout.
      return new ListItemSalesBundleExtraAdapterBinding((ConstraintLayout) rootView,
          salesBundleExtraDescriptionTextView, salesBundleExtraImageView,
          salesBundleExtraTitleTextView);
    }
    // Converts the id left by the break into its full resource name, giving the exception message
    // a readable view reference.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
