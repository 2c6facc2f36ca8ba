/*
 * Drives a program screen: it loads a member-portal program for an ability, turns its home and
 * HIIT plans into card sections, and routes card taps and deep links to workouts, PDFs,
 * supplements, program pages or sales pages. setParams must supply the ability before
 * loadTrainingPlans can fetch anything, and the fetched program is kept in mProgram for later
 * taps, resets and section building. Broadcasts for completed workouts and deep links arrive
 * through a listener that is registered in onCreate and unregistered in onDestroy. Side-menu and
 * reset-confirmation results come back through onResult and are told apart by request code.
 */
package com.ralrera.ralrera.controllers

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Bundle

import com.ralrera.ralrera.R
import com.ralrera.ralrera.activities.CustomPlanActivity
import com.ralrera.ralrera.activities.InternalBrowserActivity
import com.ralrera.ralrera.activities.SalesPageActivity
import com.ralrera.ralrera.activities.SideMenuActivity
import com.ralrera.ralrera.activities.SupplementDetailActivity
import com.ralrera.ralrera.activities.SupplementListActivity
import com.ralrera.ralrera.activities.interfaces.ProgramView
import com.ralrera.ralrera.api.APIService
import com.ralrera.ralrera.broadcastService.BroadcastListener
import com.ralrera.ralrera.broadcastService.BroadcastService
import com.ralrera.ralrera.constants.CampaignType
import com.ralrera.ralrera.constants.SideMenuType
import com.ralrera.ralrera.constants.Survey
import com.ralrera.ralrera.constants.Transition
import com.ralrera.ralrera.constants.WorkoutLocation
import com.ralrera.ralrera.controllers.interfaces.ProgramController
import com.ralrera.ralrera.environment.Env
import com.ralrera.ralrera.extentions.getAllPrograms
import com.ralrera.ralrera.extentions.getCampaigns
import com.ralrera.ralrera.extentions.getMobileSalesPages
import com.ralrera.ralrera.extentions.getProgramByAbility
import com.ralrera.ralrera.extentions.getProgramStates
import com.ralrera.ralrera.extentions.getUser
import com.ralrera.ralrera.extentions.setProgramStates
import com.ralrera.ralrera.library.alerts.actionSheetAlert.ActionSheetButtonData
import com.ralrera.ralrera.library.alerts.actionSheetAlert.ActionSheetOptions
import com.ralrera.ralrera.library.interfaces.VSActivityView
import com.ralrera.ralrera.library.network.handlers.GetMemberPortalHandler
import com.ralrera.ralrera.library.network.handlers.GetMobileSalesPagesHandler
import com.ralrera.ralrera.library.network.handlers.ResetWorkoutHandler
import com.ralrera.ralrera.library.network.models.VSNetworkError
import com.ralrera.ralrera.library.system.VSSystem
import com.ralrera.ralrera.models.CardData
import com.ralrera.ralrera.models.CardSection
import com.ralrera.ralrera.models.MobileSalesPage
import com.ralrera.ralrera.models.Program
import com.ralrera.ralrera.models.PurchasableProgram
import com.ralrera.ralrera.models.SectionGroup
import com.ralrera.ralrera.models.StringRecyclerItem
import com.ralrera.ralrera.models.TrainingPlan
import com.ralrera.ralrera.storage.LocalStorage

/**
 * The class is also both network handlers, so it passes itself as the callback for getMemberPortal
 * and resetWorkout, and a failure from either call ends in the same onError.
 */
