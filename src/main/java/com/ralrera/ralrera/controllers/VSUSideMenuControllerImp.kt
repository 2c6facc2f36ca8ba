/*
 * Controls a side menu fragment. Every action closes the menu through parent.popWithResult.
 * Picking a section returns RESULT_OK with "page_key", the section name and its position. The
 * close button returns RESULT_CANCELED. The two outside links first show a leave-app alert. Its
 * request code returns through onResult, which returns RESULT_OK with "url_key" and the chosen
 * URL.
 */
package com.ralrera.ralrera.controllers

import android.app.Activity.RESULT_CANCELED
import android.app.Activity.RESULT_OK
import android.content.Intent
import android.os.Bundle
import com.ralrera.ralrera.R
import com.ralrera.ralrera.adapters.baseAdapter.AdapterClickItem
import com.ralrera.ralrera.adapters.baseAdapter.RecyclerItem
import com.ralrera.ralrera.api.APIService
import com.ralrera.ralrera.controllers.interfaces.SideMenuController
import com.ralrera.ralrera.controllers.interfaces.VSUSideMenuController
import com.ralrera.ralrera.fragments.interfaces.VSUSideMenuView
import com.ralrera.ralrera.library.interfaces.VSFragmentView
import com.ralrera.ralrera.library.interfaces.VSParentController
import com.ralrera.ralrera.library.interfaces.VSView
import com.ralrera.ralrera.models.SectionGroup

class VSUSideMenuControllerImp(
    viewParam: VSFragmentView,
    parent: VSParentController,
    private val apiService: APIService
) : VSUSideMenuController {

    companion object {
        /**
         * These request codes tell onResult which link the confirmation alert was for.
         */
        private val LEAVE_APP_REQUEST_FACEBOOK = 1000
        private val LEAVE_APP_REQUEST_SUPPORT = 2000
    }

    /**
     * Both casts throw at construction if the given view or parent is of another type.
     */
    private val view = viewParam as VSUSideMenuView
    private val parent = parent as SideMenuController
    private val sectionGroups = arrayListOf<SectionGroup>()

    override fun setParams(bundle: Bundle?) {
        // The bundle must carry the list under this key. A missing bundle or key makes this cast
        // throw.
        val groups = bundle?.getSerializable("section_group_key") as ArrayList<SectionGroup>
        // Clearing first makes a repeated call replace the sections rather than append to them.
        sectionGroups.clear()
        sectionGroups.addAll(groups)
    }

    override val groups: List<RecyclerItem>
        get() = sectionGroups

    override fun onClick(id: Int) {
        when (id) {
            R.id.vsu_side_menu_close_button -> parent.popWithResult(RESULT_CANCELED)
            R.id.vsu_side_menu_facebook_link -> displayLeavingAppConfirmation(
                LEAVE_APP_REQUEST_FACEBOOK
            )
            R.id.vsu_side_menu_support_link -> displayLeavingAppConfirmation(
                LEAVE_APP_REQUEST_SUPPORT
            )
        }
    }

    override fun onClick(position: Int, item: AdapterClickItem?) {
        item ?: return
        // Only SectionGroup items close the menu; any other clicked item is ignored.
        when (item) {
            is SectionGroup -> {
                val intent = Intent()
                intent.putExtra("result_type_key", "page_key")
                intent.putExtra("result_data_key", item.name)
                intent.putExtra("selected_index_key", position)
                parent.popWithResult(RESULT_OK, intent)
            }
        }
    }

    override fun onResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // If the confirmation is cancelled, the menu stays open and nothing is returned.
        if (resultCode == RESULT_CANCELED) return
        when (requestCode) {
            LEAVE_APP_REQUEST_FACEBOOK -> goToUrl(getFacebookGenderUrl())
            LEAVE_APP_REQUEST_SUPPORT -> goToUrl("https://help.company.example")
        }
    }

    private fun displayLeavingAppConfirmation(requestCode: Int) {
        (view as VSView).displayActionCancelAlert(
            requestCode,
            "Warning",
            "You are about to leave this app. Are you sure you want to do this?",
            "Cancel",
            "Yes"
        )
    }

    private fun goToUrl(url: String) {
        val intent = Intent()
        intent.putExtra("result_type_key", "url_key")
        intent.putExtra("result_data_key", url)
        parent.popWithResult(RESULT_OK, intent)
    }

    private fun getFacebookGenderUrl(): String {
        val user = apiService.getCurrentUser()
        // Any value other than exactly "male" gives the second group, including a null user, meta
        // or gender.
        return if (user?.meta?.gender == "male") "https://m.facebook.com/groups/examplegroupformen/"
        else "https://m.facebook.com/groups/examplegroupforwomen/"
    }
}
