/*
 * Maps app events onto Facebook App Events calls, using one logger made from the given context.
 * The event method picks a handler by event type. Conversions and purchases read fixed keys from
 * the data map. Any unmatched event is logged under its own Facebook name, with every value turned
 * into a string. User data set by updateUserData applies to events logged after it.
 */
package com.ralrera.ralrera.logService.eventLoggers.clients

import android.content.Context
import android.os.Bundle
import com.facebook.appevents.AppEventsLogger
import com.ralrera.ralrera.constants.Events
import com.ralrera.ralrera.extentions.toFacebookBirthdayString
import com.ralrera.ralrera.logService.eventLoggers.EventLogger
import com.ralrera.ralrera.models.User
import com.ralrera.ralrera.storage.clients.SharedPreferencesStorage
import java.math.BigDecimal
import java.util.Currency

class FacebookLoggerImpl(context: Context): EventLogger {

    private val facebookLogger = AppEventsLogger.newLogger(context)
    private val storageService = SharedPreferencesStorage()

    override fun updateUserData(user: User?) {
        if (user == null) {
            AppEventsLogger.clearUserID()
            AppEventsLogger.clearUserData()
            return
        }
        val userMeta = user.meta
        AppEventsLogger.setUserID(user.id.toString())
        // The name is split on spaces: the first word is the first name and the last remaining
        // word is the last name. So Ann Marie Lee gives Ann and Lee, and a single word gives no
        // last name.
        val nameArr = user.name?.split(" ")
        // email, first name, last name, phone, date of birth, gender, city, state, zip, country
        AppEventsLogger.setUserData(
                user.email,
                nameArr?.firstOrNull(),
                nameArr?.drop(1)?.lastOrNull(),
                null,
                userMeta.birthday?.toFacebookBirthdayString(),
                userMeta.gender,
                null,
                null,
                null,
                null
        )
    }

    override fun event(event: Events, data: HashMap<String, Any>?) {
        when (event) {
            Events.SIGN_UP -> signUp(data)
            Events.DECLINE_BUNDLE_OFFER -> declinedBundle(Events.DECLINE_BUNDLE_OFFER, data)
            // Both types go through the same conversion path and are skipped when data is null.
            Events.VIEWED_CONTENT, Events.INITIATED_CHECKOUT -> conversionEvent(event, data)
            Events.PURCHASED -> purchased(data)
            Events.SURVEY_PAGE_CHANGE -> onSurveyPageChange(data)
            Events.COMPLETE_ON_BOARDING_SURVEY -> completedOnBoardingSurvey(Events.COMPLETE_ON_BOARDING_SURVEY)
            Events.COMPLETE_WORKOUT -> completeWorkout()
            else -> {
                val parameters = EventLogger.getBundleParams(data)
                logEvent(event.facebook, null, parameters)
            }

        }

    }

    private fun completedOnBoardingSurvey(event: Events) {
        logEvent(event.facebook, null, null)
    }

    private fun completeWorkout() {
        // The achievement is logged only once. The flag is then saved through the
        // shared-preferences storage, so later workouts log nothing.
        val hasCompletedFirstWorkout = storageService.getBoolean("has_completed_first_workout", false)
        if (!hasCompletedFirstWorkout) {
            logEvent("fb_mobile_achievement_unlocked", null, null)
            storageService.setBoolean("has_completed_first_workout", true)
        }
    }

    /**
     * With data, the decline is logged twice, under its own name and as StartTrial, with the same
     * product fields. Without data, nothing is logged.
     */
    private fun declinedBundle(event: Events, data: HashMap<String, Any>?) {
        if (data != null) {
            facebookConversion(event.facebook, data)
            // Also logged as a trial start
            facebookConversion("StartTrial", data)
        }

    }

    private fun signUp(data: HashMap<String, Any>?) {
        // getValue throws if the data lacks the method key. A value that is not a string gives a
        // null registration method.
        val signUpMethod = data?.getValue("method_key") as? String

        val facebookSignUpMethod = Bundle().apply {
            putString("fb_registration_method", signUpMethod)
        }
        logEvent(
                "fb_mobile_complete_registration",
                null,
                facebookSignUpMethod
        )
    }

    private fun conversionEvent(event: Events, data: HashMap<String, Any>?) {
        data?.let {
            facebookConversion(event.facebook, it)
        }
    }

    private fun purchased(data: HashMap<String, Any>?) {
        data?.let {
            facebookPurchase(it)
        }
    }

    private fun facebookConversion(name: String, logData: HashMap<String, Any>) {
        // The three product keys must be present, or getValue throws. The currency falls back to
        // USD. A price that is missing or not a BigDecimal means the event is logged without a
        // value.
        val productId = logData.getValue("content_id_key").toString()
        val categoryName = logData.getValue("content_type_key").toString()
        val productName = logData.getValue("contents_key").toString()
        var currencyCode = logData["currency_code_key"] as? String
        if (currencyCode == null) {
            currencyCode = "USD"
        }
        val price = logData["price_key"] as? BigDecimal
        val parameters = Bundle().apply {
            putString("fb_content_type", categoryName)
            putString("fb_content", productName)
            putString("fb_content_id", productId)
            putString("fb_currency", currencyCode)
        }
        logEvent(name, price, parameters)
    }

    private fun facebookPurchase(logData: HashMap<String, Any>) {
        // Both keys must be present with exactly these types, or the lookup or cast throws, and
        // the code must be one that Currency accepts. The whole map, price included, is also sent
        // as string parameters.
        val price = logData.getValue("price_key") as BigDecimal
        val currencyCode = logData.getValue("currency_code_key") as String
        facebookLogger.logPurchase(price, Currency.getInstance(currencyCode), EventLogger.getBundleParams(logData))
    }

    private fun onSurveyPageChange(data: HashMap<String, Any>?) {
        data?.let {
            val isRedirect = data.getValue("is_survey_redirect_key") as Boolean
            val surveyPage = data.getValue("page_key") as Int
            // For example, a redirect on page 3 is logged as Redirect Survey Page Change 3. A
            // missing key or a wrong type throws.
            logEvent("${if (isRedirect) "Redirect" else "Onboarding"} Survey Page Change $surveyPage", null, null)
        }
    }

    private fun logEvent(name: String, price: BigDecimal?, params: Bundle?) {
        // A price becomes the event's value to sum, as a double. Without one, the event carries
        // only its parameters.
        if (price != null) facebookLogger.logEvent(name, price.toDouble(), params)
        else facebookLogger.logEvent(name, params)
    }

}
