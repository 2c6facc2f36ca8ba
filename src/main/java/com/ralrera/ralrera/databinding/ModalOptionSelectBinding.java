/*
 * Inflates or wraps the modal_option_select layout and exposes its required child views as final
 * fields. inflate builds the view tree and hands it to bind. bind finds each child by id, stores
 * it, and throws if any one is absent. Callers reach the close button, title, apply button and
 * list through these fields, and add the tree to the screen through getRoot.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrera.ralrera.R;
import com.ralrera.ralrera.components.IconButton;

public final class ModalOptionSelectBinding implements ViewBinding {
  /**
   * This is the top of the inflated tree, and modalRoot holds this same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView modalCloseButton;

  @NonNull
  public final ConstraintLayout modalLayout;

  /**
   * This field is not looked up by id, because bind stores the root view itself here.
   */
  @NonNull
  public final ConstraintLayout modalRoot;

  @NonNull
  public final AppCompatTextView modalTitleTextView;

  @NonNull
  public final IconButton optionsSelectModalApplyButton;

  @NonNull
  public final RecyclerView optionsSelectModalRecyclerView;

  private ModalOptionSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView modalCloseButton, @NonNull ConstraintLayout modalLayout,
      @NonNull ConstraintLayout modalRoot, @NonNull AppCompatTextView modalTitleTextView,
      @NonNull IconButton optionsSelectModalApplyButton,
      @NonNull RecyclerView optionsSelectModalRecyclerView) {
    this.rootView = rootView;
    this.modalCloseButton = modalCloseButton;
    this.modalLayout = modalLayout;
    this.modalRoot = modalRoot;
    this.modalTitleTextView = modalTitleTextView;
    this.optionsSelectModalApplyButton = optionsSelectModalApplyButton;
    this.optionsSelectModalRecyclerView = optionsSelectModalRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModalOptionSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params are left for whoever later adds the view to a
    // container.
    return inflate(inflater, null, false);
  }

  /**
   * parent is still passed to the inflater, so it can build layout params for the root, but
   * attaching is done by hand afterwards. When attachToParent is true, parent must not be null, or
   * addView throws a NullPointerException.
   */
  @NonNull
  public static ModalOptionSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.modal_option_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout that holds every required id, or this throws.
   */
  @NonNull
  public static ModalOptionSelectBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the error.
    int id;
    // Each failed lookup breaks out of this labelled block, which skips the constructor and falls
    // through to the throw. Lookups run in field order, so only the first missing id is reported.
    missingId: {
      id = R.id.modal_close_button;
      AppCompatImageView modalCloseButton = ViewBindings.findChildViewById(rootView, id);
      if (modalCloseButton == null) {
        break missingId;
      }

      id = R.id.modal_layout;
      ConstraintLayout modalLayout = ViewBindings.findChildViewById(rootView, id);
      if (modalLayout == null) {
        break missingId;
      }

      // This cast is unchecked, so a root of any other type fails here with a ClassCastException
      // before the remaining lookups run.
      ConstraintLayout modalRoot = (ConstraintLayout) rootView;

      id = R.id.modal_title_text_view;
      AppCompatTextView modalTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (modalTitleTextView == null) {
        break missingId;
      }

      id = R.id.options_select_modal_apply_button;
      IconButton optionsSelectModalApplyButton = ViewBindings.findChildViewById(rootView, id);
      if (optionsSelectModalApplyButton == null) {
        break missingId;
      }

      id = R.id.options_select_modal_recycler_view;
      RecyclerView optionsSelectModalRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (optionsSelectModalRecyclerView == null) {
        break missingId;
      }

      return new ModalOptionSelectBinding((ConstraintLayout) rootView, modalCloseButton, modalLayout,
          modalRoot, modalTitleTextView, optionsSelectModalApplyButton,
          optionsSelectModalRecyclerView);
    }
    // For example, if the close button and modal_layout are found but modal_title_text_view is
    // not, id still holds the title's id. The message then ends with its full package:type/entry
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
