/*
 * Keeps direct references to the title text and check image of one multiselect row, so a list
 * adapter can update the row without searching its view tree again. Either inflate overload loads
 * the row layout and passes the result to bind. bind can also be called on its own for a row view
 * inflated elsewhere. Binding fails as a whole if either child is absent, so the layout and this
 * class must use the same ids.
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

public final class ListItemMultiselectButtonAdapterBinding implements ViewBinding {
  /**
   * Outer layout of the row, also returned by getRoot; bind casts the given view to
   * RelativeLayout, so a root of any other type fails there with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView multiselectAdapterCheckCellTitleTextView;

  @NonNull
  public final AppCompatImageView multiselectAdapterCheckImageView;

  private ListItemMultiselectButtonAdapterBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView multiselectAdapterCheckCellTitleTextView,
      @NonNull AppCompatImageView multiselectAdapterCheckImageView) {
    this.rootView = rootView;
    this.multiselectAdapterCheckCellTitleTextView = multiselectAdapterCheckCellTitleTextView;
    this.multiselectAdapterCheckImageView = multiselectAdapterCheckImageView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemMultiselectButtonAdapterBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemMultiselectButtonAdapterBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so its layout params apply to the row, while attaching is done
    // separately below; a null parent is only valid when attachToParent is false.
    View root = inflater.inflate(R.layout.list_item_multiselect_button_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemMultiselectButtonAdapterBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id last tried, so a break lands after the block with the first missing
    // child in lookup order, title before image.
    missingId: {
      id = R.id.multiselect_adapter_check_cell_title_text_view;
      AppCompatTextView multiselectAdapterCheckCellTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (multiselectAdapterCheckCellTitleTextView == null) {
        break missingId;
      }

      id = R.id.multiselect_adapter_check_image_view;
      AppCompatImageView multiselectAdapterCheckImageView = ViewBindings.findChildViewById(rootView, id);
      if (multiselectAdapterCheckImageView == null) {
        break missingId;
      }

      return new ListItemMultiselectButtonAdapterBinding((RelativeLayout) rootView,
          multiselectAdapterCheckCellTitleTextView, multiselectAdapterCheckImageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
