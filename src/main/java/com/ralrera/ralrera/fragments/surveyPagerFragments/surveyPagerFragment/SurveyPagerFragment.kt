/*
 * Base for survey pages: each fragment takes the controller from its SurveyActivity in onCreate
 * and forwards click ids to it, while resolveData and updateData are empty hooks for subclasses to
 * override.
 */
package com.ralrera.ralrera.fragments.surveyPagerFragments.surveyPagerFragment

import android.os.Bundle
import android.view.View

import androidx.fragment.app.Fragment

import com.ralrera.ralrera.activities.SurveyActivity
import com.ralrera.ralrera.controllers.interfaces.SurveyController

abstract class SurveyPagerFragment : Fragment(), View.OnClickListener {
    protected lateinit var controller: SurveyController

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Requires the host to be a SurveyActivity; any other host makes this cast throw.
        controller = (activity as SurveyActivity).controller
    }

    override fun onClick(v: View?) {
        if (v == null) {
            return
        }
        controller.onClick(v.id)
    }

    open fun resolveData() {}

    open fun updateData() {}
}
