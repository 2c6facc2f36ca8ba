/*
 * A controller that can also navigate, with the same push, pushForResult, pushClearStack, pop and
 * popWithResult calls as VSActivityView; VSControllerFactory passes one in when it builds a
 * controller for a VSFragmentView.
 */
package com.ralrera.ralrera.library.interfaces

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import com.ralrera.ralrera.constants.Transition

interface VSParentController: VSController {

    fun push(cls: Class<*>,
             bundleParam: Bundle? = null,
             enter: Transition = Transition.fromRight,
             exit: Transition = Transition.fromLeft)

    /**
     * Unlike VSActivityView.pushModal, this takes no request code.
     */
    fun pushModal(cls: Class<*>,
                  bundleParam: Bundle? = null)

    fun pushForResult(cls: Class<*>,
                      bundleParam: Bundle? = null,
                      requestCode: Int? = null,
                      enter: Transition = Transition.fromRight,
                      exit: Transition = Transition.fromLeft)

    /**
     * Clear-stack pushes default to noTransition both ways, while the other pushes slide
     * fromRight/fromLeft.
     */
    fun pushClearStack(cls: Class<*>,
                       bundleParam: Bundle? = null,
                       enter: Transition = Transition.noTransition,
                       exit: Transition = Transition.noTransition)

    fun pop(exit: Transition? = null)

    fun popWithResult(code: Int = Activity.RESULT_OK,
                      result: Intent? = null,
                      exit: Transition? = null)

}
