/*
 * Binds the macro graph layout: four ArcSliceProgressView layers and two text views, found by id
 * under a parent supplied by the caller. inflate places the layout's views directly into parent
 * and then binds that parent, so getRoot returns the caller's container. bind checks the ids one
 * after another and throws a NullPointerException naming the first one absent, so a returned
 * binding always has all six views.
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

public final class ComponentMacroGraphBinding implements ViewBinding {
  /**
   * Holds the caller's parent when created through inflate, since no separate root view is made
   * for this layout.
   */
  @NonNull
  private final View rootView;

  /**
   * The background arc and the carbs, fats and proteins arcs are each bound separately, so callers
   * can update every arc independently.
   */
  @NonNull
  public final ArcSliceProgressView consumptionGraphBackgroundArcView;

  @NonNull
  public final ArcSliceProgressView consumptionGraphCarbsArcView;

  @NonNull
  public final ArcSliceProgressView consumptionGraphFatsArcView;

  @NonNull
  public final ArcSliceProgressView consumptionGraphProteinsArcView;

  @NonNull
  public final AppCompatTextView macroGraphCaloriesCountTextView;

  @NonNull
  public final AppCompatTextView macroGraphCaloriesTitleTextView;

  private ComponentMacroGraphBinding(@NonNull View rootView,
      @NonNull ArcSliceProgressView consumptionGraphBackgroundArcView,
      @NonNull ArcSliceProgressView consumptionGraphCarbsArcView,
      @NonNull ArcSliceProgressView consumptionGraphFatsArcView,
      @NonNull ArcSliceProgressView consumptionGraphProteinsArcView,
      @NonNull AppCompatTextView macroGraphCaloriesCountTextView,
      @NonNull AppCompatTextView macroGraphCaloriesTitleTextView) {
    this.rootView = rootView;
    this.consumptionGraphBackgroundArcView = consumptionGraphBackgroundArcView;
    this.consumptionGraphCarbsArcView = consumptionGraphCarbsArcView;
    this.consumptionGraphFatsArcView = consumptionGraphFatsArcView;
    this.consumptionGraphProteinsArcView = consumptionGraphProteinsArcView;
    this.macroGraphCaloriesCountTextView = macroGraphCaloriesCountTextView;
    this.macroGraphCaloriesTitleTextView = macroGraphCaloriesTitleTextView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Requires a parent: the layout's views are added into it rather than returned as a detached
   * tree.
   */
  @NonNull
  public static ComponentMacroGraphBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked explicitly because @NonNull is only an annotation; a null parent would otherwise
    // fail deeper inside inflation with a less useful error.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent this overload attaches the inflated views, so no addView call is
    // needed afterwards.
    inflater.inflate(R.layout.component_macro_graph, parent);
    // bind receives parent, so the ids are searched below the caller's container.
    return bind(parent);
  }

  @NonNull
  public static ComponentMacroGraphBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // If, say, the fats arc is absent, the two earlier lookups succeed, id is left on
    // consumption_graph_fats_arc_view and control jumps past the constructor.
    missingId: {
      id = R.id.consumption_graph_background_arc_view;
      ArcSliceProgressView consumptionGraphBackgroundArcView = ViewBindings.findChildViewById(rootView, id);
      if (consumptionGraphBackgroundArcView == null) {
        break missingId;
      }

      id = R.id.consumption_graph_carbs_arc_view;
      ArcSliceProgressView consumptionGraphCarbsArcView = ViewBindings.findChildViewById(rootView, id);
      if (consumptionGraphCarbsArcView == null) {
        break missingId;
      }

      id = R.id.consumption_graph_fats_arc_view;
      ArcSliceProgressView consumptionGraphFatsArcView = ViewBindings.findChildViewById(rootView, id);
      if (consumptionGraphFatsArcView == null) {
        break missingId;
      }

      id = R.id.consumption_graph_proteins_arc_view;
      ArcSliceProgressView consumptionGraphProteinsArcView = ViewBindings.findChildViewById(rootView, id);
      if (consumptionGraphProteinsArcView == null) {
        break missingId;
      }

      id = R.id.macro_graph_calories_count_text_view;
      AppCompatTextView macroGraphCaloriesCountTextView = ViewBindings.findChildViewById(rootView, id);
      if (macroGraphCaloriesCountTextView == null) {
        break missingId;
      }

      id = R.id.macro_graph_calories_title_text_view;
      AppCompatTextView macroGraphCaloriesTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (macroGraphCaloriesTitleTextView == null) {
        break missingId;
      }

      // Reached only after all six lookups returned non-null views.
      return new ComponentMacroGraphBinding(rootView, consumptionGraphBackgroundArcView,
          consumptionGraphCarbsArcView, consumptionGraphFatsArcView, consumptionGraphProteinsArcView,
          macroGraphCaloriesCountTextView, macroGraphCaloriesTitleTextView);
    }
    // Builds a readable resource name from id, which still holds the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception replaces a binding with null fields, so callers never see a partly bound
    // graph.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
