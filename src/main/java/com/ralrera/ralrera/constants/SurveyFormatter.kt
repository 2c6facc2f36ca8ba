/*
 * Turns a user's survey answers into the six display strings of the survey cells and, for each
 * cell title, builds the data its edit alert needs. getCellCenterText and getAlertTypes are
 * index-aligned: position 0 is gender (option select), 1 age (date), 2 height and 3 weight
 * (sliders), 4 activity and 5 goal (option selects). The alert builders pick by title against
 * localized resource strings, so callers must pass the exact label text. A title outside a
 * builder's map makes getValue throw NoSuchElementException.
 */
package com.ralrera.ralrera.constants

import com.ralrera.ralrera.R
import com.ralrera.ralrera.app.VSApp
import com.ralrera.ralrera.extentions.getAge
import com.ralrera.ralrera.library.alerts.optionsSelectAlert.OptionSelectData
import com.ralrera.ralrera.library.alerts.sliderAlert.SliderAlertData
import com.ralrera.ralrera.models.DateData
import com.ralrera.ralrera.models.User
import com.ralrera.ralrera.widgets.dataResolvers.alertResolvers.AlertBirthdayResolver
import com.ralrera.ralrera.widgets.dataResolvers.alertResolvers.AlertGenderResolver
import com.ralrera.ralrera.widgets.dataResolvers.surveyResolvers.SurveyActivityResolver
import com.ralrera.ralrera.widgets.dataResolvers.surveyResolvers.SurveyGoalResolver
import com.ralrera.ralrera.widgets.dataUpdaters.userUpdaters.AlertGenderUpdater
import com.ralrera.ralrera.widgets.dataUpdaters.userUpdaters.AlertGoalUpdater
import com.ralrera.ralrera.widgets.dataUpdaters.userUpdaters.AlertHeightUpdater
import com.ralrera.ralrera.widgets.dataUpdaters.userUpdaters.UserActivityUpdater
import com.ralrera.ralrera.widgets.dataUpdaters.userUpdaters.UserBirthdayUpdater
import com.ralrera.ralrera.widgets.dataUpdaters.userUpdaters.UserWeightUpdater
import com.ralrera.ralrera.widgets.sliderFormatters.HeightSliderFormatter
import com.ralrera.ralrera.widgets.sliderFormatters.WeightSliderFormatter

