/*
 * Shows a purchase confirmation for an Offer read from the launching intent, with subtotal, tax
 * and total rows. Confirm sets RESULT_OK and cancel sets RESULT_CANCELED; any click then dismisses
 * the alert. The layout is filled before the click listeners are attached.
 */
package com.ralrera.ralrera.library.alerts.confirmPurchaseAlert

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import com.ralrera.ralrera.R
import com.ralrera.ralrera.databinding.AlertConfirmPurchaseBinding
import com.ralrera.ralrera.extentions.toCurrencyString
import com.ralrera.ralrera.library.alerts.VSAnimatedAlert
import com.ralrera.ralrera.models.Offer
import java.math.BigDecimal

class ConfirmPurchaseAlert: VSAnimatedAlert<AlertConfirmPurchaseBinding>() {

    override val bindingInflater: (LayoutInflater) -> AlertConfirmPurchaseBinding
        get() = AlertConfirmPurchaseBinding::inflate

    override fun setup() {

        root = binding.root

        alertCard = binding.alertBackground

        // The cast throws if the intent holds no Offer under this key.
        val data = intent.getSerializableExtra("alert_date_key") as Offer

        handleConfirmPurchaseAlertLayout(data)

        binding.alertConfirmButton.setOnClickListener(this)
        binding.alertCancelButton.setOnClickListener(this)

    }

    override fun onClick(v: View?) {

        if(v == null) return

        // Any other view id falls to the else branch and still sets a result and dismisses.
        val code = when(v.id) {
            binding.alertConfirmButton.id -> Activity.RESULT_OK
            binding.alertCancelButton.id -> Activity.RESULT_CANCELED
            else -> 2
        }

        setResult(code)

        dismiss()

    }

    private fun handleConfirmPurchaseAlertLayout(data: Offer) {

        // A tax amount equal to BigDecimal(0) counts as credits, so the tax container is hidden
        // and only the total shows.
        val isCredits = data.taxAmount == BigDecimal(0)

        if (isCredits) {
            binding.alertTaxItemContainer.visibility = View.GONE
        }
        else {
            binding.alertSubtotalAmount.text = data.price.toCurrencyString(showSymbol = true)
            binding.alertTaxesAmount.text = data.taxAmount.toCurrencyString(showSymbol = true)
        }

        binding.alertTotalTextview.text = getString(R.string.alert_confirm_purchase_item_name, data.name, data.quantity)

        // The total is price plus tax, e.g. 10.00 + 0.80 gives 10.80; with zero tax it equals the
        // price.
        binding.alertTotalAmount.text = data.price.add(data.taxAmount).toCurrencyString(true)

    }

}
