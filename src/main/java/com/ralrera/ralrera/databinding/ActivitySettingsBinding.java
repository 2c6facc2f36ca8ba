package com.ralrera.ralrera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrera.ralrera.R;
import com.ralrera.ralrera.components.IconButton;

public final class ActivitySettingsBinding implements ViewBinding {
  /**
   * Returned by getRoot as a ConstraintLayout; it is the view a caller attaches or sets as
   * content.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView privacyPolicy;

  @NonNull
  public final AppCompatTextView settingsCopyright;

  @NonNull
  public final ConstraintLayout settingsHeaderLayout;

  @NonNull
  public final AppCompatTextView settingsHeaderLogoutButton;

  @NonNull
  public final AppCompatTextView settingsHeaderTitleTextView;

  @NonNull
  public final RecyclerView settingsInfoRecyclerView;

  @NonNull
  public final AppCompatTextView settingsMessageTextView;

  @NonNull
  public final IconButton settingsSaveButton;

  @NonNull
  public final TextView termsConditions;

  /**
   * Reached only from bind, after all nine lookups have succeeded.
   */
  private ActivitySettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView privacyPolicy, @NonNull AppCompatTextView settingsCopyright,
      @NonNull ConstraintLayout settingsHeaderLayout,
      @NonNull AppCompatTextView settingsHeaderLogoutButton,
      @NonNull AppCompatTextView settingsHeaderTitleTextView,
      @NonNull RecyclerView settingsInfoRecyclerView,
      @NonNull AppCompatTextView settingsMessageTextView,
      @NonNull IconButton settingsSaveButton, @NonNull TextView termsConditions) {
    this.rootView = rootView;
    this.privacyPolicy = privacyPolicy;
    this.settingsCopyright = settingsCopyright;
    this.settingsHeaderLayout = settingsHeaderLayout;
    this.settingsHeaderLogoutButton = settingsHeaderLogoutButton;
    this.settingsHeaderTitleTextView = settingsHeaderTitleTextView;
    this.settingsInfoRecyclerView = settingsInfoRecyclerView;
    this.settingsMessageTextView = settingsMessageTextView;
    this.settingsSaveButton = settingsSaveButton;
    this.termsConditions = termsConditions;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation stays detached here even when attachToParent is true, and addView runs separately
    // afterwards. That needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingsBinding bind(@NonNull View rootView) {
    // Updated before each lookup so the throw below can name whichever view was not found.
    int id;
    // Labeled block: a failed lookup breaks out to the throw, and success returns from inside. Ids
    // are checked from privacy_policy to terms_conditions. If only terms_conditions is missing,
    // all eight earlier lookups still run first.
    missingId: {
      id = R.id.privacy_policy;
      TextView privacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicy == null) {
        break missingId;
      }

      id = R.id.settings_copyright;
      AppCompatTextView settingsCopyright = ViewBindings.findChildViewById(rootView, id);
      if (settingsCopyright == null) {
        break missingId;
      }

      // Unlike the root, the header is a nested ConstraintLayout found by its own id.
      id = R.id.settings_header_layout;
      ConstraintLayout settingsHeaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (settingsHeaderLayout == null) {
        break missingId;
      }

      id = R.id.settings_header_logout_button;
      AppCompatTextView settingsHeaderLogoutButton = ViewBindings.findChildViewById(rootView, id);
      if (settingsHeaderLogoutButton == null) {
        break missingId;
      }

      id = R.id.settings_header_title_text_view;
      AppCompatTextView settingsHeaderTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (settingsHeaderTitleTextView == null) {
        break missingId;
      }

      id = R.id.settings_info_recycler_view;
      RecyclerView settingsInfoRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (settingsInfoRecyclerView == null) {
        break missingId;
      }

      id = R.id.settings_message_text_view;
      AppCompatTextView settingsMessageTextView = ViewBindings.findChildViewById(rootView, id);
      if (settingsMessageTextView == null) {
        break missingId;
      }

      id = R.id.settings_save_button;
      IconButton settingsSaveButton = ViewBindings.findChildViewById(rootView, id);
      if (settingsSaveButton == null) {
        break missingId;
      }

      id = R.id.terms_conditions;
      TextView termsConditions = ViewBindings.findChildViewById(rootView, id);
      if (termsConditions == null) {
        break missingId;
      }

      // This cast needs the root to be a ConstraintLayout, or it throws ClassCastException.
      return new ActivitySettingsBinding((ConstraintLayout) rootView, privacyPolicy,
          settingsCopyright, settingsHeaderLayout, settingsHeaderLogoutButton,
          settingsHeaderTitleTextView, settingsInfoRecyclerView, settingsMessageTextView,
          settingsSaveButton, termsConditions);
    }
    // Resolves the failing numeric id to its resource name before building the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
