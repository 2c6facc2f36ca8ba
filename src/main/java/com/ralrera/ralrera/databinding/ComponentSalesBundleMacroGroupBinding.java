/*
 * Binds the macro group layout, whose root is a ConstraintLayout, to four SalesBundleMacroDetail
 * components and two text views. The inflate overloads build the tree from the layout, attach it
 * to the parent only on request, and then call bind on the new root. bind looks up each of the six
 * children by id, in the same order as the fields, and returns a binding only if none is missing.
 * A missing child stops the lookups, and the exception names that child's resource.
 */
package com.ralrera.ralrera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrera.ralrera.R;
import com.ralrera.ralrera.components.SalesBundleMacroDetail;

public final class ComponentSalesBundleMacroGroupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The four macro components are custom views. bind only finds and casts them; anything inside
   * each one is bound separately, if at all.
   */
  @NonNull
  public final SalesBundleMacroDetail salesBundleMacrosGroupActivityComponent;

  @NonNull
  public final AppCompatTextView salesBundleMacrosGroupCaloriesTextView;

  @NonNull
  public final SalesBundleMacroDetail salesBundleMacrosGroupCarbsComponent;

  @NonNull
  public final SalesBundleMacroDetail salesBundleMacrosGroupFatComponent;

  @NonNull
  public final SalesBundleMacroDetail salesBundleMacrosGroupProteinComponent;

  @NonNull
  public final AppCompatTextView salesBundleMacrosGroupTitleTextView;

  private ComponentSalesBundleMacroGroupBinding(@NonNull ConstraintLayout rootView,
      @NonNull SalesBundleMacroDetail salesBundleMacrosGroupActivityComponent,
      @NonNull AppCompatTextView salesBundleMacrosGroupCaloriesTextView,
      @NonNull SalesBundleMacroDetail salesBundleMacrosGroupCarbsComponent,
      @NonNull SalesBundleMacroDetail salesBundleMacrosGroupFatComponent,
      @NonNull SalesBundleMacroDetail salesBundleMacrosGroupProteinComponent,
      @NonNull AppCompatTextView salesBundleMacrosGroupTitleTextView) {
    this.rootView = rootView;
    this.salesBundleMacrosGroupActivityComponent = salesBundleMacrosGroupActivityComponent;
    this.salesBundleMacrosGroupCaloriesTextView = salesBundleMacrosGroupCaloriesTextView;
    this.salesBundleMacrosGroupCarbsComponent = salesBundleMacrosGroupCarbsComponent;
    this.salesBundleMacrosGroupFatComponent = salesBundleMacrosGroupFatComponent;
    this.salesBundleMacrosGroupProteinComponent = salesBundleMacrosGroupProteinComponent;
    this.salesBundleMacrosGroupTitleTextView = salesBundleMacrosGroupTitleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentSalesBundleMacroGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentSalesBundleMacroGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached even when attachToParent is true; attaching is done afterwards by addView
    // so the flag never changes which view comes back as root.
    View root = inflater.inflate(R.layout.component_sales_bundle_macro_group, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentSalesBundleMacroGroupBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id set.
    int id;
    missingId: {
      id = R.id.sales_bundle_macros_group_activity_component;
      // The generic lookup result is cast to SalesBundleMacroDetail, so a different view class
      // under this id throws ClassCastException instead of taking the missing-view path.
      SalesBundleMacroDetail salesBundleMacrosGroupActivityComponent = ViewBindings.findChildViewById(rootView, id);
      if (salesBundleMacrosGroupActivityComponent == null) {
        break missingId;
      }

      id = R.id.sales_bundle_macros_group_calories_text_view;
      // Lookups run in this order, so if both the activity component and this view are missing,
      // the exception names the activity component.
      AppCompatTextView salesBundleMacrosGroupCaloriesTextView = ViewBindings.findChildViewById(rootView, id);
      if (salesBundleMacrosGroupCaloriesTextView == null) {
        break missingId;
      }

      id = R.id.sales_bundle_macros_group_carbs_component;
      SalesBundleMacroDetail salesBundleMacrosGroupCarbsComponent = ViewBindings.findChildViewById(rootView, id);
      if (salesBundleMacrosGroupCarbsComponent == null) {
        break missingId;
      }

      id = R.id.sales_bundle_macros_group_fat_component;
      SalesBundleMacroDetail salesBundleMacrosGroupFatComponent = ViewBindings.findChildViewById(rootView, id);
      if (salesBundleMacrosGroupFatComponent == null) {
        break missingId;
      }

      id = R.id.sales_bundle_macros_group_protein_component;
      SalesBundleMacroDetail salesBundleMacrosGroupProteinComponent = ViewBindings.findChildViewById(rootView, id);
      if (salesBundleMacrosGroupProteinComponent == null) {
        break missingId;
      }

      id = R.id.sales_bundle_macros_group_title_text_view;
      AppCompatTextView salesBundleMacrosGroupTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (salesBundleMacrosGroupTitleTextView == null) {
        break missingId;
      }

      // All six children are non-null here. The root cast throws ClassCastException if the
      // layout's root is not a ConstraintLayout.
      return new ComponentSalesBundleMacroGroupBinding((ConstraintLayout) rootView,
          salesBundleMacrosGroupActivityComponent, salesBundleMacrosGroupCaloriesTextView,
          salesBundleMacrosGroupCarbsComponent, salesBundleMacrosGroupFatComponent,
          salesBundleMacrosGroupProteinComponent, salesBundleMacrosGroupTitleTextView);
    }
    // id still holds the id whose lookup failed, because each step sets id before its lookup and
    // breaks out right after.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
