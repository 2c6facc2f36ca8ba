/*
 * Binds the list_item_supplements_offer_buy_button layout, whose ConstraintLayout root holds an
 * image view, an image button and a message text view. Both inflate overloads inflate the layout
 * and then delegate to bind. bind checks the three children in the order back button, buy button,
 * message. Only a layout containing all three yields an instance; otherwise bind throws with the
 * resource name of the first absent id.
 */
package com.ralrera.ralrera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrera.ralrera.R;

/**
 * getRoot is typed as ConstraintLayout, matching the cast applied to the root in bind.
 */
public final class ListItemSupplementsOfferBuyButtonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as an AppCompatImageView, not a button class, so any view bound to this id must be
   * assignable to AppCompatImageView.
   */
  @NonNull
  public final AppCompatImageView supplementOfferBuyButtonBackButton;

  @NonNull
  public final AppCompatImageButton supplementOfferBuyButtonBuyButton;

  @NonNull
  public final AppCompatTextView supplementOfferBuyButtonMessage;

  /**
   * Only bind calls this, after confirming that none of the three child references is null.
   */
  private ListItemSupplementsOfferBuyButtonBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView supplementOfferBuyButtonBackButton,
      @NonNull AppCompatImageButton supplementOfferBuyButtonBuyButton,
      @NonNull AppCompatTextView supplementOfferBuyButtonMessage) {
    this.rootView = rootView;
    this.supplementOfferBuyButtonBackButton = supplementOfferBuyButtonBackButton;
    this.supplementOfferBuyButtonBuyButton = supplementOfferBuyButtonBuyButton;
    this.supplementOfferBuyButtonMessage = supplementOfferBuyButtonMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemSupplementsOfferBuyButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, so layout params from a container are not generated during inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemSupplementsOfferBuyButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the call return the layout's own root, which bind
    // needs; attachment is then done with addView, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.list_item_supplements_offer_buy_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemSupplementsOfferBuyButtonBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first child view that is missing.
    int id;
    // Every lookup is preceded by an id assignment, so after a break id identifies the missing
    // child.
    missingId: {
      id = R.id.supplement_offer_buy_button_back_button;
      AppCompatImageView supplementOfferBuyButtonBackButton = ViewBindings.findChildViewById(rootView, id);
      if (supplementOfferBuyButtonBackButton == null) {
        break missingId;
      }

      id = R.id.supplement_offer_buy_button_buy_button;
      // The lookup result is cast on assignment, so a view with this id that is not an
      // AppCompatImageButton throws ClassCastException rather than the missing-view error.
      AppCompatImageButton supplementOfferBuyButtonBuyButton = ViewBindings.findChildViewById(rootView, id);
      if (supplementOfferBuyButtonBuyButton == null) {
        break missingId;
      }

      id = R.id.supplement_offer_buy_button_message;
      AppCompatTextView supplementOfferBuyButtonMessage = ViewBindings.findChildViewById(rootView, id);
      if (supplementOfferBuyButtonMessage == null) {
        break missingId;
      }

      // The ConstraintLayout cast happens after the lookups, so a missing child is reported before
      // a wrong root type.
      return new ListItemSupplementsOfferBuyButtonBinding((ConstraintLayout) rootView,
          supplementOfferBuyButtonBackButton, supplementOfferBuyButtonBuyButton,
          supplementOfferBuyButtonMessage);
    }
    // getResourceName converts the integer id into its package:type/entry form for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
