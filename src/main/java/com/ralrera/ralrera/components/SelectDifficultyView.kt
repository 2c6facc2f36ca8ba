/*
 * Shows a row of ten difficulty buttons that are picked by touching or dragging across them. Setup
 * in init finds the slider and buttons, hides the slider, turns every button off and sizes the
 * slider to the first button's width. Each touch event lights the buttons up to the finger, moves
 * the slider onto the button under it and reports that button's 1-based position to the listener.
 */
package com.ralrera.ralrera.components

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import com.ralrera.ralrera.R

class SelectDifficultyView : ConstraintLayout
{
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet? = null) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    // These are two colour pairs, background and text, for a lit button and for an unlit one, and
    // setStatus applies one pair.
    private val onBackground = ContextCompat.getColor(context, R.color.colorBrandRed)
    private val offBackground = ContextCompat.getColor(context, R.color.colorSuperLightGrey)
    private val onText = ContextCompat.getColor(context, R.color.colorWhite)
    private val offText = ContextCompat.getColor(context, R.color.colorNeutralGrey)

    private val slider: ConstraintLayout
    private val buttons: ArrayList<AppCompatTextView>
    // This is the 1-based position of the last button the touch landed inside, and it stays null
    // until the first hit.
    private var difficulty: Int? = null
    var listener: OnChangeListener? = null

    init {
        inflate(context, R.layout.component_select_difficult_view, this)
        slider = findViewById(R.id.select_difficulty_slider_view)
        buttons = arrayListOf(findViewById(R.id.select_difficulty_view_button_1),
                              findViewById(R.id.select_difficulty_view_button_2),
                              findViewById(R.id.select_difficulty_view_button_3),
                              findViewById(R.id.select_difficulty_view_button_4),
                              findViewById(R.id.select_difficulty_view_button_5),
                              findViewById(R.id.select_difficulty_view_button_6),
                              findViewById(R.id.select_difficulty_view_button_7),
                              findViewById(R.id.select_difficulty_view_button_8),
                              findViewById(R.id.select_difficulty_view_button_9),
                              findViewById(R.id.select_difficulty_view_button_10))

        slider.visibility = View.INVISIBLE
        buttons.forEach { setStatus(it, false) }

        // Sizing needs measured buttons, so if layout hasn't happened yet, a layout listener does
        // it after the first pass.
        if (ViewCompat.isLaidOut(this) && !isLayoutRequested) {
            slider.layoutParams.width = buttons[0].width
            slider.requestLayout()
        } else {
            addOnLayoutChangeListener(object : OnLayoutChangeListener {
                override fun onLayoutChange(v: View, left: Int, top: Int, right: Int, bottom: Int,
                                            oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
                    // Removing itself first keeps the resize to a single run instead of repeating
                    // on every later layout.
                    v.removeOnLayoutChangeListener(this)
                    slider.layoutParams.width = buttons[0].width
                    slider.requestLayout()
                }
            })
        }
    }

    interface OnChangeListener {
        fun onDifficultyChange(value:Int)
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        if (event == null) return true

        var foundButton = false
        var buttonNumber = 0
        // For example, a touch inside button 3 lights buttons 1 to 3, unlights 4 to 10, puts the
        // slider at button 3's x and sets difficulty to 3. A touch in a gap or right of button 10
        // matches no button, so difficulty keeps its earlier value.
        buttons.forEach {
            buttonNumber++
            if (event.x < it.x) {
                setStatus(it, false)
            } else {
                slider.visibility = View.VISIBLE
                setStatus(it, true)
                if (event.x < it.x + it.width) {
                    slider.x = it.x
                    difficulty = buttonNumber
                    foundButton = true
                }
            }
        }

        if (!foundButton) {
            // if we're outside the bounds of the view then we need to default to selecting the first button
            setStatus(buttons[0], true)
        }


        // This fires on every event, including moves, and repeats the old value when no button was
        // hit.
        difficulty?.let {
            this.listener?.onDifficultyChange(it)
        }

        // Returning true claims the gesture, so move and up events keep arriving after the down.
        return true
    }

    private fun setStatus(textView: AppCompatTextView, isOn: Boolean) {
        if (isOn) {
            textView.setBackgroundColor(onBackground)
            textView.setTextColor(onText)
        } else {
            textView.setBackgroundColor(offBackground)
            textView.setTextColor(offText)
        }
    }
}
