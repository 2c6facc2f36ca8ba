/*
 * Sends application messages to Sentry as events, one per call, at the severity set by the method:
 * critical maps to FATAL and the others to their like-named levels. Sentry is started when the
 * object is built, so an instance must exist before these calls have any effect. updateUserData
 * sets the user that is attached to events captured after it.
 */
package com.ralrera.ralrera.logService.errorLoggers.clients

import android.content.Context
import com.ralrera.ralrera.environment.Env
import com.ralrera.ralrera.logService.errorLoggers.ErrorLogger
import com.ralrera.ralrera.models.User
import io.sentry.Sentry
import io.sentry.SentryEvent
import io.sentry.SentryLevel
import io.sentry.android.core.SentryAndroid
import io.sentry.protocol.Message

class SentryLogger(context: Context): ErrorLogger {

    init {
        // The before-send hook returns null to drop an event, so nothing is sent while the current
        // environment's name is development or staging. Any other name lets the event through
        // unchanged.
        SentryAndroid.init(context) { options ->
            options.setBeforeSend { event, _ ->
                // Init Setting Sentry Events
                val isDevelopment = Env.current.name == "development"
                val isStaging = Env.current.name == "staging"

                // Check the environment
                if (isDevelopment || isStaging) null
                else event
            }
        }
    }

    override fun updateUserData(user: User?) {
        // The email fills both the email field and the username field.
        val thisUser = io.sentry.protocol.User().apply {
           email = user?.email
           username = user?.email
           id = user?.id.toString()
       }
        Sentry.setUser(thisUser)
    }

    /**
     * Each level method builds a fresh event, wraps the text in a Message and passes the map as
     * extras. Only the level differs between them.
     */
    override fun critical(msg: String, data: HashMap<String, Any>?) {
        val event = SentryEvent()
        val msgObj = Message()
        msgObj.message = msg
        event.message = msgObj
        event.level = SentryLevel.FATAL
        event.extras = data
        Sentry.captureEvent(event)
    }

    override fun error(msg: String, data: HashMap<String, Any>?) {
        val event = SentryEvent()
        val msgObj = Message()
        msgObj.message = msg
        event.message = msgObj
        event.level = SentryLevel.ERROR
        event.extras = data
        Sentry.captureEvent(event)
    }

    override fun warning(msg: String, data: HashMap<String, Any>?) {
        val event = SentryEvent()
        val msgObj = Message()
        msgObj.message = msg
        event.message = msgObj
        event.level = SentryLevel.WARNING
        event.extras = data
        Sentry.captureEvent(event)
    }


    override fun info(msg: String, data: HashMap<String, Any>?) {
        val event = SentryEvent()
        val msgObj = Message()
        msgObj.message = msg
        event.message = msgObj
        event.level = SentryLevel.INFO
        event.extras = data
        Sentry.captureEvent(event)
    }

    override fun debug(msg: String, data: HashMap<String, Any>?) {
        val event = SentryEvent()
        val msgObj = Message()
        msgObj.message = msg
        event.message = msgObj
        event.level = SentryLevel.DEBUG
        event.extras = data
        Sentry.captureEvent(event)
    }
}
