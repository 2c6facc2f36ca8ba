/*
 * Runs a two-step support flow. displayAlert remembers the order id and asks the view for a
 * confirmation alert tagged HELP_REQUEST_CODE. onResult, given that alert's outcome, asks the view
 * to send a support email whose subject embeds the id. The id is cleared after any result, so each
 * alert leads to at most one email.
 */
package com.ralrera.ralrera.widgets

import android.app.Activity
import com.ralrera.ralrera.R
import com.ralrera.ralrera.library.system.VSSystem

class EmailSupportDelegate(
    private val view: EmailSupportView
) {
    interface EmailSupportView {
        fun displayEmailAlert(
            requestCode: Int,
            title: String,
            message: String,
            cancelButton: String,
            okButton: String
        )
        fun sendEmail(
            email: String,
            subject: String,
            message: String = ""
        )
    }

    companion object {
        public const val HELP_REQUEST_CODE = 1001
    }

    /**
     * Order id pending between displayAlert and onResult; null means no request is waiting.
     */
    private var helpOrderId: String? = null

    fun displayAlert(orderId: String) {
        // Calling again before onResult replaces the earlier id.
        helpOrderId = orderId
        view.displayEmailAlert(
            HELP_REQUEST_CODE,
            VSSystem.getString(R.string.orders_help_title),
            VSSystem.getString(R.string.orders_help_message),
            VSSystem.getString(R.string.cancel_button),
            VSSystem.getString(R.string.contact_us_button),
        )
    }

    fun onResult(requestCode: Int, resultCode: Int) {
        // A cancelled alert, a different request code or no pending id sends nothing, and the id
        // is still cleared.
        if (requestCode == HELP_REQUEST_CODE && resultCode == Activity.RESULT_OK && helpOrderId != null) {
            // String.format puts the order id into the subject, and message keeps its empty
            // default.
            view.sendEmail(
                VSSystem.getString(R.string.support_email),
                String.format(
                    VSSystem.getString(R.string.order_help_format),
                    helpOrderId
                )
            )
            helpOrderId = null
        } else {
            helpOrderId = null
        }
    }
}
