/*
 * Binds the purchasable-program list item by inflating its layout or accepting an existing root.
 * It then resolves seven views by id into public final fields: two ConstraintLayout containers,
 * one image view and four text views. The inflate overloads always hand their result to bind, and
 * bind constructs the binding only after every lookup succeeds, so a caller holding an instance
 * can use any field without a null check. A failed lookup ends the search at the first missing
 * view and throws with that view's resource name.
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

public final class ListItemPurchasableProgramAdapterBinding implements ViewBinding {
  /**
   * Returned by getRoot as a ConstraintLayout; the field itself is not exposed.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as a container rather than a leaf view, so a change to its visibility also applies to
   * the views it holds.
   */
  @NonNull
  public final ConstraintLayout purchasableProgramAdapterImageFrame;

  @NonNull
  public final AppCompatImageView purchasableProgramAdapterImageView;

  @NonNull
  public final AppCompatTextView purchasableProgramAdapterSubTitleTextView;

  @NonNull
  public final AppCompatTextView purchasableProgramAdapterTitleTextView;

  @NonNull
  public final AppCompatTextView purchasableProgramBundleTextView;

  @NonNull
  public final AppCompatTextView purchasableProgramGetTextView;

  /**
   * The second container in the item, also typed as a ConstraintLayout and required like the rest.
   */
  @NonNull
  public final ConstraintLayout purchasableProgramPillLayout;

  private ListItemPurchasableProgramAdapterBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout purchasableProgramAdapterImageFrame,
      @NonNull AppCompatImageView purchasableProgramAdapterImageView,
      @NonNull AppCompatTextView purchasableProgramAdapterSubTitleTextView,
      @NonNull AppCompatTextView purchasableProgramAdapterTitleTextView,
      @NonNull AppCompatTextView purchasableProgramBundleTextView,
      @NonNull AppCompatTextView purchasableProgramGetTextView,
      @NonNull ConstraintLayout purchasableProgramPillLayout) {
    this.rootView = rootView;
    this.purchasableProgramAdapterImageFrame = purchasableProgramAdapterImageFrame;
    this.purchasableProgramAdapterImageView = purchasableProgramAdapterImageView;
    this.purchasableProgramAdapterSubTitleTextView = purchasableProgramAdapterSubTitleTextView;
    this.purchasableProgramAdapterTitleTextView = purchasableProgramAdapterTitleTextView;
    this.purchasableProgramBundleTextView = purchasableProgramBundleTextView;
    this.purchasableProgramGetTextView = purchasableProgramGetTextView;
    this.purchasableProgramPillLayout = purchasableProgramPillLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root's own layout_ attributes are not applied and the view
   * is not attached anywhere.
   */
  @NonNull
  public static ListItemPurchasableProgramAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemPurchasableProgramAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent only supplies layout params and attaching
    // is decided by the flag below.
    View root = inflater.inflate(R.layout.list_item_purchasable_program_adapter, parent, false);
    // Callers passing true must also pass a parent, because addView is invoked on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemPurchasableProgramAdapterBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Example: if the frame and image are found but the subtitle lookup returns null, the break
    // leaves id at purchasable_program_adapter_sub_title_text_view. The title, bundle, get and
    // pill lookups never run, and the exception names the subtitle view.
    missingId: {
      id = R.id.purchasable_program_adapter_image_frame;
      // findChildViewById searches below the given root, so each id may sit at any depth under it.
      ConstraintLayout purchasableProgramAdapterImageFrame = ViewBindings.findChildViewById(rootView, id);
      if (purchasableProgramAdapterImageFrame == null) {
        break missingId;
      }

      id = R.id.purchasable_program_adapter_image_view;
      AppCompatImageView purchasableProgramAdapterImageView = ViewBindings.findChildViewById(rootView, id);
      if (purchasableProgramAdapterImageView == null) {
        break missingId;
      }

      id = R.id.purchasable_program_adapter_sub_title_text_view;
      AppCompatTextView purchasableProgramAdapterSubTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (purchasableProgramAdapterSubTitleTextView == null) {
        break missingId;
      }

      id = R.id.purchasable_program_adapter_title_text_view;
      AppCompatTextView purchasableProgramAdapterTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (purchasableProgramAdapterTitleTextView == null) {
        break missingId;
      }

      id = R.id.purchasable_program_bundle_text_view;
      AppCompatTextView purchasableProgramBundleTextView = ViewBindings.findChildViewById(rootView, id);
      if (purchasableProgramBundleTextView == null) {
        break missingId;
      }

      id = R.id.purchasable_program_get_text_view;
      AppCompatTextView purchasableProgramGetTextView = ViewBindings.findChildViewById(rootView, id);
      if (purchasableProgramGetTextView == null) {
        break missingId;
      }

      id = R.id.purchasable_program_pill_layout;
      ConstraintLayout purchasableProgramPillLayout = ViewBindings.findChildViewById(rootView, id);
      if (purchasableProgramPillLayout == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned views; the cast expects the layout's root to
      // be a ConstraintLayout and throws ClassCastException otherwise.
      return new ListItemPurchasableProgramAdapterBinding((ConstraintLayout) rootView,
          purchasableProgramAdapterImageFrame, purchasableProgramAdapterImageView,
          purchasableProgramAdapterSubTitleTextView, purchasableProgramAdapterTitleTextView,
          purchasableProgramBundleTextView, purchasableProgramGetTextView,
          purchasableProgramPillLayout);
    }
    // Turns the numeric id left by the break into its package:type/entry name for a readable
    // failure message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
