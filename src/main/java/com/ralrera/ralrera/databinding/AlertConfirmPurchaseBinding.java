/*
 * Gives typed access to the views of the alert_confirm_purchase layout: confirm and cancel
 * IconButtons, subtotal, tax and total label and amount text views, their containers, a logo image
 * and the background, all under a root ConstraintLayout. The inflate overloads create the views
 * and delegate to bind, which checks thirteen child ids in a fixed order and builds the binding
 * only when every one resolves. A failed lookup stops the chain at once and becomes a
 * NullPointerException naming that view's resource, so callers never receive a binding with a null
 * field.
 */
package com.ralrera.ralrera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrera.ralrera.R;
import com.ralrera.ralrera.components.IconButton;

public final class AlertConfirmPurchaseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout alertBackground;

  @NonNull
  public final IconButton alertCancelButton;

  @NonNull
  public final ConstraintLayout alertCardContainer;

  @NonNull
  public final IconButton alertConfirmButton;

  @NonNull
  public final ConstraintLayout alertLineItemContainer;

  @NonNull
  public final ConstraintLayout alertRoot;

  @NonNull
  public final AppCompatTextView alertSubtotalAmount;

  @NonNull
  public final AppCompatTextView alertSubtotalTextview;

  @NonNull
  public final ConstraintLayout alertTaxItemContainer;

  @NonNull
  public final AppCompatTextView alertTaxesAmount;

  @NonNull
  public final AppCompatTextView alertTaxesTextview;

  @NonNull
  public final AppCompatTextView alertTotalAmount;

  @NonNull
  public final AppCompatTextView alertTotalTextview;

  /**
   * Looked up last in bind, after all the amount and label views, so its absence is reported only
   * when every other child is present.
   */
  @NonNull
  public final ImageView alertRalreraLogo;

  /**
   * Private: bind is the only caller and passes the cast root as both rootView and alertRoot, so
   * every field is non-null once construction ends.
   */
  private AlertConfirmPurchaseBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout alertBackground, @NonNull IconButton alertCancelButton,
      @NonNull ConstraintLayout alertCardContainer, @NonNull IconButton alertConfirmButton,
      @NonNull ConstraintLayout alertLineItemContainer, @NonNull ConstraintLayout alertRoot,
      @NonNull AppCompatTextView alertSubtotalAmount,
      @NonNull AppCompatTextView alertSubtotalTextview,
      @NonNull ConstraintLayout alertTaxItemContainer, @NonNull AppCompatTextView alertTaxesAmount,
      @NonNull AppCompatTextView alertTaxesTextview, @NonNull AppCompatTextView alertTotalAmount,
      @NonNull AppCompatTextView alertTotalTextview, @NonNull ImageView alertRalreraLogo) {
    this.rootView = rootView;
    this.alertBackground = alertBackground;
    this.alertCancelButton = alertCancelButton;
    this.alertCardContainer = alertCardContainer;
    this.alertConfirmButton = alertConfirmButton;
    this.alertLineItemContainer = alertLineItemContainer;
    this.alertRoot = alertRoot;
    this.alertSubtotalAmount = alertSubtotalAmount;
    this.alertSubtotalTextview = alertSubtotalTextview;
    this.alertTaxItemContainer = alertTaxItemContainer;
    this.alertTaxesAmount = alertTaxesAmount;
    this.alertTaxesTextview = alertTaxesTextview;
    this.alertTotalAmount = alertTotalAmount;
    this.alertTotalTextview = alertTotalTextview;
    this.alertRalreraLogo = alertRalreraLogo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlertConfirmPurchaseBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent, so the root is in no view hierarchy until the caller adds
    // getRoot() somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertConfirmPurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. When attachToParent is true, the root is added by addView
    // below, which needs parent to be non-null, and the method still returns the layout's root
    // rather than the parent.
    View root = inflater.inflate(R.layout.alert_confirm_purchase, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertConfirmPurchaseBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Lookups run in this order, and the first one that returns null ends the block. id then holds
    // exactly that view's id, and the views after it are not searched.
    missingId: {
      id = R.id.alert_background;
      ConstraintLayout alertBackground = ViewBindings.findChildViewById(rootView, id);
      if (alertBackground == null) {
        break missingId;
      }

      id = R.id.alert_cancel_button;
      IconButton alertCancelButton = ViewBindings.findChildViewById(rootView, id);
      if (alertCancelButton == null) {
        break missingId;
      }

      id = R.id.alert_card_container;
      ConstraintLayout alertCardContainer = ViewBindings.findChildViewById(rootView, id);
      if (alertCardContainer == null) {
        break missingId;
      }

      id = R.id.alert_confirm_button;
      IconButton alertConfirmButton = ViewBindings.findChildViewById(rootView, id);
      if (alertConfirmButton == null) {
        break missingId;
      }

      id = R.id.alert_line_item_container;
      ConstraintLayout alertLineItemContainer = ViewBindings.findChildViewById(rootView, id);
      if (alertLineItemContainer == null) {
        break missingId;
      }

      // The root carries alert_root itself, so it is taken by a cast, not a lookup. A root of
      // another class throws ClassCastException here, after the first five child lookups have
      // succeeded and before alert_subtotal_amount is tried.
      ConstraintLayout alertRoot = (ConstraintLayout) rootView;

      id = R.id.alert_subtotal_amount;
      AppCompatTextView alertSubtotalAmount = ViewBindings.findChildViewById(rootView, id);
      if (alertSubtotalAmount == null) {
        break missingId;
      }

      id = R.id.alert_subtotal_textview;
      AppCompatTextView alertSubtotalTextview = ViewBindings.findChildViewById(rootView, id);
      if (alertSubtotalTextview == null) {
        break missingId;
      }

      // The tax row container sits between the subtotal and tax text lookups in name order; moving
      // lookups around changes only which id a failure reports.
      id = R.id.alert_tax_item_container;
      ConstraintLayout alertTaxItemContainer = ViewBindings.findChildViewById(rootView, id);
      if (alertTaxItemContainer == null) {
        break missingId;
      }

      id = R.id.alert_taxes_amount;
      AppCompatTextView alertTaxesAmount = ViewBindings.findChildViewById(rootView, id);
      if (alertTaxesAmount == null) {
        break missingId;
      }

      id = R.id.alert_taxes_textview;
      AppCompatTextView alertTaxesTextview = ViewBindings.findChildViewById(rootView, id);
      if (alertTaxesTextview == null) {
        break missingId;
      }

      id = R.id.alert_total_amount;
      AppCompatTextView alertTotalAmount = ViewBindings.findChildViewById(rootView, id);
      if (alertTotalAmount == null) {
        break missingId;
      }

      id = R.id.alert_total_textview;
      AppCompatTextView alertTotalTextview = ViewBindings.findChildViewById(rootView, id);
      if (alertTotalTextview == null) {
        break missingId;
      }

      id = R.id.alert_ralrera_logo;
      ImageView alertRalreraLogo = ViewBindings.findChildViewById(rootView, id);
      if (alertRalreraLogo == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups found a view. This cast repeats the one made for
      // alertRoot, so both fields point to the same object.
      return new AlertConfirmPurchaseBinding((ConstraintLayout) rootView, alertBackground,
          alertCancelButton, alertCardContainer, alertConfirmButton, alertLineItemContainer,
          alertRoot, alertSubtotalAmount, alertSubtotalTextview, alertTaxItemContainer,
          alertTaxesAmount, alertTaxesTextview, alertTotalAmount, alertTotalTextview,
          alertRalreraLogo);
    }
    // id was last set by the lookup that returned null. The message names that view's resource,
    // for example the logo when only alert_ralrera_logo is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
