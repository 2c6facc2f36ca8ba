/*
 * Maps program slugs to a short label describing where or how the program is done, and some slugs
 * map to null, meaning no label.
 */
package com.ralrera.ralrera.constants

class ProgramMap {
    companion object {
        /**
         * Built with mapOf, so iteration keeps the written order. get returns null both for a slug
         * mapped to null, like RECIPE_GUIDE, and for a slug with no entry, so containsKey is
         * needed to tell the two apart.
         */
        val descriptions = mapOf(
            ProgramAbilities.BIG_ARMS to "Gym Workouts",
            ProgramAbilities.CLEAN_BULK to "Gym Workouts",
            ProgramAbilities.FAT_LOSS_EXTREME_FOR_HER to "Home & Gym Workouts",
            ProgramAbilities.FAT_LOSS_EXTREME to "Home & Gym Workouts",
            "getSupplement-guide" to null,
            ProgramAbilities.RECIPE_GUIDE to null,
            ProgramAbilities.RIPPED_IN_90_DAYS to "Home & Gym Workouts",
            ProgramAbilities.SIX_PACK_SHRED  to "Home & Gym Workouts",
            ProgramAbilities.BOOTY_BUILDER to "Step-By-Step Guide",
            ProgramAbilities.TONED_IN_90_DAYS to "Home & Gym Workouts",
            ProgramAbilities.VSU to "Home & Gym Workouts",
            ProgramAbilities.CUSTOM_DIET_PLAN to "Home & Gym Workouts",
            ProgramAbilities.CUSTOM_DIET_AND_TRAINING_PLAN to "Home & Gym Workouts",
            ProgramAbilities.MOVE to "30 Day At Home Program")
    }
}
