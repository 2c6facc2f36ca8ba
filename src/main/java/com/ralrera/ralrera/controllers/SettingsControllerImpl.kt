/*
 * A settings screen controller that picks one of three cell lists from the Bundle passed to
 * setParams: personal info, account settings or password reset. It keeps a User that the cells'
 * resolvers and updaters are built around. Calls must follow the order setParams, then onCreate
 * (which loads the user and registers the broadcast listener), then reads of adapterCells, because
 * `cells` and `user` are lateinit. Date and option alerts, and action confirmations, report back
 * through onResult by request code. Edits are found by comparing `user` with a fresh
 * apiService.getCurrentUser(), which shows or hides the save button and the password confirmation
 * cell. Saving goes through apiService.updateUser, whose callbacks restore the UI.
 */
package com.ralrera.ralrera.controllers

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import com.ralrera.ralrera.R
import com.ralrera.ralrera.activities.EnvironmentActivity
import com.ralrera.ralrera.activities.InternalBrowserActivity
import com.ralrera.ralrera.activities.interfaces.SettingsView
import com.ralrera.ralrera.api.APIService
import com.ralrera.ralrera.billing.IAPService
import com.ralrera.ralrera.billing.PurchaseService
import com.ralrera.ralrera.broadcastService.BroadcastListener
import com.ralrera.ralrera.broadcastService.BroadcastService
import com.ralrera.ralrera.constants.CellType
import com.ralrera.ralrera.constants.Keys
import com.ralrera.ralrera.constants.Values
import com.ralrera.ralrera.controllers.interfaces.SettingsController
import com.ralrera.ralrera.environment.Env
import com.ralrera.ralrera.extentions.user
import com.ralrera.ralrera.library.alerts.Alerts
import com.ralrera.ralrera.library.alerts.optionsSelectAlert.OptionSelectData
import com.ralrera.ralrera.library.interfaces.VSActivityView
import com.ralrera.ralrera.library.network.handlers.UpdateUserHandler
import com.ralrera.ralrera.library.network.models.VSNetworkError
import com.ralrera.ralrera.library.system.VSSystem
import com.ralrera.ralrera.library.util.Debug
import com.ralrera.ralrera.logService.LogService
import com.ralrera.ralrera.models.DateData
import com.ralrera.ralrera.models.SettingsActionInitializer
import com.ralrera.ralrera.models.SettingsAdapterCell
import com.ralrera.ralrera.models.User
import com.ralrera.ralrera.storage.LocalStorage
import com.ralrera.ralrera.widgets.dataResolvers.alertResolvers.AlertGenderResolver
import com.ralrera.ralrera.widgets.dataResolvers.settingsResolvers.ClearProgramProgressResolver
import com.ralrera.ralrera.widgets.dataResolvers.settingsResolvers.DeleteAccountResolver
import com.ralrera.ralrera.widgets.dataResolvers.settingsResolvers.GoToSettingsResolver
import com.ralrera.ralrera.widgets.dataResolvers.settingsResolvers.RestorePurchasesResolver
import com.ralrera.ralrera.widgets.dataResolvers.settingsResolvers.SettingsBirthdayResolver
import com.ralrera.ralrera.widgets.dataResolvers.settingsResolvers.SettingsEmailResolver
import com.ralrera.ralrera.widgets.dataResolvers.settingsResolvers.SettingsHeightUnitResolver
import com.ralrera.ralrera.widgets.dataResolvers.settingsResolvers.SettingsNameResolver
import com.ralrera.ralrera.widgets.dataResolvers.settingsResolvers.SettingsPasswordResolver
import com.ralrera.ralrera.widgets.dataResolvers.settingsResolvers.SettingsWeightUnitResolver
import com.ralrera.ralrera.widgets.dataResolvers.settingsResolvers.StateManagementResolver
import com.ralrera.ralrera.widgets.dataUpdaters.settingsUpdaters.ClearProgramProgressUpdater
import com.ralrera.ralrera.widgets.dataUpdaters.settingsUpdaters.DeleteAccountUpdater
import com.ralrera.ralrera.widgets.dataUpdaters.settingsUpdaters.GoToSettingsUpdater
import com.ralrera.ralrera.widgets.dataUpdaters.settingsUpdaters.RestorePurchasesUpdater
import com.ralrera.ralrera.widgets.dataUpdaters.settingsUpdaters.StateManagementUpdater
import com.ralrera.ralrera.widgets.dataUpdaters.userUpdaters.AlertGenderUpdater
import com.ralrera.ralrera.widgets.dataUpdaters.userUpdaters.SettingsHeightUnitUpdater
import com.ralrera.ralrera.widgets.dataUpdaters.userUpdaters.SettingsWeightUnitUpdater
import com.ralrera.ralrera.widgets.dataUpdaters.userUpdaters.UserBirthdayUpdater
import com.ralrera.ralrera.widgets.dataUpdaters.userUpdaters.UserEmailUpdater
import com.ralrera.ralrera.widgets.dataUpdaters.userUpdaters.UserNameUpdater
import com.ralrera.ralrera.widgets.dataUpdaters.userUpdaters.UserPasswordConfirmationUpdater
import com.ralrera.ralrera.widgets.dataUpdaters.userUpdaters.UserPasswordEmailUpdater
import com.ralrera.ralrera.widgets.dataUpdaters.userUpdaters.UserPasswordUpdater

