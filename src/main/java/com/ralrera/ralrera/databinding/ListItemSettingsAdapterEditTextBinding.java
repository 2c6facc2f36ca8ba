/*
 * Gives typed access to the editable field and the title text view of the
 * list_item_settings_adapter_edit_text layout. inflate builds the view tree and passes the root to
 * bind, which looks up the edit text and then the title by id. The first one absent stops the
 * lookups and becomes the id named in the thrown NullPointerException.
 */
package com.ralrera.ralrera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrera.ralrera.R;

public final class ListItemSettingsAdapterEditTextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * bind assigns whatever view has this id to this type, so a view of another class under that id
   * fails with ClassCastException.
   */
  @NonNull
  public final AppCompatEditText settingsAdapterCellEditTextView;

  @NonNull
  public final AppCompatTextView settingsAdapterCellTitleTextView;

  /**
   * Reached only from bind, after both lookups return non-null views.
   */
  private ListItemSettingsAdapterEditTextBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatEditText settingsAdapterCellEditTextView,
      @NonNull AppCompatTextView settingsAdapterCellTitleTextView) {
    this.rootView = rootView;
    this.settingsAdapterCellEditTextView = settingsAdapterCellEditTextView;
    this.settingsAdapterCellTitleTextView = settingsAdapterCellTitleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemSettingsAdapterEditTextBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the layout root gets no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemSettingsAdapterEditTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the addView below does, so bind always gets this layout's root,
    // not the parent.
    View root = inflater.inflate(R.layout.list_item_settings_adapter_edit_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemSettingsAdapterEditTextBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the exception below can name the missing view.
    int id;
    // A break leaves the block with id set to the lookup that failed, skipping the constructor.
    missingId: {
      id = R.id.settings_adapter_cell_edit_text_view;
      AppCompatEditText settingsAdapterCellEditTextView = ViewBindings.findChildViewById(rootView, id);
      if (settingsAdapterCellEditTextView == null) {
        break missingId;
      }

      id = R.id.settings_adapter_cell_title_text_view;
      AppCompatTextView settingsAdapterCellTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (settingsAdapterCellTitleTextView == null) {
        break missingId;
      }

      return new ListItemSettingsAdapterEditTextBinding((ConstraintLayout) rootView,
          settingsAdapterCellEditTextView, settingsAdapterCellTitleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