class SurveyFormatter {
    companion object {
        /**
         * Unless the unit equals the localized centimeter label, the height is read as total
         * inches and split into feet and inches, so 70 gives 5'10"; with the centimeter label, 180
         * gives 180 followed by a space and that label.
         */
        fun getDisplayHeight(height: Int, heightUnit: String): String {
            val shortLabel = VSApp.context.getString(R.string.centimeter_short_label)
            if (heightUnit == shortLabel) return height.toString() + " " + heightUnit
            return (height / 12).toString() + "'" + (height % 12) + "\""
        }

        /**
         * No conversion is done: the unit string is appended as given, so an empty unit leaves a
         * trailing space.
         */
        fun getDisplayWeight(weight: Int, weightUnit: String): String {
            return weight.toString() + " " + weightUnit
        }

        // Exact age from the birthday if known, otherwise the stored age mapped to its range label
        private fun getAge(user: User): String {
            val userBirthdayAge = user.meta.birthday?.getAge()
            if (userBirthdayAge != null) return userBirthdayAge.toString()
            // A stored age maps to a range index as age / 10 - 1, so 25 gives 1 and 34 gives 2.
            // Ages under 10 give -1 and, like indexes past the list end or a null age, yield "0".
            val age = when (user.meta.age) {
                null -> return "0"
                else -> user.meta.age!! / 10 - 1
            }
            return if (age < 0 || age >= Survey.ageRanges.size) "0"
            else Survey.ageRanges[age]
        }

        /**
         * A missing height or weight falls back to 1 and a missing unit to an empty string; an
         * empty height unit takes the imperial branch, so a user with no height shows 0'1".
         */
        fun getCellCenterText(user: User): Array<String> {
            val age = getAge(user)
            val height = user.meta.height ?: 1
            val heightUnit = user.meta.heightUnit ?: ""
            val weight = user.meta.weight ?: 1
            val weightUnit = user.meta.weightUnit ?: ""
            val activity = Survey.getSafeDisplayActivity(user.meta.activity)
            val gender = Survey.getSafeDisplayGender(user.meta.gender)
            val apiGender = Survey.getSafeAPIGender(user.meta.gender)
            // The goal text depends on gender, so it is looked up with the API form of the gender
            // rather than the display form.
            val goal = Survey.getSafeDisplayConditionGoal(apiGender, user.meta.conditionGoal)

            // The order must match getAlertTypes, which gives the alert kind for each position.
            return arrayOf(
                gender,
                age,
                getDisplayHeight(height, heightUnit),
                getDisplayWeight(weight, weightUnit),
                activity,
                goal
            )
        }

        fun getAlertTypes(): Array<CellType> {
            return arrayOf(
                CellType.OPTION_SELECT,
                CellType.DATE_SELECT,
                CellType.SLIDER,
                CellType.SLIDER,
                CellType.OPTION_SELECT,
                CellType.OPTION_SELECT
            )
        }

        fun getDateAlertData(title: String, user: User): DateData {
            val labels = VSApp.context.resources
            val map = mapOf(
                labels.getString(R.string.age_label) to DateData(
                    updater = UserBirthdayUpdater(user),
                    resolver = AlertBirthdayResolver(user)
                )
            )
            // Only the age label is mapped, so any other title throws.
            return map.getValue(title)
        }

        fun getSliderAlertData(title: String, user: User): SliderAlertData {
            val labels = VSApp.context.resources
            val heightLabel = labels.getString(R.string.height_label)
            // Unlike getCellCenterText, a missing height or weight starts the slider at 0, and a
            // missing unit falls back to the first short unit name.
            val userHeight = user.meta.height ?: 0
            val userHeightUnit = user.meta.heightUnit ?: Survey.heightUnitsShortNames[0]
            // Both slider ranges are resolved before the title is checked, so a stored unit
            // missing from sliderRangeMap throws even when the other slider is requested.
            val heightRange =
                Survey.sliderRangeMap.getValue(heightLabel).getValue(userHeightUnit)
            val weightLabel = labels.getString(R.string.weight_label)
            val userWeight = user.meta.weight ?: 0
            val userWeightUnit = user.meta.weightUnit ?: Survey.weightUnitsShortNames[0]
            val weightRange =
                Survey.sliderRangeMap.getValue(weightLabel).getValue(userWeightUnit)

            val map = mapOf(
                heightLabel to SliderAlertData(
                    updater = AlertHeightUpdater(user),
                    sliderFormatter = HeightSliderFormatter(userHeight, heightRange, userHeightUnit)
                ),
                weightLabel to SliderAlertData(
                    updater = UserWeightUpdater(user),
                    sliderFormatter = WeightSliderFormatter(userWeight, weightRange, userWeightUnit)
                )
            )
            return map.getValue(title)
        }

        fun getOptionSelectAlertData(title: String, user: User): OptionSelectData {
            val labels = VSApp.context.resources
            val map = mapOf(
                labels.getString(R.string.gender_label) to OptionSelectData(
                    resolver = AlertGenderResolver(user),
                    updater = AlertGenderUpdater(user)
                ),
                labels.getString(R.string.activity_label) to OptionSelectData(
                    resolver = SurveyActivityResolver(user),
                    updater = UserActivityUpdater(user)
                ),
                labels.getString(R.string.goal_label) to OptionSelectData(
                    resolver = SurveyGoalResolver(user),
                    updater = AlertGoalUpdater(user)
                )
            )
            return map.getValue(title)
        }
    }
}
