/*
 * Binds the macro group layout, which combines three MacroDetailView instances and one
 * MacrosGraph. inflate adds the layout's views into the caller's parent and then binds that
 * parent, so the binding root is the caller's view. bind resolves the four ids in order and throws
 * with the name of the first one absent.
 */
package com.ralrera.ralrera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrera.ralrera.R;
import com.ralrera.ralrera.components.MacroDetailView;
import com.ralrera.ralrera.components.MacrosGraph;

public final class ComponentMacroGroupBinding implements ViewBinding {
  /**
   * Is the caller's parent when built by inflate, because the views are attached to it directly.
   */
  @NonNull
  private final View rootView;

  /**
   * The carbs, fats and proteins detail views share the MacroDetailView type and differ only in
   * id.
   */
  @NonNull
  public final MacroDetailView macrosGroupCarbsDetail;

  @NonNull
  public final MacroDetailView macrosGroupFatsDetail;

  @NonNull
  public final MacrosGraph macrosGroupGraphView;

  @NonNull
  public final MacroDetailView macrosGroupProteinsDetail;

  private ComponentMacroGroupBinding(@NonNull View rootView,
      @NonNull MacroDetailView macrosGroupCarbsDetail,
      @NonNull MacroDetailView macrosGroupFatsDetail, @NonNull MacrosGraph macrosGroupGraphView,
      @NonNull MacroDetailView macrosGroupProteinsDetail) {
    this.rootView = rootView;
    this.macrosGroupCarbsDetail = macrosGroupCarbsDetail;
    this.macrosGroupFatsDetail = macrosGroupFatsDetail;
    this.macrosGroupGraphView = macrosGroupGraphView;
    this.macrosGroupProteinsDetail = macrosGroupProteinsDetail;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Only a parent-taking form exists, since the layout's views are placed directly into an
   * existing container.
   */
  @NonNull
  public static ComponentMacroGroupBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails fast with the message "parent", because @NonNull is not checked at run time.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches because parent is non-null; the result is then bound through parent itself.
    inflater.inflate(R.layout.component_macro_group, parent);
    return bind(parent);
  }

  @NonNull
  public static ComponentMacroGroupBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Each lookup breaks out at the first null, so id names exactly one absent view.
    missingId: {
      id = R.id.macros_group_carbs_detail;
      MacroDetailView macrosGroupCarbsDetail = ViewBindings.findChildViewById(rootView, id);
      if (macrosGroupCarbsDetail == null) {
        break missingId;
      }

      id = R.id.macros_group_fats_detail;
      MacroDetailView macrosGroupFatsDetail = ViewBindings.findChildViewById(rootView, id);
      if (macrosGroupFatsDetail == null) {
        break missingId;
      }

      id = R.id.macros_group_graph_view;
      MacrosGraph macrosGroupGraphView = ViewBindings.findChildViewById(rootView, id);
      if (macrosGroupGraphView == null) {
        break missingId;
      }

      id = R.id.macros_group_proteins_detail;
      MacroDetailView macrosGroupProteinsDetail = ViewBindings.findChildViewById(rootView, id);
      if (macrosGroupProteinsDetail == null) {
        break missingId;
      }

      // Reached only when all four views were found.
      return new ComponentMacroGroupBinding(rootView, macrosGroupCarbsDetail, macrosGroupFatsDetail,
          macrosGroupGraphView, macrosGroupProteinsDetail);
    }
    // Converts the failing id to its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
