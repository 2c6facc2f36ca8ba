/*
 * Controller for an in-app web view screen that decides, for each link a page requests, whether to
 * load it in this view, pop back, open another native screen, open a child browser or hand it to
 * the system browser. setParams must run first, because it fills currentUrl and previousUrl, which
 * the same-page and previous-page checks and every child browser launch rely on. Answers from
 * alerts and child browsers all come back through onResult, which routes them by request code. The
 * rating prompt is shown from onPageFinished only if the launch bundle asked for it and the stored
 * review data says it is due.
 */
package com.ralrera.ralrera.controllers

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.webkit.JsResult
import com.ralrera.ralrera.R
import com.ralrera.ralrera.activities.SalesPageActivity
import com.ralrera.ralrera.activities.SupplementDetailActivity
import com.ralrera.ralrera.activities.SupplementListActivity
import com.ralrera.ralrera.activities.interfaces.InternalBrowserView
import com.ralrera.ralrera.api.APIService
import com.ralrera.ralrera.broadcastService.BroadcastService
import com.ralrera.ralrera.constants.CampaignType
import com.ralrera.ralrera.constants.Events
import com.ralrera.ralrera.constants.StateTracking
import com.ralrera.ralrera.constants.Transition
import com.ralrera.ralrera.constants.WorkoutLocation
import com.ralrera.ralrera.controllers.interfaces.InternalBrowserController
import com.ralrera.ralrera.environment.Env
import com.ralrera.ralrera.extentions.addDays
import com.ralrera.ralrera.extentions.getAccessID
import com.ralrera.ralrera.extentions.getAllPrograms
import com.ralrera.ralrera.extentions.getCampaigns
import com.ralrera.ralrera.extentions.getMobileSalesPages
import com.ralrera.ralrera.extentions.getProgramStates
import com.ralrera.ralrera.extentions.getReviewData
import com.ralrera.ralrera.extentions.getSettings
import com.ralrera.ralrera.extentions.setProgramStates
import com.ralrera.ralrera.extentions.setReviewData
import com.ralrera.ralrera.library.interfaces.VSActivityView
import com.ralrera.ralrera.library.network.handlers.GetMobileSalesPagesHandler
import com.ralrera.ralrera.library.network.models.VSNetworkError
import com.ralrera.ralrera.library.system.VSSystem
import com.ralrera.ralrera.logService.LogService
import com.ralrera.ralrera.models.MobileSalesPage
import com.ralrera.ralrera.models.Program
import com.ralrera.ralrera.models.PurchasableProgram
import com.ralrera.ralrera.models.ReviewData
import com.ralrera.ralrera.routerService.RouterService
import com.ralrera.ralrera.storage.LocalStorage
import java.net.URL
import java.util.ArrayDeque
import java.util.Date

