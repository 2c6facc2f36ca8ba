/*
 * Receives the fetched subscriptions as an ArrayList once the request succeeds.
 */
package com.ralrera.ralrera.library.network.handlers

import com.ralrera.ralrera.library.interfaces.VSHandler
import com.ralrera.ralrera.models.Subscription

interface GetSubscriptionsHandler : VSHandler {
    fun onGetSubscriptionSuccess(subscriptions: ArrayList<Subscription>)
}
