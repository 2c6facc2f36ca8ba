/*
 * Binds a small block of one image view and one text view under a ConstraintLayout root. The two
 * inflate overloads create the root and pass it to bind. bind looks up the image and then the text
 * by id, and returns a binding only when both are present, so its fields are never null.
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

public final class ListItemSalesBlockAdapterBinding implements ViewBinding {
  /**
   * Exposed through getRoot with the ConstraintLayout type, so callers can use it as that layout
   * directly.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView salesBlockAdapterImageView;

  @NonNull
  public final AppCompatTextView salesBlockAdapterTextView;

  private ListItemSalesBlockAdapterBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView salesBlockAdapterImageView,
      @NonNull AppCompatTextView salesBlockAdapterTextView) {
    this.rootView = rootView;
    this.salesBlockAdapterImageView = salesBlockAdapterImageView;
    this.salesBlockAdapterTextView = salesBlockAdapterTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemSalesBlockAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates with no parent and does not attach, so layout_ attributes on
    // the root have no effect.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemSalesBlockAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the view by hand afterwards; with attachToParent true,
    // parent must not be null.
    View root = inflater.inflate(R.layout.list_item_sales_block_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemSalesBlockAdapterBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Example: with the image present and the text view absent, the break leaves id at
    // sales_block_adapter_text_view, so the exception names the text view.
    missingId: {
      id = R.id.sales_block_adapter_image_view;
      AppCompatImageView salesBlockAdapterImageView = ViewBindings.findChildViewById(rootView, id);
      if (salesBlockAdapterImageView == null) {
        break missingId;
      }

      id = R.id.sales_block_adapter_text_view;
      AppCompatTextView salesBlockAdapterTextView = ViewBindings.findChildViewById(rootView, id);
      if (salesBlockAdapterTextView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to pass.
      return new ListItemSalesBlockAdapterBinding((ConstraintLayout) rootView,
          salesBlockAdapterImageView, salesBlockAdapterTextView);
    }
    // Resolves the id recorded before the break into its full resource name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
