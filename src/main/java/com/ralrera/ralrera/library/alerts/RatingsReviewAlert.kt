package com.ralrera.ralrera.library.alerts

import android.view.LayoutInflater
import com.ralrera.ralrera.components.navButtons.RatingReviewNavButton
import com.ralrera.ralrera.databinding.AlertRatingReviewBinding

/**
 * Asks whether the user enjoys the app and returns the nav button's answer (3–6) as the result
 * code.
 */
class RatingsReviewAlert : VSAnimatedAlert<AlertRatingReviewBinding>(), RatingReviewNavButton.RatingListener {

    override val bindingInflater: (LayoutInflater) -> AlertRatingReviewBinding = AlertRatingReviewBinding::inflate

    override fun setup() {
        root = binding.root
        alertCard = binding.alertBackground

        binding.ratingReviewNavButton.setListener(this)
        binding.ratingReviewNavButton.initialize()
    }

    override fun onClick(result: Int) {
        setResult(result)
        dismiss()
    }
}
