package com.ralrera.ralrera.components

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ralrera.ralrera.R
import com.ralrera.ralrera.adapters.BigCardsAdapter
import com.ralrera.ralrera.adapters.SmallCardsAdapter
import com.ralrera.ralrera.adapters.baseAdapter.AdapterClickItem
import com.ralrera.ralrera.adapters.baseAdapter.AdapterClickListener
import com.ralrera.ralrera.adapters.baseAdapter.BaseAdapter
import com.ralrera.ralrera.adapters.baseAdapter.RecyclerItem
import com.ralrera.ralrera.models.CardData
import com.ralrera.ralrera.models.CardSection
import com.ralrera.ralrera.models.StartOverData
import com.ralrera.ralrera.widgets.FirstItemSnapHelper

class CardSectionView : ConstraintLayout, AdapterClickListener {
    private var mTitleTextView: TextView
    private var mCardsRecyclerView: RecyclerView
    var mCards: ArrayList<RecyclerItem> = ArrayList()
    private var mCardAdapter: BaseAdapter? = null;

    var mSection: CardSection? = null
    var listener: CardSectionViewListener? = null

    private val snapHelper = FirstItemSnapHelper()

    /**
     * Interface that provides functionality for
     * listening to tapping of the cards
     */
    interface CardSectionViewListener {
        /**
         * Provides the functionality for tapping cards
         * @param card card data that has been tapped
         * @param section section to which the card belongs
         */
        fun onCardTap(card: CardData, section: CardSection)

        /**
         * Called when the start over card has been tapped
         */
        fun onResetCardTap()
    }

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet? = null) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int) :
            super(context, attrs, defStyleAttr)

    init {
        inflate(context, R.layout.component_card_section_view, this)

        mTitleTextView = findViewById(R.id.title_text_view)

        mCardsRecyclerView = findViewById(R.id.cards_recycler_view)
        mCardsRecyclerView.layoutManager =
            LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)

        snapHelper.attachToRecyclerView(mCardsRecyclerView)
    }

    /**
     * Function that loads data into the view
     * @param section data for the section that should be presented
     */
    fun reloadUI(section: CardSection) {
        // Compared before mSection is overwritten. On the first call mSection is null, so this is
        // true and an adapter gets created. Only the real card count counts: a change in type or
        // resettable alone keeps the current adapter.
        val shouldRegisterAdapter: Boolean = mSection?.cards?.size != section.cards.size
        mSection = section

        // Reload the data
        mTitleTextView.text = section.name
        // mCards is cleared and refilled in place, so adapters built from it keep pointing at the
        // same list.
        mCards.clear()
        mCards.addAll(section.cards)

        if (section.resettable) {
           // The start-over card always goes after the real cards, so its position equals
           // section.cards.size, which onClick relies on.
           mCards.add(StartOverData())
        }

        // Register a new adapter if the number of cards has changed
        if (shouldRegisterAdapter) {
            // Only the exact type "big" gets large cards; any other value falls back to small
            // cards.
            mCardAdapter = if (section.type == "big") {
                BigCardsAdapter(mCards, this)
            } else {
                SmallCardsAdapter(mCards, this)
            }

            mCardsRecyclerView.adapter = mCardAdapter
            mCardAdapter?.updateList(mCards)
        }
        // Otherwise submit the new list to the existing adapter
        else {
            mCardAdapter?.submitList(mCards)
            // The item count is unchanged on this path, so this range covers every item.
            mCardAdapter?.notifyItemRangeChanged(0, mCardAdapter!!.itemCount)
        }
    }

    /**
     * Scrolls to first uncompleted item in the row
     * @param animated should the scroll be animated
     */
    fun scrollToUncompletedItem(animated: Boolean) {
        mSection?.cards?.let {
            // indexOfLast gives -1 when nothing is completed, so this lands on 0. Example:
            // completed flags [true, true, false] give 2. When every card is completed, i equals
            // size, the start-over card if present.
            var i = it.indexOfLast { card -> card.completed } + 1

            if (i > it.size) {
                i = it.size
            }

            if(animated) {
                mCardsRecyclerView.smoothScrollToPosition(i)
            } else {
                mCardsRecyclerView.scrollToPosition(i)
            }
        }
    }

    override fun onClick(position: Int, item: AdapterClickItem?) {
        mSection?.let {
            // A position one past the real cards is the appended start-over card.
            if (it.cards.size == position) {
                listener?.onResetCardTap()
            } else {
                listener?.onCardTap(it.cards[position], it)
            }
        }

    }
}
