/*
 * Contract shared by the activity and fragment views: alerts and modals keyed by request codes,
 * handling of wrapped network responses, toasts, and toggles for buttons and the progress bar.
 * VSActivityView, VSFragmentView and ImageProcessorView extend it. Only the two direct-reply hooks
 * have default bodies, which are empty; every other member must be implemented.
 */
package com.ralrera.ralrera.library.interfaces

import com.ralrera.ralrera.api.responses.ResponseWrapper
import com.ralrera.ralrera.library.alerts.Alerts
import com.ralrera.ralrera.library.alerts.actionSheetAlert.ActionSheetOptions
import com.ralrera.ralrera.library.alerts.optionsSelectAlert.OptionSelectData
import com.ralrera.ralrera.models.DateData
import com.ralrera.ralrera.models.Offer

interface VSView {

    fun pushOptionSelectModal(requestCode: Int,
                              modalData: OptionSelectData)

    /**
     * onSuccess receives the ResponseWrapper.Success case and may be omitted; location is a plain
     * string, as it is for displayGenericError and displayNetworkError.
     */
    fun <T> handleNetworkResponse(
        response: ResponseWrapper<T>,
        location: String,
        onSuccess: ((ResponseWrapper.Success<T>) -> Unit)? = null
    )

    /**
     * Both code and message are nullable, so implementations must handle an error that carries
     * neither.
     */
    fun displayGenericError(location: String,
                            code: Int?,
                            message: String?)

    fun displayNetworkError(location: String)

    /**
     * The request code is optional here and on the questionnaire alert, while the option, date,
     * action-sheet, purchase and action-cancel alerts require one.
     */
    fun displayInfoAlert(title: String,
                         message: String,
                         buttonTitle: String,
                         requestCode: Int? = null)

    fun displayQuestionnaireAlert(title: String,
                              message: String,
                              noteMessage: String,
                              buttonTitle: String,
                              questionnaireUrl: String,
                              requestCode: Int? = null)

    fun displayOptionSelectAlert(requestCode: Int,
                                 title: String,
                                 acceptButton: String,
                                 data: OptionSelectData)

    fun displayActionSheet(requestCode: Int,
                           actionSheetOptions: ActionSheetOptions)

    fun displayDateSelectAlert(requestCode: Int,
                               title: String,
                               acceptButton: String,
                               dateData: DateData)

    fun displayConfirmPurchaseAlert(requestCode: Int,
                                    data: Offer)

    fun displayActionCancelAlert(requestCode: Int,
                            title: String,
                            message: String,
                            cancelButton: String,
                            acceptButton: String,
                            isDestructive:Boolean = false)

    /**
     * The lambda receives the reply text as a String; the default body never calls it, so views
     * without direct-reply support need not override.
     */
    fun handleDirectReplyIntent(lambda: (message: String) -> Unit) {}

    fun sendDirectReplyConfirmation(title: String, confirmationMessage: String) {}

    /**
     * There are two overloads, one taking a string resource id and one taking literal text, and
     * both default to ToastType.NEUTRAL.
     */
    fun toast(resId: Int, type: Alerts.Companion.ToastType = Alerts.Companion.ToastType.NEUTRAL)

    fun toast(text: String, type: Alerts.Companion.ToastType = Alerts.Companion.ToastType.NEUTRAL)

    fun toggleButton(resId: Int, isEnabled: Boolean)

    fun toggleButtonShow(resId: Int, isVisible: Boolean)

    /**
     * Matches VSController.toggleProgressBar in signature and default, so the arguments line up
     * one to one.
     */
    fun toggleProgressBar(isEnabled: Boolean, backgroundResId: Int? = null)

}
