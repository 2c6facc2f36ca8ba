/*
 * Computes daily calorie and macronutrient targets (grams, percentages and calories for fat, carbs
 * and protein) from a user's profile metadata. Both public entry points convert height to inches
 * and weight to pounds, derive a basal rate, then scale it by an activity factor and a goal factor
 * to get a daily calorie total. The standard path then splits that total with fixed rules. The
 * carb-cycle path instead takes per-gender, per-cycle gram targets and derives percentages from
 * them. Missing profile fields yield an all-zero result rather than an error.
 */
package com.ralrera.ralrera.models

class UserMacros(
    val fatGrams: Int = 0,
    val carbGrams: Int = 0,
    val proteinGrams: Int = 0,
    val fatPercent: Float = 0.0f,
    val carbPercent: Float = 0.0f,
    val proteinPercent: Float = 0.0f,
    val calories: Int = 0,
    val fatCalories: Int = 0,
    val carbCalories: Int = 0,
    val proteinCalories: Int = 0
) {
    companion object {
        private const val lbsToKg: Double = 0.453592
        private const val cmToInches: Double = 0.393701

        fun calculateFromUser(user: User): UserMacros {
            // Each required metadata field short-circuits to the all-zero default instance when
            // null, so callers cannot tell "missing data" apart from a genuine zero target.
            val userHeight = user.meta.height ?: return UserMacros()
            val userWeight = user.meta.weight ?: return UserMacros()
            val userHeightUnit = user.meta.heightUnit ?: return UserMacros()
            val userWeightUnit = user.meta.weightUnit ?: return UserMacros()
            val userAge = user.meta.age ?: return UserMacros()
            val userGender = user.meta.gender ?: return UserMacros()
            val userActivity = user.meta.activity ?: return UserMacros()
            val userMacroGoal = user.meta.macroGoal ?: return UserMacros()
            // Only the exact strings "cm" and "kg" trigger conversion; any other unit string is
            // taken as inches or pounds as given.
            val height = if (userHeightUnit == "cm") userHeight * cmToInches else userHeight.toDouble()
            val weight = if (userWeightUnit == "kg") userWeight / lbsToKg else userWeight.toDouble()
            val bmr = getBasalMetabolicRate(userGender, weight, height, userAge)
            val activityScale = getActivityFactor(userActivity)
            val goalScale = getGoalFactor(userMacroGoal)
            return calculateFromMacroGoal(bmr * activityScale * goalScale, userMacroGoal, weight)
        }

        fun calculateCarbCycleFromUser(user: User): UserMacros {
            val userHeight = user.meta.height ?: return UserMacros()
            val userWeight = user.meta.weight ?: return UserMacros()
            val userHeightUnit = user.meta.heightUnit ?: return UserMacros()
            val userWeightUnit = user.meta.weightUnit ?: return UserMacros()
            val userAge = user.meta.age ?: return UserMacros()
            val userGender = user.meta.gender ?: return UserMacros()
            val userActivity = user.meta.activity ?: return UserMacros()
            val userMacroGoal = user.meta.macroGoal ?: return UserMacros()
            val userCarbCycle = user.meta.carbCycle
            val height = if (userHeightUnit == "cm") userHeight * cmToInches else userHeight.toDouble()
            val weight = if (userWeightUnit == "kg") userWeight / lbsToKg else userWeight.toDouble()
            val bmr = getBasalMetabolicRate(userGender, weight, height, userAge)
            val activityScaleFactor = getActivityFactor(userActivity)
            val goalScaleFactor = getGoalFactor(userMacroGoal)
            val scalar = bmr * activityScaleFactor * goalScaleFactor

            // Muscle-building goals and a cycle of "none" skip carb cycling and use the same split
            // as calculateFromUser.
            if (userMacroGoal == "build-muscle" || userCarbCycle == "none") {
                return calculateFromMacroGoal(scalar, userMacroGoal, weight)
            }

            // Grams come straight from the cycle table. Calories are grams times 4 for carbs and
            // protein and times 9 for fat, so the total can differ from scalar.
            val macros = getCarbCycleGrams(userGender, userCarbCycle, scalar, weight)
            val kcals = MacroSet(
                macros.carbs * 4.0,
                macros.proteins * 4.0,
                macros.fats * 9
            )

            // Fat percent is the remainder after the carb and protein shares of scalar, not fat
            // calories over scalar. An unmatched gender or cycle gives zero grams, which makes fat
            // 100% and the others 0%.
            return UserMacros(
                macros.fats.toInt(), macros.carbs.toInt(), macros.proteins.toInt(),
                (100 - kcals.carbs / scalar * 100 - kcals.proteins / scalar * 100).toFloat(),
                (kcals.carbs / scalar * 100).toFloat(), (kcals.proteins / scalar * 100).toFloat(),
                (kcals.carbs + kcals.proteins + kcals.fats).toInt(), kcals.fats.toInt(), kcals.carbs.toInt(), kcals.proteins.toInt()
            )
        }

        /**
         * Protein is 1.2 g per pound for build-muscle and 1 g per pound otherwise. Fat takes 25%
         * of calories and carbs take the rest. For example, scalar 2000 and weight 150 with a
         * non-muscle goal gives 600 protein kcal, 500 fat kcal and 900 carb kcal. That is 45%
         * carbs, 30% protein and 25% fat, or 55 g fat and 225 g carbs.
         */
        private fun calculateFromMacroGoal(scalar: Double, macroGoal: String, weight: Double): UserMacros {
            val proteinGrams = if (macroGoal == "build-muscle") 1.2 * weight else weight
            val proteinCalories = proteinGrams * 4
            val fatCalories = 0.25 * scalar
            val carbCalories = scalar - fatCalories - proteinCalories
            // Percentages are truncated to whole numbers before fat is taken as the remainder, so
            // the three always sum to exactly 100.
            val carbPercentage = (carbCalories / scalar * 100).toInt()
            val proteinPercentage = (proteinCalories / scalar * 100).toInt()
            return UserMacros(
                (fatCalories / 9).toInt(),
                (carbCalories / 4).toInt(),
                proteinGrams.toInt(),
                (100 - carbPercentage - proteinPercentage).toFloat(), carbPercentage.toFloat(), proteinPercentage.toFloat(),
                (proteinCalories + fatCalories + carbCalories).toInt(), fatCalories.toInt(), carbCalories.toInt(), proteinCalories.toInt()
            )
        }

        // Weight in pounds, height in inches.
        private fun getBasalMetabolicRate(gender: String, weight: Double, height: Double, age: Int): Double {
            // Any gender other than exactly "male" uses the second set of coefficients.
            if (gender == "male") {
                return ((weight * 6.2376157) + 66.473 + (height * 12.7083751) - (age * 6.755))
            } else {
                return ((weight * 4.3378817) + 655.0955 + (height * 4.69798146) - (age * 4.6756))
            }
        }

        private fun getGoalFactor(macroGoal: String): Double {
            // Unrecognised goals leave calories unscaled.
            return if (macroGoal == "fat-loss") 0.8 else if (macroGoal == "build-muscle") 1.2 else 1.0
        }

        private fun getActivityFactor(activity: String): Double {
            // Unknown activity strings resolve to 1.55 because getValue honours the withDefault
            // fallback. The map is rebuilt on every call.
            val activityScaleFactorMap = mapOf(
                "sedentary" to 1.2, "light" to 1.375, "moderate" to 1.55,
                "very" to 1.725, "extra" to 1.9
            ).withDefault { 1.55 }
            return activityScaleFactorMap.getValue(activity)
        }

        private fun getCarbCycleGrams(gender: String, carbCycle: String, scalar: Double, weight: Double): MacroSet<Double> {
            // Starts at all zeros, so an unmatched gender or cycle string returns zero grams for
            // every macro.
            var set: MacroSet<Double> = MacroSet(0.0, 0.0, 0.0)
            if (gender == "male") {
                when (carbCycle) {
                    "high" -> set = MacroSet(
                        weight * 1.75,
                        scalar * 0.25 / 4,
                        scalar * 0.25 / 9
                    )
                    "moderate" -> set = MacroSet(
                        weight * 0.75,
                        scalar * 0.35 / 4,
                        scalar * 0.35 / 9
                    )
                    "low" -> set = MacroSet(
                        weight * 0.25,
                        scalar * 0.35 / 4,
                        scalar * 0.4 / 9
                    )
                }
            } else if (gender == "female") {
                when (carbCycle) {
                    "high" -> set = MacroSet(
                        weight * 1.25,
                        scalar * 0.35 / 4,
                        scalar * 0.25 / 9
                    )
                    "moderate" -> set = MacroSet(
                        weight * 0.625,
                        scalar * 0.35 / 4,
                        scalar * 0.35 / 9
                    )
                    "low" -> set = MacroSet(
                        weight * 0.25,
                        scalar * 0.4 / 4,
                        scalar * 0.45 / 9
                    )
                }
            }
            return set
        }

        /**
         * Field order is carbs, proteins, fats, so every positional constructor call must follow
         * that order.
         */
        private class MacroSet<T>(val carbs: T, val proteins: T, val fats: T)
    }
}
