/*
 * Drives a workout detail screen: setParams reads a training plan and a workout from a bundle, and
 * the getters turn them into display text for the view. Taps on the start button and on
 * recommendation items come in through the two onClick methods. For "fle-sp" and "sp" links, a
 * confirmation alert's answer arrives in onResult, which either starts a program the user may open
 * or pushes a sales page. canAcceptClick and currentDeeplink carry state from onClick to onResult.
 * setParams must run before onStart or any getter, because the lateinit fields are only set there.
 */
package com.ralrera.ralrera.controllers

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Bundle
import com.ralrera.ralrera.R
import com.ralrera.ralrera.activities.SalesPageActivity
import com.ralrera.ralrera.activities.interfaces.WorkoutDetailView
import com.ralrera.ralrera.adapters.baseAdapter.AdapterClickItem
import com.ralrera.ralrera.adapters.baseAdapter.AdapterClickListener
import com.ralrera.ralrera.adapters.baseAdapter.RecyclerItem
import com.ralrera.ralrera.broadcastService.BroadcastListener
import com.ralrera.ralrera.broadcastService.BroadcastService
import com.ralrera.ralrera.constants.CampaignType
import com.ralrera.ralrera.constants.Events
import com.ralrera.ralrera.controllers.interfaces.WorkoutDetailController
import com.ralrera.ralrera.extentions.cleanHTML
import com.ralrera.ralrera.extentions.getAllPrograms
import com.ralrera.ralrera.extentions.getCampaigns
import com.ralrera.ralrera.extentions.getMobileSalesPages
import com.ralrera.ralrera.extentions.getUser
import com.ralrera.ralrera.library.interfaces.VSActivityView
import com.ralrera.ralrera.library.interfaces.VSView
import com.ralrera.ralrera.logService.LogService
import com.ralrera.ralrera.models.Program
import com.ralrera.ralrera.models.PurchasableProgram
import com.ralrera.ralrera.models.TrainingPlan
import com.ralrera.ralrera.models.User
import com.ralrera.ralrera.models.VSProduct
import com.ralrera.ralrera.models.Workout
import com.ralrera.ralrera.models.WorkoutRecommendation
import com.ralrera.ralrera.routerService.RouterService
import com.ralrera.ralrera.storage.LocalStorage

