/*
 * Runs the shipping-address step of checkout: it exposes the address saved in LocalStorage, keeps
 * the product id passed in the launch Bundle, and turns button clicks into view actions. The back
 * button cancels. The next button moves on only when the view's address reports itself complete;
 * otherwise the view shows an alert built from strings that VSSystem looks up.
 */
package com.ralrera.ralrera.controllers

import android.os.Bundle

import com.ralrera.ralrera.R
import com.ralrera.ralrera.activities.interfaces.AddressCheckoutView
import com.ralrera.ralrera.controllers.interfaces.AddressCheckoutController
import com.ralrera.ralrera.extentions.getShippingAddress
import com.ralrera.ralrera.library.interfaces.VSActivityView
import com.ralrera.ralrera.library.interfaces.VSView
import com.ralrera.ralrera.library.system.VSSystem
import com.ralrera.ralrera.models.ShippingAddress
import com.ralrera.ralrera.storage.LocalStorage

class AddressCheckoutControllerImpl
  (viewParam: VSActivityView, private val storageService: LocalStorage) : AddressCheckoutController{

  // The cast makes construction throw ClassCastException unless the view implements
  // AddressCheckoutView.
  private val view = viewParam as AddressCheckoutView

  private var idProduct = ""

  override fun getSavedAddress(): ShippingAddress? {
    return storageService.getShippingAddress()
  }

  override val getIdProduct: String get() = idProduct


  override fun onClick(id: Int) {
    when (id) {
      R.id.address_checkout_back_button -> view.cancel()

      R.id.address_checkout_next_button -> {
        validateAddress()
      }
    }
  }

  private fun validateAddress() {
    if (view.getAddress().isComplete()) {
      view.nextStep()
    } else {
      view.displayInfoAlert(title = VSSystem.getString(R.string.error_title),
                            message = VSSystem.getString(R.string.shipping_address_error),
                            buttonTitle = VSSystem.getString(R.string.ok_button))
    }
  }

  override fun setParams(bundle: Bundle?) {
    if (bundle != null){
      // A null bundle or a missing key leaves idProduct empty, and so does getIdProduct before
      // setParams runs.
      idProduct = bundle.getString("product_key", "")
    }
  }
}
