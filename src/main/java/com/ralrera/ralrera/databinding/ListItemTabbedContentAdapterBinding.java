/*
 * Binds the list_item_tabbed_content_adapter layout: a ConstraintLayout root holding an image
 * view, an icon image and a title text view. inflate creates the tree and passes its root to bind.
 * bind looks up the image view, then takes the root itself as tabbedContent, then looks up the
 * icon and the title. A missing child ends in an exception naming its resource id.
 */
package com.ralrera.ralrera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrera.ralrera.R;

public final class ListItemTabbedContentAdapterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain ImageView, so any ImageView subclass carrying this id binds here.
   */
  @NonNull
  public final ImageView appCompatImageButton;

  /**
   * Not a child lookup: bind stores the root view itself here, so this field and getRoot() return
   * the same object.
   */
  @NonNull
  public final ConstraintLayout tabbedContent;

  @NonNull
  public final AppCompatImageView tabbedContentIcon;

  @NonNull
  public final AppCompatTextView tabbedContentTitle;

  private ListItemTabbedContentAdapterBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView appCompatImageButton, @NonNull ConstraintLayout tabbedContent,
      @NonNull AppCompatImageView tabbedContentIcon,
      @NonNull AppCompatTextView tabbedContentTitle) {
    this.rootView = rootView;
    this.appCompatImageButton = appCompatImageButton;
    this.tabbedContent = tabbedContent;
    this.tabbedContentIcon = tabbedContentIcon;
    this.tabbedContentTitle = tabbedContentTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemTabbedContentAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment; the caller adds getRoot() to a container later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemTabbedContentAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the inflated root; parent, when given, still
    // supplies layout params, and addView below requires it to be non-null if attachToParent is
    // true.
    View root = inflater.inflate(R.layout.list_item_tabbed_content_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemTabbedContentAdapterBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first child view that is missing.
    int id;
    // id tracks the lookup in progress so the code after the block can name the child whose lookup
    // returned null.
    missingId: {
      id = R.id.appCompatImageButton;
      ImageView appCompatImageButton = ViewBindings.findChildViewById(rootView, id);
      if (appCompatImageButton == null) {
        break missingId;
      }

      // The root is cast before the icon and title lookups, so a root that is not a
      // ConstraintLayout throws ClassCastException even if a later child is also missing.
      ConstraintLayout tabbedContent = (ConstraintLayout) rootView;

      id = R.id.tabbed_content_icon;
      AppCompatImageView tabbedContentIcon = ViewBindings.findChildViewById(rootView, id);
      if (tabbedContentIcon == null) {
        break missingId;
      }

      id = R.id.tabbed_content_title;
      AppCompatTextView tabbedContentTitle = ViewBindings.findChildViewById(rootView, id);
      if (tabbedContentTitle == null) {
        break missingId;
      }

      // rootView is passed twice in effect, once as the root and once through tabbedContent, which
      // refers to the same view.
      return new ListItemTabbedContentAdapterBinding((ConstraintLayout) rootView,
          appCompatImageButton, tabbedContent, tabbedContentIcon, tabbedContentTitle);
    }
    // Reached only after a break, with id set to the first id whose lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
