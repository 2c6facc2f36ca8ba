/*
 * Launches each alert screen as its own Activity and shows custom toasts. Every launcher builds an
 * Intent, packs its arguments into extras under string keys that the target alert reads back, and
 * hands the Intent to makeAlert. makeAlert chooses a plain start, a start for result from the
 * activity, or a start for result from a fragment, then turns off the transition animation. Key
 * names must match what the alert reads: ActionCancelAlert, for example, reads "title_key",
 * "message_key", "cancel_key", "accept_key" and "is_destructive_key". Toasts inflate one custom
 * layout and tint its text background by ToastType.
 */
package com.ralrera.ralrera.library.alerts

import android.content.Context
import android.content.Intent
import android.view.Gravity
import android.view.View
import android.widget.Toast
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.ralrera.ralrera.R
import com.ralrera.ralrera.library.alerts.actionSheetAlert.ActionSheetAlert
import com.ralrera.ralrera.library.alerts.actionSheetAlert.ActionSheetOptions
import com.ralrera.ralrera.library.alerts.confirmPurchaseAlert.ConfirmPurchaseAlert
import com.ralrera.ralrera.library.alerts.optionsSelectAlert.OptionSelectData
import com.ralrera.ralrera.library.alerts.optionsSelectAlert.RoundOptionSelectAlert
import com.ralrera.ralrera.library.alerts.optionsSelectAlert.SquareOptionSelectAlert
import com.ralrera.ralrera.library.alerts.pushNotifications.AlertPushNotification
import com.ralrera.ralrera.library.alerts.pushNotifications.AlertPushNotificationV2
import com.ralrera.ralrera.library.alerts.sliderAlert.SliderAlert
import com.ralrera.ralrera.library.alerts.sliderAlert.SliderAlertData
import com.ralrera.ralrera.library.modals.optionSelect.OptionSelectModal
import com.ralrera.ralrera.models.CompleteWorkoutInfo
import com.ralrera.ralrera.models.DateData
import com.ralrera.ralrera.models.InAppNotification
import com.ralrera.ralrera.models.Offer
import com.ralrera.ralrera.models.OptionsSelectInitializer

