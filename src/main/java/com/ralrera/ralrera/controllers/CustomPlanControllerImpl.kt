/*
 * Shows a list of custom plans built from customer plan orders, first from local storage and then
 * from the API, which reports back through the GetCustomPlansHandler callbacks.
 * setCustomPlanOrders flattens the orders into mCustomPlans and derives the trainer fields and the
 * active-plan flag. mFilteredPlans is the list the view reads; search narrows it, and each reload
 * resets it. mIsActive is set in onCreate and cleared in onDestroy, so results that arrive after
 * destruction are dropped.
 */
package com.ralrera.ralrera.controllers

import android.os.Bundle

import com.ralrera.ralrera.R
import com.ralrera.ralrera.activities.FormActivity
import com.ralrera.ralrera.activities.InternalBrowserActivity
import com.ralrera.ralrera.activities.interfaces.CustomPlanView
import com.ralrera.ralrera.api.APIService
import com.ralrera.ralrera.controllers.interfaces.CustomPlanController
import com.ralrera.ralrera.extentions.getAllCustomPlanOrders
import com.ralrera.ralrera.extentions.setAllCustomPlanOrders
import com.ralrera.ralrera.extentions.toDate
import com.ralrera.ralrera.library.alerts.Alerts
import com.ralrera.ralrera.library.interfaces.VSView
import com.ralrera.ralrera.library.network.handlers.GetCustomPlansHandler
import com.ralrera.ralrera.library.network.models.VSNetworkError
import com.ralrera.ralrera.library.system.VSSystem
import com.ralrera.ralrera.models.CustomPlan
import com.ralrera.ralrera.models.CustomPlanOrder
import com.ralrera.ralrera.routerService.RouterService
import com.ralrera.ralrera.storage.LocalStorage

import java.util.Date
import java.util.Locale

/**
 * The view parameter must implement CustomPlanView; the init block casts it and throws
 * ClassCastException otherwise.
 */
