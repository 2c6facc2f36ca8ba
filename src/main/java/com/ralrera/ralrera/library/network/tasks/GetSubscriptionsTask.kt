/*
 * Fetches subscriptions with a token-authenticated GET, decodes the "data" array of the JSON reply
 * into Subscription objects, orders them latest first and passes them to the
 * GetSubscriptionsHandler. onSuccess reports whatever list parseResponse left in the field.
 */
package com.ralrera.ralrera.library.network.tasks

import com.ralrera.ralrera.constants.EndPoints
import com.ralrera.ralrera.extentions.getNullableJSONArray
import com.ralrera.ralrera.extentions.toDate
import com.ralrera.ralrera.library.network.handlers.GetSubscriptionsHandler
import com.ralrera.ralrera.library.network.models.VSConnection
import com.ralrera.ralrera.logService.LogService
import com.ralrera.ralrera.models.Subscription
import org.json.JSONObject

class GetSubscriptionsTask(token: String, email: String?, logService: LogService, handler: GetSubscriptionsHandler) : VSNetworkTask(handler,logService) {

    /**
     * Replaced wholesale by parseResponse; stays empty if no reply was parsed.
     */
    private var subscriptions: ArrayList<Subscription> = arrayListOf()

    init {
        val url = EndPoints.getSubscriptions()
        connection = VSConnection.makeGet(url, getBaseLogData(url, email), logService)
        connection.setAuthToken(token)
    }

    override fun parseResponse(response: String) {
        val responseJson = JSONObject(response)
        val jsonSubscription = responseJson.getNullableJSONArray("data")

        subscriptions = Subscription.decodeArray(jsonSubscription)

        // Zero or one entry is left as is; longer lists are ordered by createdAt converted with
        // toDate, latest first.
        if (subscriptions.toList().size > 1) {
            subscriptions.sortByDescending { it.createdAt.toDate() }
        }
    }

    override fun onSuccess() {
        (handler as GetSubscriptionsHandler).onGetSubscriptionSuccess(subscriptions)

    }
}
