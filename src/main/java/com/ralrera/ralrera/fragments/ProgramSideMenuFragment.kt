/*
 * Side menu for a program, hosted by SideMenuActivity. onCreate builds a PROGRAM_SIDE_MENU
 * controller whose parent is the activity's controller. onCreateView fills a grouped list from
 * controller.groups and sends taps on the close button, the two links and the start-over button to
 * this fragment.
 */
package com.ralrera.ralrera.fragments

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
import com.ralrera.ralrera.components.IconButton
import com.ralrera.ralrera.constants.ControllerType
import com.ralrera.ralrera.controllers.interfaces.ProgramSideMenuController
import com.ralrera.ralrera.fragments.interfaces.ProgramSideMenuView
import com.ralrera.ralrera.library.fragments.VSFragment

class ProgramSideMenuFragment : VSFragment<ProgramSideMenuController>(), ProgramSideMenuView {


    companion object {
        fun newInstance(args: Bundle): ProgramSideMenuFragment {
            val fragment = ProgramSideMenuFragment()
            fragment.arguments = args
            return fragment
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {

        val activity = activity as SideMenuActivity
        // The controller is created before super.onCreate and before onCreateView reads
        // controller.groups; a host other than SideMenuActivity makes the cast above throw
        // ClassCastException.
        createController(ControllerType.PROGRAM_SIDE_MENU, this, activity.controller)
        super.onCreate(savedInstanceState)
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        val view = inflater.inflate(R.layout.fragment_program_side_menu, container, false)
        val rv: RecyclerView = view.findViewById(R.id.program_side_menu_recycler)
        rv.adapter = GroupedAdapter(controller.groups, controller)
        val closeButton = view.findViewById<AppCompatImageView>(R.id.program_side_menu_close_button)
        val facebookLink = view.findViewById<AppCompatTextView>(R.id.program_side_menu_facebook_link)
        val supportLink = view.findViewById<AppCompatTextView>(R.id.program_side_menu_support_link)
        val startOverButton = view.findViewById<IconButton>(R.id.program_side_menu_start_over_button)
        // All four views share one listener, so its onClick receives every tap and can tell them
        // apart only by the View passed in; the cast requires this fragment to implement
        // View.OnClickListener.
        closeButton.setOnClickListener(this as View.OnClickListener)
        facebookLink.setOnClickListener(this as View.OnClickListener)
        supportLink.setOnClickListener(this as View.OnClickListener)
        startOverButton.setOnClickListener(this as View.OnClickListener)
        return view
    }

}
