/*
 * Holds the survey's fixed option tables in one companion object: display strings read from app
 * resources when the class loads, matching API identifier arrays, and maps keyed by API gender or
 * unit that tie goals, colors and slider values together. Arrays are linked by position, so the
 * Nth API name pairs with the Nth resource string, and both must keep the same order and length.
 * The getSafe functions turn null, blank or unknown input into the first valid entry before any
 * map lookup. VSApp.context must be usable before Survey is first touched.
 */
package com.ralrera.ralrera.constants

import com.ralrera.ralrera.R
import com.ralrera.ralrera.app.VSApp
import com.ralrera.ralrera.models.SliderRange

class Survey {
    companion object {
        /**
         * Index into the unit arrays below: position 0 is the imperial unit and position 1 the
         * metric one.
         */
        const val METRIC_INDEX = 1
        private const val MALE_INDEX = 0
        private const val FEMALE_INDEX = 1

        const val IMPERIAL_INDEX = 0

        val titles: Array<String> = VSApp.context.resources.getStringArray(R.array.survey_page_titles)

        val genderDisplayNames: Array<String> =
            VSApp.context.resources.getStringArray(R.array.survey_gender_titles)
        val activityDisplayNames: Array<String> =
            VSApp.context.resources.getStringArray(R.array.survey_activity_titles)

        /**
         * Position i pairs with activityDisplayNames[i]; index 0 ("light") is the fallback used by
         * getSafeDisplayActivity.
         */
        val activityAPINames = arrayOf("light", "moderate", "very")

        val genderAPINames = arrayOf("male", "female")

        private val maleGoalLongNames: Array<String> =
            VSApp.context.resources.getStringArray(R.array.survey_male_goal_titles)
        private val maleGoalShortNames: Array<String> =
            VSApp.context.resources.getStringArray(R.array.male_goal_short_titles)

        private val femaleGoalLongNames: Array<String> =
            VSApp.context.resources.getStringArray(R.array.survey_female_goal_titles)
        private val femaleGoalShortNames: Array<String> =
            VSApp.context.resources.getStringArray(R.array.female_goal_short_titles)

        private val maleConditionGoals: Array<String> =
            arrayOf("hard-gainer", "skinny-fat", "get-ripped", "fat-loss")

        /**
         * Runs in parallel with maleConditionGoals, so "skinny-fat" at index 1 maps to
         * "maintenance". Two conditions share "maintenance", so a macro goal cannot be mapped back
         * to a single condition.
         */
        private val maleMacroGoals: Array<String> =
            arrayOf("build-muscle", "maintenance", "maintenance", "fat-loss")

        private val femaleConditionGoals: Array<String> =
            arrayOf("get-toned", "fat-loss", "skinny-fat")

        private val femaleMacroGoals: Array<String> =
            arrayOf("maintenance", "fat-loss", "maintenance")

        /**
         * Keyed by API gender; each value's first element is the default goal that
         * getSafeAPIConditionGoal returns.
         */
        val genderConditionGoalMap = mapOf(
            genderAPINames[MALE_INDEX] to maleConditionGoals,
            genderAPINames[FEMALE_INDEX] to femaleConditionGoals
        )

        val genderMacroGoalMap = mapOf(
            genderAPINames[MALE_INDEX] to maleMacroGoals,
            genderAPINames[FEMALE_INDEX] to femaleMacroGoals
        )

        val genderGoalLongDisplayMap = mapOf(
            genderAPINames[MALE_INDEX] to maleGoalLongNames,
            genderAPINames[FEMALE_INDEX] to femaleGoalLongNames
        )

        /**
         * withDefault only affects getValue, not get or [], so the placeholder appears only
         * through getValue with an unlisted key.
         */
        private val maleConditionShortNameMap = mapOf(
            maleConditionGoals[0] to maleGoalShortNames[0],
            maleConditionGoals[1] to maleGoalShortNames[1],
            maleConditionGoals[2] to maleGoalShortNames[2],
            maleConditionGoals[3] to maleGoalShortNames[3]
        ).withDefault { "Tap to select..." }

        private val femaleConditionShortNameMap = mapOf(
            femaleConditionGoals[0] to femaleGoalShortNames[0],
            femaleConditionGoals[1] to femaleGoalShortNames[1],
            femaleConditionGoals[2] to femaleGoalShortNames[2]
        ).withDefault { "Tap to select..." }

        // Unknown genders fall back to an empty goal map whose lookups yield the placeholder text
        private val genderGoalShortDisplayMap = mapOf(
            genderAPINames[MALE_INDEX] to maleConditionShortNameMap,
            genderAPINames[FEMALE_INDEX] to femaleConditionShortNameMap
        ).withDefault { HashMap<String, String>().withDefault { "Tap to select..." } }

        /**
         * Parallel lists: the API value at index i is shown as the display value at the same
         * index.
         */
        val apiCarbCycles = listOf("none", "low", "moderate", "high")
        val displayCarbCycles = listOf("None", "Low", "Moderate", "High")

        val ageRanges : Array<String> = VSApp.context.resources.getStringArray(R.array.age_ranges)

        private val genderDisplayNamesMap = mapOf(
            genderAPINames[MALE_INDEX] to genderDisplayNames[0],
            genderAPINames[FEMALE_INDEX] to genderDisplayNames[1]
        )

        private val activityDisplayNamesMap = mapOf(
            activityAPINames[0] to activityDisplayNames[0],
            activityAPINames[1] to activityDisplayNames[1],
            activityAPINames[2] to activityDisplayNames[2]
        )

        /**
         * contains is case-sensitive, so "Male", null, blank or any unlisted value all become
         * "male".
         */
        fun getSafeAPIGender(apiGender: String?) : String {
            return if (apiGender.isNullOrBlank() || !genderAPINames.contains(apiGender)) {
                genderAPINames[Survey.MALE_INDEX]
            } else {
                apiGender
            }
        }

        fun getSafeDisplayGender(apiGender: String?) : String {
            // The gender is normalized first, so the key is always one of the two entries and
            // getValue finds it.
            return genderDisplayNamesMap.getValue(getSafeAPIGender(apiGender))
        }

        fun getSafeDisplayActivity(apiActivity: String?) : String {
            // The fallback returns display index 0 directly, which is the same text a lookup of
            // "light" would give.
            return if (apiActivity.isNullOrBlank() || !activityAPINames.contains(apiActivity)) {
                activityDisplayNames[0]
            } else {
                activityDisplayNamesMap.getValue(apiActivity)
            }
        }

        /**
         * The gender is normalized first, so an unknown gender gets the male goals. A goal that
         * does not belong to that gender falls back to the gender's first goal: female with
         * "hard-gainer" gives "get-toned".
         */
        fun getSafeAPIConditionGoal(apiGender: String, apiConditionGoal: String?) : String {
            val genderAPIDefault = getSafeAPIGender(apiGender)
            val goals = genderConditionGoalMap.getValue(genderAPIDefault)
            return if (apiConditionGoal.isNullOrBlank() || !goals.contains(apiConditionGoal)) {
                goals[0]
            } else {
                apiConditionGoal
            }
        }

        fun getSafeDisplayConditionGoal(apiGender: String, apiConditionGoal: String?) : String {
            val map = genderGoalShortDisplayMap.getValue(getSafeAPIGender(apiGender))
            // containsKey is checked explicitly, so the map's placeholder default is not used here
            // for an unknown goal.
            return if (!apiConditionGoal.isNullOrBlank() && map.containsKey(apiConditionGoal)) {
                map.getValue(apiConditionGoal)
            } else {
                // mapOf keeps insertion order, so this is the short name of the gender's first
                // goal. That matches the goal getSafeAPIConditionGoal falls back to.
                map.values.first()
            }
        }

        /**
         * Both genders use the same macros color; only the supplements map gives each gender its
         * own color.
         */
        val macrosGenderColorMap = mapOf(
            genderAPINames[MALE_INDEX] to R.color.colorBrandRed,
            genderAPINames[FEMALE_INDEX] to R.color.colorBrandRed
        )
        val supplementsGenderColorMap = mapOf(
            genderAPINames[MALE_INDEX] to R.color.colorBrandBlue,
            genderAPINames[FEMALE_INDEX] to R.color.female_pink
        )

        val heightUnitsShortNames = VSApp.context.resources.getStringArray(R.array.height_unit_short_titles)
        val weightUnitsShortNames = VSApp.context.resources.getStringArray(R.array.weight_unit_short_titles)

        val heightUnitsDisplay = VSApp.context.resources.getStringArray(R.array.height_unit_titles)
        val weightUnitsDisplay = VSApp.context.resources.getStringArray(R.array.weight_unit_titles)

        /**
         * Imperial heights are in inches, so 36 is 3' 0". Each max is exclusive in the display
         * arrays built below.
         */
        const val minImperialHeight = 36
        private const val maxImperialHeight = 95
        const val minMetricHeight = 80
        private const val maxMetricHeight = 242
        const val initialImperialHeight = 60
        const val initialMetricHeight = 152

        const val minImperialWeight = 80
        private const val maxImperialWeight = 500
        const val minMetricWeight = 35
        private const val maxMetricWeight = 225
        const val initialImperialWeight = 100
        const val initialMetricWeight = 50

        /**
         * The outer key is the localized height or weight label and the inner key is the unit
         * short name. Callers must look up with those same resource strings.
         */
        val sliderRangeMap : Map<String, Map<String, SliderRange>> = mapOf(
            VSApp.context.resources.getString(R.string.height_label) to mapOf(
                heightUnitsShortNames[IMPERIAL_INDEX] to SliderRange(minImperialHeight, maxImperialHeight, 1),
                heightUnitsShortNames[METRIC_INDEX] to SliderRange(minMetricHeight, maxMetricHeight, 1)
            ),
            VSApp.context.resources.getString(R.string.weight_label) to mapOf(
                weightUnitsShortNames[IMPERIAL_INDEX] to SliderRange(
                    minImperialWeight,
                    maxImperialWeight,
                    1
                ),
                weightUnitsShortNames[METRIC_INDEX] to SliderRange(minMetricWeight, maxMetricWeight, 1)
            )
        )

        // Heights in inches shown as feet and inches, starting at the minimum
        private fun getImperialHeights() : Array<String> {
            // The size is max minus min, so the max itself is left out. That gives 59 entries for
            // 36..94 inches: it=0 gives 36 → "3' 0\"", and the last is 94 → "7' 10\"".
            return Array(maxImperialHeight - minImperialHeight) {
                val feet = (it + minImperialHeight) / 12
                val inches = (it + minImperialHeight) % 12
                "$feet' $inches\""
            }
        }

        private fun getMetricHeights() : Array<String> {
            // 242 - 80 = 162 entries, running from "80" to "241".
            return Array(maxMetricHeight - minMetricHeight) { (it + minMetricHeight).toString() }
        }

        private fun getImperialWeights() : Array<String> {
            // 500 - 80 = 420 entries, running from "80" to "499".
            return Array(maxImperialWeight - minImperialWeight) { (it + minImperialWeight).toString() }
        }

        private fun getMetricWeights() : Array<String> {
            // 225 - 35 = 190 entries, running from "35" to "224".
            return Array(maxMetricWeight - minMetricWeight) { (it + minMetricWeight).toString() }
        }

        /**
         * Uses the same keys as sliderRangeMap. A value's position is value minus min:
         * initialImperialHeight 60 sits at index 24, "5' 0\"". The arrays are built once, when the
         * class loads.
         */
        val surveySliderDisplayMap : Map<String, Map<String, Array<String>>> = mapOf(
            VSApp.context.resources.getString(R.string.height_label) to mapOf(
                heightUnitsShortNames[IMPERIAL_INDEX] to getImperialHeights(),
                heightUnitsShortNames[METRIC_INDEX] to getMetricHeights()
            ),
            VSApp.context.resources.getString(R.string.weight_label) to mapOf(
                weightUnitsShortNames[IMPERIAL_INDEX] to getImperialWeights(),
                weightUnitsShortNames[METRIC_INDEX] to getMetricWeights()
            )
        )
    }
}
