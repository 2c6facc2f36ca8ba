/*
 * Binds the fragment_photo_gallery layout: a ConstraintLayout root holding one TouchImageView.
 * inflate builds the tree and calls bind, which finds the image view by id or throws a
 * NullPointerException naming photo_gallery_image_view.
 */
package com.ralrera.ralrera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ortiz.touchview.TouchImageView;
import com.ralrera.ralrera.R;

public final class FragmentPhotoGalleryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as TouchImageView, so bind fails with ClassCastException if the view under this id is
   * of another class.
   */
  @NonNull
  public final TouchImageView photoGalleryImageView;

  private FragmentPhotoGalleryBinding(@NonNull ConstraintLayout rootView,
      @NonNull TouchImageView photoGalleryImageView) {
    this.rootView = rootView;
    this.photoGalleryImageView = photoGalleryImageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPhotoGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPhotoGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters. When attachToParent is true, the root is
    // added by hand and parent must not be null.
    View root = inflater.inflate(R.layout.fragment_photo_gallery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPhotoGalleryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // With one lookup, the break path always reports photo_gallery_image_view.
    missingId: {
      id = R.id.photo_gallery_image_view;
      TouchImageView photoGalleryImageView = ViewBindings.findChildViewById(rootView, id);
      if (photoGalleryImageView == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's top view is not a
      // ConstraintLayout.
      return new FragmentPhotoGalleryBinding((ConstraintLayout) rootView, photoGalleryImageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
