package com.ralrera.ralrera.components

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.LinearLayoutCompat
import com.ralrera.ralrera.models.CardData
import com.ralrera.ralrera.models.CardSection

class CardSectionsView : LinearLayoutCompat, CardSectionView.CardSectionViewListener {

    private var mSections: ArrayList<CardSection> = ArrayList()
    private val mSectionViews: ArrayList<CardSectionView> = ArrayList()
    var listener: CardSectionView.CardSectionViewListener? = null

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet? = null) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    /**
     * Function that reloads the data for the cards sections
     * @param sections all of the sections
     */
    fun reloadUI(sections: ArrayList<CardSection>) {
        orientation = VERTICAL
        // Views are rebuilt only when the count or any name, by index, differs. Otherwise the
        // existing views are reused in the same order.
        if (haveSectionsChanged(sections)) {
            mSections = sections
            removeAllViews()
            mSectionViews.clear()
            // Create views for new data
            for (section in mSections) {
                // The listener is set before reloadUI so taps are forwarded to this view from the
                // start.
                val sectionView = CardSectionView(context)
                sectionView.listener = this
                addView(sectionView)
                sectionView.reloadUI(section)
                mSectionViews.add(sectionView)
            }
        }
        // Otherwise, just reload the data for existing views
        else {
            mSections = sections
            for ((i, view) in mSectionViews.withIndex()) {
                // Safe to index here because an unchanged check means mSectionViews has the same
                // count as sections.
                view.reloadUI(mSections[i])
            }
        }

    }

    /**
     * Function that checks if sections have changed
     * @param sections sections to be loaded
     * @return True if sections have changed, False if not
     */
    private fun haveSectionsChanged(sections: ArrayList<CardSection>): Boolean {
        if (sections.size != mSections.size) {
            return true
        } else {
            for ((i, view) in mSectionViews.withIndex()) {
                // Only names are compared, so changed cards under the same names still reuse the
                // existing views.
                if (view.mSection?.name != sections[i].name) {
                    return true
                }
            }
        }

        return false
    }

    /**
     * Scrolls to first uncompleted item in the row based on the
     * section number
     * @param section Index of the section to scroll
     * @param animated should the scroll be animated
     */
    fun scrollToUncompletedItem(section: Int, animated: Boolean) {
        // section must be a valid index into the current views, or this throws
        // IndexOutOfBoundsException.
        mSectionViews[section].scrollToUncompletedItem(animated)

    }

    override fun onCardTap(card: CardData, section: CardSection) {
        // With no listener set, taps are dropped.
        listener?.onCardTap(card, section)
    }

    override fun onResetCardTap() {
        listener?.onResetCardTap()
    }
}
