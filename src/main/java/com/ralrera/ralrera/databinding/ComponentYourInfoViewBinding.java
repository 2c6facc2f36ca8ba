/*
 * Binds the info section layout: an arrow image, an IconButton for editing, a RecyclerView and a
 * title text, all under a ConstraintLayout root. inflate creates the view tree and bind resolves
 * each of the four views by ID in field order. A binding is returned only when every view is
 * present. The first missing one raises a NullPointerException carrying its resource name.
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

public final class ComponentYourInfoViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView yourInfoArrowButton;

  /**
   * The IconButton class comes from the app's components package; the typed assignment in bind
   * throws ClassCastException if the view under this ID is of another class.
   */
  @NonNull
  public final IconButton yourInfoEditButton;

  /**
   * Exposed without an adapter; the caller must attach one.
   */
  @NonNull
  public final RecyclerView yourInfoRecyclerView;

  @NonNull
  public final AppCompatTextView yourInfoTitleTextView;

  /**
   * Reachable only from bind, so every argument has already passed a null check.
   */
  private ComponentYourInfoViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView yourInfoArrowButton, @NonNull IconButton yourInfoEditButton,
      @NonNull RecyclerView yourInfoRecyclerView, @NonNull AppCompatTextView yourInfoTitleTextView) {
    this.rootView = rootView;
    this.yourInfoArrowButton = yourInfoArrowButton;
    this.yourInfoEditButton = yourInfoEditButton;
    this.yourInfoRecyclerView = yourInfoRecyclerView;
    this.yourInfoTitleTextView = yourInfoTitleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentYourInfoViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached; the caller must place getRoot() in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentYourInfoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the layout root, not the parent, comes back; the parent, if present,
    // supplies layout params.
    View root = inflater.inflate(R.layout.component_your_info_view, parent, false);
    // Requires a non-null parent when attaching, as addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentYourInfoViewBinding bind(@NonNull View rootView) {
    int id;
    // A break anywhere below jumps to the throw, with id naming the view just looked up.
    missingId: {
      id = R.id.your_info_arrow_button;
      AppCompatImageView yourInfoArrowButton = ViewBindings.findChildViewById(rootView, id);
      if (yourInfoArrowButton == null) {
        break missingId;
      }

      id = R.id.your_info_edit_button;
      // Found by ID and cast to IconButton through the typed assignment.
      IconButton yourInfoEditButton = ViewBindings.findChildViewById(rootView, id);
      if (yourInfoEditButton == null) {
        break missingId;
      }

      id = R.id.your_info_recycler_view;
      RecyclerView yourInfoRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (yourInfoRecyclerView == null) {
        break missingId;
      }

      id = R.id.your_info_title_text_view;
      AppCompatTextView yourInfoTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (yourInfoTitleTextView == null) {
        break missingId;
      }

      // The root cast runs only after all four lookups succeed.
      return new ComponentYourInfoViewBinding((ConstraintLayout) rootView, yourInfoArrowButton,
          yourInfoEditButton, yourInfoRecyclerView, yourInfoTitleTextView);
    }
    // Turns the missing ID into its package:type/entry name, for example ending in
    // id/your_info_edit_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