class WorkoutDetailControllerImpl(viewParam: VSActivityView, private val broadcastService: BroadcastService, private val
storageService: LocalStorage, private val logService: LogService, private val routerService: RouterService) :
        WorkoutDetailController, AdapterClickListener, BroadcastListener.Delegate {

    //
    // Interface
    //

    private val view: WorkoutDetailView = viewParam as WorkoutDetailView

    override fun onCreate() {
        super.onCreate()
        // The listener is registered here and unregistered in onDestroy, so the completed-program
        // broadcast closes this screen only while the controller is live.
        broadcastService.register(listener)
    }

    override fun onDestroy() {
        super.onDestroy()
        broadcastService.unregister(listener)
    }

    /**
     * Only the start button id is handled; any other id is ignored.
     */
    override fun onClick(id: Int) {
        when (id) {
            R.id.workout_detail_start_workout_text_view -> {
                onStartWorkoutClicked()
            }
        }
    }

    override fun onClick(position: Int, item: AdapterClickItem?) {
        // Clicks stay blocked from here until onResult, or the screen's return to the front,
        // reopens them, so a double tap cannot raise a second alert or deep link.
        if (!canAcceptClick) return
        canAcceptClick = false
        val recommendation = item as WorkoutRecommendation
        currentDeeplink = recommendation.mobileUrl
        // A recommendation with no mobileUrl does nothing further, so clicks reopen at once.
        if (currentDeeplink == null) canAcceptClick = true
        currentDeeplink?.let {
            val uri = Uri.parse(it)
            // Only the "fle-sp" and "sp" hosts ask for confirmation first. Any other host is
            // broadcast as a deep link request right away, and clicks then stay blocked until
            // onStart.
            uri?.let { deeplink ->
                if (deeplink.host == "fle-sp" || deeplink.host == "sp") {
                    (view as VSView).displayActionCancelAlert(DEEP_LINK_CONFIRMATION, "Warning", "You are about to leave " +
                            "the move program. Are you sure you want to do this?", "Cancel",
                            "Yes")
                } else {
                    val deepLinkIntent = Intent("action.ralrera.deep_link_request")
                    deepLinkIntent.putExtra("deep_link_key", currentDeeplink)
                    broadcastService.send(deepLinkIntent)
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // A deep link opens its screen over this one without a result to this controller.
        canAcceptClick = true
        view.loadUI(hasWorkout, shouldShowInfo)
    }

    override fun setParams(bundle: Bundle?) {
        if (bundle != null) {
            // The bundle must carry both keys with these types; the casts accept no null.
            mTrainingPlan = bundle.get("training_plan_key") as TrainingPlan
            mWorkout = bundle.get("workout_key") as Workout
            // Info is hidden for "hiit" plans and for a workout named "Rest". A "strength" plan
            // with the workout "Legs" shows it.
            shouldShowInfo = mTrainingPlan.category != "hiit" && getName() != "Rest"
            // Without a video, the start button closes the screen instead of starting a workout
            // (see onStartWorkoutClicked).
            hasWorkout = mWorkout.hasVideo
        }
    }

    //
    // Broadcast Listener
    //

    private val listener = BroadcastListener(this, IntentFilter().apply {
        addAction("action.ralrera.completed_program")
    })

    override fun onReceive(context: Context?, intent: Intent?) {
        // Only the completed-program action is acted on; other actions and null intents are
        // ignored.
        if (intent != null && intent.action != null) {
            when (intent.action) {
                "action.ralrera.completed_program" -> (view as VSActivityView).pop()
            }
        }
    }

    //
    // On Result
    //

    override fun onResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Clicks reopen on every result, whatever the request code.
        canAcceptClick = true
        // A cancelled alert or another request leaves the stored link unused.
        if (requestCode == DEEP_LINK_CONFIRMATION && resultCode == DEEP_LINK_REDIRECT_ACCEPTED) {
            linkToPageIfNeeded()
        }
    }

    //
    // Inner Workings
    //

    private var canAcceptClick = true
    private lateinit var mTrainingPlan: TrainingPlan
    private lateinit var mWorkout: Workout
    private var currentDeeplink: String? = null
    private var shouldShowInfo = false
    private var hasWorkout = false

    // Getters
    override fun getTitle(): String = if (mTrainingPlan.category != "hiit") mWorkout.title else mWorkout.name
    override fun getSubtitle(): String = mWorkout.subtitle
    /**
     * An averageDifficulty of 7 gives "7/10".
     */
    override fun getDifficulty(): String = "${mWorkout.averageDifficulty}/10"
    override fun getAverageRating(): String = "${mWorkout.averageRating}%"
    override fun getRatingsCount(): String = "${mWorkout.totalRatings} Ratings"
    override fun getDescription(): String = mWorkout.description.cleanHTML()
    override fun getVideoUrl(): String = mWorkout.jwUrl
    override fun getImageUrl(): String = mWorkout.imageUrl
    override fun getName(): String = mWorkout.name
    override fun getWorkoutRecommendations(): List<RecyclerItem> = mWorkout.workoutRecommendations

    private fun linkToPageIfNeeded() {
        // Returns quietly if no link was stored or parsing gives null; hosts other than the two
        // below do nothing.
        val uri: Uri = Uri.parse(currentDeeplink ?: return) ?: return
        when(uri.host) {
            "fle-sp" -> linkToFLESalesPages()
            "sp" -> {
                // An "sp" link must carry an ability query parameter. For example, "?ability=x"
                // routes with "x", and no parameter means no navigation.
                val ability: String = uri.getQueryParameter("ability") ?: return
                linkToSalesPage(ability)
            }
        }
    }

    private fun linkToFLESalesPages() {
        val user: User = getUser(storageService) ?: return
        // A stored gender of "female" picks one ability and any other gender the other. A missing
        // user, meta or gender stops here.
        val ability: String = user.meta?.gender?.let {
            if (it == "female") "fat-loss-extreme-f" else "fat-loss-extreme"
        } ?: return
        linkToSalesPage(ability)
    }

    private fun linkToSalesPage(ability: String) {
        // The first program whose ability matches decides the outcome. If the user is allowed, a
        // start-program broadcast is sent and nothing else happens. Otherwise the program is kept
        // for the sales page lookup below.
        val currentPrograms = getAllPrograms(storageService)
        var currentProgram: Program? = null
        for (program in currentPrograms) {
            if (program.ability == ability && program.isUserAllowed) {
                val deepLinkIntent = Intent("action.ralrera.start_program")
                deepLinkIntent.putExtra("ability_key", ability)
                broadcastService.send(deepLinkIntent)
                return
            } else if (program.ability == ability && !program.isUserAllowed) {
                currentProgram = program
                break
            }
        }

        val mobileSalesPages = getMobileSalesPages(storageService)
        // The first sales page whose main program has the same ability is opened as a modal. If no
        // page matches, the method ends without navigating.
        for ((index, page) in mobileSalesPages.withIndex()) {
            val product: VSProduct? = page.offerable.mainProgram
            if (product?.ability == ability) {
                // is_bundle is true exactly when the page's offerable has a bundleValue.
                logService.event(Events.VIEW_SALES_PAGE, hashMapOf("product" to ability,
                        "is_bundle" to (page.offerable.bundleValue != null)))
                currentProgram!!
                val purchasableProgram = PurchasableProgram(currentProgram, mobileSalesPages[index],
                        mobileSalesPages[index].offerable.bundleValue != null, getUser(storageService) !!
                        .doesOwnProgram(ability))
                // The campaign is derived from the stored campaigns together with the router's
                // utmCampaign.
                val campaign = CampaignType.PUSH.getModifiedCampaign(getCampaigns(storageService),
                        routerService.utmCampaign)
                (view as VSActivityView).pushModal(SalesPageActivity::class.java, SalesPageActivity
                        .createBundle(purchasableProgram, campaign))
                return
            }
        }
    }

    private fun onStartWorkoutClicked() {
        if (hasWorkout) {
            view.startWorkout(mWorkout, mTrainingPlan)
        } else {
            (view as VSActivityView).pop()
        }
    }

    companion object {
        /**
         * This request code is passed to displayActionCancelAlert and checked again in onResult,
         * so the two must stay equal.
         */
        const val DEEP_LINK_CONFIRMATION = 1000
        /**
         * onResult compares resultCode against this value before routing to a sales page.
         */
        const val DEEP_LINK_REDIRECT_ACCEPTED = -1
    }
}
