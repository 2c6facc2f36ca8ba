/*
 * Binds the list_item_small_card_adapter layout to a typed background image view and title text
 * view. Both inflate overloads end in bind, which looks up the image, then the title, by id. If
 * either is absent it throws a NullPointerException with the failing id's resource name, so a
 * returned binding always has both views.
 */
package com.ralrera.ralrera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrera.ralrera.R;

public final class ListItemSmallCardAdapterBinding implements ViewBinding {
  /**
   * bind casts the root to ConstraintLayout; a layout whose root is another type fails there with
   * ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView smallCardBackgroundImageView;

  @NonNull
  public final AppCompatTextView smallCardTitleTextView;

  private ListItemSmallCardAdapterBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView smallCardBackgroundImageView,
      @NonNull AppCompatTextView smallCardTitleTextView) {
    this.rootView = rootView;
    this.smallCardBackgroundImageView = smallCardBackgroundImageView;
    this.smallCardTitleTextView = smallCardTitleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemSmallCardAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_* attributes are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemSmallCardAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the call returns this layout's root; attaching here would
    // return the parent and break bind.
    View root = inflater.inflate(R.layout.list_item_small_card_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemSmallCardAdapterBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the exception below can name the missing view.
    int id;
    missingId: {
      id = R.id.small_card_background_image_view;
      AppCompatImageView smallCardBackgroundImageView = ViewBindings.findChildViewById(rootView, id);
      if (smallCardBackgroundImageView == null) {
        break missingId;
      }

      id = R.id.small_card_title_text_view;
      AppCompatTextView smallCardTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (smallCardTitleTextView == null) {
        break missingId;
      }

      return new ListItemSmallCardAdapterBinding((ConstraintLayout) rootView,
          smallCardBackgroundImageView, smallCardTitleTextView);
    }
    // For example, a missing title produces a message ending in id/small_card_title_text_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
