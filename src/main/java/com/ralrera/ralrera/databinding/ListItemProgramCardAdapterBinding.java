/*
 * Keeps typed references to one program card row: image, title and subtitle, a play button with
 * its background, a status view with its text, and a title guideline. The inflate overloads load
 * the card layout and hand it to bind. bind resolves the eight children by id in a fixed order and
 * builds the holder only when all are found. A missing child ends binding with a
 * NullPointerException naming it, so the layout ids and this class must match.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrera.ralrera.R;

public final class ListItemProgramCardAdapterBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the given view to ConstraintLayout only after every lookup has
   * succeeded.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView programAdapterCellSubtitleTextView;

  @NonNull
  public final AppCompatTextView programAdapterCellTitleTextView;

  @NonNull
  public final AppCompatImageView programAdapterPlayButton;

  /**
   * Declared as plain View, so any view class may carry this id in the layout.
   */
  @NonNull
  public final View programAdapterPlayButtonBackgroundView;

  @NonNull
  public final AppCompatTextView programAdapterStatusTextView;

  @NonNull
  public final View programAdapterStatusView;

  /**
   * A ConstraintLayout Guideline positions other children and draws nothing, yet it is bound like
   * the rest, so removing it from the layout breaks binding.
   */
  @NonNull
  public final Guideline programAdapterTitleGuideline;

  @NonNull
  public final AppCompatImageView programImageView;

  private ListItemProgramCardAdapterBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView programAdapterCellSubtitleTextView,
      @NonNull AppCompatTextView programAdapterCellTitleTextView,
      @NonNull AppCompatImageView programAdapterPlayButton,
      @NonNull View programAdapterPlayButtonBackgroundView,
      @NonNull AppCompatTextView programAdapterStatusTextView,
      @NonNull View programAdapterStatusView, @NonNull Guideline programAdapterTitleGuideline,
      @NonNull AppCompatImageView programImageView) {
    this.rootView = rootView;
    this.programAdapterCellSubtitleTextView = programAdapterCellSubtitleTextView;
    this.programAdapterCellTitleTextView = programAdapterCellTitleTextView;
    this.programAdapterPlayButton = programAdapterPlayButton;
    this.programAdapterPlayButtonBackgroundView = programAdapterPlayButtonBackgroundView;
    this.programAdapterStatusTextView = programAdapterStatusTextView;
    this.programAdapterStatusView = programAdapterStatusView;
    this.programAdapterTitleGuideline = programAdapterTitleGuideline;
    this.programImageView = programImageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemProgramCardAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so no container layout params are built for the card here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemProgramCardAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; addView below does the attaching and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.list_item_program_card_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemProgramCardAdapterBinding bind(@NonNull View rootView) {
    int id;
    // The subtitle is looked up first and the image last; id holds the current step, so the first
    // missing child in this order is the one reported.
    missingId: {
      id = R.id.program_adapter_cell_subtitle_text_view;
      AppCompatTextView programAdapterCellSubtitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (programAdapterCellSubtitleTextView == null) {
        break missingId;
      }

      id = R.id.program_adapter_cell_title_text_view;
      AppCompatTextView programAdapterCellTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (programAdapterCellTitleTextView == null) {
        break missingId;
      }

      id = R.id.program_adapter_play_button;
      AppCompatImageView programAdapterPlayButton = ViewBindings.findChildViewById(rootView, id);
      if (programAdapterPlayButton == null) {
        break missingId;
      }

      id = R.id.program_adapter_play_button_background_view;
      View programAdapterPlayButtonBackgroundView = ViewBindings.findChildViewById(rootView, id);
      if (programAdapterPlayButtonBackgroundView == null) {
        break missingId;
      }

      id = R.id.program_adapter_status_text_view;
      AppCompatTextView programAdapterStatusTextView = ViewBindings.findChildViewById(rootView, id);
      if (programAdapterStatusTextView == null) {
        break missingId;
      }

      id = R.id.program_adapter_status_view;
      View programAdapterStatusView = ViewBindings.findChildViewById(rootView, id);
      if (programAdapterStatusView == null) {
        break missingId;
      }

      id = R.id.program_adapter_title_guideline;
      Guideline programAdapterTitleGuideline = ViewBindings.findChildViewById(rootView, id);
      if (programAdapterTitleGuideline == null) {
        break missingId;
      }

      // Last lookup; past it no break is possible, and the cast to ConstraintLayout below is the
      // only remaining way to fail.
      id = R.id.program_image_view;
      AppCompatImageView programImageView = ViewBindings.findChildViewById(rootView, id);
      if (programImageView == null) {
        break missingId;
      }

      return new ListItemProgramCardAdapterBinding((ConstraintLayout) rootView,
          programAdapterCellSubtitleTextView, programAdapterCellTitleTextView,
          programAdapterPlayButton, programAdapterPlayButtonBackgroundView,
          programAdapterStatusTextView, programAdapterStatusView,
          programAdapterTitleGuideline, programImageView);
    }
    // Reached only by a break; the id left by the failed step is turned into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
