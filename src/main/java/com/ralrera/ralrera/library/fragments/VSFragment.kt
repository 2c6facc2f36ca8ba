/*
 * Base fragment that delegates lifecycle events and clicks to a controller built by
 * VSControllerFactory, and implements VSFragmentView by opening alerts, modals and toasts.
 * Subclasses must call createController before this class's onCreate reaches the controller,
 * because every lifecycle override touches the lateinit field and would throw if it were unset.
 * Most display methods do nothing when the fragment has no activity and pass the fragment itself
 * to Alerts or Modals. Network responses are routed through handleNetworkResponse, which manages
 * the progress bar and turns failures into error alerts.
 */
package com.ralrera.ralrera.library.fragments

import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout
import com.ralrera.ralrera.R
import com.ralrera.ralrera.api.responses.ResponseWrapper
import com.ralrera.ralrera.app.VSApp
import com.ralrera.ralrera.constants.ControllerType
import com.ralrera.ralrera.library.alerts.Alerts
import com.ralrera.ralrera.library.alerts.actionSheetAlert.ActionSheetOptions
import com.ralrera.ralrera.library.alerts.optionsSelectAlert.OptionSelectData
import com.ralrera.ralrera.library.alerts.sliderAlert.SliderAlertData
import com.ralrera.ralrera.library.interfaces.VSController
import com.ralrera.ralrera.library.interfaces.VSControllerFactory
import com.ralrera.ralrera.library.interfaces.VSFragmentView
import com.ralrera.ralrera.library.interfaces.VSParentController
import com.ralrera.ralrera.library.modals.Modals
import com.ralrera.ralrera.library.system.VSSystem
import com.ralrera.ralrera.models.DateData
import com.ralrera.ralrera.models.Offer

abstract class VSFragment<ControllerT: VSController> : BaseFragment(), View.OnClickListener {
    protected lateinit var controller: ControllerT
    private var progressDisplay: RelativeLayout? = null

    /**
     * The controller receives the fragment arguments, which may be null, right after it is built.
     */
    protected fun createController(type: ControllerType, view: VSFragmentView, parent: VSParentController) {
        controller = VSControllerFactory.build(type, view, parent) as ControllerT
        controller.setParams(arguments)
    }

    /**
     * Each lifecycle override calls super first and then forwards the event to the controller.
     */
    override fun onResume() {
        super.onResume()
        controller.onResume()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        controller.onCreate()
    }

    override fun onDestroy() {
        super.onDestroy()
        controller.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        controller.onViewCreated()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        controller.onViewDestroy()
    }

    /**
     * On Click Handlers
     */
    override fun onClick(v: View?) {
        // Clicks are forwarded to the controller by view id only.
        if(v == null) return
        controller.onClick(v.id)
    }

    override fun toggleButtonShow(resId: Int, isVisible: Boolean) {
        val button = view?.findViewById<View>(resId)
        // INVISIBLE keeps the button's layout space; if the view is not created yet, nothing
        // happens.
        button?.visibility = if(isVisible) View.VISIBLE else View.INVISIBLE
    }

    /**
     * Progress Bar
     */

    override fun toggleProgressBar(isEnabled: Boolean, backgroundResId: Int?) =
        controller.toggleProgressBar(isEnabled, backgroundResId)

    override fun toggleButton(resId: Int, isEnabled: Boolean) {
        view?.findViewById<View>(resId)?.isEnabled = isEnabled
    }

    override fun displayActionSheet(
        requestCode: Int,
        actionSheetOptions: ActionSheetOptions
    ) {
        activity?.let {
            Alerts.actionSheet(it, requestCode, actionSheetOptions, this)
        }
    }

    override fun displayInfoAlert(
        title: String,
        message: String,
        buttonTitle: String,
        requestCode: Int?
    ) {
        activity?.let {
            Alerts.info(it, title, message, buttonTitle, this, requestCode)
        }
    }

