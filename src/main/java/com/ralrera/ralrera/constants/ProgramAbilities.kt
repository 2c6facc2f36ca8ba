/*
 * Holds the lowercase, hyphenated slug strings that identify each program, guide, bundle and
 * questionnaire, read as ProgramAbilities.NAME. Several slugs share a prefix or contain one
 * another, so only whole-string equality tells them apart.
 */
package com.ralrera.ralrera.constants

class ProgramAbilities {
    companion object {
        const val ACCELERATOR_PROGRAM = "ralrera-accelerator-program"
        const val BIG_ARMS = "big-arms-program"
        const val BOOST_QUESTIONNAIRE = "ralrera-boost-questionnaire"
        const val BOOTY_BUILDER = "the-booty-builder"
        const val CLEAN_BULK = "clean-bulk-program"
        const val CUSTOM_DIET_AND_TRAINING_PLAN = "custom-training-and-diet-plan"
        const val CUSTOM_DIET_AND_TRAINING_PLAN_QUESTIONNAIRE = "custom-diet-training-plan-questionnaire"
        const val CUSTOM_DIET_PLAN = "custom-diet-plan"
        const val ELITE_PROGRAM = "ralrera-elite-program"
        const val FAT_LOSS_EXTREME = "fat-loss-extreme"
        /**
         * Extends FAT_LOSS_EXTREME by "-f", so "fat-loss-extreme-f".startsWith("fat-loss-extreme")
         * is true and only equality separates the two.
         */
        const val FAT_LOSS_EXTREME_FOR_HER = "fat-loss-extreme-f"
        const val FEMALE_FAT_LOSS_BUNDLE = "female-fat-loss-bundle"
        const val FEMALE_GET_TONED_BUNDLE = "female-get-toned-bundle"
        const val FEMALE_SKINNY_FAT_BUNDLE = "female-skinny-fat-bundle"
        const val GOLD_COACHING = "gold-coaching-program"
        /**
         * Bundle slugs follow gender-goal-bundle, and "female-fat-loss-bundle" contains
         * "male-fat-loss-bundle" as a substring, so a contains check on the male slug also matches
         * the female one.
         */
        const val MALE_FAT_LOSS_BUNDLE = "male-fat-loss-bundle"
        const val MALE_GET_RIPPED_BUNDLE = "male-get-ripped-bundle"
        const val MALE_HARD_GAINER_BUNDLE = "male-hard-gainer-bundle"
        const val MALE_SKINNY_FAT_BUNDLE = "male-skinny-fat-bundle"
        const val MOVE = "move"
        const val PLATINUM_COACHING = "platinum-coaching-program"
        const val RECIPE_GUIDE = "recipe-guide"
        const val RIPPED_IN_90_DAYS = "ripped-in-90-days"
        const val SIX_PACK_SHRED = "six-pack-shred"
        const val SUPPLEMENT_GUIDE = "supplement-guide"
        const val TONED_IN_90_DAYS = "toned-in-90-days"
        const val VSU = "vsu"
    }
}
