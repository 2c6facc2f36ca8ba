/*
 * Receives push messages and manages the device's push token and topic subscriptions. The
 * companion holds the storage, log and broadcast services, which stay null until set from outside
 * and are called with ?. so absent ones are skipped. Each incoming message becomes an in-app
 * notification on the main thread, which is stored and then announced by broadcast. Topic changes
 * run the unsubscribe step first and start subscribing only in its completion callback.
 */
package com.ralrera.ralrera.notifications

import android.os.Handler
import android.os.Looper
import android.util.Log
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.ralrera.ralrera.broadcastService.BroadcastService
import com.ralrera.ralrera.constants.CampaignType
import com.ralrera.ralrera.environment.Env
import com.ralrera.ralrera.environment.Environment
import com.ralrera.ralrera.extentions.getCampaigns
import com.ralrera.ralrera.extentions.getPushTopics
import com.ralrera.ralrera.extentions.setInAppNotification
import com.ralrera.ralrera.extentions.setPushTopics
import com.ralrera.ralrera.logService.LogService
import com.ralrera.ralrera.models.InAppNotification
import com.ralrera.ralrera.storage.LocalStorage

class MessageService: FirebaseMessagingService() {

    companion object {
        var storageService: LocalStorage? = null
        var logService: LogService? = null
        var broadcastService: BroadcastService? = null

        private var mToken: String = ""

        val token: String get() = mToken

        fun refreshToken(
            onTokenSuccess: ((String) -> Unit)? = null,
            onTokenError: (() -> Unit)? = null
        ) {
            FirebaseMessaging.getInstance().token.addOnCompleteListener {
                // A failed task and a null result both go to onTokenError. Only a real token is
                // cached in mToken and passed on.
                if( !it.isSuccessful ) onTokenError?.let { onError -> onError() }
                else {
                    val token = it.result
                    if( token == null ) onTokenError?.invoke()
                    else {
                        mToken = token
                        onTokenSuccess?.invoke(token)
                    }
                }
            }
        }

        fun manageSubscriptions( storageService: LocalStorage ) {
            val currentTopics = storageService.getPushTopics()
            val newTopics = Env.current.messageTopics

            // When no topics are stored, every known topic is dropped before subscribing.
            // Otherwise only the difference is applied: for example, stored [a, b] and new [b, c]
            // unsubscribe a and then subscribe c.
            if( currentTopics.isEmpty() ) {
                unsubscribe( Environment.ALL_TOPICS, onComplete = { subscribe( newTopics ) } )
            } else {
                val unsubscribeItems = currentTopics.filter { !newTopics.contains( it ) }
                val subscribeItems = newTopics.filter { !currentTopics.contains( it ) }

                unsubscribe( unsubscribeItems, onComplete = { subscribe( subscribeItems ) } )
            }

            // The new list is written at once, before the asynchronous unsubscribe and subscribe
            // calls have finished.
            storageService.setPushTopics( newTopics )
        }

        fun subscribe( topics: List <String> ? ) {
            topics?.let {
                for( t in it ) subscribe( t )
            }
        }

        fun subscribe( topic: String ) {
            FirebaseMessaging.getInstance().subscribeToTopic( topic )
        }

        // Unsubscribes one topic at a time, from the last one, then calls onComplete once the list is empty
        fun unsubscribe (topics: List <String>?, onComplete: () -> Unit ) {
            topics?.let {
                val topic = it.lastOrNull()
                topic?.let { t ->
                    FirebaseMessaging.getInstance().unsubscribeFromTopic( t ).addOnCompleteListener { res ->
                        if( res.isComplete ) {
                            // The next call receives a view of every item except the last. It runs
                            // only when the task reports that it is complete.
                            unsubscribe( topics = topics.subList( 0, it.size - 1 ), onComplete )
                        }
                    }
                }

            }

            if( topics == null || topics.isEmpty() ) onComplete()
        }

        fun unsubscribe(topic: String ) {
            FirebaseMessaging.getInstance().unsubscribeFromTopic( topic )
        }
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {

        // The work is posted to the main looper, so the storage and broadcast calls run on the
        // main thread, not on the thread that delivered the message.
        Handler( Looper.getMainLooper() ).post {

            val campaign = CampaignType.PUSH.getModifiedCampaign( storageService?.getCampaigns() )
            val data = remoteMessage.data
            val inAppNotification = InAppNotification( data, campaign )
            storageService?.setInAppNotification( inAppNotification )

            broadcastService?.send( "action.ralrera.notification_received" )
        }

    }

    override fun onNewToken(token: String) {
        // Only logs; the cached token changes only through refreshToken.
        Log.d( "NotService", "Notification: token refreshed" )
    }

}
