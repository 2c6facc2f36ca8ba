/*
 * Forwards analytics to Firebase Analytics through one FirebaseAnalytics instance, taken from the
 * Context at construction. updateUserData copies a User's id and profile fields onto Firebase user
 * properties. event sends login and sign-up as Firebase's "login" and "sign_up" events with a
 * "method" parameter. Survey page changes become event names built from the data map. Every other
 * event is logged under its firebase name, with parameters from EventLogger.getBundleParams.
 */
package com.ralrera.ralrera.logService.eventLoggers.clients

import android.content.Context
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import com.ralrera.ralrera.constants.Events
import com.ralrera.ralrera.environment.Env
import com.ralrera.ralrera.extentions.toBirthdayString
import com.ralrera.ralrera.logService.eventLoggers.EventLogger
import com.ralrera.ralrera.models.User

class FirebaseLoggerImpl(context: Context) : EventLogger {

    private val firebaseLogger: FirebaseAnalytics

    init {
        firebaseLogger = FirebaseAnalytics.getInstance(context)
    }

    override fun updateUserData(user: User?) {
        val meta = user?.meta
        with(firebaseLogger) {
            // Missing values are sent as the literal string "null", so a null user sets the id and
            // every profile property to "null". Environment still comes from Env.current.
            setUserId(user?.id?.toString() ?: "null")
            setUserProperty("Environment", Env.current.name)
            setUserProperty("name", user?.name ?: "null")
            setUserProperty("email", user?.email ?: "null")
            setUserProperty("age", meta?.age?.toString() ?: "null")
            setUserProperty("activity", meta?.activity ?: "null")
            setUserProperty("condition_goal", meta?.conditionGoal ?: "null")
            setUserProperty("macro_goal", meta?.macroGoal ?: "null")
            setUserProperty("height_unit", meta?.heightUnit ?: "null")
            setUserProperty("weight_unit", meta?.weightUnit ?: "null")
            setUserProperty("gender", meta?.gender ?: "null")
            setUserProperty("height", meta?.height?.toString() ?: "null")
            setUserProperty("weight", meta?.weight?.toString() ?: "null")
            setUserProperty("birthday", meta?.birthday?.toBirthdayString() ?: "null")
            setUserProperty("split_group", meta?.splitGroup?.toString() ?: "null")
        }
    }

    override fun event(event: Events, data: HashMap<String, Any>?) {
        return when (event) {
            Events.LOGIN -> login(data)
            Events.SIGN_UP -> signUp(data)
            Events.SURVEY_PAGE_CHANGE -> onSurveyPageChange(data)
            else -> firebaseLogger.logEvent(event.firebase, EventLogger.getBundleParams(data))
        }
    }

    private fun login(data: HashMap<String, Any>?) {
        // A null map leaves method null, and so does a value that is not a String; a non-null map
        // must contain the key or getValue throws.
        val method = data?.getValue("method_key") as? String
        firebaseLogger.logEvent("login", Bundle().apply {
            putString("method", method)
        })
    }

    private fun signUp(data: HashMap<String, Any>?) {
        val method = data?.getValue("method_key") as? String
        firebaseLogger.logEvent("sign_up", Bundle().apply {
            putString("method", method)
        })
    }

    private fun onSurveyPageChange(data: HashMap<String, Any>?) {
        // A null map logs nothing; otherwise both keys must be present with Boolean and Int
        // values, or the lookup or cast throws.
        data ?: return
        val isSurveyRedirect = data.getValue("is_survey_redirect_key") as Boolean
        val page = data.getValue("page_key") as Int
        val eventType = if (isSurveyRedirect) "redirect" else "onboarding"

        // With is_survey_redirect_key true and page_key 3, the event is named
        // redirect_survey_page_change_3 and carries no parameters.
        firebaseLogger.logEvent("${eventType}_survey_page_change_$page", null)
    }
}