    override fun displayQuestionnaireAlert(
        title: String,
        message: String,
        noteMessage: String,
        buttonTitle: String,
        questionnaireUrl: String,
        requestCode: Int?
    ) {
        activity?.let {
            Alerts.actionQuestionnaire(
                it, title, message, noteMessage, buttonTitle, this, requestCode, questionnaireUrl
            )
        }
    }

    override fun displayActionCancelAlert(
        requestCode: Int,
        title: String,
        message: String,
        cancelButton: String,
        acceptButton: String,
        isDestructive: Boolean
    ) {
        // Unlike its siblings, this uses requireActivity, which throws IllegalStateException when
        // the fragment is detached instead of skipping the alert.
        Alerts.actionCancel(requireActivity(), requestCode, title, message, cancelButton, acceptButton, isDestructive, this)
    }

    override fun displayOptionSelectAlert(
        requestCode: Int,
        title: String,
        acceptButton: String,
        data: OptionSelectData
    ) {
        activity?.let {
            Alerts.optionMultiSelect(it, requestCode, title, acceptButton, data, this)
        }
    }

    fun displaySliderAlert(
        requestCode: Int,
        title: String,
        acceptButton: String,
        alertData: SliderAlertData
    ) {
        activity?.let {
            Alerts.slider(it, requestCode, title, acceptButton, alertData, this)
        }
    }

    override fun displayDateSelectAlert(
        requestCode: Int,
        title: String,
        acceptButton: String,
        dateData: DateData
    ) {
        activity?.let {
            Alerts.dateSelect(it, requestCode, title, acceptButton, dateData, this)
        }
    }

    override fun displayConfirmPurchaseAlert(requestCode: Int, data: Offer) {
        activity?.let {
            Alerts.confirmPurchase(it, requestCode, data, this)
        }
    }

    override fun pushOptionSelectModal(requestCode: Int, modalData: OptionSelectData) {
        activity?.let {
            Modals.optionSelect(it, requestCode, modalData, this)
        }
    }

    override fun displayNetworkError(location: String) {
        // The progress bar is hidden before the alert so it does not remain under the error.
        toggleProgressBar(false)
        displayInfoAlert(
            VSSystem.getString(R.string.error_title),
            VSSystem.getString(R.string.detailed_network_error_message, location),
            VSSystem.getString(R.string.ok_button)
        )
    }

    override fun displayGenericError(location: String, code: Int?, message: String?) {
        toggleProgressBar(false)
        displayInfoAlert(
            VSSystem.getString(R.string.error_title),
            VSSystem.getString(R.string.detailed_generic_error_message, location, code.toString(), message.toString()),
            VSSystem.getString(R.string.ok_button)
        )
    }

    override fun <T> handleNetworkResponse(
        response: ResponseWrapper<T>,
        location: String,
        onSuccess: ((ResponseWrapper.Success<T>) -> Unit)?
    ) {
        // The bar is shown first, and the error and success branches below each hide it again.
        toggleProgressBar(true)

        if(response is ResponseWrapper.NetworkError) {
            // displayNetworkError hides the progress bar itself.
            displayNetworkError(location)
        } else if(response is ResponseWrapper.GenericError) {
            // A 401 shows no alert but still hides the bar; any other code, e.g. 500, shows the
            // location, code and error message.
            if(response.code != 401) {
                displayGenericError(location, response.code, response.error?.message)
            }
            toggleProgressBar(false)
        } else if(response is ResponseWrapper.Success) {
            // The bar is hidden before onSuccess runs, so the callback may show it again for
            // follow-up work.
            toggleProgressBar(false)
            onSuccess?.invoke(response)
        }
    }

    override fun toast(text: String, type: Alerts.Companion.ToastType) {
        // Toasts use VSApp.context rather than the fragment's activity.
        Alerts.toast(VSApp.context, text, type)
    }

    override fun toast(resId: Int, type: Alerts.Companion.ToastType) {
        Alerts.toast(VSApp.context, resId, type)
    }
}
