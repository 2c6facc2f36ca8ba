package com.ralrera.ralrera.deeplinkService

import android.content.Intent
import android.net.Uri
import android.os.Bundle

import androidx.core.content.ContextCompat

import com.ralrera.ralrera.activities.ArticleDetailActivity
import com.ralrera.ralrera.activities.ArticleListActivity
import com.ralrera.ralrera.activities.CustomPlanActivity
import com.ralrera.ralrera.activities.InternalBrowserActivity
import com.ralrera.ralrera.activities.MoveSalesActivity
import com.ralrera.ralrera.activities.ProgramActivity
import com.ralrera.ralrera.activities.SalesPageActivity
import com.ralrera.ralrera.activities.SupplementDetailActivity
import com.ralrera.ralrera.activities.SupplementListActivity
import com.ralrera.ralrera.activities.VSUActivity
import com.ralrera.ralrera.activities.VSUSalesActivity
import com.ralrera.ralrera.api.APIService
import com.ralrera.ralrera.api.responses.ResponseWrapper
import com.ralrera.ralrera.app.VSApp
import com.ralrera.ralrera.constants.CampaignType
import com.ralrera.ralrera.constants.Events
import com.ralrera.ralrera.constants.Params
import com.ralrera.ralrera.constants.StateTracking
import com.ralrera.ralrera.constants.WorkoutLocation
import com.ralrera.ralrera.environment.Env
import com.ralrera.ralrera.extentions.getAllPrograms
import com.ralrera.ralrera.extentions.getCampaigns
import com.ralrera.ralrera.extentions.getMobileSalesPages
import com.ralrera.ralrera.extentions.getProgramStates
import com.ralrera.ralrera.extentions.getSettings
import com.ralrera.ralrera.extentions.getUser
import com.ralrera.ralrera.library.system.VSSystem
import com.ralrera.ralrera.logService.LogService
import com.ralrera.ralrera.models.MobileSalesPage
import com.ralrera.ralrera.models.Program
import com.ralrera.ralrera.models.PostIndex
import com.ralrera.ralrera.models.PurchasableProgram
import com.ralrera.ralrera.routerService.RouterService
import com.ralrera.ralrera.storage.LocalStorage

import java.util.ArrayDeque

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

