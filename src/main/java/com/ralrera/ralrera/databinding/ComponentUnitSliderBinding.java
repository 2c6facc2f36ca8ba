/*
 * Holds the three descendants of the unit slider layout, under a RelativeLayout root: a View
 * stored as componentUnitSliderBoarder, a RecyclerView and a text view. Either inflate overload
 * feeds bind, which finds each view by ID and builds the binding only if all three exist.
 * Otherwise it throws with the missing view's resource name.
 */
package com.ralrera.ralrera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrera.ralrera.R;

public final class ComponentUnitSliderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as plain View, so a view of any class under this ID is accepted.
   */
  @NonNull
  public final View componentUnitSliderBoarder;

  /**
   * No adapter is set here; the caller must supply one before the list shows items.
   */
  @NonNull
  public final RecyclerView componentUnitSliderRecycler;

  @NonNull
  public final AppCompatTextView componentUnitSliderTextView;

  private ComponentUnitSliderBinding(@NonNull RelativeLayout rootView,
      @NonNull View componentUnitSliderBoarder, @NonNull RecyclerView componentUnitSliderRecycler,
      @NonNull AppCompatTextView componentUnitSliderTextView) {
    this.rootView = rootView;
    this.componentUnitSliderBoarder = componentUnitSliderBoarder;
    this.componentUnitSliderRecycler = componentUnitSliderRecycler;
    this.componentUnitSliderTextView = componentUnitSliderTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentUnitSliderBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentUnitSliderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind receives the layout root itself rather than the parent.
    View root = inflater.inflate(R.layout.component_unit_slider, parent, false);
    // A non-null parent is required when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentUnitSliderBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go border, recycler, text; the first null breaks out with id pointing at that view.
    missingId: {
      id = R.id.component_unit_slider_boarder;
      View componentUnitSliderBoarder = ViewBindings.findChildViewById(rootView, id);
      if (componentUnitSliderBoarder == null) {
        break missingId;
      }

      id = R.id.component_unit_slider_recycler;
      RecyclerView componentUnitSliderRecycler = ViewBindings.findChildViewById(rootView, id);
      if (componentUnitSliderRecycler == null) {
        break missingId;
      }

      id = R.id.component_unit_slider_text_view;
      AppCompatTextView componentUnitSliderTextView = ViewBindings.findChildViewById(rootView, id);
      if (componentUnitSliderTextView == null) {
        break missingId;
      }

      // All three views were found; the root cast fails with ClassCastException if the layout root
      // is not a RelativeLayout.
      return new ComponentUnitSliderBinding((RelativeLayout) rootView, componentUnitSliderBoarder,
          componentUnitSliderRecycler, componentUnitSliderTextView);
    }
    // Builds the error from the resource name, such as one ending in
    // id/component_unit_slider_recycler.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
