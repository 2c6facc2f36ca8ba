/*
 * Maps each program key to one or two pairs of site paths: that program's /member/ path followed
 * by its training-plan or workout path. The member path's slug always equals the map key, and get
 * returns null for a key not listed.
 */
package com.ralrera.ralrera.constants

class StateTracking {
    companion object {
    /**
     * Within a key, the pairs share the same member path. Where a key has two pairs, the second
     * path of the second pair contains -home. Workout paths end in /? while training-plan paths
     * end in ? alone.
     */
    val pathMaps: Map<String, Array<Array<String>>> = mapOf(
            "ripped-in-90-days" to arrayOf(
                    arrayOf("/member/ripped-in-90-days?", "/training-plan/ripped-in-90-days-2?"),
                    arrayOf("/member/ripped-in-90-days?", "/training-plan/ripped-in-90-days-2-home?")
            ),
            "clean-bulk-program" to arrayOf(
                arrayOf("/member/clean-bulk-program?", "/training-plan/clean-bulk-program-2?")
            ),
            "big-arms-program" to arrayOf(
                arrayOf("/member/big-arms-program?", "/training-plan/big-arms-program?")
            ),
            "fat-loss-extreme" to arrayOf(
                arrayOf("/member/fat-loss-extreme?", "/training-plan/fat-loss-extreme-m?"),
                arrayOf("/member/fat-loss-extreme?", "/workout/fat-loss-extreme-home/?")
            ),
            "fat-loss-extreme-f" to arrayOf(
                arrayOf("/member/fat-loss-extreme-f?", "/training-plan/fat-loss-extreme-f?"),
                arrayOf("/member/fat-loss-extreme-f?", "/workout/fat-loss-extreme-f-home/?")
            ),
            "toned-in-90-days" to arrayOf(
                arrayOf("/member/toned-in-90-days?", "/training-plan/toned-in-90-days?"),
                arrayOf("/member/toned-in-90-days?", "/workout/toned-in-90-days-home/?")
            )
    )
        }
}
