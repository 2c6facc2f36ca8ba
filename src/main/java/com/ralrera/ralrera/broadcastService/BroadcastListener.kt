/*
 * Adapts the broadcast receiver callback to a plain delegate object, and carries the intent filter
 * that registration reads alongside it.
 */
package com.ralrera.ralrera.broadcastService

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter

class BroadcastListener(
    private val delegate: Delegate,
    val intentFilter: IntentFilter
): BroadcastReceiver() {

    interface Delegate {
        fun onReceive(context: Context?, intent: Intent?)
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        delegate.onReceive(context, intent)
    }
}
