/*
 * Wraps an inflated environment screen layout in one object that holds typed references to its
 * root and thirteen child views, so callers reach each view through a field instead of searching
 * by id. Either inflate method builds the view tree and hands it to bind, or a caller passes an
 * already inflated root straight to bind. The bind method looks up each required id in field order
 * and calls the private constructor only when all of them are found. A missing view stops binding
 * with a NullPointerException naming the id, so no instance ever holds a null field.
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
import com.ralrera.ralrera.components.IconButton;
import com.ralrera.ralrera.components.formElements.DropDownLayout;

public final class ActivityEnvironmentBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; bind fills it by casting the view it was given,
   * so the layout's root element must be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView environmentApiUrl;

  @NonNull
  public final AppCompatTextView environmentApiVersion;

  @NonNull
  public final IconButton environmentApplyButton;

  @NonNull
  public final AppCompatTextView environmentBaseUrl;

  @NonNull
  public final DropDownLayout environmentDropdown;

  @NonNull
  public final AppCompatTextView environmentFbFemaleUrl;

  @NonNull
  public final AppCompatTextView environmentFbMaleUrl;

  @NonNull
  public final ConstraintLayout environmentHeaderLayout;

  @NonNull
  public final AppCompatTextView environmentHeaderTitleTextView;

  @NonNull
  public final AppCompatTextView environmentLogsEvents;

  @NonNull
  public final AppCompatTextView environmentS3Url;

  @NonNull
  public final AppCompatTextView environmentSupportUrl;

  @NonNull
  public final AppCompatTextView environmentTopics;

  /**
   * Private, so bind is the only way to get an instance, and bind calls this only after every
   * lookup returned a view.
   */
  private ActivityEnvironmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView environmentApiUrl,
      @NonNull AppCompatTextView environmentApiVersion, @NonNull IconButton environmentApplyButton,
      @NonNull AppCompatTextView environmentBaseUrl, @NonNull DropDownLayout environmentDropdown,
      @NonNull AppCompatTextView environmentFbFemaleUrl,
      @NonNull AppCompatTextView environmentFbMaleUrl,
      @NonNull ConstraintLayout environmentHeaderLayout,
      @NonNull AppCompatTextView environmentHeaderTitleTextView,
      @NonNull AppCompatTextView environmentLogsEvents, @NonNull AppCompatTextView environmentS3Url,
      @NonNull AppCompatTextView environmentSupportUrl,
      @NonNull AppCompatTextView environmentTopics) {
    this.rootView = rootView;
    this.environmentApiUrl = environmentApiUrl;
    this.environmentApiVersion = environmentApiVersion;
    this.environmentApplyButton = environmentApplyButton;
    this.environmentBaseUrl = environmentBaseUrl;
    this.environmentDropdown = environmentDropdown;
    this.environmentFbFemaleUrl = environmentFbFemaleUrl;
    this.environmentFbMaleUrl = environmentFbMaleUrl;
    this.environmentHeaderLayout = environmentHeaderLayout;
    this.environmentHeaderTitleTextView = environmentHeaderTitleTextView;
    this.environmentLogsEvents = environmentLogsEvents;
    this.environmentS3Url = environmentS3Url;
    this.environmentSupportUrl = environmentSupportUrl;
    this.environmentTopics = environmentTopics;
  }

  /**
   * Returns the very view passed to bind, not a copy or a fresh inflation, so repeated calls give
   * the same object.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent and no attaching, so placing the returned root on screen is left to
   * the caller.
   */
  @NonNull
  public static ActivityEnvironmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to the inflater with attach set to false, so the inflater can use the parent
   * when creating the root's layout parameters but still returns the layout's own root rather than
   * the parent. A non-null parent is required whenever attachToParent is true, because addView is
   * called on it.
   */
  @NonNull
  public static ActivityEnvironmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_environment, parent, false);
    // Attaching here, after inflation, keeps root pointing at the layout's top view, which is what
    // bind must receive.
    if (attachToParent) {
      parent.addView(root);
    }
    // Throws instead of returning if the inflated layout lacks any of the required ids.
    return bind(root);
  }

  /**
   * Checks the ids in the same order as the fields and stops at the first one not found, so only
   * that id is reported even when several are absent.
   */
  @NonNull
  public static ActivityEnvironmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // A break leaves this labelled block before the return and carries id out to the exception
    // code. For example, if environment_base_url is absent, the first three lookups succeed, the
    // fourth returns null and breaks, and the message names environment_base_url.
    missingId: {
      id = R.id.environment_api_url;
      // findChildViewById searches the subtrees of rootView's children, not rootView itself; the
      // result is cast to the declared type on assignment, so a view of another class under this
      // id throws ClassCastException instead of yielding null.
      AppCompatTextView environmentApiUrl = ViewBindings.findChildViewById(rootView, id);
      if (environmentApiUrl == null) {
        break missingId;
      }

      id = R.id.environment_api_version;
      AppCompatTextView environmentApiVersion = ViewBindings.findChildViewById(rootView, id);
      if (environmentApiVersion == null) {
        break missingId;
      }

      id = R.id.environment_apply_button;
      IconButton environmentApplyButton = ViewBindings.findChildViewById(rootView, id);
      if (environmentApplyButton == null) {
        break missingId;
      }

      id = R.id.environment_base_url;
      AppCompatTextView environmentBaseUrl = ViewBindings.findChildViewById(rootView, id);
      if (environmentBaseUrl == null) {
        break missingId;
      }

      id = R.id.environment_dropdown;
      DropDownLayout environmentDropdown = ViewBindings.findChildViewById(rootView, id);
      if (environmentDropdown == null) {
        break missingId;
      }

      id = R.id.environment_fb_female_url;
      AppCompatTextView environmentFbFemaleUrl = ViewBindings.findChildViewById(rootView, id);
      if (environmentFbFemaleUrl == null) {
        break missingId;
      }

      id = R.id.environment_fb_male_url;
      AppCompatTextView environmentFbMaleUrl = ViewBindings.findChildViewById(rootView, id);
      if (environmentFbMaleUrl == null) {
        break missingId;
      }

      id = R.id.environment_header_layout;
      ConstraintLayout environmentHeaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (environmentHeaderLayout == null) {
        break missingId;
      }

      id = R.id.environment_header_title_text_view;
      AppCompatTextView environmentHeaderTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (environmentHeaderTitleTextView == null) {
        break missingId;
      }

      id = R.id.environment_logs_events;
      AppCompatTextView environmentLogsEvents = ViewBindings.findChildViewById(rootView, id);
      if (environmentLogsEvents == null) {
        break missingId;
      }

      id = R.id.environment_s3_url;
      AppCompatTextView environmentS3Url = ViewBindings.findChildViewById(rootView, id);
      if (environmentS3Url == null) {
        break missingId;
      }

      id = R.id.environment_support_url;
      AppCompatTextView environmentSupportUrl = ViewBindings.findChildViewById(rootView, id);
      if (environmentSupportUrl == null) {
        break missingId;
      }

      id = R.id.environment_topics;
      AppCompatTextView environmentTopics = ViewBindings.findChildViewById(rootView, id);
      if (environmentTopics == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a layout whose top element is not a
      // ConstraintLayout fails here with ClassCastException.
      return new ActivityEnvironmentBinding((ConstraintLayout) rootView, environmentApiUrl,
          environmentApiVersion, environmentApplyButton, environmentBaseUrl, environmentDropdown,
          environmentFbFemaleUrl, environmentFbMaleUrl, environmentHeaderLayout,
          environmentHeaderTitleTextView, environmentLogsEvents, environmentS3Url,
          environmentSupportUrl, environmentTopics);
    }
    // Converts the numeric id of the failed lookup into its resource name, so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning a partial binding, so the @NonNull promise on every field holds
    // for any instance that exists.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