abstract class RedirectHandlerImpl(
    val storageService: LocalStorage,
    val routerService: RouterService,
    val logService: LogService,
    val apiService: APIService
) : RedirectHandler {

    /**
     * Redirects user to VSU.
     * if user hasn't bought program we redirect them to the sales page.
     */
    override fun handleVSU(uri: Uri) {
        val user = getUser(storageService) ?: return

        if (user.doesOwnProgram("vsu")) {
            // A numeric post_id takes precedence over category, and with neither the VSU home opens.
            // The let calls return Unit, so a matched parameter stops the chain. Non-owners always get
            // the sales page, whatever the parameters.
            uri.getQueryParameter("post_id")?.toIntOrNull()?.let {
                handleDirectToVSUPost(it)
            } ?: uri.getQueryParameter("category")?.let {
                handleDirectToVSUPostList(it)
            } ?: run {
                resolve(VSUActivity::class.java, createIntent())
            }
        } else {
            resolve(VSUSalesActivity::class.java, createIntent())
        }
    }

    /**
     * Redirects user to Supplement detail or list depending on params.
     */
    override fun handleSupplements(uri: Uri) {
        val supplementId = uri.getQueryParameter("id")?.toIntOrNull()

        if (supplementId != null) {
            val bundle = Bundle().apply {
                putInt("supplement_id_key", supplementId)
            }
            resolve(SupplementDetailActivity::class.java, createIntent(bundle))
        } else {
            resolve(SupplementListActivity::class.java, createIntent())
        }
    }

    /**
     * Redirects user to custom plans.
     */
    override fun handleCustomPlans() {
        resolve(CustomPlanActivity::class.java, createIntent(CustomPlanActivity.createBundle("/forms/weekly-check-in")))
    }

    /**
     * Redirects user to Sales page or program depending on ownership and params.
     */
    override fun handleSalesPage(uri: Uri, ability: String?) {
        // Gets ability from params or from overwrite.
        val userAbility = ability ?: uri.getQueryParameter("ability") ?: return
        // Adjusts the FLE ability to the user's gender.
        val gender = fleGenderCheck(userAbility)
        val user = getUser(storageService) ?: return

        // Opens the program if the user already owns it, otherwise the matching sales page.
        if (user.doesOwnProgram(gender)) {
            handlePrograms(uri.buildUpon().clearQuery().appendQueryParameter("ability", gender).build())
        } else if (gender == "move") {
            resolve(MoveSalesActivity::class.java, createIntent())
        } else if (gender == "vsu") {
            resolve(VSUSalesActivity::class.java, createIntent())
        } else {
            // Checks if params are correct.
            val salesPage = getSalesPageData(gender) ?: return
            val program = getProgramData(gender) ?: return
            val purchasableProgram = createPurchasableProgram(gender, salesPage, program) ?: return
            val campaign = CampaignType.PUSH.getModifiedCampaign(getCampaigns(storageService), routerService.utmCampaign)

            // Log the sales page view event
            logService.event(Events.VIEW_SALES_PAGE, hashMapOf(
                "program" to gender,
                "is_bundle" to (salesPage.offerable.bundleValue != null)
            ))

            // Navigate to sales page
            resolve(SalesPageActivity::class.java, createIntent(SalesPageActivity.createBundle(purchasableProgram, campaign)))
        }
    }

    /**
     * Redirect for FLE sales page dependent on users gender.
     */
    override fun handleFLESalesPage(uri: Uri) {
        val user = getUser(storageService) ?: return
        //Checks if user is female or male.
        val gender = user.meta?.gender ?: return
        // Any gender other than "female" gets the male variant. A user without a gender gets
        // nothing.
        val ability = if (gender == "female") "fat-loss-extreme-f" else "fat-loss-extreme"
        handleSalesPage(uri, ability)
    }

    /**
     * Redirects to pdf on the ralrera site.
     */
    override fun handleVSPDF(uri: Uri) {
        val route = uri.getQueryParameter("route") ?: return
        val url = routeOnBase(Env.current.baseUrl, route) ?: return

        resolve(InternalBrowserActivity::class.java, createIntent(InternalBrowserActivity.createBundle("", url)))
    }

    /**
     * Redirects to pdf on the AWS site.
     */
    override fun handleAWSPDF(uri: Uri) {
        val route = uri.getQueryParameter("route") ?: return
        val url = routeOnBase("https://ralrera.s3.amazonaws.com/", route) ?: return

        resolve(InternalBrowserActivity::class.java, createIntent(InternalBrowserActivity.createBundle("", url)))
    }

    /**
     * Redirects to sales page if user hasn't bought program.
     * Redirects to specific path depending on program.
     * Redirects either to Internal Browser should webview be used or transfers user to
     * a specific screen.
     */
    override fun handlePrograms(uri: Uri) {
        // A missing ability, program or user opens nothing.
        val ability = uri.getQueryParameter("ability") ?: return
        val program = getProgramData(ability) ?: return
        val user = getUser(storageService) ?: return

        if (!user.doesOwnProgram(ability)) {
            // The ability is passed as an override, so handleSalesPage does not read it from the
            // query again.
            handleSalesPage(uri, ability)
            return
        }

            when (ability) {

                "vsu" -> {
                    resolve(VSUActivity::class.java, createIntent())
                }
                
                "move" -> {
                    val bundle = Bundle().apply {
                        putString("ability_key", ability)
                    }
                    resolve(ProgramActivity::class.java, createIntent(bundle))
                }

                "custom-diet-plan",
                "platinum-coaching-program",
                "gold-coaching-program",
                "custom-training-and-diet-plan" -> { 
                    // The coaching and custom-plan abilities open the member link on the current
                    // environment's base URL.
                    resolve(
                        CustomPlanActivity::class.java,
                        createIntent(CustomPlanActivity.createBundle("${Env.current.baseUrl}${program.memberLink}"))
                    )
                }

                else -> {
                    handleWebViewPrograms(uri)
                }
            }
    }

    /**
     *  Fetches post and opens the ArticleDetailActivity.
     */ 
    private fun handleDirectToVSUPost(id: Int) {
        // Fetch post and resolve if its successful.
        CoroutineScope(Dispatchers.Main.immediate).launch {

            val result = apiService.getPost(id)
            // Failed responses open nothing and show no error.
            handleNetworkResponse(result) {
                val bundle = Bundle().apply {
                    putSerializable("post_index_key", it.value.data)
                }

                val intent = createIntent(bundle)
                resolve(ArticleDetailActivity::class.java, intent)
            } 

        }
    }

    /**
     * Fetches post list and resolves for the ArticleListActivity
     */
    private fun handleDirectToVSUPostList(category: String) {
        // Resolve based on result from network call.
        CoroutineScope(Dispatchers.Main.immediate).launch {
            val result = apiService.getPostIndex(1, 10, category)
            handleNetworkResponse(result) { 
                val bundle = Bundle().apply {
                    putString("category_key", category)
                    // putSerializable needs a Serializable, which a plain List is not. The cast
                    // throws if the response data is not an ArrayList.
                    putSerializable("post_index_key", it.value.data as ArrayList<PostIndex>)
                    putSerializable("meta", it.value.meta)
                }

                val intent = createIntent(bundle)
                resolve(ArticleListActivity::class.java, intent)
            }
        }
    }

    /**
     * Redirects to Program.
     * Unspecified Programs is resolved in WebView.
     * Other programs use native implementation.
     */
    private fun handleWebViewPrograms(uri: Uri) {
        // Checks if the ability param exist and fetches program data for it.
        val ability = uri.getQueryParameter("ability") ?: return
        val user = getUser(storageService) ?: return

        // Fallback if used didn't buy program.
        if (!user.doesOwnProgram(ability)) {
            handleSalesPage(uri)
        } 

        // Checks if program exist.
        val program = getProgramData(ability) ?: return

        // Checks if routes should be followed and if we already have state stored.
        val shouldFollowRoutes = getSettings(storageService).shouldTrackState
        val states = getProgramStates(storageService)

        // Makes sure that the route is S3 and user is allowed to access the program.
        if (VSSystem.isS3Url(program.memberLink) && program.isUserAllowed) {
            handleInternalBrowserProgram(program)
            

        // Redirect to a specified location depending on state if we already have a state stored.
        } else if (shouldFollowRoutes && states.map.contains(ability)) {
            logService.event(Events.ACCESS_PROGRAM, hashMapOf(Params.ABILITY.value to ability))

            // If a state exist use it to get a specified location.
            val location = states.map.getValue(ability)

            // Sets the path based on data in StateTracking class object.
            val paths = ArrayDeque<String>().apply {
                // The empty string stays at the head of the deque, and the full URLs follow in
                // list order. For example, paths ["a", "b"] give ["", base+"a", base+"b"].
                push("")
                // location.ordinal indexes the per-ability path list, so each list in
                // StateTracking.pathMaps must follow WorkoutLocation's declaration order. getValue
                // throws if a stored ability has no entry in pathMaps.
                StateTracking.pathMaps.getValue(ability)[location.ordinal].forEach {
                    addLast("${Env.current.baseUrl}$it")
                }
            }

            // Open specific location in InternalBrowser.
            resolve(InternalBrowserActivity::class.java, createIntent(InternalBrowserActivity.createBundle(ability, paths))) 

        // Fallback if neither (state or S3 route) 
        } else if (program.isUserAllowed || program.isTrial) {
            handleInternalBrowserProgram(program)
        }
    }

    /*** HELPERS ***/

    /**
     * Appends the route to the base url and returns it only if it stays on the base url's host.
     */
    private fun routeOnBase(base: String, route: String): String? {
        val url = "$base$route"
        val baseUri = Uri.parse(base)
        val target = Uri.parse(url)
        val sameOrigin = target.scheme.equals(baseUri.scheme, ignoreCase = true) &&
            target.host.equals(baseUri.host, ignoreCase = true) &&
            target.port == baseUri.port &&
            target.userInfo == baseUri.userInfo
        return if (sameOrigin && !route.contains('\\')) url else null
    }


    /**
     * This function return correct sales page ability depending on gender.
     */
    private fun fleGenderCheck(ability: String): String {
        val user = getUser(storageService)
        val gender = user?.meta?.gender

        // Only the two FLE abilities are swapped, to match the stored gender. For example,
        // "fat-loss-extreme-f" for a male user becomes "fat-loss-extreme". Other abilities, or an
        // unknown gender, pass through unchanged.
        if (ability == "fat-loss-extreme-f" || ability == "fat-loss-extreme") {
            if (gender == "male" && ability != "fat-loss-extreme") return "fat-loss-extreme"
            if (gender == "female" && ability != "fat-loss-extreme-f") return "fat-loss-extreme-f"
        }

        return ability
    }

    /**
     * This function returns the mobile supported sales page whose main program matches the ability.
     */
    private fun getSalesPageData(ability: String): MobileSalesPage? {
        val user = getUser(storageService) ?: return null

        val mobilePages = getMobileSalesPages(storageService)

        // Keep only sales pages with mobile support.
        return mobilePages
            .filter { it.isMobileSupported(user) }
            .firstOrNull { it.offerable.mainProgram?.ability.equals(ability) }
    }

    /**
     * This function returns the stored Program data matching the ability.
     */
    private fun getProgramData(ability: String): Program? {
        val programs = getAllPrograms(storageService)

        return programs.find { it.ability == ability }
    }

    /**
     * This function creates a purchasable program that can be passed to mobile sales
     * based on parameters.
     */
    private fun createPurchasableProgram(
        ability: String,
        salesPage: MobileSalesPage,
        program: Program
    ): PurchasableProgram? {
        val user = getUser(storageService) ?: return null

        var bundle = false
        // The bundle flag is true exactly when the offerable has a bundle value.
        if (salesPage.offerable.bundleValue != null) bundle = true

        return PurchasableProgram(
            program,
            salesPage,
            bundle,
            user.doesOwnProgram(ability)
        )
    }

    /**
     * Opens the program's member link in the internal browser.
     */

    private fun handleInternalBrowserProgram(program: Program) {
        // S3 member links are whole URLs; the others are paths on the base URL.
        val url = if (VSSystem.isS3Url(program.memberLink)) program.memberLink else "${Env.current.baseUrl}${program.memberLink}"
        resolve(InternalBrowserActivity::class.java, createIntent(InternalBrowserActivity.createBundle(program.ability, url, "")))
    }

    /**
     * Creates an Intent.
     */
    internal fun createIntent(bundle: Bundle? = null): Intent {
        return Intent().apply {
            // Starting an activity from a non-Activity context requires FLAG_ACTIVITY_NEW_TASK,
            // which lets resolve use VSApp.context.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK

            bundle?.let {
                // The arguments are nested under "bundle_key", so target activities read them from
                // that bundle, not from top-level extras.
                putExtra("bundle_key", it)
            }
        }
    }

    /**
     * Resolve intent to context.
     */
    internal fun resolve(clazz: Class<out Any>, intent: Intent) {

        intent.setClass(VSApp.context, clazz)

        ContextCompat.startActivity(VSApp.context, intent, null)

    }

    /**
     * The callback runs only for a Success; any other wrapper, or a null callback, is ignored.
     */
    private fun <T> handleNetworkResponse(
        networkWrapper: ResponseWrapper<T>, 
        onSuccess: ((ResponseWrapper.Success<T>) -> Unit)?, 
    ) {
        if (networkWrapper is ResponseWrapper.Success && onSuccess != null) onSuccess(networkWrapper)
    }

}
