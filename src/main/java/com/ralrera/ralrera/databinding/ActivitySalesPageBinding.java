/*
 * Wraps the activity_sales_page layout so callers reach its eight child views through typed final
 * fields instead of repeated lookups. Both inflate methods end in bind, and bind can also adopt a
 * root view built elsewhere. bind resolves every required id in a fixed order and throws a
 * NullPointerException naming the first id it cannot find, so a returned instance has every field
 * set. The root must be a RelativeLayout, because bind casts it to one.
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
import com.ralrera.ralrera.components.FallbackVideoPlayer;
import com.ralrera.ralrera.components.PurchaseButton;

public final class ActivitySalesPageBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns the narrower RelativeLayout type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView salesPageBenefitsRecyclerView;

  @NonNull
  public final RecyclerView salesPageBonusRecyclerView;

  @NonNull
  public final AppCompatTextView salesPageBonusTitleTextView;

  @NonNull
  public final AppCompatTextView salesPageDescriptionMessageTextView;

  @NonNull
  public final AppCompatTextView salesPageDescriptionTitleTextView;

  @NonNull
  public final AppCompatTextView salesPageIncludedTitleTextView;

  @NonNull
  public final PurchaseButton salesPagePurchaseButton;

  @NonNull
  public final FallbackVideoPlayer salesPageVideoVideoView;

  /**
   * Private, so instances come only from bind, which has already null-checked every view it passes
   * here.
   */
  private ActivitySalesPageBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView salesPageBenefitsRecyclerView,
      @NonNull RecyclerView salesPageBonusRecyclerView,
      @NonNull AppCompatTextView salesPageBonusTitleTextView,
      @NonNull AppCompatTextView salesPageDescriptionMessageTextView,
      @NonNull AppCompatTextView salesPageDescriptionTitleTextView,
      @NonNull AppCompatTextView salesPageIncludedTitleTextView,
      @NonNull PurchaseButton salesPagePurchaseButton,
      @NonNull FallbackVideoPlayer salesPageVideoVideoView) {
    this.rootView = rootView;
    this.salesPageBenefitsRecyclerView = salesPageBenefitsRecyclerView;
    this.salesPageBonusRecyclerView = salesPageBonusRecyclerView;
    this.salesPageBonusTitleTextView = salesPageBonusTitleTextView;
    this.salesPageDescriptionMessageTextView = salesPageDescriptionMessageTextView;
    this.salesPageDescriptionTitleTextView = salesPageDescriptionTitleTextView;
    this.salesPageIncludedTitleTextView = salesPageIncludedTitleTextView;
    this.salesPagePurchaseButton = salesPagePurchaseButton;
    this.salesPageVideoVideoView = salesPageVideoVideoView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySalesPageBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and stays detached; the caller must
    // attach it, for example through setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySalesPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for that parent
    // while leaving the view detached; attachment happens only on the next line. When
    // attachToParent is true, parent must be non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.activity_sales_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySalesPageBinding bind(@NonNull View rootView) {
    // Each step sets id before its lookup, so after a break it still holds the id of the view that
    // was missing.
    int id;
    // Any break jumps past the return to the throw below, so only a run where all eight lookups
    // succeed builds a binding. Lookups follow field order: if the bonus recycler view and the
    // purchase button are both absent, the error names the bonus recycler view.
    missingId: {
      id = R.id.sales_page_benefits_recycler_view;
      RecyclerView salesPageBenefitsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (salesPageBenefitsRecyclerView == null) {
        break missingId;
      }

      id = R.id.sales_page_bonus_recycler_view;
      RecyclerView salesPageBonusRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (salesPageBonusRecyclerView == null) {
        break missingId;
      }

      id = R.id.sales_page_bonus_title_text_view;
      AppCompatTextView salesPageBonusTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (salesPageBonusTitleTextView == null) {
        break missingId;
      }

      id = R.id.sales_page_description_message_text_view;
      AppCompatTextView salesPageDescriptionMessageTextView = ViewBindings.findChildViewById(rootView, id);
      if (salesPageDescriptionMessageTextView == null) {
        break missingId;
      }

      id = R.id.sales_page_description_title_text_view;
      AppCompatTextView salesPageDescriptionTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (salesPageDescriptionTitleTextView == null) {
        break missingId;
      }

      id = R.id.sales_page_included_title_text_view;
      AppCompatTextView salesPageIncludedTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (salesPageIncludedTitleTextView == null) {
        break missingId;
      }

      id = R.id.sales_page_purchase_button;
      PurchaseButton salesPagePurchaseButton = ViewBindings.findChildViewById(rootView, id);
      if (salesPagePurchaseButton == null) {
        break missingId;
      }

      id = R.id.sales_page_video_video_view;
      FallbackVideoPlayer salesPageVideoVideoView = ViewBindings.findChildViewById(rootView, id);
      if (salesPageVideoVideoView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root given to bind is not a RelativeLayout.
      return new ActivitySalesPageBinding((RelativeLayout) rootView, salesPageBenefitsRecyclerView,
          salesPageBonusRecyclerView, salesPageBonusTitleTextView,
          salesPageDescriptionMessageTextView, salesPageDescriptionTitleTextView,
          salesPageIncludedTitleTextView, salesPagePurchaseButton, salesPageVideoVideoView);
    }
    // getResourceName turns the numeric id into its package:type/name text, so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
