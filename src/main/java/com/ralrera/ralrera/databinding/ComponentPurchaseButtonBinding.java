/*
 * Binds the purchase button layout: two ConstraintLayout containers, three text views, a text
 * button and an image button. inflate builds the tree from R.layout.component_purchase_button and
 * passes its root to bind. bind looks up all seven ids under that root in order, returns a binding
 * only when each is present, and otherwise throws with the name of the first id missing. Because
 * the fields are final and set only in the private constructor, callers can use every view without
 * null checks.
 */
package com.ralrera.ralrera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrera.ralrera.R;

public final class ComponentPurchaseButtonBinding implements ViewBinding {
  /**
   * Root of the inflated layout; bind casts it to ConstraintLayout so getRoot returns that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Despite TextView in its name, this field is typed ConstraintLayout, and the lookup result is
   * assigned to that type.
   */
  @NonNull
  public final ConstraintLayout componentPurchaseButtonAvailableTextView;

  @NonNull
  public final ConstraintLayout componentPurchaseButtonButtonLayoutView;

  @NonNull
  public final AppCompatTextView componentPurchaseButtonCurrentPriceTextView;

  @NonNull
  public final AppCompatButton componentPurchaseButtonCustomButton;

  @NonNull
  public final AppCompatImageButton componentPurchaseButtonGooglePayButton;

  @NonNull
  public final AppCompatTextView componentPurchaseButtonNotAvailableTextView;

  @NonNull
  public final AppCompatTextView componentPurchaseButtonOriginalPriceTextView;

  private ComponentPurchaseButtonBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout componentPurchaseButtonAvailableTextView,
      @NonNull ConstraintLayout componentPurchaseButtonButtonLayoutView,
      @NonNull AppCompatTextView componentPurchaseButtonCurrentPriceTextView,
      @NonNull AppCompatButton componentPurchaseButtonCustomButton,
      @NonNull AppCompatImageButton componentPurchaseButtonGooglePayButton,
      @NonNull AppCompatTextView componentPurchaseButtonNotAvailableTextView,
      @NonNull AppCompatTextView componentPurchaseButtonOriginalPriceTextView) {
    this.rootView = rootView;
    this.componentPurchaseButtonAvailableTextView = componentPurchaseButtonAvailableTextView;
    this.componentPurchaseButtonButtonLayoutView = componentPurchaseButtonButtonLayoutView;
    this.componentPurchaseButtonCurrentPriceTextView = componentPurchaseButtonCurrentPriceTextView;
    this.componentPurchaseButtonCustomButton = componentPurchaseButtonCustomButton;
    this.componentPurchaseButtonGooglePayButton = componentPurchaseButtonGooglePayButton;
    this.componentPurchaseButtonNotAvailableTextView = componentPurchaseButtonNotAvailableTextView;
    this.componentPurchaseButtonOriginalPriceTextView = componentPurchaseButtonOriginalPriceTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add getRoot() to a
   * container.
   */
  @NonNull
  public static ComponentPurchaseButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentPurchaseButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives root LayoutParams of parent's type while
    // returning root itself, which is what bind needs.
    View root = inflater.inflate(R.layout.component_purchase_button, parent, false);
    // When attachToParent is true, parent must be non-null; the view is added after inflation
    // completes.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentPurchaseButtonBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Lookups proceed in order and stop at the first null, leaving id set to that view's id for
    // the error.
    missingId: {
      id = R.id.component_purchase_button_available_text_view;
      // findChildViewById is generic, so if the view with this id is of another type, the
      // assignment throws ClassCastException instead of returning null.
      ConstraintLayout componentPurchaseButtonAvailableTextView = ViewBindings.findChildViewById(rootView, id);
      if (componentPurchaseButtonAvailableTextView == null) {
        break missingId;
      }

      id = R.id.component_purchase_button_button_layout_view;
      ConstraintLayout componentPurchaseButtonButtonLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (componentPurchaseButtonButtonLayoutView == null) {
        break missingId;
      }

      id = R.id.component_purchase_button_current_price_text_view;
      AppCompatTextView componentPurchaseButtonCurrentPriceTextView = ViewBindings.findChildViewById(rootView, id);
      if (componentPurchaseButtonCurrentPriceTextView == null) {
        break missingId;
      }

      id = R.id.component_purchase_button_custom_button;
      AppCompatButton componentPurchaseButtonCustomButton = ViewBindings.findChildViewById(rootView, id);
      if (componentPurchaseButtonCustomButton == null) {
        break missingId;
      }

      id = R.id.component_purchase_button_google_pay_button;
      // The image button is bound with the same lookup as the text button; both are required for a
      // binding to be built.
      AppCompatImageButton componentPurchaseButtonGooglePayButton = ViewBindings.findChildViewById(rootView, id);
      if (componentPurchaseButtonGooglePayButton == null) {
        break missingId;
      }

      id = R.id.component_purchase_button_not_available_text_view;
      AppCompatTextView componentPurchaseButtonNotAvailableTextView = ViewBindings.findChildViewById(rootView, id);
      if (componentPurchaseButtonNotAvailableTextView == null) {
        break missingId;
      }

      id = R.id.component_purchase_button_original_price_text_view;
      AppCompatTextView componentPurchaseButtonOriginalPriceTextView = ViewBindings.findChildViewById(rootView, id);
      if (componentPurchaseButtonOriginalPriceTextView == null) {
        break missingId;
      }

      // All seven views were found; the cast of rootView throws ClassCastException if the root is
      // not a ConstraintLayout.
      return new ComponentPurchaseButtonBinding((ConstraintLayout) rootView,
          componentPurchaseButtonAvailableTextView, componentPurchaseButtonButtonLayoutView,
          componentPurchaseButtonCurrentPriceTextView, componentPurchaseButtonCustomButton,
          componentPurchaseButtonGooglePayButton, componentPurchaseButtonNotAvailableTextView,
          componentPurchaseButtonOriginalPriceTextView);
    }
    // Resolves id to its full resource name, for example
    // <package>:id/component_purchase_button_custom_button when that button is the one absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here keeps the rule that a returned binding never holds a null view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
