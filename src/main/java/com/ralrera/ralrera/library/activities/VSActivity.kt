/*
 * Generic base activity that ties a ControllerT controller to the activity lifecycle and
 * implements the view side of navigation, alerts, toasts and network errors for it. A subclass
 * calls createController before super.onCreate runs; from then on, every lifecycle callback and
 * click is forwarded to the controller. Navigation goes through the private push, which stores the
 * exit transition in the outgoing bundle so that the next activity's BaseActivity.onCreate can
 * read it back and replay it on pop or back.
 */
package com.ralrera.ralrera.library.activities

import android.app.RemoteInput
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.fragment.app.FragmentActivity

import com.ralrera.ralrera.R
import com.ralrera.ralrera.api.responses.ResponseWrapper
import com.ralrera.ralrera.constants.ControllerType
import com.ralrera.ralrera.constants.Transition
import com.ralrera.ralrera.library.alerts.Alerts
import com.ralrera.ralrera.library.alerts.actionSheetAlert.ActionSheetOptions
import com.ralrera.ralrera.library.alerts.optionsSelectAlert.OptionSelectData
import com.ralrera.ralrera.library.interfaces.VSActivityView
import com.ralrera.ralrera.library.interfaces.VSController
import com.ralrera.ralrera.library.interfaces.VSControllerFactory
import com.ralrera.ralrera.library.interfaces.VSView
import com.ralrera.ralrera.library.modals.Modals
import com.ralrera.ralrera.library.system.VSSystem
import com.ralrera.ralrera.models.DateData
import com.ralrera.ralrera.models.Offer
import com.ralrera.ralrera.notifications.IndividualNotification
import com.ralrera.ralrera.notifications.NotificationService

import java.net.HttpURLConnection

import kotlin.system.exitProcess

abstract class VSActivity<ControllerT : VSController> : BaseActivity(), View.OnClickListener {
    /**
     * Late-initialised, so reading it before createController has run throws
     * UninitializedPropertyAccessException, which onCreate below would trigger.
     */
    lateinit var controller : ControllerT

    /**
     * The cast to ControllerT is unchecked, so a factory result of another controller class fails
     * only when a ControllerT-specific member is used. setParams receives the same "bundle_key"
     * bundle that push writes, or null when the activity was started without one.
     */
    protected fun createController(type: ControllerType, view: VSActivityView) {
        @Suppress("UNCHECKED_CAST")
        controller = VSControllerFactory.build(type, view) as ControllerT
        controller.setParams(intent.extras?.getBundle("bundle_key"))
    }

    /**
     * Each forwarded lifecycle callback calls super first and the controller second.
     */
    override fun onResume() {
        super.onResume()
        controller.onResume()
    }

    /**
     * createController must already have run here. The controller's onCreate comes after the base
     * setup, so orientation, back handling and exitTransition are already in place.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        controller.onCreate()
    }

    override fun onDestroy() {
        super.onDestroy()
        controller.onDestroy()
    }

    override fun onStart() {
        super.onStart()
        controller.onStart()
    }

    override fun onStop() {
        super.onStop()
        controller.onStop()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Exit was confirmed from the back-press alert
        if (requestCode == EXIT_REQUEST && resultCode == RESULT_OK) {
            exitProcess(0)
        }
    }

    /**
     * A null view is ignored; otherwise only the view's id reaches the controller, which tells
     * buttons apart by id.
     */
    override fun onClick(v: View?) {
        if (v == null) return
        controller.onClick(v.id)
    }

    /**
     * super plays the stored exit transition in BaseActivity before the controller is told about
     * the back press.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        controller.onBackPressed()
    }

    override fun pushForResult(cls: Class<*>, bundleParam: Bundle?, requestCode: Int?, enter: Transition, exit: Transition) {
        push(cls, bundleParam, enter, exit, null, requestCode)
    }

    override fun push(cls: Class<*>, bundleParam: Bundle?, enter: Transition, exit: Transition) {
        push(cls, bundleParam, enter, exit, null, null)
    }

    /**
     * NEW_TASK combined with CLEAR_TASK removes every existing activity in the task, so nothing
     * remains behind the pushed activity.
     */
    override fun pushClearStack(cls: Class<*>, bundleParam: Bundle?, enter: Transition, exit: Transition) {
        val flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        push(cls, bundleParam, enter, exit, flags, null)
    }

    /**
     * With a null argument, the transition stored at launch is used, so closing mirrors the exit
     * the activity was pushed with. Calling overridePendingTransition after finish makes it apply
     * to this close.
     */
    override fun pop(exit: Transition?) {
        val transitions = exit ?: this.exitTransition
        finish()
        overridePendingTransition(transitions.enterId, transitions.exitId)
    }

    /**
     * setResult has to come before finish so that the caller's onActivityResult receives this code
     * and result.
     */
    override fun popWithResult(code: Int, result: Intent?, exit: Transition?) {
        val transitions = exit ?: this.exitTransition
        setResult(code, result)
        finish()
        overridePendingTransition(transitions.enterId, transitions.exitId)
    }

    override fun displayConfirmPurchaseAlert(requestCode: Int, data: Offer) {
        Alerts.confirmPurchase(this as FragmentActivity, requestCode, data)
    }

    override fun displayOptionSelectAlert(requestCode: Int, title: String, acceptButton: String, data: OptionSelectData) {
        Alerts.optionMultiSelect(this as FragmentActivity, requestCode, title, acceptButton, data)
    }

    override fun displayDateSelectAlert(requestCode: Int, title: String, acceptButton: String, dateData: DateData) {
        Alerts.dateSelect(this as FragmentActivity, requestCode, title, acceptButton, dateData)
    }