class Alerts {
    companion object {
        /**
         * Passed as both the enter and the exit animation to overridePendingTransition, where a
         * value of 0 means no animation.
         */
        private const val NO_ANIMATION = 0

        /**
         * With requestCode left null, the alert is started without a result callback, and
         * startingFragment is ignored.
         */
        fun questionAndAnswers(activity: FragmentActivity, startingFragment: Fragment? = null, requestCode: Int? = null) {
            makeAlert(activity, Intent(activity, QuestionAlert::class.java), startingFragment, requestCode)
        }

        fun ratingReview(activity: FragmentActivity, startingFragment: Fragment? = null, requestCode: Int? = null) {
            makeAlert(activity, Intent(activity, RatingsReviewAlert::class.java), startingFragment, requestCode)
        }

        fun completeWorkout(activity: FragmentActivity, startingFragment: Fragment? = null, requestCode: Int? = null, info: CompleteWorkoutInfo) {
            val intent = Intent(activity, CompleteWorkoutAlert::class.java)
            intent.putExtra("complete_workout_info_key", info)
            makeAlert(activity, intent, startingFragment, requestCode)
        }

        fun pushNotification(activity: FragmentActivity, notification: InAppNotification, startingFragment: Fragment? = null, requestCode: Int? = null) {
            // Design version 2 selects the V2 layout. Version 1 and every other value, such as 0
            // or 3, fall back to the first design.
            val intentClass = when(notification.designVersion) {
                2 -> {
                    AlertPushNotificationV2::class.java
                }
                1 -> {
                    AlertPushNotification::class.java
                }
                else -> AlertPushNotification::class.java
            }
            val intent = Intent(activity, intentClass)
            intent.putExtra("push_notification_key", notification)
            makeAlert(activity, intent, startingFragment, requestCode)
        }

        /**
         * Uses the same title, message and accept keys as actionCancel but writes no cancel or
         * destructive extras.
         */
        fun info(activity: FragmentActivity, title: String, message: String, acceptButtonTitle: String, startingFragment: Fragment? = null, requestCode: Int? = null) {
            val intent = Intent(activity, InfoAlert::class.java)
            intent.putExtra("title_key", title)
            intent.putExtra("message_key", message)
            intent.putExtra("accept_key", acceptButtonTitle)
            makeAlert(activity, intent, startingFragment, requestCode)
        }

        /**
         * questionnaireUrl comes after parameters that have defaults and has none itself. A caller
         * who skips those defaults must pass it as a named argument.
         */
        fun actionQuestionnaire(activity: FragmentActivity, title: String, message: String, noteMessage: String, acceptButtonTitle: String, startingFragment: Fragment? = null, requestCode: Int? = null, questionnaireUrl: String) {
            val intent = Intent(activity, FillQuestionnaireAlert::class.java)
            intent.putExtra("title_key", title)
            intent.putExtra("message_key", message)
            intent.putExtra("note_message_key", noteMessage)
            intent.putExtra("accept_key", acceptButtonTitle)
            intent.putExtra("url_key", questionnaireUrl)
            makeAlert(activity, intent, startingFragment, requestCode)
        }

        /**
         * requestCode is a non-null Int here, so this alert is always started for a result.
         */
        fun actionSheet(activity: FragmentActivity,
                        requestCode: Int,
                        actionSheetOptions: ActionSheetOptions,
                        startingFragment: Fragment? = null
        ) {
            val intent = Intent(activity, ActionSheetAlert::class.java)
            // "alert_date_key" carries a different payload type per alert: ActionSheetOptions,
            // Offer, OptionSelectData, SliderAlertData or DateData. Each receiving alert has to
            // read it back as its own type.
            intent.putExtra("alert_date_key", actionSheetOptions)
            makeAlert(activity, intent, startingFragment, requestCode)
        }

        fun confirmPurchase(activity: FragmentActivity,
                            requestCode: Int,
                            data: Offer,
                            startingFragment: Fragment? = null
        ) {
            val intent = Intent(activity, ConfirmPurchaseAlert::class.java)
            intent.putExtra("alert_date_key", data)
            makeAlert(activity, intent, startingFragment, requestCode)
        }

        fun optionMultiSelect(activity: FragmentActivity,
                              requestCode: Int,
                              title: String,
                              acceptButtonTitle: String,
                              data: OptionSelectData,
                              startingFragment: Fragment? = null
        ) {
            // The `as` cast throws ClassCastException if resolve() returns anything other than an
            // OptionsSelectInitializer, and it does so before any Intent exists. Square and round
            // variants receive identical extras.
            val intent = if((data.resolver.resolve() as OptionsSelectInitializer).useSquareButtons) {
                Intent(activity, SquareOptionSelectAlert::class.java)
            } else {
                Intent(activity, RoundOptionSelectAlert::class.java)
            }
            intent.putExtra("title_key", title)
            intent.putExtra("accept_key", acceptButtonTitle)
            intent.putExtra("alert_date_key", data)
            makeAlert(activity, intent, startingFragment, requestCode)
        }

        fun slider(activity: FragmentActivity,
                              requestCode: Int,
                              title: String,
                              acceptButtonTitle: String,
                              alertData: SliderAlertData,
                              startingFragment: Fragment? = null
        ) {
            val intent = Intent(activity, SliderAlert::class.java)
            intent.putExtra("title_key", title)
            intent.putExtra("alert_date_key", alertData)
            intent.putExtra("accept_key", acceptButtonTitle)
            makeAlert(activity, intent, startingFragment, requestCode)
        }

        fun dateSelect(activity: FragmentActivity,
                       requestCode: Int,
                       title: String,
                       acceptButtonTitle: String,
                       dateData: DateData,
                       startingFragment: Fragment? = null
        ) {
            val intent = Intent(activity, DateSelectAlert::class.java)
            intent.putExtra("title_key", title)
            intent.putExtra("accept_key", acceptButtonTitle)
            intent.putExtra("alert_date_key", dateData)
            makeAlert(activity, intent, startingFragment, requestCode)
        }

        fun actionCancel(activity: FragmentActivity,
                         requestCode: Int,
                         title: String,
                         message: String,
                         cancelButtonTitle: String?,
                         acceptButtonTitle: String,
                         isDestructive: Boolean = false,
                         startingFragment: Fragment? = null
        ) {
            val intent = Intent(activity, ActionCancelAlert::class.java)
            intent.putExtra("title_key", title)
            intent.putExtra("message_key", message)
            // Leaving the key out, rather than storing null, is what makes ActionCancelAlert hide
            // its cancel button.
            if(cancelButtonTitle != null) {
                intent.putExtra("cancel_key", cancelButtonTitle)
            }
            intent.putExtra("accept_key", acceptButtonTitle)
            // Always written, so the alert's default of false applies only to intents built
            // elsewhere.
            intent.putExtra("is_destructive_key", isDestructive)

            makeAlert(activity, intent, startingFragment, requestCode)
        }

        /**
         * Overload of the optionMultiSelect above, told apart by its parameter list. It opens
         * OptionSelectModal with "modal_date_key" and passes no title or accept label.
         */
        fun optionMultiSelect(activity: FragmentActivity,
                              requestCode: Int,
                              modalData: OptionSelectData,
                              startingFragment: Fragment? = null
        ) {
            val intent = Intent(activity, OptionSelectModal::class.java)
            intent.putExtra("modal_date_key", modalData)
            makeAlert(activity, intent, startingFragment, requestCode)
        }

        /**
         * Example: requestCode 5 with a fragment sends the result to that fragment's
         * onActivityResult. requestCode 5 with no fragment sends it to the activity. A null
         * requestCode starts the alert with no result at all.
         */
        private fun makeAlert(activity: FragmentActivity, intent: Intent, startingFragment: Fragment?, requestCode: Int?) {
            if (requestCode == null) {
                activity.startActivity(intent)
            } else {
                if (startingFragment == null) {
                    activity.startActivityForResult(intent, requestCode)
                } else {
                    startingFragment.startActivityForResult(intent, requestCode)

                }
            }
            // Runs after every branch, including the fragment one, because the transition belongs
            // to the activity. It has to follow the start call to affect that transition.
            activity.overridePendingTransition(NO_ANIMATION, NO_ANIMATION)
        }

        /**
         * colorId is a color resource id, not a color value. makeToast resolves it through
         * ContextCompat.getColor.
         */
        enum class ToastType(val colorId: Int) {
            SUCCESS(R.color.colorSuccessGreen),
            ERROR(R.color.colorBrandRed),
            NEUTRAL(R.color.colorLightGrey)
        }

        /**
         * An id with no string resource makes getString throw Resources.NotFoundException before
         * any toast is built.
         */
        fun toast(context: Context, textResId: Int, type: ToastType) {
            val text = context.getString(textResId)
            makeToast(context, text, type.colorId)
        }
        fun toast(context: Context, text: String, type: ToastType) {
            makeToast(context, text, type.colorId)
        }

        private fun makeToast(context: Context, text: String, colorResId: Int) {
            // The layout is inflated without a parent because the toast becomes its owner through
            // the view assignment below.
            val layout = View.inflate(context, R.layout.toast_custom_toast, null)
            val toast = Toast(context)
            val textView = layout.findViewById<AppCompatTextView>(R.id.custom_toast_text_view)
            textView.text = text
            textView.setBackgroundColor(ContextCompat.getColor(context, colorResId))
            toast.apply {
                // The toast is stretched across the full width at the top of the screen, with zero
                // x and y offsets.
                setGravity(Gravity.FILL_HORIZONTAL or Gravity.TOP, 0, 0)
                duration = Toast.LENGTH_LONG
                view = layout
                show()
            }
        }

    }
}
