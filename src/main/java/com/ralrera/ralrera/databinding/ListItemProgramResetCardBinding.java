/*
 * Binds the reset-card list item by inflating its layout or taking a root that is already
 * inflated. It then looks up one button and two text views by id and keeps them in final fields,
 * so callers reach them without searching again. Both inflate overloads end in bind, which is the
 * only caller of the private constructor, so a binding exists only when all three views were
 * found.
 */
package com.ralrera.ralrera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrera.ralrera.R;
import com.ralrera.ralrera.components.IconButton;

public final class ListItemProgramResetCardBinding implements ViewBinding {
  /**
   * Kept private and returned through getRoot, whose ConstraintLayout return type spares callers a
   * cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IconButton programResetCellButton;

  @NonNull
  public final AppCompatTextView programResetCellSubtitleTextView;

  @NonNull
  public final AppCompatTextView programResetCellTitleTextView;

  private ListItemProgramResetCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull IconButton programResetCellButton,
      @NonNull AppCompatTextView programResetCellSubtitleTextView,
      @NonNull AppCompatTextView programResetCellTitleTextView) {
    this.rootView = rootView;
    this.programResetCellButton = programResetCellButton;
    this.programResetCellSubtitleTextView = programResetCellSubtitleTextView;
    this.programResetCellTitleTextView = programResetCellTitleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has nothing to resolve the root's layout_ attributes against, and
   * the item is left unattached.
   */
  @NonNull
  public static ListItemProgramResetCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemProgramResetCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root gets layout params suited to it, while attachToRoot stays
    // false so that the attach step happens only below, under the caller's flag.
    View root = inflater.inflate(R.layout.list_item_program_reset_card, parent, false);
    // A true flag needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemProgramResetCardBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // The return inside the block skips the throw, so the code after the block runs only when a
    // break leaves it.
    missingId: {
      id = R.id.program_reset_cell_button;
      IconButton programResetCellButton = ViewBindings.findChildViewById(rootView, id);
      if (programResetCellButton == null) {
        break missingId;
      }

      id = R.id.program_reset_cell_subtitle_text_view;
      AppCompatTextView programResetCellSubtitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (programResetCellSubtitleTextView == null) {
        break missingId;
      }

      id = R.id.program_reset_cell_title_text_view;
      AppCompatTextView programResetCellTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (programResetCellTitleTextView == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type fails
      // here with ClassCastException.
      return new ListItemProgramResetCardBinding((ConstraintLayout) rootView, programResetCellButton,
          programResetCellSubtitleTextView, programResetCellTitleTextView);
    }
    // getResourceName gives the full package:type/entry form, so the message points at the exact
    // view that is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
