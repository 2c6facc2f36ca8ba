/*
 * Binds the five views of the macro detail layout, whose views are inflated straight into a parent
 * supplied by the caller. inflate adds the layout's views to that parent and then binds the parent
 * itself, so the binding's root is the caller's view and not a new one. bind then resolves the two
 * ArcSliceProgressView views and the three text views by id, and throws with the name of the first
 * id it cannot find.
 */
package com.ralrera.ralrera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrera.ralrera.R;
import com.ralrera.ralrera.components.ArcSliceProgressView;

public final class ComponentMacroDetailBinding implements ViewBinding {
  /**
   * When built by inflate this is the caller's parent, because the layout's views are attached to
   * it directly; getRoot therefore returns a view the caller already owns.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ArcSliceProgressView macroDetailBackgroundView;

  @NonNull
  public final ArcSliceProgressView macroDetailGraphView;

  @NonNull
  public final AppCompatTextView macrosDetailCaloriesTextView;

  @NonNull
  public final AppCompatTextView macrosDetailGramsTextView;

  @NonNull
  public final AppCompatTextView macrosDetailNameTextView;

  private ComponentMacroDetailBinding(@NonNull View rootView,
      @NonNull ArcSliceProgressView macroDetailBackgroundView,
      @NonNull ArcSliceProgressView macroDetailGraphView,
      @NonNull AppCompatTextView macrosDetailCaloriesTextView,
      @NonNull AppCompatTextView macrosDetailGramsTextView,
      @NonNull AppCompatTextView macrosDetailNameTextView) {
    this.rootView = rootView;
    this.macroDetailBackgroundView = macroDetailBackgroundView;
    this.macroDetailGraphView = macroDetailGraphView;
    this.macrosDetailCaloriesTextView = macrosDetailCaloriesTextView;
    this.macrosDetailGramsTextView = macrosDetailGramsTextView;
    this.macrosDetailNameTextView = macrosDetailNameTextView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * There is no variant without a parent and no detached variant: these views can only be placed
   * into an existing container.
   */
  @NonNull
  public static ComponentMacroDetailBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is not enforced at run time, so this check fails fast with the message "parent"
    // before any inflation happens.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This two-argument inflate attaches the result to parent because parent is non-null.
    inflater.inflate(R.layout.component_macro_detail, parent);
    // Binding parent, rather than the view the inflater returned, is what makes rootView the
    // caller's container.
    return bind(parent);
  }

  @NonNull
  public static ComponentMacroDetailBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Lookups stop at the first null; a binding is built only when all five views are present.
    missingId: {
      id = R.id.macro_detail_background_view;
      ArcSliceProgressView macroDetailBackgroundView = ViewBindings.findChildViewById(rootView, id);
      if (macroDetailBackgroundView == null) {
        break missingId;
      }

      id = R.id.macro_detail_graph_view;
      ArcSliceProgressView macroDetailGraphView = ViewBindings.findChildViewById(rootView, id);
      if (macroDetailGraphView == null) {
        break missingId;
      }

      id = R.id.macros_detail_calories_text_view;
      AppCompatTextView macrosDetailCaloriesTextView = ViewBindings.findChildViewById(rootView, id);
      if (macrosDetailCaloriesTextView == null) {
        break missingId;
      }

      id = R.id.macros_detail_grams_text_view;
      AppCompatTextView macrosDetailGramsTextView = ViewBindings.findChildViewById(rootView, id);
      if (macrosDetailGramsTextView == null) {
        break missingId;
      }

      id = R.id.macros_detail_name_text_view;
      AppCompatTextView macrosDetailNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (macrosDetailNameTextView == null) {
        break missingId;
      }

      return new ComponentMacroDetailBinding(rootView, macroDetailBackgroundView, macroDetailGraphView,
          macrosDetailCaloriesTextView, macrosDetailGramsTextView, macrosDetailNameTextView);
    }
    // Turns the failing id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