class ProgramControllerImpl(viewParam: VSActivityView,
                            private val apiService: APIService,
                            private val storageService: LocalStorage,
                            private val broadcastService: BroadcastService):
        ProgramController,
        GetMemberPortalHandler,
        ResetWorkoutHandler,
        BroadcastListener.Delegate {

    companion object {
        /**
         * onResult uses these request codes to tell a side-menu result from a reset action-sheet
         * result.
         */
        private val SIDE_MENU_REQUEST = 2002
        private val RESET_PROGRAM_REQUEST = 2003
        /**
         * For the reset action sheet, a result code equal to this value counts as accepting its
         * single "Yes" button.
         */
        private val ACCEPT_RESET_PROGRAM_INDEX = -1
        /**
         * An ability listed here opens CustomPlanActivity with the member link instead of the
         * internal browser.
         */
        private val customPlanPrograms: Array<String> = arrayOf("platinum-coaching-program", "custom-diet-plan", "custom-training-and-diet-plan")
        /**
         * Maps an ability to a pair of program key and workout location. workoutCompleted stores
         * key to location in the local program states, and resetWorkout removes the key again; for
         * "move" it stores "move" to WorkoutLocation.HOME.
         */
        private val nativePrograms: Map<String, Array<Any>> = mapOf("move" to arrayOf("move", WorkoutLocation.HOME))
    }

    private val view: ProgramView
    private val listener: BroadcastListener

    private var mProgram: Program? = null
    private var mAbility: String? = null
    private var gender: String

    /**
     * Gate for card taps: onCardTap closes it once a known link host is chosen, and only onResume
     * or an unrecognised host opens it again, so repeated taps during navigation are ignored.
     */
    private var canAcceptClick = true

    init {
        // viewParam must also implement ProgramView, otherwise the cast throws when the controller
        // is built.
        view = viewParam as ProgramView
        // The listener is only built here; it receives nothing until onCreate registers it.
        listener = BroadcastListener(this, IntentFilter().apply {
            addAction("action.ralrera.completed_program")
            addAction("action.ralrera.deep_link_request")
        })
        val user = apiService.getCurrentUser()
        // Gender is read once when the controller is built, falling back to the first entry of
        // Survey.genderAPINames when the user or meta is missing; onCardTap and getSections use
        // this stored value.
        gender = user?.meta?.gender ?: Survey.genderAPINames[0]
    }

    // Inherited functions
    override fun onCreate() {
        super<ProgramController>.onCreate()
        broadcastService.register(listener)
    }

    override fun onDestroy() {
        super<ProgramController>.onDestroy()
        broadcastService.unregister(listener)
    }

    override fun onResume() {
        super<ProgramController>.onResume()
        // Re-enables both nav buttons that onClick disables before popping or pushing, which stops
        // a second tap from starting a second navigation.
        view.toggleButton(R.id.program_nav_back_button, true)
        view.toggleButton(R.id.program_nav_menu_button, true)
        canAcceptClick = true
    }

    // Public functions
    override fun setParams(params: Bundle?) {
        // A null bundle or missing key leaves mAbility null, which makes loadTrainingPlans do
        // nothing.
        mAbility = params?.getString("ability_key")
    }

    override fun onClick(id: Int) {
        when(id) {
            R.id.program_nav_nutrition_text_view -> view.showNutrition()
            R.id.program_nav_workouts_text_view -> view.showWorkouts()
            R.id.program_nav_back_button -> {
                view.toggleButton(R.id.program_nav_back_button, false)
                view.pop()
            }

            R.id.program_nav_menu_button -> {
                view.toggleButton(R.id.program_nav_menu_button, false)
                val data = Bundle()
                data.putSerializable("content_type_key", SideMenuType.PROGRAM)
                // The side menu gets the section names, and its choice comes back through onResult
                // under SIDE_MENU_REQUEST.
                data.putBundle("fragment_data_key", convertSectionToGroupsBundle())
                view.pushForResult(SideMenuActivity::class.java,
                        data,
                        SIDE_MENU_REQUEST,
                        Transition.fromRight,
                        Transition.fromLeft)
            }

            else -> {}
        }
    }

    override fun loadTrainingPlans() {
        val ability = mAbility ?: return
        // A current user is required here.
        val user = apiService.getCurrentUser()!!
        // Unlike the constructor, there is no gender fallback here, so a user without gender skips
        // the request without any message.
        val gender = user.meta?.gender ?: return

        // The response arrives in onGetMemberPortalSuccess or onError.
        apiService.getMemberPortal(ability, gender, this)
    }

    // Handler responses
    override fun onGetMemberPortalSuccess(program: Program) {
        // Computed before mProgram is replaced, so the first load passes false to
        // scrollToUncompletedItem and later reloads, such as after a reset or a completed workout,
        // pass true.
        val firstLoad = mProgram == null
        mProgram = program
        view.reloadUI()

        // A null plan list is treated like an empty one, so there is no scroll.
        if (mProgram?.trainingPlans?.isNotEmpty() ?: false){
            view.scrollToUncompletedItem(!firstLoad)
        }
    }

    override fun onResetWorkoutSuccess() {
        // Reloads the program so the reset state is shown; the reload has its own success and
        // error path.
        loadTrainingPlans()
        view.toggleProgressBar(false)
    }

    override fun onError(error: VSNetworkError) { // GetMemberPortalHandler, ResetWorkoutHandler
        toggleProgressBar(false)
        view.displayInfoAlert(error.title, error.message, VSSystem.getString(R.string.ok_button))
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        // A missing intent or action is ignored.
        if (intent?.action == null) return

        when(intent.action) {
            "action.ralrera.completed_program" -> workoutCompleted()
            "action.ralrera.deep_link_request" -> openDeeplink(intent)
        }
    }

    // Utility functions
    private fun workoutCompleted() {
        val ability = mAbility
        if (ability != null) {
            val localProgramStates = getProgramStates(storageService)
            val programKey = nativePrograms[ability]?.get(0) as String
            val location = nativePrograms[ability]?.get(1) as WorkoutLocation
            // Marks the program as done at its location in local storage before the reload and the
            // update_settings broadcast, so listeners read the new state.
            localProgramStates.map[programKey] = location
            setProgramStates(storageService, localProgramStates)
        }

        loadTrainingPlans()
        broadcastService.send("action.ralrera.update_settings")
    }

    private fun openDeeplink(intent: Intent) {
        // Without a deep_link_key extra nothing happens; any host other than supplements or
        // programs is ignored.
        val uri = intent.getStringExtra("deep_link_key")?.let { Uri.parse(it) } ?: return
        when (uri.host) {
            "supplements" -> presentSupplements(uri)
            "programs" -> presentProgram(uri)
        }
    }

    override fun onCardTap(card: CardData, section: CardSection) {
        if (!canAcceptClick) { return }
        // Only the exact value "male" selects maleLink; every other gender uses femaleLink. A
        // missing link returns before the gate is closed.
        val uri: Uri? = if (gender == "male") {
            if (card.maleLink == null) { return }
            Uri.parse(card.maleLink)
        } else {
            if (card.femaleLink == null) { return }
            Uri.parse(card.femaleLink)
        }
        if (uri == null) { return }
        // The gate closes only once a link exists; an unknown host reopens it at once below.
        canAcceptClick = false

        when(uri.host) {
            "vs-pdf-viewer" -> presentVSPDF(uri)
            "aws-pdf-viewer" -> presentAWSPDF(uri)
            "programs" -> presentProgram(uri)
            "supplements" -> presentSupplements(uri)
            else -> canAcceptClick = true
        }
    }

    override fun onResetCardTap() {
        val options = ActionSheetOptions(
                buttonData = arrayOf(ActionSheetButtonData("Yes")),
                title = "Are you sure you want to start the program over?")
        // The user's choice returns to onResult under RESET_PROGRAM_REQUEST.
        view.displayActionSheet(RESET_PROGRAM_REQUEST, options)
    }

    override fun onResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // This branch returns whatever the result code is, so a reset result never reaches the
        // side-menu handling. With null data it falls through to the next check, which returns
        // because the request code is not SIDE_MENU_REQUEST.
        if (requestCode == RESET_PROGRAM_REQUEST && data != null) {
            if (resultCode == ACCEPT_RESET_PROGRAM_INDEX) {
                resetWorkout()
            }
            return
        }

        if (resultCode == Activity.RESULT_CANCELED || requestCode != SIDE_MENU_REQUEST || data == null) { return }

        // result_type_key picks an action, a URL to launch or a page; page names are matched
        // against the same localized button titles used in convertSectionToGroupsBundle.
        when (data.getStringExtra("result_type_key")) {
            "action_key" -> {
                val action = data.getStringExtra("result_data_key") ?: return
                if (action == "reset_workout_action") {
                    resetWorkout()
                }
            }

            "url_key" -> view.launchURL(data.getStringExtra("result_data_key") ?: return)

            "page_key" -> {
                val pageName = data.getStringExtra("result_data_key") ?: return
                when (pageName) {
                    VSSystem.getString(R.string.workouts_button) -> view.showWorkouts()
                    VSSystem.getString(R.string.nutrition_button) -> view.showNutrition()
                }
            }
        }
    }

    private fun presentProgram(uri: Uri) {
        // When both parameters are present, workoutID wins and ability is never looked at.
        val trainingPlanID = uri.getQueryParameter("workoutID")
        val ability = uri.getQueryParameter("ability")

        // Presenting a specific workout
        if (trainingPlanID != null) {
            // Parsed with toInt, so the parameter must be a decimal integer.
            val workoutID = trainingPlanID.toInt()
            // Plans are searched in order, and the first plan holding a workout with that id is
            // presented; the return inside the inline forEach leaves presentProgram. With no
            // match, or no loaded program, nothing is shown.
            mProgram?.trainingPlans?.forEach { plan ->
                val workout = plan.workouts.firstOrNull { it.id == workoutID } ?: return@forEach
                return view.presentWorkout(plan, workout)
            }
            return
        }

        // We're routing to a specific program
        if (ability != null) {
            // The program and the user must both be in local storage, or the deep link does
            // nothing.
            val program = getProgramByAbility(storageService ,ability) ?: return
            val user = getUser(storageService) ?: return

            // A program the user does not own shows its sales page instead.
            if (!user.doesOwnProgram(ability)) {
                return launchSalesModal(ability)
            }

            if (customPlanPrograms.contains(ability)) {
                if (!user.doesOwnProgram(ability)) { return }
                view.push(CustomPlanActivity::class.java, CustomPlanActivity.createBundle(program.memberLink))
            } else {
                // The member link is appended directly to the environment base URL.
                val url = "${Env.current.baseUrl}${program.memberLink}"
                view.push(InternalBrowserActivity::class.java, InternalBrowserActivity.createBundle(ability, url))
            }
        }
    }

    private fun presentAWSPDF(uri: Uri) {
        val path = uri.getQueryParameter("route") ?: return
        // The route parameter is appended to a fixed file host and opened modally with an empty
        // ability.
        val link = "https://files.example/$path"
        view.pushModal(InternalBrowserActivity::class.java, InternalBrowserActivity.createBundle("", link))
    }

    private fun presentVSPDF(uri: Uri) {
        val routePath = uri.getQueryParameter("route") ?: return
        // Same as presentAWSPDF except that the route is joined to the environment base URL.
        val link = "${Env.current.baseUrl}$routePath"
        view.pushModal(InternalBrowserActivity::class.java, InternalBrowserActivity.createBundle("", link))
    }

    private fun presentSupplements(uri: Uri) {
        // Without a slug the full supplement list opens; with one, the detail screen for that slug
        // opens.
        val slug = uri.getQueryParameter("slug")
        if (slug == null) {
            view.pushModal(SupplementListActivity::class.java)
        } else {
            view.pushModal(SupplementDetailActivity::class.java, Bundle().apply {
                putString("supplement_id_key", slug)
            })
        }
    }

    private fun launchSalesModal(ability: String) {
        // Cached sales pages are used when any exist; the network is asked only when the cache is
        // empty, and the fetched pages are not stored here.
        val salesPages = getMobileSalesPages(storageService)

        if (salesPages.size > 0) {
            goToSalesPage(ability, salesPages)
            return
        }

        apiService.getMobileSalesPages(object: GetMobileSalesPagesHandler {
            override fun onGetMobileSalesPagesSuccess(mobileSalesPages: ArrayList<MobileSalesPage>) {
                goToSalesPage(ability, mobileSalesPages)
            }
            override fun onError(error: VSNetworkError) {
                view.displayInfoAlert(error.title, error.message, VSSystem.getString(R.string.ok_button))
            }
        })
    }

    private fun goToSalesPage(ability: String, salesPages: ArrayList<MobileSalesPage>) {
        // The first page whose main program ability equals the requested ability wins; with no
        // match nothing is shown.
        val salesPage = salesPages.firstOrNull {
            it.offerable.mainProgram?.ability == ability
        } ?: return

        val allPrograms = getAllPrograms(storageService)
        val programMap = allPrograms.associateBy({ it.ability }, {it})

        // An exact ability match is used first; otherwise any ability containing
        // "custom-training-and-diet-plan", e.g. "xcustom-training-and-diet-plan", uses that
        // generic program entry, and anything else stops here.
        val program: Program = when {
            programMap.containsKey(ability) -> programMap[ability]!!
            ability.contains("custom-training-and-diet-plan") -> programMap["custom-training-and-diet-plan"]!!
            else -> return
        }

        // A non-null bundleValue marks the offer as an upsell.
        val isUpsell = salesPage.offerable.bundleValue != null
        val purchasableProgram = PurchasableProgram(program, salesPage, isUpsell)
        val campaigns = getCampaigns(storageService)
        // Campaigns are always adjusted through CampaignType.MOVE, whatever the ability.
        val modifiedCampaigns = CampaignType.MOVE.getModifiedCampaign(campaigns)

        view.pushModal(SalesPageActivity::class.java, SalesPageActivity.createBundle(purchasableProgram, modifiedCampaigns))
    }

    // Utility functions
    private fun convertSectionToGroupsBundle(): Bundle {
        // Builds two groups for the side menu: workout headings from getSections and nutrition
        // headings from CardSection.moveNutrition.
        val groups = ArrayList<SectionGroup>()
        val trainingSectionItems = getSections().map {
            StringRecyclerItem(it.name)
        }
        groups.add(SectionGroup(VSSystem.getString(R.string.workouts_button), trainingSectionItems))

        val nutritionSectionItems = CardSection.moveNutrition.map {
            StringRecyclerItem(it.name)
        }
        groups.add(SectionGroup(VSSystem.getString(R.string.nutrition_button), nutritionSectionItems))

        val data = Bundle()
        data.putSerializable("section_group_key", groups)
        return data
    }

    private fun resetWorkout() {
        // The spinner is hidden by onResetWorkoutSuccess or onError, or right away below when no
        // program has been loaded.
        view.toggleProgressBar(true)

        mAbility?.let { ability ->
            val localProgramStates = getProgramStates(storageService)
            // Clears the stored completion for this ability; settings listeners are told even when
            // no server reset follows.
            localProgramStates.map.remove(nativePrograms[ability]?.get(0))
            setProgramStates(storageService, localProgramStates)
            broadcastService.send("action.ralrera.update_settings")
        }

        mProgram?.let {
            apiService.resetWorkout(it.id, this)
        }
        if (mProgram == null) view.toggleProgressBar(false)
    }

    override fun getSections(): ArrayList<CardSection> {
        // Get the trainingPlans Array
        val homePlan = mProgram?.trainingPlans?.firstOrNull { it.category == "home" }
        val hiitPlan = mProgram?.trainingPlans?.firstOrNull { it.category == "hiit" }

        if (mProgram != null && homePlan != null && hiitPlan != null) {
            val sections = arrayListOf<CardSection>()

            // Add the Section data
            val supplementSection =  when(gender) {
                "male" -> CardSection.maleMoveSupplementSection
                else -> CardSection.femaleMoveSupplementSection
            }

            sections.add(CardSection(mProgram as Program, homePlan, "big", true))
            sections.add(supplementSection)
            sections.add(CardSection(mProgram as Program, hiitPlan, "small", false))

            return sections
        }

        return arrayListOf()
    }
}
