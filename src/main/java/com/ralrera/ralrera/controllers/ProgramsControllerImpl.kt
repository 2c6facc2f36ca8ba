package com.ralrera.ralrera.controllers

import android.content.Intent
import com.ralrera.ralrera.R
import com.ralrera.ralrera.activities.MoveSalesActivity
import com.ralrera.ralrera.activities.SalesPageActivity
import com.ralrera.ralrera.activities.VSUSalesActivity
import com.ralrera.ralrera.adapters.baseAdapter.AdapterClickItem
import com.ralrera.ralrera.adapters.baseAdapter.RecyclerItem
import com.ralrera.ralrera.api.APIService
import com.ralrera.ralrera.app.VSApp
import com.ralrera.ralrera.broadcastService.BroadcastService
import com.ralrera.ralrera.constants.CampaignType
import com.ralrera.ralrera.constants.Events
import com.ralrera.ralrera.controllers.interfaces.HomeController
import com.ralrera.ralrera.controllers.interfaces.ProgramsController
import com.ralrera.ralrera.extentions.getAllPrograms
import com.ralrera.ralrera.extentions.getCampaigns
import com.ralrera.ralrera.extentions.getMobileSalesPages
import com.ralrera.ralrera.extentions.setAllPrograms
import com.ralrera.ralrera.fragments.interfaces.ProgramsView
import com.ralrera.ralrera.library.interfaces.VSFragmentView
import com.ralrera.ralrera.library.interfaces.VSParentController
import com.ralrera.ralrera.library.network.handlers.GetMobileSalesPagesHandler
import com.ralrera.ralrera.library.network.handlers.GetProgramsHandler
import com.ralrera.ralrera.library.network.handlers.GetQuestionnaireStatusHandler
import com.ralrera.ralrera.library.network.models.VSNetworkError
import com.ralrera.ralrera.library.system.VSSystem
import com.ralrera.ralrera.logService.LogService
import com.ralrera.ralrera.models.MobileBanner
import com.ralrera.ralrera.models.MobileSalesPage
import com.ralrera.ralrera.models.Program
import com.ralrera.ralrera.models.PurchasableProgram
import com.ralrera.ralrera.models.QuestionnaireStatus
import com.ralrera.ralrera.models.User
import com.ralrera.ralrera.routerService.RouterService
import com.ralrera.ralrera.storage.LocalStorage

