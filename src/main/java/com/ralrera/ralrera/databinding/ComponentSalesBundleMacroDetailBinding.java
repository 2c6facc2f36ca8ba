/*
 * Binds the sales bundle macro detail layout, whose root must be a ConstraintLayout, to three text
 * views. The inflate overloads create the view tree, attach it to a parent if asked, and pass the
 * new root to bind. bind finds each child by id in a fixed order and builds the binding only if
 * all are present. Otherwise it throws a NullPointerException naming the first missing id.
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

public final class ComponentSalesBundleMacroDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView salesBundleMacroDetailGoalTextView;

  @NonNull
  public final AppCompatTextView salesBundleMacroDetailPercentTextView;

  @NonNull
  public final AppCompatTextView salesBundleMacroDetailTitleTextView;

  private ComponentSalesBundleMacroDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView salesBundleMacroDetailGoalTextView,
      @NonNull AppCompatTextView salesBundleMacroDetailPercentTextView,
      @NonNull AppCompatTextView salesBundleMacroDetailTitleTextView) {
    this.rootView = rootView;
    this.salesBundleMacroDetailGoalTextView = salesBundleMacroDetailGoalTextView;
    this.salesBundleMacroDetailPercentTextView = salesBundleMacroDetailPercentTextView;
    this.salesBundleMacroDetailTitleTextView = salesBundleMacroDetailTitleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the caller has to add getRoot to a container
   * itself.
   */
  @NonNull
  public static ComponentSalesBundleMacroDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentSalesBundleMacroDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attaching so that the view can be bound before any addView call. A
    // non-null parent is still used to work out the root's layout params.
    View root = inflater.inflate(R.layout.component_sales_bundle_macro_detail, parent, false);
    // A true flag with a null parent fails here with NullPointerException, so attaching requires a
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentSalesBundleMacroDetailBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id set.
    int id;
    missingId: {
      id = R.id.sales_bundle_macro_detail_goal_text_view;
      AppCompatTextView salesBundleMacroDetailGoalTextView = ViewBindings.findChildViewById(rootView, id);
      if (salesBundleMacroDetailGoalTextView == null) {
        break missingId;
      }

      id = R.id.sales_bundle_macro_detail_percent_text_view;
      AppCompatTextView salesBundleMacroDetailPercentTextView = ViewBindings.findChildViewById(rootView, id);
      if (salesBundleMacroDetailPercentTextView == null) {
        break missingId;
      }

      id = R.id.sales_bundle_macro_detail_title_text_view;
      AppCompatTextView salesBundleMacroDetailTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (salesBundleMacroDetailTitleTextView == null) {
        break missingId;
      }

      // The cast comes after every child is found, so a root that is not a ConstraintLayout fails
      // with ClassCastException only when no id is missing.
      return new ComponentSalesBundleMacroDetailBinding((ConstraintLayout) rootView,
          salesBundleMacroDetailGoalTextView, salesBundleMacroDetailPercentTextView,
          salesBundleMacroDetailTitleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
