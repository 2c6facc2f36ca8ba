/*
 * Binds the gallery layout, giving typed access to its header, title text, recycler view and add
 * button, and treating the root as a ConstraintLayout. Each inflate method creates the tree and
 * calls bind, which casts the root first and then looks up four ids in order. The constructor runs
 * only when all are found; otherwise bind throws a NullPointerException naming the first missing
 * id.
 */
package com.ralrera.ralrera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.ralrera.ralrera.R;

public final class ActivityGalleryBinding implements ViewBinding {
  /**
   * getRoot returns this; bind obtains it by casting its argument, so the layout root must be a
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The root itself, filled by a cast in bind rather than by an id lookup.
   */
  @NonNull
  public final ConstraintLayout accountRootScrollView;

  @NonNull
  public final FloatingActionButton galleryAddButton;

  @NonNull
  public final ConstraintLayout galleryHeaderLayout;

  @NonNull
  public final AppCompatTextView galleryHeaderTitleTextView;

  @NonNull
  public final RecyclerView galleryRecyclerView;

  private ActivityGalleryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout accountRootScrollView,
      @NonNull FloatingActionButton galleryAddButton,
      @NonNull ConstraintLayout galleryHeaderLayout,
      @NonNull AppCompatTextView galleryHeaderTitleTextView,
      @NonNull RecyclerView galleryRecyclerView) {
    this.rootView = rootView;
    this.accountRootScrollView = accountRootScrollView;
    this.galleryAddButton = galleryAddButton;
    this.galleryHeaderLayout = galleryHeaderLayout;
    this.galleryHeaderTitleTextView = galleryHeaderTitleTextView;
    this.galleryRecyclerView = galleryRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater receives the parent only for layout parameters; the root is added to it
   * separately, and only when attachToParent is true, in which case parent must not be null.
   */
  @NonNull
  public static ActivityGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_gallery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Casts the root first, then checks gallery_add_button, gallery_header_layout,
   * gallery_header_title_text_view and gallery_recycler_view in that order.
   */
  @NonNull
  public static ActivityGalleryBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    missingId: {
      // Runs before id is ever set, which the compiler allows because every break below follows an
      // assignment to id; a root of the wrong type throws ClassCastException here, before any
      // lookup.
      ConstraintLayout accountRootScrollView = (ConstraintLayout) rootView;

      id = R.id.gallery_add_button;
      // Found only among the root's descendants and cast to FloatingActionButton on assignment;
      // null here ends binding with this id named.
      FloatingActionButton galleryAddButton = ViewBindings.findChildViewById(rootView, id);
      if (galleryAddButton == null) {
        break missingId;
      }

      id = R.id.gallery_header_layout;
      ConstraintLayout galleryHeaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (galleryHeaderLayout == null) {
        break missingId;
      }

      id = R.id.gallery_header_title_text_view;
      AppCompatTextView galleryHeaderTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (galleryHeaderTitleTextView == null) {
        break missingId;
      }

      id = R.id.gallery_recycler_view;
      RecyclerView galleryRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (galleryRecyclerView == null) {
        break missingId;
      }

      // accountRootScrollView and rootView arrive as the same object.
      return new ActivityGalleryBinding((ConstraintLayout) rootView, accountRootScrollView,
          galleryAddButton, galleryHeaderLayout, galleryHeaderTitleTextView, galleryRecyclerView);
    }
    // The resource name of the failed id is taken from the root's own resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
