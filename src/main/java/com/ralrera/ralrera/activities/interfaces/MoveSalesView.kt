/*
 * Sales view contract: it sets a button label, which may be null, and starts a purchase of a
 * VSProduct through an IAPService, passing content and campaign strings.
 */
package com.ralrera.ralrera.activities.interfaces

import com.ralrera.ralrera.billing.IAPService
import com.ralrera.ralrera.library.interfaces.VSActivityView
import com.ralrera.ralrera.models.VSProduct

interface MoveSalesView: VSActivityView {
    fun setButtonText(buttonText: String?)
    fun makePurchase(product: VSProduct, iapService: IAPService, content: String, campaign: String)
}