    override fun displayInfoAlert(title: String, message: String, buttonTitle: String, requestCode: Int?) {
        Alerts.info(this as FragmentActivity, title, message, buttonTitle, null, requestCode)
    }

    override fun displayActionCancelAlert(
        requestCode: Int,
        title: String,
        message: String,
        cancelButton: String,
        acceptButton: String,
        isDestructive: Boolean
    ) {
        Alerts.actionCancel(this as FragmentActivity, requestCode, title, message, cancelButton, acceptButton, isDestructive)
    }

    override fun displayActionSheet(requestCode: Int, actionSheetOptions: ActionSheetOptions) {
        Alerts.actionSheet(this as FragmentActivity, requestCode, actionSheetOptions)
    }

    override fun displayQuestionnaireAlert(
        title: String,
        message: String,
        noteMessage: String,
        buttonTitle: String,
        questionnaireUrl: String,
        requestCode: Int?
    ) {
        Alerts.actionQuestionnaire(this as FragmentActivity, title, message, noteMessage, buttonTitle, null, requestCode, questionnaireUrl)
    }

    override fun toast(resId: Int, type: Alerts.Companion.ToastType) {
        Alerts.toast(this as Context, resId, type)
    }

    override fun toast(text: String, type: Alerts.Companion.ToastType) {
        Alerts.toast(this as Context, text, type)
    }

    override fun pushModal(cls: Class<*>, bundleParam: Bundle?, requestCode: Int?) {
        push(cls, bundleParam, Transition.modalEnter, Transition.modalExit, null, requestCode)
    }

    override fun pushOptionSelectModal(requestCode: Int, modalData: OptionSelectData) {
        Modals.optionSelect(this as FragmentActivity, requestCode, modalData)
    }

    /**
     * Hides the progress overlay before showing the alert so the spinner does not stay over the
     * dialog.
     */
    override fun displayNetworkError(location: String) {
        val view = this as VSView
        view.toggleProgressBar(false)
        view.displayInfoAlert(
            title = VSSystem.getString(R.string.error_title),
            message = VSSystem.getString(R.string.detailed_network_error_message, location),
            buttonTitle = VSSystem.getString(R.string.ok_button)
        )
    }

    /**
     * A null code or message goes through Kotlin's nullable toString, so the text shows "null" in
     * that slot. For example, code null with message "timeout" formats as "null" and "timeout".
     */
    override fun displayGenericError(location: String, code: Int?, message: String?) {
        val view = this as VSView
        view.toggleProgressBar(false)
        view.displayInfoAlert(
            title = VSSystem.getString(R.string.error_title),
            message = VSSystem.getString(R.string.detailed_generic_error_message, location, code.toString(), message.toString()),
            buttonTitle = VSSystem.getString(R.string.ok_button)
        )
    }

    /**
     * Shows the progress overlay on entry and hides it on every branch: through
     * displayNetworkError for network errors and directly for the others. A 401 GenericError shows
     * no alert and only hides the spinner, while any other code, such as 500, goes to
     * displayGenericError. onSuccess runs after the spinner is hidden and is skipped when null.
     */
    override fun <T> handleNetworkResponse(
        response: ResponseWrapper<T>,
        location: String,
        onSuccess: ((ResponseWrapper.Success<T>) -> Unit)?
    ) {
        val view = this as VSView
        view.toggleProgressBar(true)

        when (response) {
            is ResponseWrapper.NetworkError -> {
                displayNetworkError(location)
            }
            is ResponseWrapper.GenericError -> {
                if (response.code != HttpURLConnection.HTTP_UNAUTHORIZED) {
                    displayGenericError(location, response.code, response.error?.message)
                }
                view.toggleProgressBar(false)
            }
            is ResponseWrapper.Success -> {
                view.toggleProgressBar(false)
                onSuccess?.invoke(response)
            }
        }
    }

    /**
     * Reads the text typed into a notification's inline reply under the key "remote_input". When
     * the launching intent carries no remote input results, the lambda is not called.
     */
    override fun handleDirectReplyIntent(lambda: (String) -> Unit) {
        val remoteInput = RemoteInput.getResultsFromIntent(intent) ?: return
        lambda(remoteInput.getCharSequence("remote_input").toString())
    }

    /**
     * Builds a notification with the given title and message and posts it through
     * NotificationService.
     */
    override fun sendDirectReplyConfirmation(title: String, confirmationMessage: String) {
        val individualNotification = IndividualNotification()
        individualNotification.setNotificationContent(title, confirmationMessage)
        val notification = individualNotification.notification
        NotificationService.sendNotification(notification)
    }

    /**
     * The exit transition is put into the bundle on every call, and a bundle passed in by the
     * caller is written to directly rather than copied. A non-null requestCode switches to
     * startActivityForResult, so the result comes back through onActivityResult. The enter
     * transition is applied right after the activity is started.
     */
    private fun push(
        cls: Class<*>,
        bundleParam: Bundle?,
        enter: Transition,
        exit: Transition,
        flags: Int?,
        requestCode: Int?
    ) {
        val mutableBundle: Bundle = bundleParam ?: Bundle()
        mutableBundle.putSerializable("exit_transition_key", exit)
        val intent = Intent(this, cls).apply {
            putExtra("bundle_key", mutableBundle)
            if (flags != null) {
                addFlags(flags)
            }
        }
        if (requestCode == null) {
            startActivity(intent)
        } else {
            startActivityForResult(intent, requestCode)
        }
        overridePendingTransition(enter.enterId, enter.exitId)
    }
}
