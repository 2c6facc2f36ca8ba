/*
 * Starts a purchase restore through the billing service on each update and ignores the argument.
 * result and error are always null.
 */
package com.ralrera.ralrera.widgets.dataUpdaters.settingsUpdaters

import com.ralrera.ralrera.billing.IAPService
import com.ralrera.ralrera.library.models.VSError
import com.ralrera.ralrera.widgets.dataUpdaters.DataUpdater

class RestorePurchasesUpdater(private val iapService: IAPService): DataUpdater {
    override fun update(data: Any?) {
        iapService.restorePurchases()
    }

    override val result: Any? get() { return null }

    override val error: VSError? get() { return null }
}
