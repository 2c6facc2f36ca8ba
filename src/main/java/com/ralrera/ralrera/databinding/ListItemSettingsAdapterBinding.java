/*
 * Binds the list_item_settings_adapter layout to typed title and sub-title text views. Inflating
 * goes through bind, which looks both up by id. On the first one absent, bind throws a
 * NullPointerException carrying that id's resource name instead of returning a partly filled
 * object.
 */
package com.ralrera.ralrera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrera.ralrera.R;

public final class ListItemSettingsAdapterBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout to match the cast in bind; a root of any other type fails there with
   * ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView settingsAdapterCellSubTitleTextView;

  @NonNull
  public final AppCompatTextView settingsAdapterCellTitleTextView;

  private ListItemSettingsAdapterBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView settingsAdapterCellSubTitleTextView,
      @NonNull AppCompatTextView settingsAdapterCellTitleTextView) {
    this.rootView = rootView;
    this.settingsAdapterCellSubTitleTextView = settingsAdapterCellSubTitleTextView;
    this.settingsAdapterCellTitleTextView = settingsAdapterCellTitleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemSettingsAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attach, so the returned root carries no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemSettingsAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false even when attachToParent is true, because the inflater would then return the
    // parent, not this layout's root.
    View root = inflater.inflate(R.layout.list_item_settings_adapter, parent, false);
    // A true attachToParent needs a non-null parent, as addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemSettingsAdapterBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the exception below can name the missing view.
    int id;
    missingId: {
      id = R.id.settings_adapter_cell_sub_title_text_view;
      AppCompatTextView settingsAdapterCellSubTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (settingsAdapterCellSubTitleTextView == null) {
        break missingId;
      }

      id = R.id.settings_adapter_cell_title_text_view;
      AppCompatTextView settingsAdapterCellTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (settingsAdapterCellTitleTextView == null) {
        break missingId;
      }

      return new ListItemSettingsAdapterBinding((ConstraintLayout) rootView,
          settingsAdapterCellSubTitleTextView, settingsAdapterCellTitleTextView);
    }
    // For example, a missing title view produces a message ending in
    // id/settings_adapter_cell_title_text_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
