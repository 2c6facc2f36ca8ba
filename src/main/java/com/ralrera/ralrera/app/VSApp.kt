/*
 * Keeps the application context in a static field when the app starts and wires a new controller
 * factory into VSControllerFactory. logout resets per-session state: it clears the shown-dialog
 * list, the cookies and the factory data, builds a fresh factory through initialize, and restarts
 * the app at SplashActivity in a new task. context is lateinit, so it can only be read after
 * onCreate has run.
 */
package com.ralrera.ralrera.app

import android.app.Application
import android.content.Context
import android.content.Intent
import com.ralrera.ralrera.activities.SplashActivity
import com.ralrera.ralrera.factories.VSControllerFactoryImpl
import com.ralrera.ralrera.library.interfaces.VSControllerFactory
import com.ralrera.ralrera.library.system.VSSystem
import com.ralrera.ralrera.notifications.MessageService

class VSApp : Application() {
    companion object {
        private lateinit var sContext: Context

        private var vsControllerFactoryImpl: VSControllerFactoryImpl? = null

        val context: Context
            get() {
                return sContext
            }

        var shownDialogs = mutableListOf<String>()

        fun logout() {
            shownDialogs.clear()
            VSSystem.clearCookies(context)

            vsControllerFactoryImpl?.clearData()
            (sContext as VSApp).initialize()

            // NEW_TASK is required because the start comes from a non-activity context, and
            // CLEAR_TASK removes the existing activity stack.
            val appIntent = Intent(context, SplashActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK + Intent.FLAG_ACTIVITY_CLEAR_TASK)
            context.startActivity(appIntent)
        }
    }

    override fun onCreate() {
        super.onCreate()
        sContext = applicationContext

        initialize();
    }

    fun initialize() {
        vsControllerFactoryImpl = VSControllerFactoryImpl(this)
        VSControllerFactory.initialize(vsControllerFactoryImpl!!)
        MessageService.refreshToken()
    }
}
