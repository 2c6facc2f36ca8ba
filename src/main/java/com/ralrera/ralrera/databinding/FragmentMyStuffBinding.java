/*
 * Binds the fragment_my_stuff layout, whose root is a SwipeRefreshLayout, to typed fields. inflate
 * builds the tree and calls bind. bind casts the root and looks up the single recycler view by id,
 * throwing a NullPointerException that names that id if the view is absent.
 */
package com.ralrera.ralrera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrera.ralrera.R;

public final class FragmentMyStuffBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  /**
   * The same object as rootView, because bind casts the root instead of searching for it.
   */
  @NonNull
  public final SwipeRefreshLayout myStuffSwipeParent;

  @NonNull
  public final RecyclerView myStuffUserProgramsRecyclerView;

  private FragmentMyStuffBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull SwipeRefreshLayout myStuffSwipeParent,
      @NonNull RecyclerView myStuffUserProgramsRecyclerView) {
    this.rootView = rootView;
    this.myStuffSwipeParent = myStuffSwipeParent;
    this.myStuffUserProgramsRecyclerView = myStuffUserProgramsRecyclerView;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyStuffBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyStuffBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout parameters. The root is added by hand when attachToParent is
    // true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_my_stuff, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyStuffBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The cast happens before id is ever assigned. A root that is not a SwipeRefreshLayout
      // therefore fails here with ClassCastException and never reaches the missing-id message.
      SwipeRefreshLayout myStuffSwipeParent = (SwipeRefreshLayout) rootView;

      id = R.id.my_stuff_user_programs_recycler_view;
      RecyclerView myStuffUserProgramsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (myStuffUserProgramsRecyclerView == null) {
        break missingId;
      }

      return new FragmentMyStuffBinding((SwipeRefreshLayout) rootView, myStuffSwipeParent,
          myStuffUserProgramsRecyclerView);
    }
    // The only way here is a null recycler view, so id always holds
    // my_stuff_user_programs_recycler_view at this point.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