class InternalBrowserControllerImpl(viewParam: VSActivityView,
                                    private val storageService: LocalStorage,
                                    private val apiService: APIService,
                                    private val logService: LogService,
                                    private val broadcastService: BroadcastService,
                                    private val routerService: RouterService) : InternalBrowserController {

    /**
     * The cast throws ClassCastException if the given view does not implement InternalBrowserView.
     */
    private val view = viewParam as InternalBrowserView
    /**
     * Read once at construction and appended to every viewer link built here.
     */
    private val accessID = getAccessID(storageService)
    private val logData = HashMap<String, Any>()

    /**
     * Holds the page this screen shows; isSamePage and isPreviousPage compare requested links
     * against this and previousUrl with the query removed.
     */
    private var currentUrl = ""
    private var previousUrl = ""
    /**
     * Kept from onJSConfirm until the alert is answered, then confirmed or cancelled and cleared.
     */
    private var result: JsResult? = null
    private var shouldDisplayRating = false
    private var abilityKey = ""

    /**
     * Recomputed on every read. A currentUrl already wrapped by setUrls(bundle) is returned as is,
     * because getModifiedUrl skips links that contain the viewer prefix.
     */
    override val url: String get() {
        return getModifiedUrl(currentUrl)
    }

    override val webHeaders: Map<String, String> get() {
        return this.apiService.getWebHeaders()
    }

    /**
     * A null bundle leaves all fields at their empty defaults. A serialized deque under
     * "url_deque_key" takes precedence over the single-url keys.
     */
    override fun setParams(bundle: Bundle?) {
        if (bundle != null) {
            this.abilityKey = bundle.getString("ability_key", "")

            when (val urlDeque = bundle.getSerializable("url_deque_key")) {
                is ArrayDeque<*> -> this.setUrls(urlDeque as ArrayDeque<String>)

                else -> this.setUrls(bundle)
            }
        }
    }

    /**
     * Checks run in order and the first match wins, so being offline answers every link with an
     * alert, and "/downloads/" links load in this view even from another host. Branches that load
     * into this view or leave the link to proceed return false; all others return true.
     */
    override fun isRequestAllowed(url: String): Boolean {
        this.view.toggleProgressBar(true, R.drawable.background_rounded_primary_light)

        if (!this.view.isNetworkAvailable()) {
            this.view.toggleProgressBar(false)

            this.view.displayInfoAlert(VSSystem.getString(R.string.error_title),
                                       VSSystem.getString(R.string.internet_connection_error_message),
                                       VSSystem.getString(R.string.ok_button))

            return true
        } else if (url.contains("supplements-male") || url.contains("supplements-female")) {
            this.launchSupplements()

            return true
        } else if (url.contains("/fat-loss-stack")) {
            this.launchSupplementDetails(url, 53)

            return true
        } else if (url.contains("/muscle-building-stack")) {
            this.launchSupplementDetails(url, 55)

            return true
        } else if (url.contains("/programs/")) {
            this.launchSalesModal(url.substringAfter("programs/").substringBefore("?"))

            return true
        } else if (url.contains("/downloads/")) {
            if (VSSystem.isS3Url(url) || VSSystem.isCloudFrontUrl(url)) {
                this.view.load(this.createGooglePDFLink(url))
            } else {
                this.view.load(url)
            }

            // Non-matching hosts that are not S3 or CloudFront go to the system browser unless the
            // link contains "pdf", in which case it opens in the viewer inside this view.
            return false
        } else if (!sameHost(url, Env.current.baseUrl) &&
                   !VSSystem.isS3Url(url) &&
                   !VSSystem.isCloudFrontUrl(url)) {
            if (url.contains("pdf")) {
                this.view.load(this.createGooglePDFLink(url))
            } else {
                this.view.toggleProgressBar(false)
                this.view.launchExternalBrowser(url)
            }

            return true
        } else if (this.isSamePage(url)) {
            this.view.popAndLoad(1, url)

            return true
        } else if (this.isPreviousPage(url)) {
            this.logService.event(Events.COMPLETE_WORKOUT)

            this.view.popAndLoad(2, this.previousUrl, true)

            return true
        } else if (url.contains(MEMBER_PROFILE)) {
            // Only a profile redirect that comes after a form page shows the success alert, whose
            // answer pops this screen through onFormSubmitResult.
            if (this.currentUrl.contains("/forms/")) {
                this.view.displayInfoAlert(VSSystem.getString(R.string.success_title),
                                           VSSystem.getString(R.string.custom_plan_success_message),
                                           VSSystem.getString(R.string.ok_button),
                                           FORM_SUBMIT_REQUEST)

                return true
            }

            return false
        } else if (url.contains(Env.current.baseUrl + "/?ref")) {
            this.view.toggleProgressBar(false)

            return true
        } else if (url.contains(GOOGLE_DOCS_VIEWER_URL)) {
            return false
        } else if (isViewablePDF(url)) {
            this.view.load(this.createGooglePDFLink(url))

            return false
        }

        // Any link that reaches this point opens a child browser, with the current url as its
        // previous url, and its result comes back under NEW_INTERNAL_BROWSER.
        trackProgramIfNeeded(url)

        this.view.launchInternalBrowser(this.abilityKey, url, this.currentUrl, NEW_INTERNAL_BROWSER)

        return true
    }

    override fun onPageStarted() {
        this.view.toggleProgressBar(true, R.drawable.background_rounded_primary_light)
    }

    override fun onPageFinished() {
        this.view.toggleProgressBar(false)

        this.displayRatingsIfNeeded()
    }

    /**
     * The JsResult is stored because the answer arrives later through onResult with
     * JS_CONFIRM_REQUEST.
     */
    override fun onJSConfirm(message: String, result: JsResult?) {
        this.result = result

        this.view.displayActionCancelAlert(JS_CONFIRM_REQUEST,
                                           VSSystem.getString(R.string.confirm_title),
                                           message,
                                           VSSystem.getString(R.string.cancel_button),
                                           VSSystem.getString(R.string.confirm_title),
                                           true)
    }

    /**
     * Unknown request codes are ignored.
     */
    override fun onResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when(requestCode) {
            JS_CONFIRM_REQUEST -> this.onJSConfirmResult(resultCode)

            FORM_SUBMIT_REQUEST -> this.onFormSubmitResult()

            NEW_INTERNAL_BROWSER -> this.onNewBrowserResult(data)

            RATING_REQUEST -> this.onRatingResult(resultCode)
        }
    }

    /**
     * The flag is cleared only when the alert is shown, so a page finished before the review date
     * keeps it set for later loads.
     */
    private fun displayRatingsIfNeeded() {
        if (!this.shouldDisplayRating) {
            return
        }

        val reviewData = getReviewData(this.storageService) ?: ReviewData()

        if (!reviewData.hasReviewed &&
            reviewData.nextReviewDate <= Date()) {
            this.shouldDisplayRating = false

            this.view.displayRatingAlert(RATING_REQUEST)
        }
    }

    /**
     * In production a next prompt is scheduled 30 days out. Elsewhere the days stay 0, so the date
     * is set to now and the prompt can come back at once. Every result code updates the date,
     * including codes not listed below.
     */
    private fun onRatingResult(resultCode: Int) {
        val reviewData = getReviewData(this.storageService) ?: ReviewData()
        var daysUntilNextReview = 0

        // Result codes of the rating alert: 3/4 = dislike now/later, 5/6 = like now/later
        when (resultCode) {
            3 -> {
                this.logService.event(Events.RATING_NOT_LIKE_NOW)

                this.view.sendEmail(VSSystem.getString(R.string.support_email), "App Support Request", "")
            }

            4 -> {
                this.logService.event(Events.RATING_NOT_LIKE_LATER)
            }

            5 -> {
                // Marks the review as done only in production, so other environments keep
                // prompting.
                reviewData.hasReviewed = (Env.current.name == "production")

                this.logService.event(Events.RATING_LIKE_NOW)

                this.view.launchPlayStore()
            }

            6 -> {
                this.logService.event(Events.RATING_LIKE_LATER)
            }
        }

        if (Env.current.name == "production") {
            daysUntilNextReview = 30
        }

        reviewData.nextReviewDate = Date().addDays(daysUntilNextReview)

        setReviewData(this.storageService, reviewData)
    }

    /**
     * Any code other than RESULT_OK, including a dismissed alert, cancels the page's confirm.
     */
    private fun onJSConfirmResult(resultCode: Int) {
        if (resultCode == Activity.RESULT_OK) {
            this.result?.confirm()
        } else {
            this.result?.cancel()
        }

        this.result = null
    }

    private fun onFormSubmitResult() {
        this.view.pop()
    }

    /**
     * A child browser reports how many screens to pop and which url to load. A missing or empty
     * url is ignored. A pop count of 0 opens another child browser instead.
     */
    private fun onNewBrowserResult(data: Intent?) {
        if (data == null) {
            return
        }

        val popCount = data.getIntExtra("pop_count_key", 0)
        val url = data.getStringExtra("url_key")
        val showRating = data.getBooleanExtra("show_rating_key", false)

        if (url == null || url.isEmpty()) {
            return
        }

        if (popCount > 0) {
            this.view.popAndLoad(popCount, url, showRating)
        } else {
            this.view.launchInternalBrowser(this.abilityKey, url, this.currentUrl, NEW_INTERNAL_BROWSER, showRating, Transition(0, 0))
        }
    }

    /**
     * A null url becomes "". A viewable PDF is wrapped in the viewer with the access id appended,
     * unencoded, as "?access_id=..."; links that already point to the viewer are left alone, so
     * wrapping never doubles.
     */
    private fun getModifiedUrl(url: String?): String {
        if (url == null) {
            return ""
        }

        return if (!url.contains(GOOGLE_DOCS_VIEWER_URL) && isViewablePDF(url)) {
            "$GOOGLE_DOCS_VIEWER_URL$url?access_id=${this.accessID}"
        } else {
            url
        }
    }

    private fun isSamePage(url: String): Boolean {
        return this.currentUrl.substringBefore("?") == url
    }

    private fun isPreviousPage(url: String): Boolean {
        return this.previousUrl.substringBefore("?") == url
    }

    /**
     * PDF links are never tracked. For each program key, a match in the first path list records
     * GYM and a match in any later list records HOME; later matches overwrite earlier ones. States
     * are reloaded and saved for each match, and a single settings broadcast is sent if anything
     * changed.
     */
    private fun trackProgramIfNeeded(url: String) {
        if (url.contains(PDF_EXT)) {
            return
        }

        if (getSettings(this.storageService).shouldTrackState) {
            var didProgramUpdate = false

            for ((key, pathMaps) in StateTracking.pathMaps) {
                for ((i, urls) in pathMaps.withIndex()) {
                    for (element in urls) {
                        if (url.contains(element)) {
                            val programStates = getProgramStates(this.storageService)
                            val location = if (i == 0) WorkoutLocation.GYM else WorkoutLocation.HOME

                            programStates.map[key] = location

                            setProgramStates(this.storageService, programStates)

                            didProgramUpdate = true
                        }
                    }
                }
            }

            if (didProgramUpdate) {
                this.broadcastService.send("action.ralrera.update_settings")
            }
        }
    }

    /**
     * currentUrl passes through getModifiedUrl here but not in the deque overload.
     */
    private fun setUrls(bundle: Bundle) {
        this.previousUrl = bundle.getString("previous_url_key", "")
        this.currentUrl = this.getModifiedUrl(bundle.getString("url_key"))
        this.shouldDisplayRating = bundle.getBoolean("show_rating_key")
    }

    /**
     * For a deque [A, B, C]: previous becomes A and current becomes B, and [B, C] is passed on, so
     * the child takes B as previous and C as current and stops, since only [C] is left. remove()
     * throws NoSuchElementException on an empty deque.
     */
    private fun setUrls(deque: ArrayDeque<String>) {
        this.previousUrl = deque.remove()
        this.currentUrl = deque.firstOrNull() ?: ""

        if (deque.size > 1) {
            this.view.launchInternalBrowser(this.abilityKey, deque, NEW_INTERNAL_BROWSER, Transition(0, 0))
        }
    }

    /**
     * Cached sales pages are used when present; otherwise they are fetched, and a network error is
     * logged and shown as an alert.
     */
    private fun launchSalesModal(ability: String) {
        val mobileSalesPages = getMobileSalesPages(this.storageService)

        if (mobileSalesPages.size > 0) {
            this.goToSalesPage(ability, mobileSalesPages)
        } else {
            this.apiService.getMobileSalesPages(object : GetMobileSalesPagesHandler {
                override fun onGetMobileSalesPagesSuccess(mobileSalesPages: ArrayList<MobileSalesPage>) {
                    goToSalesPage(ability, mobileSalesPages)
                }

                override fun onError(error: VSNetworkError) {
                    logService.error(error.toString(), logData)

                    view.displayInfoAlert(error.title,
                                          error.message,
                                          VSSystem.getString(R.string.ok_button))
                }
            })
        }
    }

    /**
     * Nothing opens if no sales page's main program has this ability or if no known program
     * matches. The third argument marks whether the offer has a bundle value.
     */
    private fun goToSalesPage(ability: String, mobileSalesPages: ArrayList<MobileSalesPage>) {
        val salesPage = mobileSalesPages.firstOrNull {
            it.offerable.mainProgram?.ability == ability
        }

        if (salesPage != null) {
            val allPrograms = getAllPrograms(this.storageService).associate { it.ability to it }
            val program: Program

            if (allPrograms.containsKey(ability)) {
                program = allPrograms.getValue(ability)
            } else if (ability.contains("custom-training-and-diet-plan")) {
                // getValue throws NoSuchElementException if that program is not stored.
                program = allPrograms.getValue("custom-training-and-diet-plan")
            } else {
                return
            }

            val purchasableProgram = PurchasableProgram(program, salesPage, salesPage.offerable.bundleValue != null)
            // The campaign is derived from the stored campaigns and the router's current utm
            // campaign.
            val campaign = CampaignType.END_OF_TRIAL.getModifiedCampaign(getCampaigns(this.storageService), this.routerService.utmCampaign)

            this.view.pushModal(SalesPageActivity::class.java, SalesPageActivity.createBundle(purchasableProgram, campaign))
        }
    }

    private fun launchSupplements() {
        this.view.toggleProgressBar(false, R.drawable.background_rounded_primary_light)

        this.view.pushModal(SupplementListActivity::class.java)
    }

    /**
     * The route is set from the link before the detail screen opens, and the supplement id is
     * passed in the bundle under "supplement_id_key".
     */
    private fun launchSupplementDetails(url: String, id: Int) {
        this.view.toggleProgressBar(false, R.drawable.background_rounded_primary_light)

        this.routerService.setRoute(Uri.parse(url))

        this.view.acceptBack()

        val bundle = Bundle()

        bundle.putInt("supplement_id_key", id)

        this.view.pushModal(SupplementDetailActivity::class.java, bundle)
    }

    /**
     * Custom plan links count as viewable on any host; other PDFs count only when they are on S3.
     */
    private fun isViewablePDF(url: String): Boolean {
        return url.contains(CUSTOM_PLAN) || (VSSystem.isS3Url(url) && url.contains(PDF_EXT))
    }

    // Checks whether sourceUrl's host is the second-level domain of baseUrl's host or one of its subdomains
    private fun sameHost(sourceUrl: String, baseUrl: String): Boolean {
        val url = URL(baseUrl)
        val domain = url.host.substringBeforeLast(".").substringAfter(".") + "." + url.host.substringAfterLast(".")
        val sourceHost = Uri.parse(sourceUrl).host ?: return false

        return sourceHost.equals(domain, ignoreCase = true) ||
               sourceHost.endsWith(".$domain", ignoreCase = true)
    }

    private fun createGooglePDFLink(localUrl: String): String {
        // A link with its own query goes encoded, so that the viewer takes all of it as the one url.
        if (localUrl.contains("?")) return GOOGLE_DOCS_VIEWER_URL + Uri.encode("$localUrl&access_id=${this.accessID}")
        return "$GOOGLE_DOCS_VIEWER_URL$localUrl?access_id=${this.accessID}"
    }

    /**
     * The request codes are distinct so that onResult can route each answer. NEW_INTERNAL_BROWSER
     * is public.
     */
    companion object {
        private const val CUSTOM_PLAN = "custom-plans/"
        private const val FORM_SUBMIT_REQUEST = 200
        private const val JS_CONFIRM_REQUEST = 100
        private const val MEMBER_PROFILE = "/member/profile"
        private const val RATING_REQUEST = 400
        private const val PDF_EXT = ".pdf"
        private const val GOOGLE_DOCS_VIEWER_URL = "https://docs.google.com/gview?embedded=true&url="
        const val NEW_INTERNAL_BROWSER = 300
    }
}