class ProgramsControllerImpl(
    viewParam: VSFragmentView,
    parent: VSParentController,
    private val storageService: LocalStorage,
    private val apiService: APIService,
    private val broadcastService: BroadcastService,
    private val logService: LogService,
    private val routerService: RouterService,
) : ProgramsController,
    GetMobileSalesPagesHandler,
    GetQuestionnaireStatusHandler,
    GetProgramsHandler {

    override val recyclerItems = ArrayList<RecyclerItem>()

    private val view: ProgramsView = viewParam as ProgramsView
    private val homeController: HomeController = parent as HomeController
    private val logData = hashMapOf<String, Any>()
    private var isRefreshed: Boolean = false
    /**
     * The constructor throws when there is no current user.
     */
    private var user: User = apiService.getCurrentUser()!!
    private val mPurchasablePrograms = ArrayList<PurchasableProgram>()
    /**
     * When several programs share an ability, associateBy keeps the last one.
     */
    private var mAllPrograms = getAllPrograms(storageService).associateBy { it.ability }
    var mRecommendedAbility: String? = null
    private var mSuggested: PurchasableProgram? = null
    private var loadPrograms: (() -> Unit)? = null

    override fun onCreate() {
        // Fetches only when nothing is cached. The refresh run from onViewCreated fetches again
        // either way.
        if (getAllPrograms(storageService).isEmpty()) { // No programs stored yet
            apiService.getStorePrograms(this)
        }

        // Deferred until the view exists, because organizing updates the banner and adapter. It
        // clears itself, so it runs only once.
        loadPrograms = {
            organizePrograms()
            refresh()
            loadPrograms = null
        }
    }

    override fun onViewCreated() {
        loadPrograms?.invoke()
    }

    /**
     * Click event on view
     *
     * @param id Resource id of clicked element
     */
    override fun onClick(id: Int) {
        when (id) {
            R.id.programs_sales_banner_view -> mSuggested?.let { handlePurchasableProgram(it) }
        }
    }

    /**
     * @inheritdoc
     */
    override fun doesNeedRefresh() =
        !isRefreshed ||
                getMobileSalesPages(storageService).size == 0 ||
                user != apiService.getCurrentUser() ||
                routerService.salesPageRoute != null

    /**
     * @inheritdoc
     */
    override fun refresh(forceRefresh: Boolean) {
        isRefreshed = true
        // Captured so doesNeedRefresh can detect a user change. This throws if no user is logged
        // in.
        user = apiService.getCurrentUser()!!
        apiService.getStorePrograms(this)
        apiService.getQuestionnaireStatus(this)
        // Organizes right away from cached data. The network callbacks organize again when their
        // results arrive.
        organizePrograms()
    }

    /**
     * Called when the API call to get programs is successful
     *
     * @param programs List of store programs
     */
    override fun onGetProgramsSuccess(programs: List<Program>) {
        storageService.setAllPrograms(programs)
        // The lookup map is rebuilt before sales pages are requested, so the organizing that
        // follows finds the new programs.
        mAllPrograms = getAllPrograms(storageService).associateBy { it.ability }
        apiService.getMobileSalesPages(this)
    }

    /**
     * Called when the API call to get mobile sales pages is successful
     *
     * @param mobileSalesPages List of mobile sales pages
     */
    override fun onGetMobileSalesPagesSuccess(mobileSalesPages: ArrayList<MobileSalesPage>) {
        // The progress bar is hidden whether or not any pages came back.
        view.toggleProgressBar(false)

        // An empty result is reported as an error
        if (mobileSalesPages.isNotEmpty()) {
            organizePrograms()
        } else {
            view.displayInfoAlert(
                VSSystem.getString(R.string.error_title),
                VSSystem.getString(R.string.network_unknown_error_message_detail, "Sales Resources"),
                VSSystem.getString(R.string.ok_button),
            )
        }
    }

    /**
     * Called when the API call to get the questionnaire status is successful
     */
    override fun onGetQuestionnaireStatusSuccess(questionnaireStatus: QuestionnaireStatus) {
        val questionnaire = questionnaireStatus.questionnaire
        val routeName = questionnaire?.routeName ?: ""

        // The dialog is shown at most once per route name for as long as VSApp.shownDialogs is
        // kept.
        if (questionnaireStatus.showFillQuestionnaireDialog() && !VSApp.shownDialogs.contains(routeName)) {
            val user = apiService.getCurrentUser() ?: return
            val program = user.ownsProgram(routeName) ?: return
            // The route is marked only after the user is found to own the program, so a missing
            // user or program leaves it eligible for a later attempt.
            VSApp.shownDialogs.add(routeName)

            view.displayQuestionnaireAlert(
                title = VSSystem.getString(R.string.get_connected_with_a_coach),
                message = VSSystem.getString(R.string.to_get_started_on_your_custom_plan, program.title),
                noteMessage = VSSystem.getString(R.string.you_wish_to_wait_to_get_started_on_your_cdp_must_come_back),
                buttonTitle = VSSystem.getString(R.string.fill_out_questionnaire),
                questionnaireUrl = program.memberLink,
            )
        }
    }

    /**
     * API has given us an error
     *
     * @param error The network error
     */
    override fun onError(error: VSNetworkError) {
        logService.error(error.toString(), logData)
        view.toggleProgressBar(false)
        view.displayInfoAlert(error.title, error.message, VSSystem.getString(R.string.ok_button))
    }

    /**
     * Click action on a program cell
     *
     * @param position Position of view
     * @param item Instance of AdapterItem
     */
    override fun onClick(position: Int, item: AdapterClickItem?) {
        if (item is PurchasableProgram) {
            handlePurchasableProgram(item)
        } else if (item is MobileBanner) {
            homeController.handleBannerAction(item)
        }
    }

    /**
     * Click action on an element inside a cell
     *
     * @param position Position of view
     * @param id Resource id of the clicked element
     */
    override fun onClick(position: Int, id: Int) {
        if (id == R.id.banner_close) {
            removeBannerFromRecyclerView(position)
        }
    }

    /**
     * Handle a click of a purchasable program: start it if owned, otherwise open its sales page
     *
     * @param item program
     */
    private fun handlePurchasableProgram(item: PurchasableProgram) {
        if (item.isOwned) {
            handleOwnedItem(item)
        } else {
            when {
                // The "move" and "vsu" templates open dedicated activities. Every sales route uses
                // request code REFRESH_PAGE_REQUEST.
                item.salesPage?.templateSlug == "move" -> {
                    (homeController as VSParentController).pushForResult(MoveSalesActivity::class.java, requestCode = HomeControllerImpl.REFRESH_PAGE_REQUEST)
                }

                item.salesPage?.templateSlug == "vsu" -> {
                    (homeController as VSParentController).pushForResult(VSUSalesActivity::class.java, requestCode = HomeControllerImpl.REFRESH_PAGE_REQUEST)
                }

                else -> handleSalesPage(item)
            }
        }
    }

    private fun handleOwnedItem(item: PurchasableProgram) {
        Intent("action.ralrera.start_program").also {
            it.putExtra("ability_key", item.program.ability)
            broadcastService.send(it)
        }
    }

    /**
     * Log the sales page view and open the sales page for a program that isn't owned
     *
     * @param item Instance of PurchasableProgram
     */
    private fun handleSalesPage(item: PurchasableProgram) {
        val campaigns = CampaignType.DISCOVER
            .getModifiedCampaign(campaigns = getCampaigns(storageService), deepLinkCampaign = routerService.utmCampaign)

        val salesPage = item.salesPage
        // A page backed by a sales page logs the bundle product's ability. Otherwise the program's
        // own ability is logged. No event is sent when it is null.
        val ability = if (salesPage != null) {
            salesPage.offerable.bundleValue?.product?.ability
        } else {
            item.program.ability
        }

        ability?.let {
            logService.event(Events.VIEW_SALES_PAGE, hashMapOf("program" to it, "is_bundle" to (item.salesPage != null)))
        }

        (homeController as VSParentController).pushForResult(SalesPageActivity::class.java, SalesPageActivity.createBundle(item, campaigns), HomeControllerImpl.REFRESH_PAGE_REQUEST)
    }

    /**
     * Handle routing by opening sales page if the route is for a program or sales page
     *
     */
    private fun routeIfNeeded() {
        // The suggested program is checked first, then the first purchasable program whose own
        // ability or whose offer's main program ability matches. If nothing matches, the route is
        // dropped.
        val salesPageRoute = routerService.salesPageRoute ?: return

        // The route is cleared before it is handled, so it is consumed once and doesNeedRefresh
        // stops reporting it.
        routerService.clearSalesPageRoute()

        (if (mSuggested?.program?.ability == salesPageRoute || mSuggested?.salesPage?.offerable?.mainProgram?.ability == salesPageRoute) {
            mSuggested
        } else {
            mPurchasablePrograms.firstOrNull {
                it.program.ability == salesPageRoute || it.salesPage?.offerable?.mainProgram?.ability == salesPageRoute
            }
        })?.let {
            handlePurchasableProgram(it)
        }
    }

    /**
     * prepare banners for recyclerview of programs
     */
    private fun prepareBanners() {
        homeController.displayBanner("discover", recyclerItems)
    }

    /**
     * Filter programs into two categories, suggested and normal
     */
    private fun organizePrograms() {
        // If no page is mobile-supported for this user, the previous items stay on screen.
        val mobileSalesPages = getMobileSalesPages(storageService).filter { it.isMobileSupported(user) }.toMutableList()

        if (mobileSalesPages.isEmpty()) return

        setPurchasablePrograms(setAndFilterSuggestedProgram(mobileSalesPages))

        mSuggested?.let {
            view.updateSalesBanner(it)
        }

        setRecyclerItems()
        routeIfNeeded()
    }

    /**
     * Remove suggested program from the list and save it as the suggested program
     *
     * @param sortedPrograms List of programs
     *
     * @return List of filtered programs
     */
    private fun setAndFilterSuggestedProgram(sortedPrograms: MutableList<MobileSalesPage>): MutableList<MobileSalesPage> {
        // The first mobile-supported sales page becomes the suggested one. The list is never empty
        // here because organizePrograms returns early when it is.
        val salesPage = sortedPrograms.removeAt(0)
        mRecommendedAbility = salesPage.offerable.mainProgram?.ability ?: ""
        // When the stored programs have no entry for this ability, no suggestion is built and
        // mSuggested keeps whatever it held from an earlier run.
        val program = mAllPrograms[mRecommendedAbility] ?: return sortedPrograms

        mRecommendedAbility?.let {
            mSuggested = PurchasableProgram(
                program = program,
                shouldDisplayBundleTag = salesPage.offerable.bundleValue != null,
                isOwned = user.doesOwnProgram(it),
                salesPage = salesPage,
            )
        }
        // Drops every other page that shares the suggested main program. The null check stops
        // pages without a main program from matching.
        sortedPrograms.removeAll { salesPage.offerable.mainProgram != null && mRecommendedAbility == it.offerable.mainProgram?.ability }

        return sortedPrograms
    }

    /**
     * Add non-suggested programs after sorting
     *
     * @param filteredPrograms Filtered list of programs
     */
    private fun setPurchasablePrograms(filteredPrograms: List<MobileSalesPage>) {
        val uniquePrograms = filteredPrograms.fold(mutableListOf<MobileSalesPage>()) { programs, salesPage ->
            val ability = salesPage.offerable.mainProgram?.ability

            // Keeps only the first page for each ability and skips the recommended one. Pages with
            // a null ability pass this step but are dropped in the loop below.
            if (ability == null || (ability != mRecommendedAbility && !programs.any { it.offerable.mainProgram?.ability == ability })) {
                programs.add(salesPage)
            }

            programs
        }

        mPurchasablePrograms.clear()

        uniquePrograms.forEach {
            // Pages without a main program, or whose ability has no stored program, produce no
            // row.
            val ability = it.offerable.mainProgram?.ability ?: return@forEach
            val program = mAllPrograms[ability] ?: return@forEach

            mPurchasablePrograms.add(
                PurchasableProgram(
                    program = program,
                    shouldDisplayBundleTag = it.offerable.bundleValue != null,
                    isOwned = user.doesOwnProgram(ability),
                    salesPage = it,
                ),
            )
        }
    }

    /**
     * Get purchasable programs and banners, clear old items and set new ones
     */
    private fun setRecyclerItems() {
        // Banners are added before programs, so they always come first in the list.
        recyclerItems.clear()
        prepareBanners()
        recyclerItems.addAll(mPurchasablePrograms)
        view.notifyProgramsAdapter()
    }

    /**
     * Remove banner from local storage and from the recyclerview at the same time
     */
    private fun removeBannerFromRecyclerView(position: Int) {
        // Storage is updated and the list is rebuilt before the view is told to remove the row at
        // this position. Nothing happens when no "discover" banner exists.
        homeController.getMobileBannerByLocation("discover")?.let {
            homeController.removeBannerFromLocalStorage(it)
            setRecyclerItems()
            view.removeRecyclerItem(position)
        }
    }
}
