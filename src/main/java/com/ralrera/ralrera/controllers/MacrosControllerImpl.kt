/*
 * Backs the macros fragment. It keeps a snapshot of the current user and builds the macro numbers
 * and personal-info cells from it. Tapping a cell opens an edit alert of the type the survey
 * formatter lists for that position. The alert's result, or a new carb cycle, is sent as an
 * updated user. On success the snapshot is reloaded, the cells are redrawn, and the store programs
 * are fetched, saved and broadcast. canAcceptClicks blocks further taps from an accepted tap until
 * that chain succeeds or fails, or until the alert returns nothing new. Hiding progress and
 * choosing banners go through the parent home controller.
 */
package com.ralrera.ralrera.controllers

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.ralrera.ralrera.R
import com.ralrera.ralrera.activities.OnBoardingActivity
import com.ralrera.ralrera.api.APIService
import com.ralrera.ralrera.broadcastService.BroadcastService
import com.ralrera.ralrera.constants.CellType
import com.ralrera.ralrera.constants.Events
import com.ralrera.ralrera.constants.Survey
import com.ralrera.ralrera.constants.SurveyFormatter
import com.ralrera.ralrera.constants.Values
import com.ralrera.ralrera.controllers.interfaces.HomeController
import com.ralrera.ralrera.controllers.interfaces.MacrosController
import com.ralrera.ralrera.extentions.setAllPrograms
import com.ralrera.ralrera.fragments.interfaces.MacrosView
import com.ralrera.ralrera.library.interfaces.VSController
import com.ralrera.ralrera.library.interfaces.VSFragmentView
import com.ralrera.ralrera.library.network.handlers.GetProgramsHandler
import com.ralrera.ralrera.library.network.handlers.UpdateUserHandler
import com.ralrera.ralrera.library.network.models.VSNetworkError
import com.ralrera.ralrera.library.system.VSSystem
import com.ralrera.ralrera.logService.LogService
import com.ralrera.ralrera.models.MacroAdapterCell
import com.ralrera.ralrera.models.MobileBanner
import com.ralrera.ralrera.models.Program
import com.ralrera.ralrera.models.User
import com.ralrera.ralrera.models.UserMacros
import com.ralrera.ralrera.storage.LocalStorage

