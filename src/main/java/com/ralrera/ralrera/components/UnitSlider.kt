/*
 * A horizontal, snapping picker over a list of strings, with a title that shows the centred string
 * plus an optional suffix. `initialize` fills the list, clamps the starting index, scrolls there
 * and sets the title. On each scroll the snap helper's centred index is compared with
 * `snapPosition`, and only a change updates the title and calls `onChangeListener`. `updateText`
 * indexes `displayList` with `snapPosition`, so the list must be non-empty and the index in range
 * whenever it runs.
 */
package com.ralrera.ralrera.components

import android.content.Context
import android.util.AttributeSet
import android.widget.RelativeLayout

import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView

import com.ralrera.ralrera.R
import com.ralrera.ralrera.adapters.UnitAdapter
import com.ralrera.ralrera.extentions.getSnapPosition
import com.ralrera.ralrera.models.StringRecyclerItem

import kotlin.math.abs
import kotlin.math.sign

class UnitSlider @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    companion object {
        private const val MAX_X_VELOCITY = 5000
    }

    /**
     * Finds the item nearest the centre; `notifyIfSnapChanged` reads its position on every scroll.
     */
    private val snapHelper = LinearSnapHelper()
    private val displayList = ArrayList<String>()
    private var snapPosition = -1
    var onChangeListener: OnChangeListener? = null
    private var suffix = ""
    private val titleTextView: AppCompatTextView
    private val recycler: RecyclerView

    init {
        inflate(context, R.layout.component_unit_slider, this)
        titleTextView = findViewById(R.id.component_unit_slider_text_view)
        recycler = findViewById(R.id.component_unit_slider_recycler)
        snapHelper.attachToRecyclerView(recycler)
        recycler.layoutManager =
            LinearLayoutManager(recycler.context, LinearLayoutManager.HORIZONTAL, false)
        // Replaces the fling listener, so every fling passes through the speed cap below.
        recycler.onFlingListener = FlingListener()
        recycler.addOnScrollListener(ScrollListener())
    }

    fun initialize(strings: Array<String>, startPosition: Int, suffix: String) {
        // A suffix of "kg" with item "70" gives the title "70 kg"; an empty suffix adds nothing.
        this.suffix = if (suffix.isNotEmpty()) " " + suffix else ""
        updateList(strings)
        snapPosition = startPosition
        // Clamps into the list, e.g. with 5 items a start of 9 becomes 4 and -2 becomes 0.
        snapPosition = when {
            startPosition < 0 -> 0
            startPosition >= displayList.size -> displayList.size - 1
            else -> startPosition
        }

        recycler.scrollToPosition(snapPosition)
        recycler.smoothScrollToPosition(snapPosition)
        updateText()
    }

    override fun onSizeChanged(width: Int, height: Int, oldwidth: Int, oldheight: Int) {
        super.onSizeChanged(width, height, oldwidth, oldheight)
        // Half-width padding lets the first and last items snap to the center
        recycler.setPaddingRelative(width / 2, 0, width / 2, 0)
        // Padding changes shift the content, so this scrolls back so the selection stays put.
        recycler.scrollToPosition(snapPosition)
        updateText()
    }

    private fun updateList(strings: Array<String>) {
        displayList.clear()
        displayList.addAll(strings)
        recycler.adapter = UnitAdapter(displayList.map {
            StringRecyclerItem(
                it
            )
        }.toMutableList())
    }

    private fun updateText() {
        titleTextView.text = ((displayList[snapPosition]) + suffix)
    }

    private fun notifyIfSnapChanged(recyclerView: RecyclerView) {
        val nextPosition = snapHelper.getSnapPosition(recyclerView)

        // Only a real change passes, so the many `onScrolled` calls over the same item notify
        // once.
        if (nextPosition != snapPosition) {
            // The listener runs before `snapPosition` and the title are updated, so during
            // `onChange` they still hold the old selection.
            onChangeListener?.onChange(nextPosition)
            snapPosition = nextPosition
            updateText()
        }
    }

    inner class ScrollListener : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            notifyIfSnapChanged(recyclerView)
        }
    }

    // Caps the horizontal fling speed so the slider doesn't overshoot
    inner class FlingListener : RecyclerView.OnFlingListener() {
        override fun onFling(velocityX: Int, velocityY: Int): Boolean {
            if (abs(velocityX) > MAX_X_VELOCITY) {
                // Keeps the direction and caps the speed, e.g. -8000 becomes -1 * 5000 = -5000.
                val newVelocityX = sign(velocityX.toDouble()).toInt() * MAX_X_VELOCITY
                // The restarted fling comes back through this listener at or under the cap, so it
                // returns false and the normal fling runs.
                recycler.fling(newVelocityX, velocityY)
                return true
            }
            return false
        }

    }

    /**
     * Receives the index of the newly centred item.
     */
    interface OnChangeListener {
        fun onChange(newPosition: Int)
    }
}
