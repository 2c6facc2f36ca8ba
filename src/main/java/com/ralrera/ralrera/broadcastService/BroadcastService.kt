/*
 * Contract for registering listeners and for sending intents, or bare action strings, as
 * broadcasts.
 */
package com.ralrera.ralrera.broadcastService

import android.content.Intent

interface BroadcastService {
    fun register(listener: BroadcastListener)
    fun unregister(listener: BroadcastListener)
    fun send(intent: Intent)
    fun send(action: String)
}
