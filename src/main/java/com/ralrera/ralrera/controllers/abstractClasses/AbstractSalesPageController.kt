/*
 * Base for sales page controllers. After a purchase it reloads the store programs and saves them,
 * then requests the user and the questionnaire status with this object as handler. The user
 * callback closes the page with an OK result, but only while isActive is true; this class reads
 * that flag and never sets it. The questionnaire callback may show a coach questionnaire alert, at
 * most once per route name tracked in VSApp.
 */
package com.ralrera.ralrera.controllers.abstractClasses

import android.app.Activity
import android.content.Intent

import com.ralrera.ralrera.R
import com.ralrera.ralrera.activities.interfaces.SalesPageView
import com.ralrera.ralrera.api.APIService
import com.ralrera.ralrera.app.VSApp
import com.ralrera.ralrera.controllers.interfaces.SalesPageController
import com.ralrera.ralrera.extentions.setAllPrograms
import com.ralrera.ralrera.library.alerts.Alerts
import com.ralrera.ralrera.library.interfaces.VSActivityView
import com.ralrera.ralrera.library.network.handlers.GetProgramsHandler
import com.ralrera.ralrera.library.network.handlers.GetQuestionnaireStatusHandler
import com.ralrera.ralrera.library.network.handlers.GetUserHandler
import com.ralrera.ralrera.library.network.models.VSNetworkError
import com.ralrera.ralrera.library.system.VSSystem
import com.ralrera.ralrera.models.Program
import com.ralrera.ralrera.models.QuestionnaireStatus
import com.ralrera.ralrera.models.User
import com.ralrera.ralrera.storage.LocalStorage

abstract class AbstractSalesPageController(viewParam: VSActivityView, private val storageService: LocalStorage, private val apiService: APIService) : SalesPageController, GetProgramsHandler, GetQuestionnaireStatusHandler, GetUserHandler {
    protected val view: SalesPageView = (viewParam as SalesPageView)
    protected var isActive = false

    /**
     * The !! makes construction throw NullPointerException when there is no current user.
     */
    private var user: User = apiService.getCurrentUser()!!

    protected fun onSuccessfulPurchase() {
        view.toggleProgressBar(true)
        view.toast(R.string.purchase_success_toast, Alerts.Companion.ToastType.SUCCESS)
        apiService.getStorePrograms(this)
    }

    /**
     * Programs are stored before the follow-up requests start.
     */
    override fun onGetProgramsSuccess(programs: List<Program>) {
        storageService.setAllPrograms(programs)
        apiService.getUser(this)
        apiService.getQuestionnaireStatus(this)
    }

    override fun onGetUserSuccess() {
        // When inactive, the method returns before hiding the progress bar or closing the page.
        if (!isActive) return

        view.toggleProgressBar(false)

        val intent = Intent()
        intent.putExtra("result_type_key", "page_key")
        (view as VSActivityView).popWithResult(Activity.RESULT_OK, intent)
    }

    /**
     * Hides the progress bar and shows the error's message as a toast.
     */
    override fun onError(error: VSNetworkError) {
        view.toggleProgressBar(false)
        view.toast(error.message)
    }

    override fun onGetQuestionnaireStatusSuccess(questionnaireStatus: QuestionnaireStatus) {
        val routeName = questionnaireStatus.questionnaire?.routeName ?: ""
        if (!questionnaireStatus.showFillQuestionnaireDialog()) return

        // The set lives on VSApp, so other code that checks the same set also sees each route as
        // already shown.
        if (VSApp.shownDialogs.contains(routeName)) return

        val mUser = apiService.getCurrentUser() ?: return
        // Continues only if the user owns a program for this route; that program's title and
        // member link fill the alert.
        val program = mUser.ownsProgram(routeName) ?: return

        // The route is recorded before the alert is displayed.
        VSApp.shownDialogs.add(routeName)
        view.displayQuestionnaireAlert(VSSystem.getString(R.string.get_connected_with_a_coach), VSSystem.getString(R.string.to_get_started_on_your_custom_plan, program.title), VSSystem.getString(R.string.you_wish_to_wait_to_get_started_on_your_cdp_must_come_back), VSSystem.getString(R.string.fill_out_questionnaire), program.memberLink)
    }
}
