/*
 * Binds the fragment_program_side_menu layout: a ConstraintLayout root and six child views found
 * by id. inflate builds the tree and passes its root to bind. bind looks the children up in a
 * fixed order, stops at the first one missing, and throws a NullPointerException carrying that
 * view's resource name.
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

public final class FragmentProgramSideMenuBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView programSideMenuCloseButton;

  @NonNull
  public final AppCompatTextView programSideMenuFacebookLink;

  @NonNull
  public final RecyclerView programSideMenuRecycler;

  /**
   * Held as a plain View, so a view of any class under this id passes the lookup. Only its absence
   * makes bind fail.
   */
  @NonNull
  public final View programSideMenuRecyclerLineSegmentBottom;

  @NonNull
  public final IconButton programSideMenuStartOverButton;

  @NonNull
  public final AppCompatTextView programSideMenuSupportLink;

  /**
   * Private so that only bind constructs it. The facebook and support link parameters are both
   * AppCompatTextView, so swapping them would compile but would bind each field to the other view.
   */
  private FragmentProgramSideMenuBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView programSideMenuCloseButton,
      @NonNull AppCompatTextView programSideMenuFacebookLink,
      @NonNull RecyclerView programSideMenuRecycler,
      @NonNull View programSideMenuRecyclerLineSegmentBottom,
      @NonNull IconButton programSideMenuStartOverButton,
      @NonNull AppCompatTextView programSideMenuSupportLink) {
    this.rootView = rootView;
    this.programSideMenuCloseButton = programSideMenuCloseButton;
    this.programSideMenuFacebookLink = programSideMenuFacebookLink;
    this.programSideMenuRecycler = programSideMenuRecycler;
    this.programSideMenuRecyclerLineSegmentBottom = programSideMenuRecyclerLineSegmentBottom;
    this.programSideMenuStartOverButton = programSideMenuStartOverButton;
    this.programSideMenuSupportLink = programSideMenuSupportLink;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProgramSideMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProgramSideMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives the root its layout parameters. Attaching is done below, so the returned
    // view stays the layout's top view.
    View root = inflater.inflate(R.layout.fragment_program_side_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProgramSideMenuBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each null lookup breaks here with id already set. For example, if program_side_menu_recycler
    // is absent, the close button and facebook link are found, and the message names
    // program_side_menu_recycler while the last three ids are never checked.
    missingId: {
      id = R.id.program_side_menu_close_button;
      AppCompatImageView programSideMenuCloseButton = ViewBindings.findChildViewById(rootView, id);
      if (programSideMenuCloseButton == null) {
        break missingId;
      }

      id = R.id.program_side_menu_facebook_link;
      AppCompatTextView programSideMenuFacebookLink = ViewBindings.findChildViewById(rootView, id);
      if (programSideMenuFacebookLink == null) {
        break missingId;
      }

      id = R.id.program_side_menu_recycler;
      RecyclerView programSideMenuRecycler = ViewBindings.findChildViewById(rootView, id);
      if (programSideMenuRecycler == null) {
        break missingId;
      }

      id = R.id.program_side_menu_recycler_line_segment_bottom;
      // Needs no cast check beyond View, unlike the typed lookups above, which throw
      // ClassCastException when the class differs.
      View programSideMenuRecyclerLineSegmentBottom = ViewBindings.findChildViewById(rootView, id);
      if (programSideMenuRecyclerLineSegmentBottom == null) {
        break missingId;
      }

      id = R.id.program_side_menu_start_over_button;
      IconButton programSideMenuStartOverButton = ViewBindings.findChildViewById(rootView, id);
      if (programSideMenuStartOverButton == null) {
        break missingId;
      }

      id = R.id.program_side_menu_support_link;
      AppCompatTextView programSideMenuSupportLink = ViewBindings.findChildViewById(rootView, id);
      if (programSideMenuSupportLink == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the top view is not a ConstraintLayout, even
      // after all six children were found.
      return new FragmentProgramSideMenuBinding((ConstraintLayout) rootView,
          programSideMenuCloseButton, programSideMenuFacebookLink, programSideMenuRecycler,
          programSideMenuRecyclerLineSegmentBottom, programSideMenuStartOverButton,
          programSideMenuSupportLink);
    }
    // Turns the failing numeric id into its package:type/name string. This throws
    // Resources.NotFoundException if the id is unknown to the root's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
