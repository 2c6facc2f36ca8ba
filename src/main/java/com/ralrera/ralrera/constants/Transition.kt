/*
 * Named pairs of animation resource ids for screen changes: enterId animates the incoming screen
 * and exitId the outgoing one, and Serializable lets a pair travel in an Intent or Bundle.
 */
package com.ralrera.ralrera.constants

import com.ralrera.ralrera.R
import java.io.Serializable

class Transition(val enterId: Int, val exitId: Int) : Serializable {
    companion object {
        val noTransition = Transition(0, 0)
        val inPlace = Transition(R.anim.in_place, R.anim.in_place)
        val fromBottom = Transition(R.anim.slide_from_bottom, R.anim.slide_to_top)
        val fromLeft = Transition(R.anim.slide_in_from_left, R.anim.slide_out_to_right)
        val fromRight = Transition(R.anim.slide_in_from_right, R.anim.slide_out_to_left)
        val fromTop = Transition(R.anim.slide_from_top, R.anim.slide_to_bottom)
        /**
         * In the modal pair, the new screen rises from the bottom over a still one and slides back
         * down on exit.
         */
        val modalEnter = Transition(R.anim.slide_from_bottom, R.anim.in_place)
        val modalExit = Transition(R.anim.in_place, R.anim.slide_to_bottom)
    }
}
