/*
 * Runs the "my stuff" screen: it collects the user's programs from local storage and the API,
 * filters and orders them, wraps them as list items for the view, and routes taps to the matching
 * screen. onCreate reads the tracking settings and saved program states, registers the broadcast
 * listener and arms a one-shot loader, which onViewCreated runs after setupData. Program, banner
 * and user-update callbacks all go through updateProgramsAndUI, which rebuilds mProgramsList and
 * then hands that same list to the home controller's banner display. Broadcasts can swap the user,
 * open a program, re-read tracking state or reload store programs, and the click handlers read
 * whatever mProgramsList currently holds.
 */
package com.ralrera.ralrera.controllers

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle

import com.ralrera.ralrera.R
import com.ralrera.ralrera.activities.CustomPlanActivity
import com.ralrera.ralrera.activities.InternalBrowserActivity
import com.ralrera.ralrera.activities.ProgramActivity
import com.ralrera.ralrera.activities.VSUActivity
import com.ralrera.ralrera.adapters.baseAdapter.AdapterClickItem
import com.ralrera.ralrera.adapters.baseAdapter.RecyclerItem
import com.ralrera.ralrera.api.APIService
import com.ralrera.ralrera.app.VSApp
import com.ralrera.ralrera.billing.IAPService
import com.ralrera.ralrera.broadcastService.BroadcastListener
import com.ralrera.ralrera.broadcastService.BroadcastService
import com.ralrera.ralrera.constants.Events
import com.ralrera.ralrera.constants.Params
import com.ralrera.ralrera.constants.StateTracking
import com.ralrera.ralrera.constants.Transition
import com.ralrera.ralrera.constants.WorkoutLocation
import com.ralrera.ralrera.controllers.interfaces.HomeController
import com.ralrera.ralrera.controllers.interfaces.MyStuffController
import com.ralrera.ralrera.environment.Env
import com.ralrera.ralrera.extentions.getAllPrograms
import com.ralrera.ralrera.extentions.getProgramStates
import com.ralrera.ralrera.extentions.getSettings
import com.ralrera.ralrera.fragments.interfaces.MyStuffView
import com.ralrera.ralrera.library.interfaces.VSFragmentView
import com.ralrera.ralrera.library.interfaces.VSParentController
import com.ralrera.ralrera.library.network.handlers.GetMobileBannersHandler
import com.ralrera.ralrera.library.network.handlers.GetProgramsHandler
import com.ralrera.ralrera.library.network.handlers.GetQuestionnaireStatusHandler
import com.ralrera.ralrera.library.network.models.VSNetworkError
import com.ralrera.ralrera.library.system.VSSystem
import com.ralrera.ralrera.logService.LogService
import com.ralrera.ralrera.models.MobileBanner
import com.ralrera.ralrera.models.Program
import com.ralrera.ralrera.models.ProgramListItem
import com.ralrera.ralrera.models.ProgramStates
import com.ralrera.ralrera.models.QuestionnaireStatus
import com.ralrera.ralrera.models.User
import com.ralrera.ralrera.storage.LocalStorage

import java.util.ArrayDeque

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Serves as the program-list handler, the banner handler, the questionnaire-status handler and the
 * broadcast delegate, so network responses and broadcasts come back into this one object.
 */
