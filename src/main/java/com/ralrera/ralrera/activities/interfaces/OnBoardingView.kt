package com.ralrera.ralrera.activities.interfaces

import com.ralrera.ralrera.library.interfaces.VSActivityView

/**
 * OnBoardingView - An object which presents most of the functionality of
 * the OnBoardingActivity.
 *
 */

interface OnBoardingView: VSActivityView {}
