/*
 * Navigation contract for an activity-backed view: it pushes another screen class with an optional
 * Bundle, optional request code and enter/exit transitions, and it pops with or without a result.
 */
package com.ralrera.ralrera.library.interfaces

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import com.ralrera.ralrera.constants.Transition

interface VSActivityView: VSView {

    fun push(cls: Class<*>,
             bundleParam: Bundle? = null,
             enter: Transition = Transition.fromRight,
             exit: Transition = Transition.fromLeft)

    fun pushModal(cls: Class<*>,
                  bundleParam: Bundle? = null,
                  requestCode: Int? = null)

    fun pushForResult(cls: Class<*>,
                      bundleParam: Bundle? = null,
                      requestCode: Int? = null,
                      enter: Transition = Transition.fromRight,
                      exit: Transition = Transition.fromLeft)

    /**
     * Clear-stack pushes default to no transition both ways, while push and pushForResult default
     * to fromRight/fromLeft.
     */
    fun pushClearStack(cls: Class<*>,
                       bundleParam: Bundle? = null,
                       enter: Transition = Transition.noTransition,
                       exit: Transition = Transition.noTransition)

    /**
     * Exit here defaults to null, unlike the push methods, whose transitions are never null.
     */
    fun pop(exit: Transition? = null)

    /**
     * The code defaults to Activity.RESULT_OK, so the common success case only needs the result
     * Intent.
     */
    fun popWithResult(code: Int = Activity.RESULT_OK,
                      result: Intent? = null,
                      exit: Transition? = null)

    fun acceptBack()

}
