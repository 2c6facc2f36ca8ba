/*
 * Keeps a list of section groups taken from a Bundle and turns each menu choice into a result
 * passed back through the parent controller's popWithResult. The adapter reads the groups
 * property, which is the same ArrayList that setParams fills, so setParams must run before the
 * list is shown. Button and group clicks each build an Intent whose "result_type_key" says whether
 * "result_data_key" holds a page name, an action name or a URL. The close button returns code 0
 * with no Intent.
 */
package com.ralrera.ralrera.controllers

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import com.ralrera.ralrera.R
import com.ralrera.ralrera.adapters.baseAdapter.AdapterClickItem
import com.ralrera.ralrera.adapters.baseAdapter.RecyclerItem
import com.ralrera.ralrera.api.APIService
import com.ralrera.ralrera.controllers.interfaces.ProgramSideMenuController
import com.ralrera.ralrera.controllers.interfaces.SideMenuController
import com.ralrera.ralrera.fragments.interfaces.ProgramSideMenuView
import com.ralrera.ralrera.library.interfaces.VSFragmentView
import com.ralrera.ralrera.library.interfaces.VSParentController
import com.ralrera.ralrera.models.SectionGroup

class ProgramSideMenuControllerImpl(viewParam: VSFragmentView,
                                 parent: VSParentController,
                                 private val apiService: APIService) : ProgramSideMenuController {

    /**
     * Both casts throw ClassCastException at construction if the passed objects do not implement
     * these narrower interfaces.
     */
    private val view: ProgramSideMenuView = viewParam as ProgramSideMenuView
    private val parent: SideMenuController = parent as SideMenuController
    private val sectionGroups = ArrayList<SectionGroup>()

    /**
     * Returns the backing list itself, not a copy, so changes made in setParams appear in whatever
     * holds this list.
     */
    @Suppress("UNCHECKED_CAST")
    override val groups: MutableList<RecyclerItem>
        get() = sectionGroups as MutableList<RecyclerItem>

    override fun setParams(bundle: Bundle?) {
        // A null bundle or missing key makes this cast throw, since the target type is non-null.
        val sectionGroups = bundle?.getSerializable("section_group_key") as ArrayList<SectionGroup>
        // Clearing first makes repeated calls replace the groups instead of appending duplicates.
        this.sectionGroups.clear()
        this.sectionGroups.addAll(sectionGroups)
    }

    override fun onClick(id: Int) {
        when (id) {
            R.id.program_side_menu_close_button -> {
                parent.popWithResult(0)
            }
            R.id.program_side_menu_start_over_button -> {
                performAction("reset_workout_action")
            }
            R.id.program_side_menu_facebook_link -> {
                val url = getFacebookGenderUrl()
                goToUrl(url)
            }
            R.id.program_side_menu_support_link -> {
                goToUrl("https://help.app.example")
            }
            else -> {

            }
        }
    }

    override fun onClick(position: Int, item: AdapterClickItem?) {
        // Items that are not SectionGroup are ignored.
        if (item == null) return
        if (item is SectionGroup) {
            parent.popWithResult(Activity.RESULT_OK, Intent().apply {
                putExtra("result_type_key", "page_key")
                putExtra("result_data_key", item.name)
            })
        }
    }

    private fun performAction(action: String) {
        parent.popWithResult(Activity.RESULT_OK, Intent().apply {
            putExtra("result_type_key", "action_key")
            putExtra("result_data_key", action)
        })
    }

    private fun goToUrl(url: String) {

        parent.popWithResult(Activity.RESULT_OK, Intent().apply {
            putExtra("result_type_key", "url_key")
            putExtra("result_data_key", url)
        })
    }

    private fun getFacebookGenderUrl(): String {
        val user = apiService.getCurrentUser()
        // A null user, null meta or any value other than "male" falls through to the second link.
        val gender = user?.meta?.gender

        return if (gender == "male") {
            "https://m.facebook.com/groups/examplecommunitymen/"
        } else {
            "https://m.facebook.com/groups/examplecommunitywomen/"
        }
    }
}
