/*
 * Binds the fragment_programs layout: a NestedScrollView root holding a RecyclerView and a
 * SalesBannerView. inflate builds the tree and calls bind. bind finds both children by id, in that
 * order, and throws a NullPointerException naming the first one that is absent.
 */
package com.ralrera.ralrera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrera.ralrera.R;
import com.ralrera.ralrera.components.SalesBannerView;

public final class FragmentProgramsBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final RecyclerView programsProgramRecyclerView;

  /**
   * Declared as SalesBannerView, so a view of a different class under this id makes bind throw
   * ClassCastException instead of a missing-view error.
   */
  @NonNull
  public final SalesBannerView programsSalesBannerView;

  private FragmentProgramsBinding(@NonNull NestedScrollView rootView,
      @NonNull RecyclerView programsProgramRecyclerView,
      @NonNull SalesBannerView programsSalesBannerView) {
    this.rootView = rootView;
    this.programsProgramRecyclerView = programsProgramRecyclerView;
    this.programsSalesBannerView = programsSalesBannerView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProgramsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProgramsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters. The root is added by hand when attachToParent
    // is true, and then parent must not be null.
    View root = inflater.inflate(R.layout.fragment_programs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProgramsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // If programs_program_recycler_view is absent, id still holds it when the break runs, and the
    // banner is never looked up. If only the banner is absent, the message names
    // programs_sales_banner_view.
    missingId: {
      id = R.id.programs_program_recycler_view;
      RecyclerView programsProgramRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (programsProgramRecyclerView == null) {
        break missingId;
      }

      id = R.id.programs_sales_banner_view;
      SalesBannerView programsSalesBannerView = ViewBindings.findChildViewById(rootView, id);
      if (programsSalesBannerView == null) {
        break missingId;
      }

      // The root cast throws ClassCastException when the top view is not a NestedScrollView.
      return new FragmentProgramsBinding((NestedScrollView) rootView, programsProgramRecyclerView,
          programsSalesBannerView);
    }
    // Reached only through a break, so id is always the first id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
