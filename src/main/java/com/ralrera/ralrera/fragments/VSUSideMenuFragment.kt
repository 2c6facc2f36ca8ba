/*
 * Side menu variant hosted by SideMenuActivity, with a VSU_SIDE_MENU controller whose parent is
 * the activity's controller. It fills a grouped list from controller.groups and sends taps on the
 * close button, the support link and the facebook link to this fragment. Unlike the program side
 * menu, it has no start-over button. Activity results go straight to the controller.
 */
package com.ralrera.ralrera.fragments

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.ralrera.ralrera.R
import com.ralrera.ralrera.activities.SideMenuActivity
import com.ralrera.ralrera.adapters.GroupedAdapter
import com.ralrera.ralrera.constants.ControllerType
import com.ralrera.ralrera.controllers.interfaces.VSUSideMenuController
import com.ralrera.ralrera.fragments.interfaces.VSUSideMenuView
import com.ralrera.ralrera.library.fragments.VSFragment

class VSUSideMenuFragment : VSFragment<VSUSideMenuController>(), VSUSideMenuView {

    companion object {
        fun newInstance(args : Bundle): VSUSideMenuFragment {
            val fragment = VSUSideMenuFragment()
            fragment.arguments = args
            return fragment
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        val activity = activity as SideMenuActivity
        // The controller is created before super.onCreate, so it exists before onCreateView reads
        // controller.groups.
        this.createController(ControllerType.VSU_SIDE_MENU, this, activity.controller)
        super.onCreate(savedInstanceState)
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Every result goes to the controller, which does any requestCode filtering.
        controller.onResult(requestCode, resultCode, data)
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        val view = inflater.inflate(R.layout.fragment_vsu_side_menu, container, false)
        // Because the lookup is nullable, a layout without this recycler gets no adapter instead
        // of crashing.
        val rv          = view.findViewById<RecyclerView?>(R.id.vsu_side_menu_recycler)
        rv?.adapter = GroupedAdapter(controller.groups, controller)
        val closeButton = view.findViewById<AppCompatImageView>(R.id.vsu_side_menu_close_button)
        val facebookLink = view.findViewById<AppCompatTextView>(R.id.vsu_side_menu_facebook_link)
        val supportLink= view.findViewById<AppCompatTextView>(R.id.vsu_side_menu_support_link)
        // One shared listener handles all three views and must tell them apart by the View it
        // receives.
        closeButton.setOnClickListener(this as View.OnClickListener)
        facebookLink.setOnClickListener(this as View.OnClickListener)
        supportLink.setOnClickListener(this as View.OnClickListener)
        return view
    }
}
