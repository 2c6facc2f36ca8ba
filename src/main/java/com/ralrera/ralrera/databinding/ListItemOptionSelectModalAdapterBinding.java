/*
 * Keeps the check image and title text of one option-select modal row next to its root, so an
 * adapter can set them without searching the tree. The inflate overloads load the row layout and
 * pass it to bind, which looks up both children by id and builds the holder only when both exist.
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

public final class ListItemOptionSelectModalAdapterBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the given view to ConstraintLayout, so any other root type
   * fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView optionSelectAdapterCellCheckImageView;

  @NonNull
  public final AppCompatTextView optionSelectAdapterCellTitleTextView;

  private ListItemOptionSelectModalAdapterBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView optionSelectAdapterCellCheckImageView,
      @NonNull AppCompatTextView optionSelectAdapterCellTitleTextView) {
    this.rootView = rootView;
    this.optionSelectAdapterCellCheckImageView = optionSelectAdapterCellCheckImageView;
    this.optionSelectAdapterCellTitleTextView = optionSelectAdapterCellTitleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemOptionSelectModalAdapterBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemOptionSelectModalAdapterBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below rather than the inflater; with attachToParent true the
    // parent must not be null.
    View root = inflater.inflate(R.layout.list_item_option_select_modal_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemOptionSelectModalAdapterBinding bind(@NonNull View rootView) {
    int id;
    // The check image is looked up before the title, so if both are missing the error names the
    // check image.
    missingId: {
      id = R.id.option_select_adapter_cell_check_image_view;
      AppCompatImageView optionSelectAdapterCellCheckImageView = ViewBindings.findChildViewById(rootView, id);
      if (optionSelectAdapterCellCheckImageView == null) {
        break missingId;
      }

      id = R.id.option_select_adapter_cell_title_text_view;
      AppCompatTextView optionSelectAdapterCellTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (optionSelectAdapterCellTitleTextView == null) {
        break missingId;
      }

      return new ListItemOptionSelectModalAdapterBinding((ConstraintLayout) rootView,
          optionSelectAdapterCellCheckImageView, optionSelectAdapterCellTitleTextView);
    }
    // Reached only through a break; id still holds the id that found nothing, and its resource
    // name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
