/*
 * Coordinates a VSU screen with the API, local storage and broadcast services, turning menu
 * selections into navigation, network requests or confirmed external links. onCreate fetches the
 * menu only when storage holds none, then tells the view to load its slide fragment.
 * presentSideMenu opens a side menu for a result, and onResult sends each returned result by
 * request code to menu handling, question submission or opening a browser. externalUrl and
 * subHeaderItem carry state from a click to the later result callback or network response.
 */
package com.ralrera.ralrera.controllers

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle

import com.ralrera.ralrera.activities.ArticleListActivity
import com.ralrera.ralrera.activities.SideMenuActivity
import com.ralrera.ralrera.activities.SupplementListActivity
import com.ralrera.ralrera.activities.interfaces.VSUView
import com.ralrera.ralrera.api.APIService
import com.ralrera.ralrera.api.requests.QuestionSubmissionRequest
import com.ralrera.ralrera.api.responses.ApiMetaResponse
import com.ralrera.ralrera.broadcastService.BroadcastListener
import com.ralrera.ralrera.broadcastService.BroadcastService
import com.ralrera.ralrera.constants.SideMenuType
import com.ralrera.ralrera.constants.Transition
import com.ralrera.ralrera.controllers.interfaces.VSUController
import com.ralrera.ralrera.environment.Env
import com.ralrera.ralrera.extentions.getVSUMenuItems
import com.ralrera.ralrera.library.interfaces.VSActivityView
import com.ralrera.ralrera.models.Meta
import com.ralrera.ralrera.models.PostIndex
import com.ralrera.ralrera.models.SectionGroup
import com.ralrera.ralrera.models.StringRecyclerItem
import com.ralrera.ralrera.models.VSMenuItem
import com.ralrera.ralrera.models.VSNestedMenuItem
import com.ralrera.ralrera.storage.LocalStorage

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class VSUControllerImpl(
    viewParam: VSActivityView,
    val storageService: LocalStorage,
    private val apiService: APIService,
    private val broadcastService: BroadcastService
) : VSUController, BroadcastListener.Delegate {

    /**
     * The cast throws ClassCastException if the supplied view does not implement VSUView.
     */
    internal val view: VSUView = viewParam as VSUView
    /**
     * Set by handleExternalUrl before the leave-app alert is shown, then read and cleared by
     * launchExternalBrowser when that alert's result comes back.
     */
    private var externalUrl: String? = null
    /**
     * Only assigned in handleSubHeaderClicked; handlePostIndexData checks it only for null.
     */
    private var subHeaderItem: VSMenuItem? = null

    /**
     * Read from storage at construction, so it can be empty until onCreate's fetch finishes and
     * rereads storage.
     */
    override var menuItems: ArrayList<VSNestedMenuItem> = storageService.getVSUMenuItems()

    companion object {
        // These request codes are the only way onResult tells results apart, so each value must
        // stay distinct.
        private const val LEAVE_APP_REQUEST = 3000
        private const val QUESTION_AND_ANSWER_REQUEST = 2000
        private const val SIDE_MENU_REQUEST = 1000

        private const val QUERY_PARAM_ACTION = "action"
        private const val QUERY_PARAM_CATEGORY = "category"
        private const val URI_HOST_POST = "posts"
        private const val URI_HOST_VSU = "vsu"
        private const val URI_HOST_SUPPLEMENTS = "supplements"
        private const val URI_HOST_DROPBOX = "www.dropbox.com"
        private const val ACTION_ASK = "ask"
        private const val ACTION_FACEBOOK = "facebook"

        private const val ARTICLE_LIST_AMOUNT_PER_PAGE = 10
        private const val ARTICLE_LIST_STARTING_PAGE = 1

        // Default for the selected_index_key extra; getting it back means a header was chosen
        // rather than one of its sub-items.
        private const val HEADER_SELECTED = -1
    }

    override fun onCreate() {
        if (storageService.getVSUMenuItems().size == 0) {
            view.toggleProgressBar(true)
            // Runs on the main thread while apiService suspends for the request.
            CoroutineScope(Dispatchers.Main.immediate).launch {
                val result = apiService.getVSUMenuItems()
                // menuItems is reread from storage rather than built from result. The progress bar
                // is hidden only inside this block, so whether it is hidden on failure depends on
                // handleNetworkResponse.
                view.handleNetworkResponse(result, "VSU Menu Items") {
                    view.toggleProgressBar(false)
                    view.loadSlideFragment()
                    menuItems = storageService.getVSUMenuItems()
                }
            }
        } else {
            view.loadSlideFragment()
        }
    }

    override fun pushModal(cls: Class<*>, bundle: Bundle?) {
        view.pushModal(cls, bundle)
    }

    override fun push(cls: Class<*>, bundle: Bundle?, enter: Transition, exit: Transition) {
        view.push(cls, bundle, enter, exit)
    }

    override fun pushForResult(cls: Class<*>, bundle: Bundle?, requestCode: Int?, enter: Transition, exit: Transition)
    {
        view.pushForResult(cls, bundle, requestCode, enter, exit)
    }

    override fun pushClearStack(cls: Class<*>, bundle: Bundle?, enter: Transition, exit: Transition) {
        view.pushClearStack(cls, bundle, enter, exit)
    }

    override fun pop(exit: Transition?) {
        view.pop(exit)
    }

    override fun popWithResult(code: Int, result: Intent?, exit: Transition?) {
        view.popWithResult(code, result, exit)
    }

    override fun onReceive(context: Context?, intent: Intent?) {
    }

    override fun toggleProgressBar(isEnabled: Boolean, backgroundResId: Int?) {
        view.toggleProgressBar(isEnabled, backgroundResId)
    }

    override fun presentSideMenu() {
        val fragmentData = Bundle()
        fragmentData.putSerializable("section_group_key", produceSideMenuData())

        val bundle = Bundle()
        bundle.putSerializable("content_type_key", SideMenuType.VSU)
        bundle.putBundle("fragment_data_key", fragmentData)

        // SIDE_MENU_REQUEST makes onResult pass the returned data to handleSideMenuRequest.
        view.pushForResult(SideMenuActivity::class.java, bundle, SIDE_MENU_REQUEST, Transition.fromRight, Transition.fromLeft)
    }

    override fun onResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Canceled results are dropped for every request code. Declining the leave-app alert
        // therefore leaves externalUrl set until the next external link replaces it.
        if (resultCode == Activity.RESULT_CANCELED) {
            return
        }
        when (requestCode) {
            SIDE_MENU_REQUEST -> data?.let { handleSideMenuRequest(it) }
            QUESTION_AND_ANSWER_REQUEST -> data?.let { postQuestionSubmission(it) }
            LEAVE_APP_REQUEST -> launchExternalBrowser()
        }
    }

    /**
     * Builds one SectionGroup per nested item, in menuItems order, with only the titles of its
     * sub-items. handleMenuItemClicked relies on this order when it indexes back into menuItems.
     */
    override fun produceSideMenuData(): ArrayList<SectionGroup> {
        val sections = arrayListOf<SectionGroup>()
        for (item: VSNestedMenuItem in menuItems) {
            sections.add(
                SectionGroup(
                    item.title,
                    item.items.map { StringRecyclerItem(it.title) }
                )
            )
        }
        return sections
    }

    override fun handleSubHeaderClicked(menuItem: VSMenuItem) {
        subHeaderItem = menuItem
        // The deeplink host picks the action. For example, host "posts" with a category query
        // loads articles, while a deeplink with no host is treated as a path on the app's own
        // site.
        val menuUri = Uri.parse(menuItem.deeplink)
        val host = menuUri.host
        if (host != null) {
            when (host) {
                URI_HOST_POST -> {
                    getPostByCategory(menuUri)
                    return
                }
                URI_HOST_VSU -> {
                    handleVSUHost(menuUri)
                    return
                }
                URI_HOST_SUPPLEMENTS -> {
                    displaySupplementList()
                    return
                }
                // Dropbox and every unrecognised host take the same path: a leave-app confirmation
                // before the browser opens.
                URI_HOST_DROPBOX -> {
                    handleExternalUrl(menuUri.toString())
                    return
                }
                else -> {
                    handleExternalUrl(menuUri.toString())
                    return
                }
            }
        } else {
            // For a host-less deeplink, the path is appended to Env.current.baseUrl. For example,
            // path "/about" opens baseUrl + "/about" through the view.
            view.launchURL(Env.current.baseUrl + menuUri.path)
        }
    }

    private fun handleMenuItemClicked(data: Intent) {
        val title = data.getStringExtra("result_data_key")
        // The header is found by title, so if two headers share a title the first one wins.
        val selectedHeader = menuItems.indexOfFirst { it.title == title }
        val selectedSubHeader = data.getIntExtra("selected_index_key", HEADER_SELECTED)
        if (selectedSubHeader == HEADER_SELECTED) {
            handleHeaderClicked(selectedHeader)
        } else {
            // selectedSubHeader indexes into the chosen header's items, in the same order
            // produceSideMenuData listed them.
            handleSubHeaderClicked(menuItems[selectedHeader].items[selectedSubHeader])
        }
    }

    private fun handleHeaderClicked(selectedIndex: Int) {
        // Broadcasts the header index so other listeners can switch their tab; this controller's
        // own onReceive does nothing.
        val intent = Intent("update_tab_selection")
        intent.putExtra("selected_index_key", selectedIndex)
        broadcastService.send(intent)
    }

    private fun handleExternalUrl(url: String) {
        externalUrl = url
        view.displayActionCancelAlert(
            requestCode = LEAVE_APP_REQUEST,
            title = "Warning",
            message = "You are about to leave this app. Are you sure you want to do this?",
            cancelButton = "Cancel",
            acceptButton = "Yes"
        )
    }

    /**
     * If the action parameter is missing the method returns; values other than "ask" and
     * "facebook" are ignored.
     */
    private fun handleVSUHost(uri: Uri) {
        val action = uri.getQueryParameter(QUERY_PARAM_ACTION) ?: return
        if (action == ACTION_ASK) {
            view.displayQuestionAndAnswerModal(QUESTION_AND_ANSWER_REQUEST)
        } else if (action == ACTION_FACEBOOK) {
            val facebookUrl = getFacebookGenderUrl()
            handleExternalUrl(facebookUrl)
        }
    }

    private fun launchExternalBrowser() {
        // Opens the URL at most once, then clears it so that a repeated result cannot reopen it.
        externalUrl?.let {
            view.launchExternalBrowser(it)
            externalUrl = null
        }
    }

    private fun getPostByCategory(menuUri: Uri) {
        // Without a category query parameter no request is made. Otherwise only the first page of
        // 10 posts is requested.
        val category = menuUri.getQueryParameter(QUERY_PARAM_CATEGORY) ?: return
        CoroutineScope(Dispatchers.Main.immediate).launch {
            val result = apiService.getPostIndex(ARTICLE_LIST_STARTING_PAGE, ARTICLE_LIST_AMOUNT_PER_PAGE, category)
            view.handleNetworkResponse(result, "Post Index") {
                handlePostIndexData(it.value, category)
            }
        }
    }

    private fun handlePostIndexData(postIndexList: ApiMetaResponse<List<PostIndex>>, category: String) {
        val bundle = Bundle()
        // getPostByCategory is only called after handleSubHeaderClicked assigns subHeaderItem, so
        // on the paths shown here the category is always added.
        val indexList = postIndexList.data as ArrayList<PostIndex>
        if (subHeaderItem != null) {
            bundle.putString("category_key", category)
        }
        bundle.putSerializable("post_index_key", indexList)
        bundle.putSerializable("meta", postIndexList.meta)
        view.push(
            ArticleListActivity::class.java,
            bundle,
            Transition.fromRight,
            Transition.fromLeft
        )
    }

    private fun handleSideMenuRequest(data: Intent) {
        // result_type_key decides whether the side menu returned a page choice or a URL; any other
        // value is ignored.
        when(data.getStringExtra("result_type_key")) {
            "page_key" -> handleMenuItemClicked(data)
            "url_key" -> handleURLClicked(data)
        }
    }

    private fun postQuestionSubmission(data: Intent) {
        // A missing or blank message never reaches the API. The success alert is shown only from
        // inside the handleNetworkResponse block.
        data.getStringExtra("message_key")?.let {
            if (it.isNotBlank()) {
                CoroutineScope(Dispatchers.Main.immediate).launch {
                    val result = apiService.postQuestionSubmission(QuestionSubmissionRequest(it))
                    view.handleNetworkResponse(result, "Question Submission") {
                        view.displayInfoAlert(
                            title = "Success",
                            message = "Thanks for your submission! Your question has been received!",
                            buttonTitle = "OK"
                        )
                    }
                }
            }
        }
    }

    private fun handleURLClicked(data: Intent) {
        data.getStringExtra("result_data_key")?.let {
            view.launchURL(it)
        }
    }

    private fun getFacebookGenderUrl(): String {
        // Only a gender of exactly "male" selects the first group. A null user, null meta or any
        // other gender selects the second.
        val meta: Meta? = apiService.getCurrentUser()?.meta
        return if (meta?.gender == "male") {
            "https://groups.example/men/"
        } else {
            "https://groups.example/women/"
        }
    }

    private fun displaySupplementList() {
        // The supplement list opens as a modal with no bundle, since this host carries no
        // parameters.
        view.pushModal(SupplementListActivity::class.java)
    }
}
