package com.google.android.gms.wallet

/**
 * Stand-in for play-services-wallet's WalletConstants: the total-price status that the code sets.
 * Braintree's GooglePaymentRequest turns 3 into "FINAL".
 */
object WalletConstants {
    const val TOTAL_PRICE_STATUS_FINAL = 3
}
