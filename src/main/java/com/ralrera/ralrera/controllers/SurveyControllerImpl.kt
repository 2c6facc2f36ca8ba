/*
 * Runs a six-page onboarding survey over one User object, then saves that user and routes to the
 * next screen. setParams builds page fragments whose resolvers and updaters all receive the same
 * current user object, and onPageChange makes every page re-read that shared state. Taps move
 * currentPage forward until the last page. A further tap checks user.isComplete() and sends
 * apiService.updateUser, whose callbacks arrive in onError or onUpdateUserSuccess. Closing needs
 * confirmation through request code 0, and a confirmed close logs out. A broadcast listener,
 * registered in onStart and unregistered in onDestroy, shows in-app notifications that arrive
 * during the survey.
 */
package com.ralrera.ralrera.controllers

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle

import com.ralrera.ralrera.R
import com.ralrera.ralrera.activities.HomeActivity
import com.ralrera.ralrera.activities.PostSurveyBundleSalesPageActivity
import com.ralrera.ralrera.activities.interfaces.SurveyView
import com.ralrera.ralrera.api.APIService
import com.ralrera.ralrera.broadcastService.BroadcastListener
import com.ralrera.ralrera.broadcastService.BroadcastService
import com.ralrera.ralrera.constants.Events
import com.ralrera.ralrera.controllers.interfaces.SurveyController
import com.ralrera.ralrera.deeplinkService.DeeplinkService
import com.ralrera.ralrera.extentions.inAppNotification
import com.ralrera.ralrera.extentions.isDeeplink
import com.ralrera.ralrera.fragments.surveyPagerFragments.optionSelectSurveyPagerFragment.LargeTextOptionSelectSurveyPageFragment
import com.ralrera.ralrera.fragments.surveyPagerFragments.optionSelectSurveyPagerFragment.OptionSelectFragmentData
import com.ralrera.ralrera.fragments.surveyPagerFragments.optionSelectSurveyPagerFragment.SmallTextOptionSelectSurveyPageFragment
import com.ralrera.ralrera.fragments.surveyPagerFragments.sliderSurveyPagerFragment.SliderFragmentData
import com.ralrera.ralrera.fragments.surveyPagerFragments.sliderSurveyPagerFragment.SliderSurveyPagerFragment
import com.ralrera.ralrera.fragments.surveyPagerFragments.surveyPagerFragment.SurveyPagerFragment
import com.ralrera.ralrera.library.interfaces.VSActivityView
import com.ralrera.ralrera.library.network.handlers.GetMobileSalesPagesHandler
import com.ralrera.ralrera.library.network.handlers.UpdateUserHandler
import com.ralrera.ralrera.library.network.models.VSNetworkError
import com.ralrera.ralrera.library.system.VSSystem
import com.ralrera.ralrera.library.util.Debug
import com.ralrera.ralrera.logService.LogService
import com.ralrera.ralrera.models.MobileSalesPage
import com.ralrera.ralrera.models.User
import com.ralrera.ralrera.storage.LocalStorage
import com.ralrera.ralrera.widgets.dataResolvers.alertResolvers.AlertGenderResolver
import com.ralrera.ralrera.widgets.dataResolvers.surveyResolvers.SurveyActivityResolver
import com.ralrera.ralrera.widgets.dataResolvers.surveyResolvers.SurveyAgeResolver
import com.ralrera.ralrera.widgets.dataResolvers.surveyResolvers.SurveyGoalResolver
import com.ralrera.ralrera.widgets.dataResolvers.surveyResolvers.SurveyHeightResolver
import com.ralrera.ralrera.widgets.dataResolvers.surveyResolvers.SurveyWeightResolver
import com.ralrera.ralrera.widgets.dataUpdaters.userUpdaters.AlertGoalUpdater
import com.ralrera.ralrera.widgets.dataUpdaters.userUpdaters.SurveyAgeUpdater
import com.ralrera.ralrera.widgets.dataUpdaters.userUpdaters.SurveyGenderUpdater
import com.ralrera.ralrera.widgets.dataUpdaters.userUpdaters.SurveyHeightUpdater
import com.ralrera.ralrera.widgets.dataUpdaters.userUpdaters.SurveyWeightUpdater
import com.ralrera.ralrera.widgets.dataUpdaters.userUpdaters.UserActivityUpdater

