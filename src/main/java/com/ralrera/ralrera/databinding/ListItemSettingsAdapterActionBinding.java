/*
 * Gives typed access to the title and sub-title text views of the
 * list_item_settings_adapter_action layout. It exposes the same two fields as
 * ListItemSettingsAdapterBinding but reads a different layout. The inflate overloads build the
 * tree and pass its root to bind, which looks up both views by id and throws, naming the missing
 * one, before any instance is built.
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

public final class ListItemSettingsAdapterActionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView settingsAdapterCellSubTitleTextView;

  @NonNull
  public final AppCompatTextView settingsAdapterCellTitleTextView;

  /**
   * Private, so only bind calls it, after both lookups succeed; neither field is ever null.
   */
  private ListItemSettingsAdapterActionBinding(@NonNull ConstraintLayout rootView,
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
  public static ListItemSettingsAdapterActionBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no layout params for the root, so its layout_* attributes are dropped until
    // a container supplies its own.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemSettingsAdapterActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below so bind receives the layout root rather than the parent that
    // an attaching inflate would return.
    View root = inflater.inflate(R.layout.list_item_settings_adapter_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemSettingsAdapterActionBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the exception below can name the missing view.
    int id;
    // Sub title is looked up before title, so if both are absent the sub-title id appears in the
    // message.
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

      return new ListItemSettingsAdapterActionBinding((ConstraintLayout) rootView,
          settingsAdapterCellSubTitleTextView, settingsAdapterCellTitleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
