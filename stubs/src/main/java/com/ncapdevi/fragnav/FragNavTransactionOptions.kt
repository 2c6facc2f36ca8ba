package com.ncapdevi.fragnav

import androidx.annotation.AnimRes

/**
 * Stand-in for FragNav's transaction options: the enter, exit, pop-enter and pop-exit animations
 * of a FragNavController transaction (0 for none).
 */
class FragNavTransactionOptions private constructor(
    @AnimRes val enterAnimation: Int,
    @AnimRes val exitAnimation: Int,
    @AnimRes val popEnterAnimation: Int,
    @AnimRes val popExitAnimation: Int
) {

    class Builder {
        private var options = FragNavTransactionOptions(0, 0, 0, 0)

        fun customAnimations(
            @AnimRes enterAnimation: Int,
            @AnimRes exitAnimation: Int,
            @AnimRes popEnterAnimation: Int,
            @AnimRes popExitAnimation: Int
        ) = apply { options = FragNavTransactionOptions(enterAnimation, exitAnimation, popEnterAnimation, popExitAnimation) }

        fun build() = options
    }

    companion object {
        @JvmStatic
        fun newBuilder() = Builder()
    }
}
