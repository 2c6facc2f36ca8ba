/*
 * Shows a three-page feedback prompt in an expanding nav button, where each page is a two-option
 * question view. initialize builds the pages in the order email, enjoying, rating, and opens at
 * index 1, the enjoying question, with the background close button hidden. Answering that question
 * moves to the rating page on yes or the email page on no. The email and rating pages never change
 * page themselves; they pass a fixed integer to RatingListener, and with no listener set those
 * taps are ignored.
 */
package com.ralrera.ralrera.components.navButtons

import android.content.Context
import android.util.AttributeSet
import com.ralrera.ralrera.R
import com.ralrera.ralrera.components.navButtons.navButtonViews.BaseNavButtonView
import com.ralrera.ralrera.components.navButtons.navButtonViews.TwoOptionNavButtonView
import com.ralrera.ralrera.library.system.VSSystem

class RatingReviewNavButton : ExpandingNavButton {
    /**
     * Page indices used by next and open follow the order in which these views are passed to
     * setContentViews.
     */
    private val mEmailQuestionView = TwoOptionNavButtonView(context)
    private val mEnjoyingQuestionView = TwoOptionNavButtonView(context)
    private val mRateQuestionView = TwoOptionNavButtonView(context)

    private var listener: RatingListener? = null

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    fun setListener(l: RatingListener) {
        listener = l
    }

    override fun initialize() {
        setupEmailQuestion()
        setupEnjoyQuestion()
        setupRatingButton()

        // In this list, index 1 is mEnjoyingQuestionView.
        setContentViews(arrayListOf<BaseNavButtonView>(mEmailQuestionView, mEnjoyingQuestionView, mRateQuestionView), 1)
        showBackgroundCloseButton(false)
        open(null, 1)
    }

    private fun setupEnjoyQuestion() {
        mEnjoyingQuestionView.apply {
            shouldShowHeader = false

            imageView.setImageResource(R.mipmap.ic_launcher)
            messageTextView.text = VSSystem.getString(R.string.enjoying_question)
            positiveButton.text = VSSystem.getString(R.string.of_course_button)
            negativeButton.text = VSSystem.getString(R.string.not_really_button)
            setOnClickListener {
                // The id of the tapped child view tells the buttons apart; any other id is
                // ignored.
                when (it.id) {
                    // Index 2 is the rating page and index 0 is the email page.
                    R.id.two_option_nav_button_positive_button -> next(2)
                    R.id.two_option_nav_button_negative_button -> next(0)
                }
            }
        }
    }

    private fun setupEmailQuestion() {
        mEmailQuestionView.apply {
            shouldShowHeader = false

            imageView.setImageResource(R.mipmap.ic_launcher)
            messageTextView.text = VSSystem.getString(R.string.orders_help_message)
            positiveButton.text = VSSystem.getString(R.string.contact_us_button)
            negativeButton.text = VSSystem.getString(R.string.not_now_button)

            setOnClickListener {
                // Positive sends 3 and negative sends 4 to the listener.
                when(it.id) {
                    R.id.two_option_nav_button_positive_button ->
                        listener?.onClick(3)
                    R.id.two_option_nav_button_negative_button ->
                        listener?.onClick(4)
                }
            }
        }
    }

    private fun setupRatingButton() {
        mRateQuestionView.apply {
            shouldShowHeader = false

            imageView.setImageResource(R.mipmap.ic_launcher)
            messageTextView.text = VSSystem.getString(R.string.rating_question)
            positiveButton.text = VSSystem.getString(R.string.ok_button)
            negativeButton.text = VSSystem.getString(R.string.not_now_button)

            setOnClickListener {
                // Positive sends 5 and negative sends 6, separate from the email page's values.
                when (it.id) {
                    R.id.two_option_nav_button_positive_button -> listener?.onClick(5)
                    R.id.two_option_nav_button_negative_button -> listener?.onClick(6)
                }
            }
        }
    }

    /**
     * Receives 3 or 4 from the email page and 5 or 6 from the rating page.
     */
    interface RatingListener {
        fun onClick(result: Int)
    }
}
