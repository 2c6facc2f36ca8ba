/*
 * Runs a survey as a paged view that the user cannot swipe, with the pages supplied as fragments
 * by a SurveyController. The activity acts as that controller's view. The controller drives page
 * changes, progress animation, button toggling and in-app notifications through the calls below.
 * Back presses and activity results are passed to the controller instead of being handled here.
 * Two progress rings are drawn: a grey background set to 1f and a red foreground set to the
 * controller's progress.
 */
package com.ralrera.ralrera.activities

import android.content.Intent
import android.os.Bundle
import android.view.HapticFeedbackConstants
import com.ncapdevi.fragnav.FragNavController
import com.ralrera.ralrera.R
import com.ralrera.ralrera.activities.interfaces.SurveyView
import com.ralrera.ralrera.adapters.SurveyPagerAdapter
import com.ralrera.ralrera.constants.ControllerType
import com.ralrera.ralrera.controllers.interfaces.SurveyController
import com.ralrera.ralrera.databinding.ActivitySurveyBinding
import com.ralrera.ralrera.library.activities.VSActivity
import com.ralrera.ralrera.library.alerts.Alerts
import com.ralrera.ralrera.library.system.VSSystem
import com.ralrera.ralrera.models.InAppNotification

class SurveyActivity : VSActivity<SurveyController>(), SurveyView {
    private lateinit var binding: ActivitySurveyBinding
    /**
     * Built at field initialization on R.id.home_fragment_container. It is used only to answer
     * isOnRoot.
     */
    private val fragNavController = FragNavController(supportFragmentManager, R.id.home_fragment_container)
    private lateinit var adapter: SurveyPagerAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        // Created before the pager adapter is built, because the adapter needs
        // controller.surveyFragments.
        createController(ControllerType.SURVEY, this)
        super.onCreate(savedInstanceState)

        binding = ActivitySurveyBinding.inflate(layoutInflater)
        setContentView(binding.root)
        supportActionBar?.hide()

        // With swiping locked, pages only move through goToNextPage.
        binding.surveyViewPager.swipeLocked = true
        adapter = SurveyPagerAdapter(controller.surveyFragments, supportFragmentManager)
        binding.surveyViewPager.adapter = adapter
        binding.activitySurveyProgressBackground.initialize(R.color.colorLightGrey2, R.dimen.survey_stoke_width, 270f)
        binding.activitySurveyProgressBackground.setProgressAndAnimate(1f, 0)
        binding.activitySurveyProgressForeground.initialize(R.color.colorBrandRed, R.dimen.survey_stoke_width, 270f)
        // Sets progressPercent and also calls setProgressAndAnimate with the same controller
        // value, so the foreground starts at the current progress.
        binding.activitySurveyProgressForeground.progressPercent = controller.progress
        binding.activitySurveyProgressForeground.setProgressAndAnimate(controller.progress, 0)
    }

    override fun onBackPressed() {
        // super is not called, so back presses never close the activity here unless the controller
        // does so.
        controller.onBackPressed()
    }

    override fun goToNextPage() {
        // The page advances before onPageChange, so the controller sees the new currentItem.
        binding.surveyViewPager.currentItem += 1
        controller.onPageChange()
    }

    override fun doHapticFeedback() {
        binding.surveyViewPager.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
    }

    override fun updateProgress(progress: Float) {
        binding.activitySurveyProgressForeground.animateToNewProgress(progress)
    }

    override fun toggleButton(resId: Int, isEnabled: Boolean) {
        // The button change applies only to the page that is currently shown.
        adapter.toggleButton(binding.surveyViewPager.currentItem, resId, isEnabled)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // super runs first, then the controller gets the same request code, result code and data.
        super.onActivityResult(requestCode, resultCode, data)
        controller.onResult(requestCode, resultCode, data)
    }

    override fun displayPush(push: InAppNotification, requestCode: Int) {
        Alerts.pushNotification(this, push, null, requestCode)
    }

    override fun isOnRoot(): Boolean = fragNavController.isRootFragment

    override fun launchExternalBrowser(url: String) {
        VSSystem.launchExternalBrowser(this, url)
    }
}
