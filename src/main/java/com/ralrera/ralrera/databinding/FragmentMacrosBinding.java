/*
 * Holds typed references to the views of the fragment_macros layout, whose root is a
 * NestedScrollView. inflate builds the tree from that layout and passes the root to bind. bind
 * finds four child views by id and throws a NullPointerException naming the first one it cannot
 * find. The root is stored twice: once as the private rootView behind getRoot, and once as the
 * public macrosRootScrollView field.
 */
package com.ralrera.ralrera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrera.ralrera.R;
import com.ralrera.ralrera.components.MacrosViewGroup;
import com.ralrera.ralrera.components.SlidingOptionsSwitchView;

public final class FragmentMacrosBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ConstraintLayout macrosConstraintLayout;

  @NonNull
  public final SlidingOptionsSwitchView macrosFragmentCarbsSlider;

  @NonNull
  public final MacrosViewGroup macrosHeaderGroupView;

  @NonNull
  public final RecyclerView macrosPersonalInfoRecyclerView;

  /**
   * The same object as rootView. bind fills it by casting the root rather than by an id lookup, so
   * it can never be the cause of a missing-view error.
   */
  @NonNull
  public final NestedScrollView macrosRootScrollView;

  private FragmentMacrosBinding(@NonNull NestedScrollView rootView,
      @NonNull ConstraintLayout macrosConstraintLayout,
      @NonNull SlidingOptionsSwitchView macrosFragmentCarbsSlider,
      @NonNull MacrosViewGroup macrosHeaderGroupView,
      @NonNull RecyclerView macrosPersonalInfoRecyclerView,
      @NonNull NestedScrollView macrosRootScrollView) {
    this.rootView = rootView;
    this.macrosConstraintLayout = macrosConstraintLayout;
    this.macrosFragmentCarbsSlider = macrosFragmentCarbsSlider;
    this.macrosHeaderGroupView = macrosHeaderGroupView;
    this.macrosPersonalInfoRecyclerView = macrosPersonalInfoRecyclerView;
    this.macrosRootScrollView = macrosRootScrollView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMacrosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMacrosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters. Adding happens below, so the returned root
    // stays the layout's top view. If attachToParent is true and parent is null, addView throws.
    View root = inflater.inflate(R.layout.fragment_macros, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMacrosBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each failed lookup breaks out with id set to that view's id. For example, if
    // macros_header_group_view is absent, the first two lookups succeed, the message names
    // macros_header_group_view, and the recycler view is never looked up.
    missingId: {
      id = R.id.macros_constraint_layout;
      ConstraintLayout macrosConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (macrosConstraintLayout == null) {
        break missingId;
      }

      id = R.id.macros_fragment_carbs_slider;
      SlidingOptionsSwitchView macrosFragmentCarbsSlider = ViewBindings.findChildViewById(rootView, id);
      if (macrosFragmentCarbsSlider == null) {
        break missingId;
      }

      id = R.id.macros_header_group_view;
      MacrosViewGroup macrosHeaderGroupView = ViewBindings.findChildViewById(rootView, id);
      if (macrosHeaderGroupView == null) {
        break missingId;
      }

      id = R.id.macros_personal_info_recycler_view;
      RecyclerView macrosPersonalInfoRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (macrosPersonalInfoRecyclerView == null) {
        break missingId;
      }

      // Cast rather than looked up, so a root that is not a NestedScrollView throws
      // ClassCastException here instead of the missing-view exception.
      NestedScrollView macrosRootScrollView = (NestedScrollView) rootView;

      return new FragmentMacrosBinding((NestedScrollView) rootView, macrosConstraintLayout,
          macrosFragmentCarbsSlider, macrosHeaderGroupView, macrosPersonalInfoRecyclerView,
          macrosRootScrollView);
    }
    // Reached only by a break, so id is always the id of the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