class CustomPlanControllerImpl(viewParam: VSView,
                               private val storageService: LocalStorage,
                               private val apiService: APIService,
                               private val routerService: RouterService) : CustomPlanController,
        GetCustomPlansHandler {

    private val view: CustomPlanView
    private var mIsActive = false
    private var mCustomPlans = ArrayList<CustomPlan>()
    private var mFilteredPlans = ArrayList<CustomPlan>()
    private var customPlanOrders = ArrayList<CustomPlanOrder>()
    private var mTrainerName = ""
    private var mTrainerImageUrl = ""
    private var formUrl = ""
    private var userOwnsActivePlan = false

    /**
     * Read once at construction, so a later change of current user or trainer is not seen here.
     */
    private val trainer = apiService.getCurrentUser()?.trainer

    /**
     * True when at least one order has filledOutQuestionnaire set; updateUI uses it to pick the
     * alternate empty-state texts.
     */
    private val isUnfulfilled: Boolean
        get() = customPlanOrders.any { it.filledOutQuestionnaire }

    /**
     * Replaces the orders and rebuilds mCustomPlans in place, but leaves mFilteredPlans alone, so
     * callers must refill it afterwards.
     */
    private fun setCustomPlanOrders(value: ArrayList<CustomPlanOrder>) {
        customPlanOrders = value

        mCustomPlans.clear()

        for (order in customPlanOrders) {
            mCustomPlans.addAll(order.customPlans)
        }

        // Newest first. A createdAt that fails to parse counts as the current time, so such plans
        // sort ahead of every dated plan.
        if (mCustomPlans.size > 1) {
            mCustomPlans.sortWith(compareByDescending {
                val date = it.createdAt.toDate("yyyy-MM-dd HH:mm:ss")

                date ?: Date()
            })
        }

        // True if any order's plan has not expired; it is set here but not read in the code shown.
        userOwnsActivePlan = customPlanOrders.any { !it.customPlanIsExpired }

        // Keeps only the first space-separated word, so "Ana Lopez" becomes "Ana"; a missing
        // trainer or name gives "".
        mTrainerName = trainer?.name?.split(" ")?.firstOrNull() ?: ""

        // URL of the first image tagged "avatar", or "" if there is none.
        mTrainerImageUrl = trainer?.user?.images?.firstOrNull { it.tag == "avatar" }?.url ?: ""
    }

    override val title: String get() = VSSystem.getString(R.string.custom_plans_frag_title)

    override val trainerImageUrl: String get() = mTrainerImageUrl

    override val trainerName: String get() = mTrainerName

    override val customPlans: List<CustomPlan> get() = mFilteredPlans

    override fun onClick(id: Int) {
        // Disables the tapped button; onResume turns all three buttons back on.
        view.toggleButton(id, false)

        when(id) {
            R.id.custom_plan_edit_button -> {
                pushQuestionnaire()
            }

            R.id.custom_plan_email_button -> {
                sendEmail()
            }

            R.id.custom_plan_pre_orders_questionnaire_button -> {
                pushQuestionnaire()
            }
        }
    }

    override fun onCreate() {
        super.onCreate()

        mIsActive = true

        // Cached orders fill mCustomPlans and mFilteredPlans, so getCustomPlans returns them
        // before a network result arrives.
        setCustomPlanOrders(storageService.getAllCustomPlanOrders())
        // Seeds the visible list with every cached plan, so the view has data before the network
        // callback.
        mFilteredPlans.addAll(mCustomPlans)
    }

    override fun onDestroy() {
        super.onDestroy()

        mIsActive = false
    }

    /**
     * Each resume re-enables the buttons and starts a fresh fetch through onLoad.
     */
    override fun onResume() {
        view.toggleProgressBar(false)

        view.toggleButton(R.id.custom_plan_pre_orders_questionnaire_button, true)
        view.toggleButton(R.id.custom_plan_edit_button, true)
        view.toggleButton(R.id.custom_plan_email_button, true)

        onLoad()
    }

    override fun setParams(bundle: Bundle?) {
        if (bundle != null) {
            // An absent key leaves formUrl as "", which pushQuestionnaire then passes on to
            // FormActivity.
            formUrl = bundle.getString("url_key", "")
        }
    }

    override fun onGetCustomPlansSuccess(planOrders: ArrayList<CustomPlanOrder>) {
        // A late response after onDestroy is ignored, so nothing is stored and the view is not
        // touched.
        if (!mIsActive) return

        // Saved before rebuilding, so the next onCreate starts from this result.
        storageService.setAllCustomPlanOrders(planOrders)
        setCustomPlanOrders(planOrders)

        // Any active search filter is dropped, and the list shows all plans again.
        mFilteredPlans.clear()
        mFilteredPlans.addAll(mCustomPlans)

        updateUI()
    }

    override fun onError(error: VSNetworkError) {
        view.toast(error.message, Alerts.Companion.ToastType.ERROR)
    }

    override fun onPlanClicked(plan: CustomPlan) {
        apiService.incrementCustomPlanView(plan.planId)

        view.push(
            InternalBrowserActivity::class.java,
            InternalBrowserActivity.createBundle("", plan.url)
        )
    }

    private fun updateUI() {
        if (mCustomPlans.isNotEmpty()) {
            view.displayPostOrder()
        }
        else {
            var title = VSSystem.getString(R.string.custom_plan_start_title)
            var subTitle = VSSystem.getString(R.string.custom_plan_start_sub_title)
            var buttonTitle = VSSystem.getString(R.string.custom_plan_start_button_title)

            // The plan list is empty at this point, so these texts depend only on the order flags.
            if (isUnfulfilled) {
                title = VSSystem.getString(R.string.custom_plan_unfulfilled_title)
                subTitle = VSSystem.getString(R.string.custom_plan_unfulfilled_sub_title)
                buttonTitle = VSSystem.getString(R.string.custom_plan_unfulfilled_button_title)
            }

            view.displayPreOrder(true, true, title, subTitle, buttonTitle)
        }
    }

    /**
     * Matching is a case-insensitive substring test on fileName; for example "leg" matches "Leg
     * Day.pdf".
     */
    override fun onSearch(text: String) {
        mFilteredPlans.clear()

        val search = text.lowercase(Locale.getDefault())

        if (search.isEmpty()) {
            mFilteredPlans.addAll(mCustomPlans)
            view.updateList()

            return
        }

        mFilteredPlans.addAll(mCustomPlans.filter {
            val name = it.fileName.lowercase(Locale.getDefault())
            name.contains(search)
        })

        view.updateList()
    }

    private fun pushQuestionnaire() {
        val bundle = Bundle()

        bundle.putString("url_key", formUrl)

        view.push(FormActivity::class.java, bundle)
    }

    private fun sendEmail() {
        trainer?.email?.let {
            VSSystem.email(view.getAppContext(), it)
        }
    }

    private fun onLoad() {
        // updateUI runs at once on the current data, and onGetCustomPlansSuccess calls it again
        // when results come back.
        apiService.getCustomPlans(this)

        updateUI()
    }

    init {
        view = viewParam as CustomPlanView
    }
}