class MacrosControllerImpl(
    viewParam: VSFragmentView,
    parent: VSController,
    private val apiService: APIService,
    private val logService: LogService,
    private val storageService: LocalStorage,
    private val broadcastService: BroadcastService
) : MacrosController,
    UpdateUserHandler, GetProgramsHandler {

    /**
     * Both casts throw at construction if the view or parent are of another type.
     */
    private val view = viewParam as MacrosView
    private val homeController = parent as HomeController
    /**
     * Throws if there is no current user when the controller is built. The field is a snapshot
     * that doesDeedRefresh compares against the live user.
     */
    private var user = apiService.getCurrentUser()!!
    private var mobileBanner: MobileBanner? = null
    private val logData = HashMap<String, Any>()
    private var canAcceptClicks = true

    private var preLoadCount: Int = 0

    /**
     * Recomputed from the snapshot on every read, so it tracks each reload of user.
     */
    override val macros: UserMacros
        get() = UserMacros.calculateCarbCycleFromUser(user)

    override val carbCycle: String
        get() = user.meta.carbCycle

    override val personalInfo: Array<MacroAdapterCell>
        get() = this.createPersonalInfo()

    override fun onViewCreated() {
        prepareBanners()
    }

    override fun doesNeedRefresh(): Boolean {
        return user != apiService.getCurrentUser()!!
    }

    override fun shouldAnimate(): Boolean {
        // The post-increment compares the old count. The first call checks 0 == 1 and gives false,
        // the second gives true, and every later call gives false.
        return preLoadCount++ == ANIMATE_PRELOAD_COUNT
    }

    override fun refresh(forceRefresh: Boolean) {
        user = apiService.getCurrentUser()!!
    }

    override fun toggleProgressBar(isEnabled: Boolean, backgroundResId: Int?) {
        homeController.toggleProgressBar(isEnabled, backgroundResId)
    }

    private fun createPersonalInfo(): Array<MacroAdapterCell> {
        val cellMacros = SurveyFormatter.getCellCenterText(user)
        val genderEnum = Survey.getSafeAPIGender(user.meta.gender)
        // One cell per formatted value, with titles taken at the same index. All cells share one
        // colour, and getValue throws if the gender has no entry in the map.
        return Array(cellMacros.size) { i ->
            val title = Survey.titles[i]
            val gender = Survey.macrosGenderColorMap.getValue(genderEnum)
            val center = cellMacros[i]
            MacroAdapterCell(title, gender, center)
        }
    }

    override fun onItemClicked(position: Int) {
        if (!canAcceptClicks) {
            return
        }
        // The gate closes before the bounds check and reopens on each early exit. Only an opened
        // alert leaves it closed until onResult.
        canAcceptClicks = false
        val alertTypes = SurveyFormatter.getAlertTypes()
        // With five alert types, position 5 is out of range and only reopens the gate.
        if (position < 0 || position >= alertTypes.size) {
            canAcceptClicks = true
            return
        }
        when (alertTypes[position]) {
            CellType.OPTION_SELECT -> displayOptionSelectAlert(user, position)
            CellType.SLIDER -> displaySliderAlert(user, position)
            CellType.DATE_SELECT -> displayDateSelectAlert(user, position)
            else -> {
                canAcceptClicks = true
            }
        }
    }

    override fun onResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // USER_UPDATE_REQUEST_CODE is the request code the three alerts are opened with. Any other
        // result only re-opens clicks.
        if (resultCode == Activity.RESULT_OK && requestCode == Values.USER_UPDATE_REQUEST_CODE) {
            val obj = data?.getSerializableExtra("result_data_key")
            // A missing extra, or one that is not a User, becomes null and just reopens clicks.
            val newUser: User? = if (obj is User) obj else null
            // An unchanged user sends no request.
            if (newUser != null && newUser != user) {
                updateUser(newUser)
            } else {
                canAcceptClicks = true
            }
        } else {
            canAcceptClicks = true
        }
    }

    override fun updateCarbCycle(newCycle: String) {
        // The snapshot field itself is left untouched. It is only replaced after the server
        // confirms, in onUpdateUserSuccess.
        val newUser = user.clone()
        newUser.meta.carbCycle = newCycle
        updateUser(newUser)
    }

    override fun onGetProgramsSuccess(programs: List<Program>) {
        // Last step of a successful update: the programs are saved, listeners are told, then
        // clicks and progress are released.
        storageService.setAllPrograms(programs)
        broadcastService.send("action.ralrera.update_user_success")
        canAcceptClicks = true
        toggleProgressBar(false, null)
    }

    override fun onError(error: VSNetworkError) {
        logService.error(error.toString(), logData)
        canAcceptClicks = true
        toggleProgressBar(false, null)
        // An auth error leaves for onboarding instead of showing an alert.
        if (error.isAuthError) {
            homeController.pushClearStack(OnBoardingActivity::class.java)
        } else {
            val okBtn = VSSystem.getString(R.string.ok_button)
            view.displayInfoAlert(error.title, error.message, okBtn)
        }
    }

    override fun onUpdateUserSuccess() {
        // The snapshot is reloaded from the API before the cells are rebuilt, so they show the
        // saved values. Clicks stay blocked until the programs fetch ends.
        user = apiService.getCurrentUser()!!
        logService.event(Events.UPDATE_MACROS)
        view.updateMacros(personalInfo)
        apiService.getStorePrograms(this)
    }

    /**
     * The parameter shadows the field, so only the outgoing copy changes here.
     */
    private fun updateUser(user: User) {
        canAcceptClicks = false
        // Shown through the fragment view, but hidden later through the home controller.
        view.toggleProgressBar(true)
        apiService.updateUser(user, this)
    }

    private fun prepareBanners() {
        val bestBanner = homeController.displayBanner("macros")
        // The banner is kept so that handleBannerAction can act on it. With no banner, the field
        // keeps its previous value.
        if (bestBanner != null) {
            this.mobileBanner = bestBanner
            view.displayBanner(bestBanner)
        }
    }

    override fun handleBannerAction() {
        if (mobileBanner != null) {
            homeController.handleBannerAction(mobileBanner!!)
        }
    }

    private fun displayOptionSelectAlert(user: User, position: Int) {
        val alertTitle = Survey.titles[position]
        val data = SurveyFormatter.getOptionSelectAlertData(alertTitle, user)
        // The request code must stay USER_UPDATE_REQUEST_CODE to match the check in onResult.
        view.displayOptionSelectAlert(Values.USER_UPDATE_REQUEST_CODE, alertTitle, VSSystem.getString(R.string.save_button), data)
    }

    private fun displaySliderAlert(user: User, position: Int) {
        val alertTitle = Survey.titles[position]
        val data = SurveyFormatter.getSliderAlertData(alertTitle, user)
        view.displaySliderAlert(Values.USER_UPDATE_REQUEST_CODE, Survey.titles[position], VSSystem.getString(R.string.save_button), data)
    }

    private fun displayDateSelectAlert(user: User, position: Int) {
        val alertTitle = Survey.titles[position]
        val data = SurveyFormatter.getDateAlertData(alertTitle, user)
        view.displayDateSelectAlert(Values.USER_UPDATE_REQUEST_CODE, Survey.titles[position], VSSystem.getString(R.string.save_button), data)
    }

    companion object {
        private val ANIMATE_PRELOAD_COUNT = 1
    }
}
