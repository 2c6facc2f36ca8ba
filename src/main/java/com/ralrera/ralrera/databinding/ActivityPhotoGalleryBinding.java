/*
 * Binds the photo gallery screen, whose only required child is a ViewPager under a
 * ConstraintLayout root. inflate creates the root unattached and adds it to parent if asked, then
 * bind looks up the pager and throws if it is absent.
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
import androidx.viewpager.widget.ViewPager;

import com.ralrera.ralrera.R;

public final class ActivityPhotoGalleryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The only child reference; it is non-null once bind returns.
   */
  @NonNull
  public final ViewPager photoGalleryViewPager;

  private ActivityPhotoGalleryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewPager photoGalleryViewPager) {
    this.rootView = rootView;
    this.photoGalleryViewPager = photoGalleryViewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhotoGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhotoGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached, so the view passed to bind is the layout root itself.
    View root = inflater.inflate(R.layout.activity_photo_gallery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhotoGalleryBinding bind(@NonNull View rootView) {
    // With a single lookup, id can only be photo_gallery_view_pager when the error path runs.
    int id;
    missingId: {
      id = R.id.photo_gallery_view_pager;
      ViewPager photoGalleryViewPager = ViewBindings.findChildViewById(rootView, id);
      if (photoGalleryViewPager == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout.
      return new ActivityPhotoGalleryBinding((ConstraintLayout) rootView, photoGalleryViewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
