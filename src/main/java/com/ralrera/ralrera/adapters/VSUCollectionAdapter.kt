/*
 * Creates one slide fragment per nested menu item. Every page shares the same controller as its
 * listener and receives its own menu items in its arguments.
 */
package com.ralrera.ralrera.adapters

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.ralrera.ralrera.controllers.interfaces.VSUSlideController
import com.ralrera.ralrera.fragments.VSUSlideItemFragment
import com.ralrera.ralrera.models.VSMenuItem
import com.ralrera.ralrera.models.VSNestedMenuItem

class VSUCollectionAdapter(fragment: Fragment, private val vsMenuItems: ArrayList<VSNestedMenuItem>, private val controller: VSUSlideController): FragmentStateAdapter(fragment) {

    override fun getItemCount(): Int = vsMenuItems.size

    override fun createFragment(position: Int): Fragment {

        val fragment = VSUSlideItemFragment()

        fragment.setListener(controller)

        fragment.arguments = Bundle().apply {
            // The cast requires items to be an ArrayList at run time, since putSerializable needs
            // a Serializable type. Any other list type throws ClassCastException.
            val menuItems = vsMenuItems[position].items as ArrayList<VSMenuItem>

            putSerializable("vs_slide_menu_key", menuItems)
        }

        return fragment
    }
}
