/*
 * Exposes the switch and title text view of the list_item_settings_adapter_toggle layout as typed,
 * final fields. inflate creates the tree and hands its root to bind. bind resolves both views by
 * id and returns a new binding only when both exist. Otherwise it throws a NullPointerException
 * naming the id that failed first.
 */
package com.ralrera.ralrera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrera.ralrera.R;

public final class ListItemSettingsAdapterToggleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * bind assigns the view found under settings_adapter_cell_switch to this type, so a view of
   * another class there fails with ClassCastException.
   */
  @NonNull
  public final SwitchCompat settingsAdapterCellSwitch;

  @NonNull
  public final AppCompatTextView settingsAdapterCellTitleTextView;

  private ListItemSettingsAdapterToggleBinding(@NonNull ConstraintLayout rootView,
      @NonNull SwitchCompat settingsAdapterCellSwitch,
      @NonNull AppCompatTextView settingsAdapterCellTitleTextView) {
    this.rootView = rootView;
    this.settingsAdapterCellSwitch = settingsAdapterCellSwitch;
    this.settingsAdapterCellTitleTextView = settingsAdapterCellTitleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemSettingsAdapterToggleBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with a null parent and no attach, so the root has no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemSettingsAdapterToggleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the inflater returns this layout's root. Attaching, if asked, happens
    // next through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.list_item_settings_adapter_toggle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemSettingsAdapterToggleBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the exception below can name the missing view.
    int id;
    // The switch is checked before the title, so it is the one reported when both are missing.
    missingId: {
      id = R.id.settings_adapter_cell_switch;
      SwitchCompat settingsAdapterCellSwitch = ViewBindings.findChildViewById(rootView, id);
      if (settingsAdapterCellSwitch == null) {
        break missingId;
      }

      id = R.id.settings_adapter_cell_title_text_view;
      AppCompatTextView settingsAdapterCellTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (settingsAdapterCellTitleTextView == null) {
        break missingId;
      }

      return new ListItemSettingsAdapterToggleBinding((ConstraintLayout) rootView,
          settingsAdapterCellSwitch, settingsAdapterCellTitleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
