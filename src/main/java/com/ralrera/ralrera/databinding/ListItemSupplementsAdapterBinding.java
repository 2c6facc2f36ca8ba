/*
 * Binds the list_item_supplements_adapter layout, whose RelativeLayout root holds one image view
 * and three text views. inflate builds the tree and passes its root to bind. bind looks the four
 * children up by id in the order image, learn-move text, subtitle, title, and constructs the
 * binding only when all four are found. Otherwise it throws with the resource name of the first
 * missing id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrera.ralrera.R;

/**
 * All references are final and set once from bind, so an instance always describes the one tree it
 * was bound to.
 */
public final class ListItemSupplementsAdapterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView supplementsImageView;

  @NonNull
  public final AppCompatTextView supplementsListLearnMoveTextView;

  @NonNull
  public final AppCompatTextView supplementsSubtitleTextView;

  @NonNull
  public final AppCompatTextView supplementsTitleTextView;

  /**
   * Private so that bind, which has already checked every child for null, is the only way to
   * create an instance.
   */
  private ListItemSupplementsAdapterBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView supplementsImageView,
      @NonNull AppCompatTextView supplementsListLearnMoveTextView,
      @NonNull AppCompatTextView supplementsSubtitleTextView,
      @NonNull AppCompatTextView supplementsTitleTextView) {
    this.rootView = rootView;
    this.supplementsImageView = supplementsImageView;
    this.supplementsListLearnMoveTextView = supplementsListLearnMoveTextView;
    this.supplementsSubtitleTextView = supplementsSubtitleTextView;
    this.supplementsTitleTextView = supplementsTitleTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemSupplementsAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, leaving the caller to add getRoot() to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemSupplementsAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the new root; parent is still used for layout
    // params, and a true attachToParent needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.list_item_supplements_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemSupplementsAdapterBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first child view that is missing.
    int id;
    // id always holds the id of the lookup just attempted, which is what the failure path reports
    // after a break.
    missingId: {
      id = R.id.supplements_image_view;
      AppCompatImageView supplementsImageView = ViewBindings.findChildViewById(rootView, id);
      if (supplementsImageView == null) {
        break missingId;
      }

      id = R.id.supplements_list_learn_move_text_view;
      AppCompatTextView supplementsListLearnMoveTextView = ViewBindings.findChildViewById(rootView, id);
      if (supplementsListLearnMoveTextView == null) {
        break missingId;
      }

      id = R.id.supplements_subtitle_text_view;
      AppCompatTextView supplementsSubtitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (supplementsSubtitleTextView == null) {
        break missingId;
      }

      id = R.id.supplements_title_text_view;
      AppCompatTextView supplementsTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (supplementsTitleTextView == null) {
        break missingId;
      }

      // The cast to RelativeLayout comes after the four lookups; a root of another class that has
      // all four children throws ClassCastException at this point.
      return new ListItemSupplementsAdapterBinding((RelativeLayout) rootView, supplementsImageView,
          supplementsListLearnMoveTextView, supplementsSubtitleTextView, supplementsTitleTextView);
    }
    // Only reached through a break, with id naming the first child that returned null in the
    // lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
