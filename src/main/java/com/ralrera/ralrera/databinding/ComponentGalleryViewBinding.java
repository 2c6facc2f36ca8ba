/*
 * Gives typed access to the component_gallery_view layout. Its ConstraintLayout root contains an
 * arrow image, a title, a RecyclerView, an IconButton for uploads, and a RelativeLayout with its
 * own text view for the empty state. The inflate overloads create the root and pass it to bind.
 * bind resolves six children in a fixed order and either builds the binding with all of them or
 * throws a NullPointerException naming the first missing id. The class only stores references; it
 * sets no visibility, text or adapter on any view.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrera.ralrera.R;
import com.ralrera.ralrera.components.IconButton;

public final class ComponentGalleryViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView galleryComponentArrowButton;

  @NonNull
  public final AppCompatTextView galleryComponentNoPhotosTextView;

  /**
   * A RelativeLayout container. Its text view is bound separately as
   * galleryComponentNoPhotosTextView, and bind checks the text view before the container.
   */
  @NonNull
  public final RelativeLayout galleryComponentNoPhotosView;

  @NonNull
  public final RecyclerView galleryComponentRecyclerView;

  @NonNull
  public final AppCompatTextView galleryComponentTitleTextView;

  /**
   * IconButton comes from this app's components package; bind only requires that the view under
   * this id has that type.
   */
  @NonNull
  public final IconButton galleryComponentUploadButton;

  private ComponentGalleryViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView galleryComponentArrowButton,
      @NonNull AppCompatTextView galleryComponentNoPhotosTextView,
      @NonNull RelativeLayout galleryComponentNoPhotosView,
      @NonNull RecyclerView galleryComponentRecyclerView,
      @NonNull AppCompatTextView galleryComponentTitleTextView,
      @NonNull IconButton galleryComponentUploadButton) {
    this.rootView = rootView;
    this.galleryComponentArrowButton = galleryComponentArrowButton;
    this.galleryComponentNoPhotosTextView = galleryComponentNoPhotosTextView;
    this.galleryComponentNoPhotosView = galleryComponentNoPhotosView;
    this.galleryComponentRecyclerView = galleryComponentRecyclerView;
    this.galleryComponentTitleTextView = galleryComponentTitleTextView;
    this.galleryComponentUploadButton = galleryComponentUploadButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentGalleryViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root is built without a parent and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentGalleryViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but false keeps the parent's layout parameters and leaves the add
    // to the branch below. That branch runs before bind, so a failed bind still leaves the root in
    // the parent.
    View root = inflater.inflate(R.layout.component_gallery_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentGalleryViewBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.gallery_component_arrow_button;
      AppCompatImageView galleryComponentArrowButton = ViewBindings.findChildViewById(rootView, id);
      if (galleryComponentArrowButton == null) {
        break missingId;
      }

      id = R.id.gallery_component_no_photos_text_view;
      AppCompatTextView galleryComponentNoPhotosTextView = ViewBindings.findChildViewById(rootView, id);
      if (galleryComponentNoPhotosTextView == null) {
        break missingId;
      }

      // The no-photos container and its text view are checked as two separate ids, so either one
      // can be the view reported as missing.
      id = R.id.gallery_component_no_photos_view;
      RelativeLayout galleryComponentNoPhotosView = ViewBindings.findChildViewById(rootView, id);
      if (galleryComponentNoPhotosView == null) {
        break missingId;
      }

      id = R.id.gallery_component_recycler_view;
      RecyclerView galleryComponentRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (galleryComponentRecyclerView == null) {
        break missingId;
      }

      id = R.id.gallery_component_title_text_view;
      AppCompatTextView galleryComponentTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (galleryComponentTitleTextView == null) {
        break missingId;
      }

      id = R.id.gallery_component_upload_button;
      IconButton galleryComponentUploadButton = ViewBindings.findChildViewById(rootView, id);
      if (galleryComponentUploadButton == null) {
        break missingId;
      }

      // All six references were checked non-null above. The cast to ConstraintLayout is the last
      // possible failure and throws ClassCastException for any other root type.
      return new ComponentGalleryViewBinding((ConstraintLayout) rootView,
          galleryComponentArrowButton, galleryComponentNoPhotosTextView,
          galleryComponentNoPhotosView, galleryComponentRecyclerView, galleryComponentTitleTextView,
          galleryComponentUploadButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
