/*
 * Picks and shows the fragment for a side-menu screen. setParams must run before onStart: it reads
 * the menu type and the fragment arguments from the incoming bundle, and onStart builds the
 * matching fragment and passes it to the view. The navigation methods hand each request straight
 * to the view, so the view passed in must implement both SideMenuView and VSActivityView.
 */
package com.ralrera.ralrera.controllers

import android.content.Intent
import android.os.Bundle

import androidx.fragment.app.Fragment

import com.ralrera.ralrera.activities.interfaces.SideMenuView
import com.ralrera.ralrera.constants.SideMenuType
import com.ralrera.ralrera.constants.Transition
import com.ralrera.ralrera.controllers.interfaces.SideMenuController
import com.ralrera.ralrera.fragments.ProgramSideMenuFragment
import com.ralrera.ralrera.fragments.VSUSideMenuFragment
import com.ralrera.ralrera.library.interfaces.VSActivityView

class SideMenuControllerImpl(viewParam: VSActivityView): SideMenuController {
    private val view: SideMenuView = viewParam as SideMenuView
    /**
     * If setParams never received a non-null bundle, reading this in onStart throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var type: SideMenuType
    private var args: Bundle? = null

    override fun onStart() {
        super.onStart()
        view.load(menuFactory(type, args))
    }

    override fun setParams(bundle: Bundle?) {
        if(bundle != null) {
            // A missing key yields null, and the cast to the non-null SideMenuType then throws.
            type = bundle.getSerializable("content_type_key") as SideMenuType
            args = bundle.getBundle("fragment_data_key")
        }
    }

    override fun pushModal(cls: Class<*>, bundleParam: Bundle?) {
        (view as VSActivityView).pushModal(cls, bundleParam)
    }

    override fun push(cls: Class<*>, bundleParam: Bundle?, enter: Transition, exit: Transition) {
        (view as VSActivityView).push(cls, bundleParam, enter, exit)
    }

    override fun pushForResult(cls: Class<*>, bundleParam: Bundle?, requestCode: Int?, enter: Transition, exit: Transition) {
        view.pushForResult(cls, bundleParam, requestCode, enter, exit)
    }

    override fun pushClearStack(cls: Class<*>, bundleParam: Bundle?, enter: Transition, exit: Transition) {
        view.pushClearStack(cls, bundleParam, enter, exit)
    }

    override fun pop(exit: Transition?) {
        (view as VSActivityView).pop(exit)
    }

    override fun popWithResult(code: Int, result: Intent?, exit: Transition?) {
        view.popWithResult(code, result, exit)
    }

    @Throws(Throwable::class)
    private fun menuFactory(type: SideMenuType, args: Bundle?): Fragment {
        // Both known types need non-null arguments: PROGRAM with a null bundle falls through to
        // the else branch and throws, and so does any other type. Because onStart does not catch
        // the Throwable, it ends the start of the screen.
        return when {
            type == SideMenuType.VSU && args != null -> {
                VSUSideMenuFragment.newInstance(args)
            }
            type == SideMenuType.PROGRAM && args != null -> {
                ProgramSideMenuFragment.newInstance(args)
            }
            else -> throw Throwable("Bad Side Menu type or arguments")
        }
    }
}