class SurveyControllerImpl(viewParam: VSActivityView, private val apiService: APIService, private val logService: LogService, private val storageService: LocalStorage, private val broadcastService: BroadcastService, private val deeplinkServiceImpl: DeeplinkService) : UpdateUserHandler, BroadcastListener.Delegate, SurveyController {
    /**
     * The cast runs at construction, so a view that does not implement SurveyView throws
     * ClassCastException here.
     */
    private val view = viewParam as SurveyView
    private var user: User
    /**
     * One-based page counter: logged page_key values use currentPage - 1 as a zero-based index,
     * while progress divides currentPage itself by the page count.
     */
    private var currentPage = 1
    /**
     * Set from the bundle in setParams; it only picks which completion event onUpdateUserSuccess
     * logs and is attached to page-change events.
     */
    private var isRedirect = false
    private val listener: BroadcastListener
    private val logData: HashMap<String, Any> = HashMap()

    init {
        // Throws if no current user exists, so the survey can only be built for a signed-in user.
        user = apiService.getCurrentUser()!!
        val filter = IntentFilter()
        // The same action string is matched in onReceive; both must change together.
        filter.addAction("action.ralrera.notification_received")
        listener = BroadcastListener(this, filter)
    }

    /**
     * Assigned only in setParams, so surveyFragments, progress, goToNextPage and onPageChange
     * throw UninitializedPropertyAccessException if used before setParams.
     */
    private lateinit var mFragments: Array<SurveyPagerFragment>

    companion object {
        // Passed to the close-confirmation alert and matched again in onResult to recognise its
        // answer.
        private const val CLOSE_REQUEST = 0
    }

    override val surveyFragments: Array<SurveyPagerFragment> get() {
        return mFragments
    }

    override fun setParams(bundle: Bundle?) {
        val user = bundle?.getSerializable("User")
        // A bundle value under "User" replaces the current user only if it really is a User; a
        // missing bundle or any other type keeps the user from apiService.
        this.user = if (user is User) user else this.user

        isRedirect = bundle?.getBoolean("is_survey_redirect_key", false) ?: false
        // Logs the first page as page_key 0 before any navigation.
        logService.event(Events.SURVEY_PAGE_CHANGE, hashMapOf("page_key" to currentPage - 1, "is_survey_redirect_key" to isRedirect))
        // Must follow the user assignment above, because each fragment's resolver and updater
        // capture this.user when created and would otherwise edit the old object.
        mFragments = createPageFragments()
        apiService.getMobileSalesPages(object : GetMobileSalesPagesHandler {
            override fun onError(error: VSNetworkError) {
            }

            override fun onGetMobileSalesPagesSuccess(mobileSalesPages: ArrayList<MobileSalesPage>) {

            }
        })
    }

    /**
     * All six option buttons and the continue button advance the same way, and any other id is
     * reported through Debug.exception without moving pages.
     */
    override fun onClick(id: Int) {
        when (id) {
            R.id.survey_option_zero_button,
            R.id.survey_option_one_button,
            R.id.survey_option_two_button,
            R.id.survey_option_three_button,
            R.id.survey_option_four_button,
            R.id.survey_option_five_button -> {
                goToNextPage()
            }
            R.id.fragment_survey_continue_button -> {
                goToNextPage()
            }
            else -> {
                // invalid
                Debug.exception("Invalid View Id", logService)
            }
        }
    }

