/*
 * Declares what a sales page controller exposes and receives: callers read its readiness, price
 * labels and payment type, then report video start, player time updates, a finished drop-down
 * delay and a visible purchase button, alongside inherited broadcast callbacks.
 */
package com.ralrera.ralrera.controllers.interfaces

import com.longtailvideo.jwplayer.events.TimeEvent
import com.ralrera.ralrera.broadcastService.BroadcastListener
import com.ralrera.ralrera.constants.PaymentType
import com.ralrera.ralrera.library.interfaces.VSController

interface PostSurveyBundleSalesPageController : VSController, BroadcastListener.Delegate {

    fun isReady() : Boolean

    val currentPriceButtonText : String
    val originalPriceButtonText : String

    val paymentType : PaymentType

    fun onVideoStarted()

    /////////////////////////
    // JW Player
    ////////////////////////

    fun onTime(timeEvent: TimeEvent?)

    fun dropDownDelayFinished()

    /////////////////////////
    // Purchase Button
    ////////////////////////

    fun purchaseButtonIsVisibleToUser()

}
