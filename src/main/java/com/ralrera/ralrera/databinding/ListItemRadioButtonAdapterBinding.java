/*
 * Binds a list row made of a title text view and a check image under a RelativeLayout root. The
 * inflate overloads produce the root view and pass it to bind. bind looks up the two children in
 * order and builds the binding only if both exist; otherwise it throws, naming the first one
 * missing.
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

public final class ListItemRadioButtonAdapterBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout, unlike the other item bindings here, and returned by getRoot without
   * a cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView radioAdapterCheckCellTitleTextView;

  @NonNull
  public final AppCompatImageView radioAdapterCheckImageView;

  private ListItemRadioButtonAdapterBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView radioAdapterCheckCellTitleTextView,
      @NonNull AppCompatImageView radioAdapterCheckImageView) {
    this.rootView = rootView;
    this.radioAdapterCheckCellTitleTextView = radioAdapterCheckCellTitleTextView;
    this.radioAdapterCheckImageView = radioAdapterCheckImageView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Uses a null parent, so layout_ attributes on the root are not applied and nothing is attached.
   */
  @NonNull
  public static ListItemRadioButtonAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemRadioButtonAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, is used only for layout params; attaching waits for the flag below,
    // which needs a non-null parent when true.
    View root = inflater.inflate(R.layout.list_item_radio_button_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemRadioButtonAdapterBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // The title lookup runs first, so when both views are absent the exception names the title,
    // not the image.
    missingId: {
      id = R.id.radio_adapter_check_cell_title_text_view;
      AppCompatTextView radioAdapterCheckCellTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (radioAdapterCheckCellTitleTextView == null) {
        break missingId;
      }

      id = R.id.radio_adapter_check_image_view;
      AppCompatImageView radioAdapterCheckImageView = ViewBindings.findChildViewById(rootView, id);
      if (radioAdapterCheckImageView == null) {
        break missingId;
      }

      // Succeeds only if the inflated root really is a RelativeLayout; another root type throws
      // ClassCastException at this cast.
      return new ListItemRadioButtonAdapterBinding((RelativeLayout) rootView,
          radioAdapterCheckCellTitleTextView, radioAdapterCheckImageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