    /**
     * After the interface's default handling, backing out shows the close confirmation rather than
     * leaving directly.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        onCloseClicked()
    }

    override fun onResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // The close confirmation uses request code 0; its OK calls exitSurvey without
        // completion, which logs the user out.
        if (requestCode == CLOSE_REQUEST && resultCode == Activity.RESULT_OK) {
            exitSurvey()
        } else if (requestCode == 1234) {
            val url = data?.getStringExtra("result_data_key") ?: return
            if (url.isDeeplink()) {
                deeplinkServiceImpl.redirect(url)
            } else {
                view.launchExternalBrowser(url)
            }
        }
    }

    override fun goToNextPage() {
        view.doHapticFeedback()
        // With six fragments, currentPage runs from 1 to 6. On page 6 the test 6 < 6 fails, so the
        // next tap goes to completion instead of paging.
        if (currentPage < mFragments.size) {
            currentPage++
            logService.updateUserData(user)
            logService.event(Events.SURVEY_PAGE_CHANGE, hashMapOf("page_key" to currentPage - 1, "is_survey_redirect_key" to isRedirect))
            view.goToNextPage()
            // Read after the increment, so moving from page 1 to page 2 reports 2 / 6 ≈ 0.33.
            view.updateProgress(progress)
        } else {
            onCompletedClicked()
        }
    }

    private fun onCloseClicked() {
        val title = VSSystem.getString(R.string.warning_title)
        val message = VSSystem.getString(R.string.logout_survey_warning_message)
        val okButton = VSSystem.getString(R.string.ok_button)
        val cancelButton = VSSystem.getString(R.string.cancel_button)
        // The alert's result returns through onResult with CLOSE_REQUEST, and only RESULT_OK leads
        // to exitSurvey and logout.
        view.displayActionCancelAlert(CLOSE_REQUEST, title, message, cancelButton, okButton)
    }

    private fun onCompletedClicked() {
        // An incomplete user only sees an info alert and stays on the last page; nothing is sent.
        if (!user.isComplete()) {
            val title = VSSystem.getString(R.string.unfinished_survey_error_title)
            val message = VSSystem.getString(R.string.unfinished_survey_error_message)
            val okButton = VSSystem.getString(R.string.ok_button)
            view.displayInfoAlert(title, message, okButton)
            return
        }

        view.toggleProgressBar(true)
        // The progress bar stays visible until onError or onUpdateUserSuccess hides it.
        apiService.updateUser(user, this)
    }

    override fun onError(error: VSNetworkError) {
        // logData is the field map, not the one built in displayPush.
        logService.error(error.toString(), logData)
        view.toggleProgressBar(false)
        val okButton = VSSystem.getString(R.string.ok_button)
        // The network error's own title and message are shown, leaving the user on the last page
        // to retry.
        view.displayInfoAlert(error.title, error.message, okButton)
    }

    override fun onUpdateUserSuccess() {
        // A redirected survey and the first onboarding survey are logged as different completion
        // events.
        logService.event(if (isRedirect) Events.COMPLETE_REDIRECT_SURVEY else Events.COMPLETE_ON_BOARDING_SURVEY)
        view.toggleProgressBar(false)
        exitSurvey(true)
    }

    override fun onPageChange() {
        // Every page, not only the visible one, re-reads from the shared user and refreshes, so an
        // answer made on one page shows on the others.
        for (fragment in mFragments) {
            fragment.resolveData()
            fragment.updateData()
        }
    }

    override fun onStart() {
        super.onStart()
        // Paired with the unregister in onDestroy, so notifications are only handled between start
        // and destroy.
        broadcastService.register(listener)
    }

    override fun onDestroy() {
        super.onDestroy()
        broadcastService.unregister(listener)
    }

    override val progress: Float get() {
        // Float division, e.g. page 3 of 6 gives 0.5 and the last page gives 1.0.
        return currentPage.toFloat() / mFragments.size
    }

    private fun exitSurvey(surveyWasCompleted: Boolean = false) {
        // The default false path is used by the close confirmation and signs the user out instead
        // of navigating.
        if (!surveyWasCompleted) {
            apiService.logout()
        } else {
            // A user with 3 or more programs goes home; with 0–2 programs the user goes to the
            // bundle sales page. Both clear the back stack.
            if (user.programs.size > 2) {
                view.pushClearStack(HomeActivity::class.java)
            } else {
                view.pushClearStack(PostSurveyBundleSalesPageActivity::class.java)
            }
        }
    }

    private fun createPageFragments() : Array<SurveyPagerFragment> {
        // This order is the page order shown, and the list's size (6) sets both when goToNextPage
        // finishes and the progress denominator.
        val pageFragments = ArrayList<SurveyPagerFragment>()
        pageFragments.add(createGetGenderFragment())
        pageFragments.add(createGetBirthdayFragment())
        pageFragments.add(createGetHeightFragment())
        pageFragments.add(createGetWeightFragment())
        pageFragments.add(createGetActivityFragment())
        pageFragments.add(createGetGoalFragment())
        return pageFragments.toTypedArray()
    }

    private fun createGetGenderFragment(): SurveyPagerFragment {
        val title = VSSystem.getString(R.string.survey_gender_title)
        val message = VSSystem.getString(R.string.survey_gender_message)
        // Option-select page whose resolver reads the user's gender and whose updater writes the
        // choice back to the same user.
        val fragmentData = OptionSelectFragmentData(AlertGenderResolver(this.user), SurveyGenderUpdater(this.user))
        return SmallTextOptionSelectSurveyPageFragment.newInstance(title, message, fragmentData)
    }
    private fun createGetBirthdayFragment(): SurveyPagerFragment {
        val title = VSSystem.getString(R.string.survey_birthday_title)
        val message = VSSystem.getString(R.string.survey_birthday_message)
        val fragmentData = OptionSelectFragmentData(SurveyAgeResolver(this.user), SurveyAgeUpdater(this.user))
        return SmallTextOptionSelectSurveyPageFragment.newInstance(title, message, fragmentData)
    }

    private fun createGetHeightFragment(): SurveyPagerFragment {
        val description = VSSystem.getString(R.string.height_label)
        val message = VSSystem.getString(R.string.survey_height_message)
        val resolver = SurveyHeightResolver(this.user)
        val updater = SurveyHeightUpdater(this.user)
        // The height slider passes an extra true flag that the weight slider leaves at its
        // default.
        val fragmentData = SliderFragmentData(resolver, updater, true)
        return SliderSurveyPagerFragment.newInstance(description, message, fragmentData)
    }

    private fun createGetWeightFragment(): SurveyPagerFragment {
        val description = VSSystem.getString(R.string.weight_label)
        val message = VSSystem.getString(R.string.survey_weight_message)
        val resolver = SurveyWeightResolver(this.user)
        val updater = SurveyWeightUpdater(this.user)
        val fragmentData = SliderFragmentData(resolver, updater)
        return SliderSurveyPagerFragment.newInstance(description, message, fragmentData)
    }

    private fun createGetActivityFragment(): SurveyPagerFragment {
        val title = VSSystem.getString(R.string.survey_activity_title)
        val message = VSSystem.getString(R.string.survey_activity_message)
        val fragmentData = OptionSelectFragmentData(SurveyActivityResolver(this.user), UserActivityUpdater(this.user))
        return SmallTextOptionSelectSurveyPageFragment.newInstance(title, message, fragmentData)
    }

    private fun createGetGoalFragment(): SurveyPagerFragment {
        val title = VSSystem.getString(R.string.survey_goal_title)
        val message = VSSystem.getString(R.string.survey_goal_message)
        // Only the goal page uses the large-text option layout.
        val fragmentData = OptionSelectFragmentData(SurveyGoalResolver(this.user), AlertGoalUpdater(this.user))
        return LargeTextOptionSelectSurveyPageFragment.newInstance(title, message, fragmentData)
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        // Intents without an action are ignored, and actions other than the notification one fall
        // through the when with no effect.
        if (intent?.action == null) { return }
        when (intent.action) {
            "action.ralrera.notification_received" -> {
                displayPush()
            }
        }
    }

    private fun displayPush() {
        // The stored notification is read and then cleared, so each one is handled once even if
        // several broadcasts arrive.
        val ralreraNotification = storageService.inAppNotification ?: return
        storageService.inAppNotification = null
        val logData = HashMap<String, Any>()
        logData.put("title", ralreraNotification.title)
        logData.put("body", ralreraNotification.body)
        logService.event(Events.OPENED_PUSH_NOTIFICATION, logData)
        // Notifications without a URL to show, or with a deep link, go to the in-app display with
        // request code 1234, and its result comes back through onResult. Only a shown,
        // non-deeplink URL opens the browser directly. For example, shouldShowUrl true, actionUrl
        // set and isDeepLink false leads to the browser.
        if (!ralreraNotification.shouldShowUrl || ralreraNotification.actionUrl == null || ralreraNotification.isDeepLink) {
            view.displayPush(ralreraNotification, 1234)
        } else if (ralreraNotification.actionUrl != null) {
            view.launchExternalBrowser(ralreraNotification.actionUrl!!)
        }
    }
}
