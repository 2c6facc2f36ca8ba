/*
 * Pages over a fixed array of survey fragments, resuming only the one on screen. toggleButton
 * enables or disables a view inside the fragment at a position. It does nothing if that fragment
 * has no view yet or lacks the id.
 */
package com.ralrera.ralrera.adapters

import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.ralrera.ralrera.fragments.surveyPagerFragments.surveyPagerFragment.SurveyPagerFragment

class SurveyPagerAdapter(private val fragments: Array<SurveyPagerFragment>, fm: FragmentManager): FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    override fun getItem(position: Int): Fragment {
        return fragments[position]
    }

    override fun getCount(): Int {
        return fragments.size
    }

    fun toggleButton(position: Int, resId: Int, isEnabled: Boolean) {
        fragments[position].view?.findViewById<View>(resId)?.isEnabled = isEnabled
    }
}
