/*
 * Runs a repeating loop while the service is started. The first start request launches a coroutine
 * on the Default dispatcher. That coroutine waits INTERVAL and then posts a fixed bundle of three
 * trainer notifications under one summary, again and again. START_STICKY asks the system to
 * recreate the service after it is killed. onDestroy cancels the whole scope, and that is the only
 * thing that ends the loop.
 */
package com.ralrera.ralrera.backgroundServices

import android.app.NotificationManager.IMPORTANCE_HIGH
import android.app.Service
import android.content.Intent
import android.os.IBinder
import com.ralrera.ralrera.api.responses.ResponseWrapper
import com.ralrera.ralrera.notifications.GroupNotification
import com.ralrera.ralrera.notifications.IndividualNotification
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Started service that builds and posts a grouped trainer notification every INTERVAL milliseconds
 * until the service is destroyed.
 */
class NotificationService: Service() {

    private val coroutineScope = CoroutineScope(Dispatchers.Default)
    private var loopJob: Job? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        continuousTask()

        return Service.START_STICKY
    }

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    override fun onDestroy() {
        coroutineScope.cancel()
        super.onDestroy()
    }

    private fun continuousTask() {
        // Repeated onStartCommand calls reuse the running loop instead of launching a second one.
        // A job that has finished or been cancelled lets a new one start.
        if (loopJob?.isActive == true) return
        loopJob = coroutineScope.launch {
            while (true) {
                // The delay comes before the post, so the first bundle appears 30 s after start
                // and then every 30 s. delay is also the suspension point where scope cancellation
                // stops the loop.
                delay(INTERVAL)
                notificationApiCall()
            }
        }
    }

    private fun notificationApiCall() {
        // The channel is created on every tick with the same id, so it exists before each post.
        com.ralrera.ralrera.notifications.NotificationService.createNotificationChannel("com.ralrera.ralrera.notifications", "V Shred Products", "Fast acting supplements!", IMPORTANCE_HIGH)

        val hiMessage = IndividualNotification()
        hiMessage.setNotificationContent("Trainer Message", "Hi Sam")
        // Each child is marked as a group member so that it is bundled under the summary built
        // below.
        hiMessage.setAsGroup()
        val hiNotification = hiMessage.notification

        val liftMessage = IndividualNotification()
        liftMessage.setNotificationContent("Trainer Message", "You wanna lift, bro")
        liftMessage.setAsGroup()
        val liftNotification = liftMessage.notification

        val baseMessage = IndividualNotification()
        baseMessage.setNotificationContent("Trainer Message", "All your base are belong to us")
        baseMessage.setAsGroup()
        val baseNotification = baseMessage.notification

        val group = GroupNotification()
        // Children must be added before sending. The summary text hard-codes a count of 3, which
        // matches the three children added here.
        group.children.addAll(arrayListOf(hiNotification, liftNotification, baseNotification))
        group.setNotificationContent("New Trainer Messages", "You have 3 new messages")
        com.ralrera.ralrera.notifications.NotificationService.sendGroupNotification(group)
    }

    private fun <T> handleNetworkResponse(response: ResponseWrapper<T>, onSuccess: (ResponseWrapper.Success<T>)->Unit) {
        when(response){
            is ResponseWrapper.NetworkError -> {
            }
            is ResponseWrapper.GenericError -> {
            }
            is ResponseWrapper.Success -> onSuccess(response)
        }
    }

    companion object {
        const val INTERVAL = 30000L // 30 seconds

    }
}
