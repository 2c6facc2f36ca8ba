/*
 * Gives typed access to four views of the list_item_square_card_adapter layout: a plain fallback
 * background view, a fallback logo image, the card image and the title. inflate creates the tree
 * and passes the root to bind. bind resolves all four by id in that order and throws, naming the
 * first absent id, before any binding object is made. bind can also take a tree inflated
 * elsewhere.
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

public final class ListItemSquareCardAdapterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so bind accepts any view class under square_card_fallback_background,
   * unlike the three typed children.
   */
  @NonNull
  public final View squareCardFallbackBackground;

  @NonNull
  public final AppCompatImageView squareCardFallbackLogo;

  @NonNull
  public final AppCompatImageView squareCardImage;

  @NonNull
  public final AppCompatTextView squareCardTitle;

  /**
   * Private and called only from bind after every lookup has returned non-null, so no field is
   * ever null.
   */
  private ListItemSquareCardAdapterBinding(@NonNull ConstraintLayout rootView,
      @NonNull View squareCardFallbackBackground,
      @NonNull AppCompatImageView squareCardFallbackLogo,
      @NonNull AppCompatImageView squareCardImage, @NonNull AppCompatTextView squareCardTitle) {
    this.rootView = rootView;
    this.squareCardFallbackBackground = squareCardFallbackBackground;
    this.squareCardFallbackLogo = squareCardFallbackLogo;
    this.squareCardImage = squareCardImage;
    this.squareCardTitle = squareCardTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemSquareCardAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach, so the root's layout_* attributes get no parent to build layout
    // params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemSquareCardAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; addView below does it, so bind always receives this layout's
    // root rather than the parent.
    View root = inflater.inflate(R.layout.list_item_square_card_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemSquareCardAdapterBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the exception below can name the missing view.
    int id;
    // With the fallback background and title both missing, the break on the first lookup reports
    // square_card_fallback_background.
    missingId: {
      id = R.id.square_card_fallback_background;
      View squareCardFallbackBackground = ViewBindings.findChildViewById(rootView, id);
      if (squareCardFallbackBackground == null) {
        break missingId;
      }

      id = R.id.square_card_fallback_logo;
      AppCompatImageView squareCardFallbackLogo = ViewBindings.findChildViewById(rootView, id);
      if (squareCardFallbackLogo == null) {
        break missingId;
      }

      id = R.id.square_card_image;
      AppCompatImageView squareCardImage = ViewBindings.findChildViewById(rootView, id);
      if (squareCardImage == null) {
        break missingId;
      }

      id = R.id.square_card_title;
      AppCompatTextView squareCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (squareCardTitle == null) {
        break missingId;
      }

      return new ListItemSquareCardAdapterBinding((ConstraintLayout) rootView,
          squareCardFallbackBackground, squareCardFallbackLogo, squareCardImage, squareCardTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
