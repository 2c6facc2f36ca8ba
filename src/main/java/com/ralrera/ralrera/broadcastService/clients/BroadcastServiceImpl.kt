/*
 * Routes every call through the LocalBroadcastManager bound to the app-wide context, so broadcasts
 * stay inside this process; each listener is registered with the filter it carries.
 */
package com.ralrera.ralrera.broadcastService.clients

import android.content.Intent

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.ralrera.ralrera.app.VSApp
import com.ralrera.ralrera.broadcastService.BroadcastListener
import com.ralrera.ralrera.broadcastService.BroadcastService

class BroadcastServiceImpl: BroadcastService {

    override fun register(listener: BroadcastListener) = LocalBroadcastManager.getInstance(VSApp.context).registerReceiver(listener, listener.intentFilter)
    override fun unregister(listener: BroadcastListener) = LocalBroadcastManager.getInstance(VSApp.context).unregisterReceiver(listener)
    override fun send(intent: Intent) { LocalBroadcastManager.getInstance(VSApp.context).sendBroadcast(intent) }
    /**
     * Wraps the action in an otherwise empty Intent.
     */
    override fun send(action: String) = send(Intent(action))
}
