/*
 * Binds the address-checkout layout to typed fields. inflate builds the view tree without a
 * parent, optionally adds it to the given parent, and hands it to bind. bind looks up each
 * required child by id in a fixed order. If every lookup succeeds, the private constructor stores
 * them all. The first absent id stops the lookups and ends in a NullPointerException that names
 * that resource. The root must be a RelativeLayout, and it is exposed both through getRoot and as
 * checkoutRootLayout.
 */
package com.ralrera.ralrera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrera.ralrera.R;
import com.ralrera.ralrera.components.IconButton;
import com.ralrera.ralrera.components.formElements.DropDownLayout;
import com.ralrera.ralrera.components.formElements.ValidateTextLayout;

public final class ActivityAddressCheckoutBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object as checkoutRootLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ValidateTextLayout addressCheckoutAddress2ValidateTextLayout;

  @NonNull
  public final ValidateTextLayout addressCheckoutAddressValidateTextLayout;

  @NonNull
  public final AppCompatImageButton addressCheckoutBackButton;

  @NonNull
  public final ValidateTextLayout addressCheckoutCityValidateTextLayout;

  /**
   * The country and state fields are DropDownLayouts, while the other address inputs are
   * ValidateTextLayouts.
   */
  @NonNull
  public final DropDownLayout addressCheckoutCountryValidateTextLayout;

  @NonNull
  public final ConstraintLayout addressCheckoutLayout;

  @NonNull
  public final ValidateTextLayout addressCheckoutNameValidateTextLayout;

  @NonNull
  public final IconButton addressCheckoutNextButton;

  @NonNull
  public final ValidateTextLayout addressCheckoutPhoneValidateTextLayout;

  @NonNull
  public final DropDownLayout addressCheckoutStateValidateTextLayout;

  @NonNull
  public final ValidateTextLayout addressCheckoutZipValidateTextLayout;

  @NonNull
  public final RelativeLayout checkoutRootLayout;

  /**
   * Reached only through bind, which has already found every view, so no field is null.
   */
  private ActivityAddressCheckoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ValidateTextLayout addressCheckoutAddress2ValidateTextLayout,
      @NonNull ValidateTextLayout addressCheckoutAddressValidateTextLayout,
      @NonNull AppCompatImageButton addressCheckoutBackButton,
      @NonNull ValidateTextLayout addressCheckoutCityValidateTextLayout,
      @NonNull DropDownLayout addressCheckoutCountryValidateTextLayout,
      @NonNull ConstraintLayout addressCheckoutLayout,
      @NonNull ValidateTextLayout addressCheckoutNameValidateTextLayout,
      @NonNull IconButton addressCheckoutNextButton,
      @NonNull ValidateTextLayout addressCheckoutPhoneValidateTextLayout,
      @NonNull DropDownLayout addressCheckoutStateValidateTextLayout,
      @NonNull ValidateTextLayout addressCheckoutZipValidateTextLayout,
      @NonNull RelativeLayout checkoutRootLayout) {
    this.rootView = rootView;
    this.addressCheckoutAddress2ValidateTextLayout = addressCheckoutAddress2ValidateTextLayout;
    this.addressCheckoutAddressValidateTextLayout = addressCheckoutAddressValidateTextLayout;
    this.addressCheckoutBackButton = addressCheckoutBackButton;
    this.addressCheckoutCityValidateTextLayout = addressCheckoutCityValidateTextLayout;
    this.addressCheckoutCountryValidateTextLayout = addressCheckoutCountryValidateTextLayout;
    this.addressCheckoutLayout = addressCheckoutLayout;
    this.addressCheckoutNameValidateTextLayout = addressCheckoutNameValidateTextLayout;
    this.addressCheckoutNextButton = addressCheckoutNextButton;
    this.addressCheckoutPhoneValidateTextLayout = addressCheckoutPhoneValidateTextLayout;
    this.addressCheckoutStateValidateTextLayout = addressCheckoutStateValidateTextLayout;
    this.addressCheckoutZipValidateTextLayout = addressCheckoutZipValidateTextLayout;
    this.checkoutRootLayout = checkoutRootLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddressCheckoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates the layout on its own, with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddressCheckoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root rather than the
    // parent. Attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_address_checkout, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    // bind runs after attaching, so if a view is missing, the exception is thrown with the root
    // already added to the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityAddressCheckoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception below.
    int id;
    missingId: {
      // Lookups run in this sequence, so when several views are missing, the exception names the
      // first one here.
      id = R.id.address_checkout_address_2_validate_text_layout;
      // findChildViewById returns a generic type, so the assignment casts the result. A view with
      // this id but of another class fails with ClassCastException, not with the missing-view
      // error.
      ValidateTextLayout addressCheckoutAddress2ValidateTextLayout = ViewBindings.findChildViewById(rootView, id);
      if (addressCheckoutAddress2ValidateTextLayout == null) {
        break missingId;
      }

      id = R.id.address_checkout_address_validate_text_layout;
      ValidateTextLayout addressCheckoutAddressValidateTextLayout = ViewBindings.findChildViewById(rootView, id);
      if (addressCheckoutAddressValidateTextLayout == null) {
        break missingId;
      }

      id = R.id.address_checkout_back_button;
      AppCompatImageButton addressCheckoutBackButton = ViewBindings.findChildViewById(rootView, id);
      if (addressCheckoutBackButton == null) {
        break missingId;
      }

      id = R.id.address_checkout_city_validate_text_layout;
      ValidateTextLayout addressCheckoutCityValidateTextLayout = ViewBindings.findChildViewById(rootView, id);
      if (addressCheckoutCityValidateTextLayout == null) {
        break missingId;
      }

      id = R.id.address_checkout_country_validate_text_layout;
      // Looked up like the text layouts, but typed as DropDownLayout.
      DropDownLayout addressCheckoutCountryValidateTextLayout = ViewBindings.findChildViewById(rootView, id);
      if (addressCheckoutCountryValidateTextLayout == null) {
        break missingId;
      }

      id = R.id.address_checkout_layout;
      ConstraintLayout addressCheckoutLayout = ViewBindings.findChildViewById(rootView, id);
      if (addressCheckoutLayout == null) {
        break missingId;
      }

      id = R.id.address_checkout_name_validate_text_layout;
      ValidateTextLayout addressCheckoutNameValidateTextLayout = ViewBindings.findChildViewById(rootView, id);
      if (addressCheckoutNameValidateTextLayout == null) {
        break missingId;
      }

      id = R.id.address_checkout_next_button;
      // The next button is the app's own IconButton type, not a platform button.
      IconButton addressCheckoutNextButton = ViewBindings.findChildViewById(rootView, id);
      if (addressCheckoutNextButton == null) {
        break missingId;
      }

      id = R.id.address_checkout_phone_validate_text_layout;
      ValidateTextLayout addressCheckoutPhoneValidateTextLayout = ViewBindings.findChildViewById(rootView, id);
      if (addressCheckoutPhoneValidateTextLayout == null) {
        break missingId;
      }

      id = R.id.address_checkout_state_validate_text_layout;
      DropDownLayout addressCheckoutStateValidateTextLayout = ViewBindings.findChildViewById(rootView, id);
      if (addressCheckoutStateValidateTextLayout == null) {
        break missingId;
      }

      id = R.id.address_checkout_zip_validate_text_layout;
      ValidateTextLayout addressCheckoutZipValidateTextLayout = ViewBindings.findChildViewById(rootView, id);
      if (addressCheckoutZipValidateTextLayout == null) {
        break missingId;
      }

      // The root itself fills this field with no lookup. A root that is not a RelativeLayout fails
      // here with ClassCastException.
      RelativeLayout checkoutRootLayout = (RelativeLayout) rootView;

      // Passes rootView twice: once as the binding root and once as checkoutRootLayout.
      return new ActivityAddressCheckoutBinding((RelativeLayout) rootView,
          addressCheckoutAddress2ValidateTextLayout, addressCheckoutAddressValidateTextLayout,
          addressCheckoutBackButton, addressCheckoutCityValidateTextLayout,
          addressCheckoutCountryValidateTextLayout, addressCheckoutLayout,
          addressCheckoutNameValidateTextLayout, addressCheckoutNextButton,
          addressCheckoutPhoneValidateTextLayout, addressCheckoutStateValidateTextLayout,
          addressCheckoutZipValidateTextLayout, checkoutRootLayout);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