class MyStuffControllerImpl(
    viewParam: VSFragmentView,
    parent: VSParentController,
    private val mStorageService: LocalStorage,
    private val apiService: APIService,
    private val inAppPurchaseService: IAPService,
    private val broadcastService: BroadcastService,
    private val logService: LogService
) : MyStuffController,
    GetProgramsHandler,
    GetMobileBannersHandler,
    GetQuestionnaireStatusHandler,
    BroadcastListener.Delegate {
    /**
     * Set in onCreate and cleared by its own body after the first run, so only the first
     * onViewCreated shows stored programs and starts a refresh.
     */
    private var loadPrograms: ((() -> Unit))? = null

    /**
     * Both casts run at construction and throw ClassCastException if the view is not a MyStuffView
     * or the parent is not a HomeController.
     */
    private val view: MyStuffView = viewParam as MyStuffView
    private val homeController: HomeController = parent as HomeController

    /**
     * Throws at construction when there is no current user; the update_user_success broadcast
     * later replaces this value.
     */
    private var user: User = apiService.getCurrentUser()!!

    /**
     * Passed as the extra data map with every error log from onError.
     */
    private val logData: HashMap<String, Any> = hashMapOf()

    override val storageService: LocalStorage
        get() = mStorageService

    /**
     * Holds program items and possibly a MobileBanner, which removeBannerFromRecyclerView expects
     * at index 0; programsList returns this same instance typed as read-only, so later edits show
     * through it.
     */
    private var mProgramsList: ArrayList<RecyclerItem> = arrayListOf()
    override val programsList: List<RecyclerItem>
        get() = mProgramsList

    /**
     * Mirrors the shouldTrackState setting; when false, list items get no states and tapping a
     * program never resumes a saved session.
     */
    private var isTracking: Boolean = true
    private var programsStates = ProgramStates()

    /**
     * Listens for five actions; registered in onCreate and unregistered in onDestroy, so
     * broadcasts only arrive between those calls.
     */
    private val listener: BroadcastListener = BroadcastListener(
        this,
        IntentFilter().also {
            it.addAction("action.ralrera.restore_purchase")
            it.addAction("action.ralrera.purchase_error")
            it.addAction("action.ralrera.start_program")
            it.addAction("action.ralrera.update_user_success")
            it.addAction("action.ralrera.update_settings")
        }
    )

    companion object {
        /*
         * Programs that are opened in CustomPlanActivity instead of the internal browser.
         */
        private val customPlanPrograms: Array<String> = arrayOf(
            "gold-coaching-program",
            "platinum-coaching-program",
            "custom-diet-plan",
            "ralrera-boost-questionnaire",
            "ralrera-accelerator-program",
            "ralrera-elite-program",
            "custom-training-and-diet-plan"
        )

        // Abilities that are dropped from the list unless the user is allowed to use them.
        private val toFilterOut = arrayOf(
            "custom-diet-plan",
            "custom-training-and-diet-plan",
            "vsu"
        )
    }

    override fun onCreate() {
        super.onCreate()
        isTracking = mStorageService.getSettings().shouldTrackState
        programsStates = mStorageService.getProgramStates()
        loadPrograms = { updateProgramsAndUI(mStorageService.getAllPrograms()); onSwipeRefresh(); loadPrograms = null }

        broadcastService.register(listener)
    }

    override fun onDestroy() {
        super.onDestroy()
        broadcastService.unregister(listener)
    }

    override fun onViewCreated() {
        super.onViewCreated()
        setupData()
        // Invokes the loader only while it is non-null, so it runs once per controller.
        loadPrograms?.let { it() }
    }

    /**
     * Refetches on every resume and asks for questionnaire status, whose handler may show the
     * questionnaire dialog.
     */
    override fun onResume() {
        setupData()
        apiService.getQuestionnaireStatus(this)
        homeController.toggleProgressBar(false)
    }

    // GetProgramsHandler
    override fun onError(error: VSNetworkError) {
        // Serves as the error callback for every request this controller sends with itself as
        // handler, and it stops both the progress bar and the swipe spinner.
        logService.error(error.toString(), logData)
        homeController.toggleProgressBar(false)
        view.completeSwipe()
        view.displayInfoAlert(
            error.title,
            error.message,
            VSSystem.getString(
                R.string.ok_button
            )

        )
    }

    override fun onGetProgramsSuccess(programs: List<Program>) {
        updateProgramsAndUI(programs)
    }

    /**
     * For example, "custom-diet-plan" is removed when isUserAllowed is false and kept when it is
     * true, while "supplement-guide" is removed in every case.
     */
    private fun updateProgramsAndUI(list: List<Program>) {
        /*
         * Drops hidden programs, then shows only the ones the user is allowed to open or trial.
         */

        val filteredPrograms = list.filterNot {
            (toFilterOut.contains(it.ability) && !it.isUserAllowed) ||
                    (it.ability == "supplement-guide")
        }

        // Only the first half of the partition is shown, so a program with isUserAllowed false but
        // isTrial true is still listed, while one with both false is hidden.
        val (customPlanAllowed, customPlanNotAllowed) =
            filteredPrograms.partition { (it.isUserAllowed || it.isTrial) }

        this.updateViewPrograms(userPrograms = customPlanAllowed)

        homeController.toggleProgressBar(false)
        // Runs after updateViewPrograms because that call cleared and refilled mProgramsList, and
        // the banner display receives the freshly built list.
        prepareBanners()
        view.completeSwipe()
    }

    /**
     * Shows the dialog at most once per questionnaire route name for as long as VSApp.shownDialogs
     * keeps it, and only when the current user owns the program behind that route; a missing route
     * name becomes "".
     */
    override fun onGetQuestionnaireStatusSuccess(questionnaireStatus: QuestionnaireStatus) {
        val programRouteName = questionnaireStatus.questionnaire?.routeName ?: ""
        if (!questionnaireStatus.showFillQuestionnaireDialog()) return
        if (VSApp.shownDialogs.contains(programRouteName)) return
        val user = apiService.getCurrentUser() ?: return
        val program = user.ownsProgram(programRouteName) ?: return
        // Records the route before the dialog is displayed, so repeated status responses on later
        // resumes skip it.
        VSApp.shownDialogs.add(programRouteName)
        view.displayQuestionnaireAlert(
            VSSystem.getString(R.string.get_connected_with_a_coach),
            VSSystem.getString(R.string.to_get_started_on_your_custom_plan, program.title),
            VSSystem.getString(R.string.you_wish_to_wait_to_get_started_on_your_cdp_must_come_back),
            VSSystem.getString(R.string.fill_out_questionnaire), program.memberLink
        )
    }

    // GetMobileBannersHandler
    override fun onGetMobileBannersSuccess() {
        // Banner arrival rebuilds the list from stored programs rather than from a network
        // response.
        updateProgramsAndUI(mStorageService.getAllPrograms())
    }

    override fun onSwipeRefresh() {
        setupData()
    }
    /*
     * PRIVATE
     */

    private fun updateViewPrograms(userPrograms: List<Program>) {
        /*
         * handles updating RecyclerView with latest programs and program states
         *
         * Order: elite programs, then custom plans, then all other programs sorted
         */
        val customPlanList = userPrograms.filter { it.isCustomPlan }
        val elitePrograms = userPrograms.filter { it.ability == "ralrera-elite-program".lowercase() }
        val freeTraining: ArrayList<Program> = arrayListOf()
        // The remaining programs are sorted by four checks in order, and the first check on which
        // two programs differ decides: the program for which the check is false comes first. For
        // example, "vsu" beats any other ability, then programs with a saved state beat ones
        // without, trackable beats untrackable, and non-trial beats trial.
        val zoomPrograms = userPrograms
            .filterNot { it.isCustomPlan || it.ability == "ralrera-elite-program".lowercase() }
            .sortedWith(object : Comparator<Program> {
                override fun compare(o1: Program, o2: Program): Int {
                    val checks = listOf<(Program) -> Boolean>(
                        { it.ability != "vsu" },
                        { programsStates.map[it.ability] == null },
                        { !it.canBeTracked() },
                        { it.isTrial }
                    )

                    // programs for which a check is false come first
                    checks.forEach {
                        val first = it.invoke(o1)
                        val second = it.invoke(o2)
                        if (first && !second) return 1
                        if (second && !first) return -1
                    }
                    // Returning 0 when all checks tie means sortedWith, being stable, keeps the
                    // input order for such programs.
                    return 0
                }
            })

        freeTraining.addAll(zoomPrograms)

        val sortedPrograms: ArrayList<Program> = arrayListOf()
        sortedPrograms.apply {
            addAll(elitePrograms)
            addAll(customPlanList)
            addAll(freeTraining)
        }

        // Clearing also drops any banner, which prepareBanners is expected to restore.
        mProgramsList.clear()

        // With tracking off each item gets null instead of a clone of the states.
        val trackedStates: ProgramStates? = if (isTracking) {
            programsStates.clone()
        } else {
            null
        }
        sortedPrograms
            .map {
                // The gender comes from the stored user, which update_user_success refreshes.
                ProgramListItem(it, user.meta.gender, trackedStates)
            }.forEach {
                mProgramsList.add(it)
            }

        view.updatePrograms(mProgramsList)
    }

    // AdapterClick

    override fun onClick(position: Int, item: AdapterClickItem?) {
        // A row click is either a banner, handled by the home controller, or a program, which is
        // routed by onProgramClicked.
        if (item is MobileBanner) {
            homeController.handleBannerAction(item)
        } else if (item is ProgramListItem) {
            onProgramClicked(item.program)
        }
    }

    override fun onClick(position: Int, id: Int) {
        // Only the banner close button is handled; other view ids are ignored.
        if (id == R.id.banner_close) {
            removeBannerFromRecyclerView(position)
        }
    }

    private fun removeBannerFromRecyclerView(position: Int) {
        // The banner is looked up by the "my-stuff" location, not by position; if none is found,
        // neither storage nor the list changes.
        val mobileBanner = homeController.getMobileBannerByLocation("my-stuff")
        mobileBanner?.let {
            homeController.removeBannerFromLocalStorage(it)

            // The local list drops its first element only when it is a MobileBanner, while the
            // view removes the item at the clicked position.
            if (mProgramsList.first() is MobileBanner) {
                mProgramsList.removeAt(0)
            }
            view.removeRecyclerItem(position)
        }
    }

    private fun onProgramClicked(program: Program, enter: Transition? = null) {
        // Nothing opens offline, not even S3 links or native workouts.
        if (!view.isNetworkAvailable()) {
            view.displayInfoAlert(
                VSSystem.getString(R.string.error_title),
                VSSystem.getString(R.string.internet_connection_error_message),
                VSSystem.getString(R.string.ok_button)
            )
            return
        }

        // S3 links are opened as they are, without the base URL, and skip every rule below.
        if (VSSystem.isS3Url(program.memberLink) && program.isUserAllowed) {
            viewProgram(program.ability, program.memberLink, enter = enter)
            return
        }

        // memberLink is treated as a path relative to the current environment's base URL.
        val urlStr = Env.current.baseUrl + program.memberLink

        // The first matching branch wins: an elite program with a saved state opens
        // CustomPlanActivity rather than resuming, and a program that is neither allowed nor on
        // trial and matches no earlier branch does nothing.
        when {
            customPlanPrograms.contains(program.ability) -> {
                // push custom plan screen, elite included
                homeController.push(
                    CustomPlanActivity::class.java, CustomPlanActivity.createBundle(urlStr)
                )
            }
            program.ability == "vsu" -> {
                homeController.push(VSUActivity::class.java)
            }
            program.ability == "move" -> {
                viewNativeWorkout(program.ability)
            }
            // Resuming needs both tracking turned on and a saved state for this ability.
            isTracking && programsStates.map.containsKey((program.ability)) -> {
                resumeProgram(program.ability, enter = enter)
            }
            program.isUserAllowed || program.isTrial -> {
                // push generic webview
                viewProgram(program.ability, urlStr, enter = enter)
            }
        }
    }

    override fun onReceive(context: Context?, intent: Intent?) {

        // A null intent or null action is ignored.
        intent?.also { intent ->
            when (intent.action ?: return) {
                "action.ralrera.update_user_success" -> {
                    val user = apiService.getCurrentUser()
                    if (user != null) {
                        this.user = user
                        updateProgramsAndUI(storageService.getAllPrograms())
                    }
                }
                "action.ralrera.start_program" -> {
                    // The program is looked up in the list currently shown, so a program not shown
                    // here cannot be started by this broadcast.
                    val ability = intent.getStringExtra("ability_key") ?: return
                    val program = getSentProgram(ability) ?: return

                    // Switches to the first tab, then opens the program 400 ms later on the main
                    // thread with a slide-in transition.
                    homeController.selectNavIndex(0)

                    CoroutineScope(Dispatchers.Main).launch {
                        delay(400L)
                        onProgramClicked(program, Transition(R.anim.slide_in_from_right, 0))
                    }
                }
                "action.ralrera.update_settings" -> {
                    refreshTracking()
                }
                else -> {
                    /*
                     * restore and purchase error broadcasts reload the store programs
                     */
                    apiService.getStorePrograms(this)
                }
            }
        }
    }

    /**
     * Returns the first listed program with the given ability, or null when none matches.
     */
    private fun getSentProgram(ability: String): Program? {
        val programs = mProgramsList.mapNotNull {
            if (it is ProgramListItem) it.program else null
        }
        return programs.filter {
            it.ability == ability
        }.firstOrNull()
    }

    private fun viewProgram(
        ability: String,
        urlStr: String,
        previousStr: String = "",
        enter: Transition? = null
    ) {
        // A null transition uses the push overload without an animation argument.
        val bundle = InternalBrowserActivity.createBundle(ability, urlStr, previousStr)
        if (enter == null) {
            homeController.push(InternalBrowserActivity::class.java, bundle)
        } else {
            homeController.push(InternalBrowserActivity::class.java, bundle, enter)
        }
    }

    private fun viewNativeWorkout(ability: String) {
        val bundle = Bundle()
        // ProgramActivity reads the ability under the same "ability_key" that the start_program
        // broadcast uses.
        bundle.putString("ability_key", ability)
        homeController.push(ProgramActivity::class.java, bundle)
    }

    /**
     * getValue below throws if the ability has no saved state; onProgramClicked calls this only
     * after checking containsKey.
     */
    private fun resumeProgram(ability: String, enter: Transition? = null) {
        /*
         * LOGGING:
         * log the program name
         */
        logService.event(Events.ACCESS_PROGRAM, hashMapOf(Params.ABILITY.value to ability))

        // resume session
        val tracker: WorkoutLocation = this.programsStates.map.getValue(ability)
        // construct path states
        val paths = ArrayDeque<String>()
        // push puts "" at the head and addAll appends the paths after it. For example, a tracker
        // with ordinal 2 selects the third path list for the ability, and each entry gets the base
        // URL prefix.
        paths.push("")
        paths.addAll(StateTracking.pathMaps.getValue(ability)[tracker.ordinal].map { Env.current.baseUrl + it })
        val bundle = InternalBrowserActivity.createBundle(ability, paths)
        if (enter == null) {
            homeController.push(InternalBrowserActivity::class.java, bundle)
        } else {
            homeController.push(InternalBrowserActivity::class.java, bundle, enter)
        }
    }

    /*
     * Initial Fetches
     */
    private fun setupData() {
        // get mobile banners
        homeController.getBanners()
        // get workout data
        this.programsStates.map.clear()
        // The map was just cleared in place, so with tracking off the states stay empty; they are
        // reloaded from storage only when tracking is on.
        this.isTracking = mStorageService.getSettings().shouldTrackState
        if (this.isTracking) this.programsStates = mStorageService.getProgramStates()
        // get my stuff
        if (inAppPurchaseService.isReady()) {
            inAppPurchaseService.loadProducts()
        } else {
            apiService.getStorePrograms(this)
        }
    }

    /**
     * Rebuilds only if the tracking flag or the saved states map changed, and reuses the programs
     * already listed instead of fetching again.
     */
    private fun refreshTracking() {
        val currentSettings = mStorageService.getSettings()
        val newProgramStates = mStorageService.getProgramStates()
        if (this.isTracking == currentSettings.shouldTrackState &&
            this.programsStates.map == newProgramStates.map
        ) {
            return
        }

        this.isTracking = currentSettings.shouldTrackState
        this.programsStates = newProgramStates

        // Banner entries are skipped so only programs are re-sorted; prepareBanners then gives the
        // rebuilt list back to the banner display.
        val list = mProgramsList.mapNotNull {
            if (it is ProgramListItem) {
                it.program
            } else {
                null
            }
        }

        updateViewPrograms(list)
        prepareBanners()
    }

    private fun prepareBanners() {
        // Passes the live list itself, so the home controller works on the same list the view
        // shows.
        homeController.displayBanner("my-stuff", this.mProgramsList)
    }
}
