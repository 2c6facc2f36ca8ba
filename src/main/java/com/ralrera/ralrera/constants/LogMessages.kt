/*
 * Fixed message texts for logging failed operations, one per action such as login, purchase or
 * image upload. They are kept as const vals so each log line uses the same wording, and all but
 * one start with "Error: ".
 */
package com.ralrera.ralrera.constants

class LogMessages {
    companion object {
        /**
         * This is the only entry without the "Error: " prefix, so a filter on that prefix skips
         * it.
         */
        const val AUTHENTICATION_ERROR = "User was unauthenticated"
        const val DELETE_ACCOUNT_ERROR = "Error: Unable to Delete Account"
        const val GET_PROGRAMS_ERROR = "Error: Unable to Retrieve ProgramAbilities"
        const val GET_QUESTIONNAIRE_STATUS_ERROR = "Error: Unable to get Questionnaire Status"
        const val GET_USER_ERROR = "Error: Unable to Retrieve User"
        const val IMAGE_DELETE_ERROR = "Error: Unable to Delete Image"
        const val LOGIN_ERROR = "Error: Encountered Error while logging user in"
        const val LOGOUT_ERROR = "Error: Encountered Error while logging user out"
        const val POST_IMAGE_ERROR = "Error: Unable to Upload Image"
        /**
         * Kept separate from VERIFY_PURCHASE_ERROR so logs can tell the purchase step apart from
         * the verification step.
         */
        const val PURCHASE_ERROR = "Error: Unable to Complete Purchase"
        const val RESET_PASSWORD_ERROR = "Error: Unable to Start Password"
        const val SET_PROFILE_IMAGE_ERROR = "Error: Unable to Set Profile Image"
        const val SET_WORKOUT_DIFFICULTY_ERROR = "Error: Unable to Set Workout Difficulty"
        const val SET_WORKOUT_RATING_ERROR = "Error: Unable to Set Workout Rating"
        const val SIGN_UP_ERROR = "Error: Encountered Error while Signing up a user"
        const val SUBMIT_FORM_ERROR = "Error: Unable to submit Form"
        const val UPDATE_USER_ERROR = "Error: Unable to Update User"
        const val VERIFY_PURCHASE_ERROR = "Error: Unable to Verify Purchase"
    }
}
