/*
 * Holds typed references to the views of the fragment_supplements_list layout: a RelativeLayout
 * root with a filter image view, a filter label and a RecyclerView. Callers can inflate the layout
 * with either inflate overload, and both overloads end in bind. bind can also be called on a root
 * that was inflated elsewhere. bind looks up each child id in turn and builds the binding only
 * once all three are found; otherwise it throws with the name of the first id it could not find.
 */
package com.ralrera.ralrera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrera.ralrera.R;

public final class FragmentSupplementsListBinding implements ViewBinding {
  /**
   * This is the same object bind received, and getRoot returns it, so callers place the layout on
   * screen through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView supplementListFilterButtonView;

  @NonNull
  public final AppCompatTextView supplementListFilterLabelView;

  @NonNull
  public final RecyclerView supplementRecyclerView;

  private FragmentSupplementsListBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView supplementListFilterButtonView,
      @NonNull AppCompatTextView supplementListFilterLabelView,
      @NonNull RecyclerView supplementRecyclerView) {
    this.rootView = rootView;
    this.supplementListFilterButtonView = supplementListFilterButtonView;
    this.supplementListFilterLabelView = supplementListFilterLabelView;
    this.supplementRecyclerView = supplementRecyclerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSupplementsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSupplementsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only lends layout params here and is never attached by the inflater. Attaching
    // happens below and only on request, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_supplements_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSupplementsListBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported in the exception below.
    int id;
    missingId: {
      id = R.id.supplement_list_filter_button_view;
      AppCompatImageView supplementListFilterButtonView = ViewBindings.findChildViewById(rootView, id);
      if (supplementListFilterButtonView == null) {
        break missingId;
      }

      id = R.id.supplement_list_filter_label_view;
      AppCompatTextView supplementListFilterLabelView = ViewBindings.findChildViewById(rootView, id);
      if (supplementListFilterLabelView == null) {
        break missingId;
      }

      id = R.id.supplement_recycler_view;
      RecyclerView supplementRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (supplementRecyclerView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a RelativeLayout.
      return new FragmentSupplementsListBinding((RelativeLayout) rootView,
          supplementListFilterButtonView, supplementListFilterLabelView, supplementRecyclerView);
    }
    // getResourceName yields the package:id/name form. A layout lacking the label view therefore
    // gives a message ending in id/supplement_list_filter_label_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