/**
 * viewParam is typed as VSActivityView but must also implement SettingsView, since init casts it
 * and a ClassCastException is thrown otherwise.
 */
class SettingsControllerImpl(viewParam: VSActivityView,
                             private val storageService: LocalStorage,
                             private val apiService: APIService,
                             private val broadcastService: BroadcastService,
                             private val logService: LogService,
                             private val iapService: IAPService,
                             private val purchaseService: PurchaseService): SettingsController, BroadcastListener.Delegate {
    /**
     * The same object as viewParam, seen through SettingsView so that settings-specific calls such
     * as updateSettings and insertNewItem are available.
     */
    private val view: SettingsView
    /**
     * Holds the cell whose action is waiting for the user to confirm. doCellAction sets it and
     * onResult clears it after running its updater.
     */
    private var actionCell: SettingsAdapterCell? = null
    /**
     * Set from the Bundle in setParams and used by getAdapterCells to pick the cell list. It stays
     * 0 when no bundle is given.
     */
    private var buttonId: Int = 0
    private var extraMessage: String = ""
    /**
     * Assigned only by the edit* builders, which run when adapterCells is read. shouldSave and
     * determinePasswordConfirmationVisibility throw UninitializedPropertyAccessException if they
     * run before that.
     */
    private lateinit var cells: ArrayList<SettingsAdapterCell>
    private val listener: BroadcastListener
    /**
     * Only editSettingsInfo sets this to true and nothing resets it, so only the account settings
     * list allows logout.
     */
    private var mCanLogOut: Boolean = false
    private var mTitle: String = ""
    /**
     * Passed with every logged API error. This class never adds entries to it.
     */
    private val logData = HashMap<String, Any>()
    /**
     * Loaded in onCreate and replaced in onResult, onReceive and updateUserSuccess. Cell edits
     * change it, and hasUserChanged compares it with the API's current user.
     */
    private lateinit var user: User

    override val canLogOut: Boolean
        get() = mCanLogOut

    override val title: String
        get() = mTitle

    override val message: String
        get() = extraMessage

    /**
     * Every read rebuilds the list and reassigns `cells`, so a password confirmation cell inserted
     * earlier is dropped.
     */
    override val adapterCells: ArrayList<SettingsAdapterCell>
        get() = getAdapterCells(buttonId)

    /**
     * The listener is only built here. It receives nothing until onCreate registers it with
     * broadcastService, and onDestroy unregisters it.
     */
    init {
        this.view = viewParam as SettingsView
        val filter = IntentFilter()
        filter.addAction("action.ralrera.update_user_success")
        filter.addAction("action.ralrera.restore_purchase")
        filter.addAction("action.ralrera.purchase_error")
        listener = BroadcastListener(this, filter)
    }

    /**
     * Turns the logout and save buttons back on, because saveUser and logout disable them while a
     * request is in flight.
     */
    override fun onResume() {
        super.onResume()
        view.toggleButton(R.id.settings_header_logout_button, true)
        view.toggleButton(R.id.settings_save_button, true)
    }

    override fun onCreate() {
        // The !! throws a NullPointerException if no user is signed in, so the screen must only
        // open for an authenticated session.
        user = apiService.getCurrentUser()!!
        broadcastService.register(listener)
    }

    override fun onDestroy() {
        broadcastService.unregister(listener)
    }

    /**
     * Unknown view ids are logged through Debug.exception and do not throw.
     */
    override fun onClick(id: Int) {
        when (id) {
            R.id.privacy_policy -> {
                showPrivacyPolicy()
            }
            R.id.terms_conditions -> {
                showTermsConditions()
            }
            R.id.settings_copyright -> {
                toggleNoneLogging()
            }
            R.id.settings_save_button -> {
                saveUser()
            }
            R.id.settings_header_logout_button -> {
                logout()
            }
            R.id.settings_message_text_view -> {
                goToEnvironment()
            }
            else -> {
                Debug.exception("Invalid View Id", logService)
            }
        }
    }

    private fun showTermsConditions() {
        // The page URL is built from the active environment's base URL, so switching environments
        // also changes the linked page. An empty title is passed to the browser bundle.
        val url = Env.current.baseUrl + "/terms-and-conditions"
        view.pushModal(InternalBrowserActivity::class.java, InternalBrowserActivity.createBundle("", url))
    }

    private fun showPrivacyPolicy() {
        val url = Env.current.baseUrl + "/privacy-policy"
        view.pushModal(InternalBrowserActivity::class.java, InternalBrowserActivity.createBundle("", url))
    }

    /**
     * The toggle always takes effect. Only the toast is limited to admins, and admin status comes
     * from the stored user, not from apiService.
     */
    private fun toggleNoneLogging() {
        purchaseService.toggleNonceLogging()
        val user = storageService.user
        // Only admins get feedback about the new nonce logging state
        if (user != null && user.isAdmin) {
            val status = if (purchaseService.nonceLogging) "enabled" else "disabled"
            view.toast("Nonce logging $status", Alerts.Companion.ToastType.NEUTRAL)
        }
    }

    /**
     * Non-admins and a missing stored user are both ignored silently, so the message text only
     * works as an entry point for admins.
     */
    private fun goToEnvironment() {
        val user = storageService.user
        if (user == null) {
            return
        }
        if (user.isAdmin) {
            view.push(EnvironmentActivity::class.java)
        }
    }

    /**
     * With a null bundle, buttonId stays 0 and the title stays empty. getAdapterCells can then
     * only choose a list through its title comparison.
     */
    override fun setParams(bundle: Bundle?) {
        if (bundle != null) {
            buttonId = bundle.getInt("fragment_data_key")
            extraMessage = bundle.getString(Keys.MESSAGE_KEY, "")
            mTitle = bundle.getString(Keys.TITLE_KEY, "")
        }
    }

    /**
     * Button ids are checked before the title. The password list is chosen only when buttonId
     * matches neither button and the title equals the password reset string. The password reset
     * cell in editPersonalInfo passes 0 and that same title to GoToSettingsUpdater, which fits
     * this branch. Any other combination logs and throws IllegalArgumentException.
     */
    private fun getAdapterCells(buttonId: Int): ArrayList<SettingsAdapterCell> {
        val adapterCells: ArrayList<SettingsAdapterCell>
        if (buttonId == R.id.your_info_arrow_button || buttonId == R.id.your_info_edit_button) {
            adapterCells = editPersonalInfo()
        } else if (buttonId == R.id.account_settings_button) {
            adapterCells = editSettingsInfo()
        } else if (mTitle == VSSystem.getString(R.string.password_reset_title)) {
            adapterCells = editPasswordInfo()
        } else {
            Debug.exception("Invalid Button Id", logService)
            throw IllegalArgumentException()
        }

        return adapterCells
    }

    /**
     * The save button and the progress bar stay in their busy state until updateUser calls back.
     * The success and error callbacks both undo that state.
     */
    private fun saveUser() {
        if (!shouldSave()) {
            return
        }
        view.toggleButton(R.id.settings_save_button, false)
        view.toggleProgressBar(true)
        apiService.updateUser(user, object : UpdateUserHandler {
            public override fun onUpdateUserSuccess() {
                updateUserSuccess()
            }

            public override fun onError(error: VSNetworkError) {
                apiError(error)
            }
        })
    }

    /**
     * Nonce logging is turned off before logging out. Nothing here turns the progress bar off or
     * re-enables the button afterwards, apart from onResume.
     */
    private fun logout() {
        view.toggleButton(R.id.settings_header_logout_button, false)
        view.toggleProgressBar(true)
        purchaseService.disableNonceLogging()
        apiService.logout()
    }

    /**
     * Logs the error with logData and restores the save button and progress bar, so the user can
     * retry. It then shows the error's own title and message.
     */
    fun apiError(error: VSNetworkError) {
        logService.error(error.toString(), logData)
        view.toggleProgressBar(false)
        view.toggleButton(R.id.settings_save_button, true)
        val button = VSSystem.getString(R.string.ok_button)
        view.displayInfoAlert(error.title, error.message, button)
    }

    fun updateUserSuccess() {
        // Reloading the user makes the next comparison start from equal values. The two visibility
        // checks that follow then hide the save button and remove any confirmation cell before the
        // screen pops.
        user = apiService.getCurrentUser()!!
        view.toggleProgressBar(false)
        view.toggleButton(R.id.settings_save_button, true)
        determineSaveVisibility()
        determinePasswordConfirmationVisibility()
        view.toast(R.string.account_info_success_toast, Alerts.Companion.ToastType.SUCCESS)
        view.pop()
    }

    /**
     * EDIT_TEXT cells only trigger the visibility checks here, on the assumption that their
     * updater has already applied the text to the user. TOGGLE and any other type do nothing.
     */
    override fun onItemClick(cell: SettingsAdapterCell) {
        when (cell.type) {
            CellType.DATE_SELECT -> {
                displayDateAlert(cell)
            }
            CellType.OPTION_SELECT -> {
                displayOptionSelectAlert(cell)
            }
            CellType.EDIT_TEXT -> {
                determineSaveVisibility()
                determinePasswordConfirmationVisibility()
            }
            CellType.ACTION -> {
                doCellAction(cell)
            }
            else -> return
        }
    }

    /**
     * A cancelled or failed result is ignored. A pending actionCell then stays set until the next
     * confirmed action replaces it.
     */
    override fun onResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (resultCode != Activity.RESULT_OK) {
            return
        }
        when (requestCode) {
            // USER_UPDATE_REQUEST_CODE is the request code shared by the date and option select
            // alerts. Their result must be a User, which replaces the working copy.
            Values.USER_UPDATE_REQUEST_CODE -> {
                val result = data?.getSerializableExtra("result_data_key")
                // as? binds tighter than !=, so this reads (result as? User) != null. A missing
                // extra, a null intent or a non-User object all give false.
                var success = result as? User != null
                if (success) {
                    user = result as User
                    determineSaveVisibility()
                    determinePasswordConfirmationVisibility()
                }
                if (!success) {
                    Debug.exception("Valid User Expected", logService)
                }
            }
            // Runs the stored action only after the user confirms. Clearing actionCell stops a
            // later result from running it again.
            CELL_ACTION_REQUEST_CODE -> {
                actionCell?.updater?.update()
                actionCell = null
            }
        }
    }

    /**
     * The first cell whose updater reports an error stops the save and shows that error, and later
     * cells are not checked. If nothing differs from the API's current user, the screen pops and
     * false is returned, so no network request is made.
     */
    private fun shouldSave(): Boolean {
        val user = apiService.getCurrentUser()!!
        for (cell in cells) {
            val error = cell.updater.error
            if (error != null) {
                val button = VSSystem.getString(R.string.ok_button)
                view.displayInfoAlert(error.title, error.message, button)
                return false
            }
        }

        if (this.user.equals(user)) {
            view.pop()
            return false
        }
        return true
    }

    /**
     * Intents with a null action are ignored. A user update replaces `user` and pushes a freshly
     * built cell list. Because that goes through the adapterCells getter, `cells` is reset to the
     * builder's list.
     */
    override fun onReceive(context: Context?, intent: Intent?) {
        if (intent != null && intent.action != null) {
            when (intent.action) {
                "action.ralrera.update_user_success" -> {
                    val user = apiService.getCurrentUser()
                    if (user != null) {
                        this.user = user
                        view.updateSettings(adapterCells)
                    }
                }
                "action.ralrera.restore_purchase" -> {
                    view.toast(R.string.restore_purchase_success_toast, Alerts.Companion.ToastType.SUCCESS)
                }
                "action.ralrera.purchase_error" -> {
                    view.toast(R.string.restore_purchase_error_toast, Alerts.Companion.ToastType.ERROR)
                }
            }
        }
    }

    /**
     * Each call fetches the current user again, and the !! means a signed-out session throws here.
     * The result depends on User's equals.
     */
    private fun hasUserChanged(): Boolean {
        val user = apiService.getCurrentUser()!!
        return this.user != user
    }

    /**
     * Only the email field is compared, so other edits do not affect the confirmation cell.
     */
    private fun hasEmailChanged(): Boolean {
        val user = apiService.getCurrentUser()!!
        return this.user.email != user.email
    }

    private fun determineSaveVisibility() {
        view.toggleButtonShow(R.id.settings_save_button, hasUserChanged())
    }

    // A changed email needs a password confirmation cell, shown right after the email cell
    private fun determinePasswordConfirmationVisibility() {
        // Only the personal info list has an email cell, so the account settings and password
        // lists are never touched.
        if (buttonId == R.id.your_info_arrow_button || buttonId == R.id.your_info_edit_button) {
            val hasEmailChanged = hasEmailChanged()
            if (hasEmailChanged) {
                // The cell is found by its title string, so a duplicate is never inserted while
                // one is present.
                val hasConfirmation = cells.any {
                    it.title == VSSystem.getString(R.string.settings_password_confirmation_title)
                }
                if (!hasConfirmation) {
                    val cell = SettingsAdapterCell(
                            VSSystem.getString(R.string.settings_password_confirmation_title),
                            CellType.EDIT_TEXT,
                            SettingsPasswordResolver(),
                            UserPasswordEmailUpdater(user)
                    )
                    // Index 2 is directly after the email cell: name is 0 and email is 1 in
                    // editPersonalInfo's order. The adapter is told about the same position so
                    // that it stays in step with `cells`.
                    cells.add(2, cell)
                    view.insertNewItem(2)
                    // Returning here skips the removal branch below, which would otherwise call
                    // hasEmailChanged a second time.
                    return
                }
            }
            if (!hasEmailChanged()) {
                val hasConfirmation = cells.any {
                    it.title == VSSystem.getString(R.string.settings_password_confirmation_title)
                }
                if (hasConfirmation) {
                    // Removal assumes the confirmation cell sits at index 2, where the insert
                    // above puts it.
                    cells.removeAt(2)
                    view.removeItem(2)
                }
            }
        }
    }

    private fun doCellAction(cell: SettingsAdapterCell) {
        // Only resolvers that produce a SettingsActionInitializer make a cell actionable. Anything
        // else is ignored.
        val initializer = cell.resolver.resolve() as? SettingsActionInitializer ?: return
        if (!initializer.needsConfirmation) {
            cell.updater.update()
            return
        }
        // The cell is kept so that onResult can run its updater once CELL_ACTION_REQUEST_CODE
        // comes back with RESULT_OK.
        actionCell = cell
        view.displayActionCancelAlert(
                CELL_ACTION_REQUEST_CODE,
                VSSystem.getString(initializer.confirmTitleResId),
                VSSystem.getString(initializer.confirmMessageResId),
                VSSystem.getString(initializer.confirmCancelButtonId),
                VSSystem.getString(initializer.confirmAcceptButtonId),
                initializer.isConfirmDestructive
        )
    }

    /**
     * The alert receives the cell's updater and resolver. A confirmed choice returns a User under
     * USER_UPDATE_REQUEST_CODE, which onResult takes over.
     */
    private fun displayDateAlert(cell: SettingsAdapterCell) {
        val done = VSSystem.getString(R.string.done_button)
        view.displayDateSelectAlert(
                Values.USER_UPDATE_REQUEST_CODE,
                cell.title,
                done,
                DateData(cell.updater, cell.resolver)
        )
    }

    /**
     * Uses the same request code as the date alert, so onResult handles both result kinds in one
     * branch.
     */
    private fun displayOptionSelectAlert(cell: SettingsAdapterCell) {
        val done = VSSystem.getString(R.string.done_button)
        view.displayOptionSelectAlert(
                Values.USER_UPDATE_REQUEST_CODE,
                cell.title,
                done,
                OptionSelectData(cell.resolver, cell.updater)
        )
    }

    /**
     * Every resolver and updater is built with the user object current at build time. If onResult
     * later replaces `user`, these cells keep the earlier object until the list is rebuilt. The
     * order also matters, because the confirmation cell is inserted at index 2.
     */
    private fun editPersonalInfo(): ArrayList<SettingsAdapterCell> {
        cells = arrayListOf(
                SettingsAdapterCell(
                        VSSystem.getString(R.string.name_hint),
                        CellType.EDIT_TEXT,
                        SettingsNameResolver(user),
                        UserNameUpdater(user)
                ),
                SettingsAdapterCell(
                        VSSystem.getString(R.string.email_hint),
                        CellType.EDIT_TEXT,
                        SettingsEmailResolver(user),
                        UserEmailUpdater(user)
                ),
                SettingsAdapterCell(
                        VSSystem.getString(R.string.settings_gender_title),
                        CellType.OPTION_SELECT,
                        AlertGenderResolver(user),
                        AlertGenderUpdater(user)
                ),
                SettingsAdapterCell(
                        VSSystem.getString(R.string.settings_birthday_title),
                        CellType.DATE_SELECT,
                        SettingsBirthdayResolver(user),
                        UserBirthdayUpdater(user)
                ),
                SettingsAdapterCell(
                        VSSystem.getString(R.string.password_reset_title),
                        CellType.ACTION,
                        GoToSettingsResolver(),
                        GoToSettingsUpdater((view as VSActivityView), 0, VSSystem.getString(R.string.password_reset_title))
                )
        )
        return cells
    }

    /**
     * Both cells are free-text password fields. Their updaters report errors through
     * updater.error, which shouldSave checks before any request is sent.
     */
    private fun editPasswordInfo(): ArrayList<SettingsAdapterCell> {
        cells = arrayListOf(
                SettingsAdapterCell(
                        VSSystem.getString(R.string.settings_password_title),
                        CellType.EDIT_TEXT,
                        SettingsPasswordResolver(),
                        UserPasswordUpdater(user)
                ),
                SettingsAdapterCell(
                        VSSystem.getString(R.string.settings_password_confirmation_title),
                        CellType.EDIT_TEXT,
                        SettingsPasswordResolver(),
                        UserPasswordConfirmationUpdater(user)
                )
        )
        return cells
    }

    /**
     * Reading this list is what enables logout. The toggle and action cells work through storage,
     * logging, broadcast, IAP and API services rather than the user, and the three action cells
     * run through doCellAction.
     */
    private fun editSettingsInfo(): ArrayList<SettingsAdapterCell> {
        mCanLogOut = true
        cells = arrayListOf(
                SettingsAdapterCell(
                        VSSystem.getString(R.string.settings_height_unit_title),
                        CellType.OPTION_SELECT,
                        SettingsHeightUnitResolver(user),
                        SettingsHeightUnitUpdater(user)
                ),
                SettingsAdapterCell(
                        VSSystem.getString(R.string.settings_weight_unit_title),
                        CellType.OPTION_SELECT,
                        SettingsWeightUnitResolver(user),
                        SettingsWeightUnitUpdater(user)
                ),
                SettingsAdapterCell(
                        VSSystem.getString(R.string.settings_track_programs_title),
                        CellType.TOGGLE,
                        StateManagementResolver(storageService),
                        StateManagementUpdater(storageService, logService, broadcastService)
                ),
                SettingsAdapterCell(
                        VSSystem.getString(R.string.settings_reset_programs_title),
                        CellType.ACTION,
                        ClearProgramProgressResolver(),
                        ClearProgramProgressUpdater(storageService, broadcastService)
                ),
                SettingsAdapterCell(
                        VSSystem.getString(R.string.settings_restore_purchases_title),
                        CellType.ACTION,
                        RestorePurchasesResolver(),
                        RestorePurchasesUpdater(iapService)
                ),
                SettingsAdapterCell(
                        VSSystem.getString(R.string.settings_delete_account_title),
                        CellType.ACTION,
                        DeleteAccountResolver(),
                        DeleteAccountUpdater(apiService)
                )
        )
        return cells
    }

    companion object {
        /**
         * Kept distinct from USER_UPDATE_REQUEST_CODE so onResult can tell action confirmations from
         * select alerts.
         */
        const val CELL_ACTION_REQUEST_CODE = 2000
    }
}
