/*
 * Holds app-wide constants in a companion object, so they are read as Values.NAME with no
 * instance. The group covers a mutable list of host names, Long durations, date patterns, format
 * strings, input limits and result codes.
 */
package com.ralrera.ralrera.constants

//General static values
class Values {
    companion object {
        /**
         * Unlike every other member, this is a mutable list rather than a const, so any code can
         * add or remove entries at runtime and all readers see the change. Entries are bare host
         * names with no scheme or path, and a subdomain is listed as its own entry.
         */
        val WEB_VIEW_WHITE_LIST = mutableListOf(
            "host1.example",
            "host2.example",
            "host3.example",
            "host4.example",
            "host5.example",
            "host6.example",
            "host7.example",
            "host8.example",
            "host9.example",
            "host10.example",
            "host11.example",
            "host12.example",
            "host13.example",
            "host14.example",
            "host15.example",
            "host16.example",
            "host17.example",
            "host18.example",
            "host19.example",
            "host20.example",
            "host21.example",
            "host22.example",
            "host23.example",
            "host24.example",
            "host25.example",
            "host26.example",
            "host27.example",
            "host28.example",
            "host29.example",
            "host30.example",
            "host31.example",
            "host32.example",
            "host33.example",
            "host34.example",
            "host35.example",
            "host36.example",
            "host37.example",
            "host38.example",
            "host39.example",
            "host40.example",
            "host41.example",
            "host42.example",
            "host43.example",
            "host44.example",
            "host45.example",
            "host46.example",
            "host47.example",
            "host48.example",
            "host49.example",
            "host50.example",
            "host51.example",
            "host52.example",
            "host53.example",
            "host54.example",
            "host55.example",
            "go.host54.example",
        )

        /**
         * Ends with a slash, so callers append the rest of the path without adding one.
         */
        const val YOUTUBE_URL_PREFIX = "https://www.youtube.com/embed/"
        const val ALERT_ENTER_DURATION = 500L
        const val ALERT_EXIT_DURATION = 300L
        /**
         * A String.format pattern where %s takes the token, so token abc gives "Bearer abc".
         */
        const val AUTHORIZATION_VALUE = "Bearer %s"
        const val AVATAR = "avatar"
        /**
         * Date patterns use the usual Java letters: MM is month, mm is minutes and HH is the
         * 24-hour hour, so 2:05 pm prints as 14:05:00.
         */
        const val CREATED_AT_FORMAT = "yyyy-MM-dd HH:mm:ss"
        const val DISPLAY_DATE_FORMAT = "MMMM dd, yyyy"
        const val BIRTHDAY_API_FORMAT = "yyyy-MM-dd"
        const val DEFAULT_IMAGE_SCALE_SIZE = 1024
        const val DEFAULT_IMAGE_COMPRESSION = 70
        const val EXPANDING_ICON_ANIMATION_DURATION: Long = 500
        const val FACEBOOK_BIRTHDAY_FORMAT = "MM/dd/yyyy"
        const val FAQ_URL = "https://help.host1.example"
        /**
         * Set 0.001 short of a full 360 degrees.
         */
        const val FULL_CIRCLE: Float = 359.999f
        const val LOGO_FACEBOOK = "logo-facebook"
        const val MAX_PHONE_NUMBER_DIGITS_SMALL = 10
        const val MAX_PHONE_NUMBER_DIGITS_LARGE = 11
        const val MAX_PHONE_NUMBER = 16
        const val MAX_ZIP_CODE_LENGTH = 10
        const val MALE_FACEBOOK_URL = "https://m.facebook.com/groups/examplegroupmale/"
        const val FEMALE_FACEBOOK_URL = "https://m.facebook.com/groups/examplegroupfemale/"
        const val MD_BICYCLE = "md-bicycle"
        const val MD_CHECKMARK: String = "md-checkmark"
        const val MD_CLOSE = "md-close"
        const val MD_DOCUMENT: String = "md-document"
        const val MD_FITNESS = "md-fitness"
        const val MD_HOME: String = "md-home"
        const val MD_RESTAURANT: String = "md-restaurant"
        const val MD_STAR: String = "md-star"
        const val MD_WALK = "md-walk"
        /**
         * Formats an integer gram amount, so 25 gives "25g".
         */
        const val MACRO_GRAM_FORMAT = "%dg"
        /**
         * In Android canvas angles, 270 degrees points straight up.
         */
        const val MACRO_START_ANGLE = 270f
        /**
         * The year offsets are negative, counting back from the current date: -18 gives the latest
         * allowed date and -99 the earliest.
         */
        const val MAX_DATE_YEARS_OFFSET: Int = -18
        const val MAX_INVALID_AGE = 117
        const val MIN_DATE_YEARS_OFFSET: Int = -99
        const val MIN_INVALID_AGE = 17
        const val MIN_PASSWORD_LENGTH = 7
        const val SALES_BUNDLE_DELAY: Long = 30000
        const val DEFAULT_ANIMATION_DURATION: Long = 200

        const val ACCESS_ID_KEY = "access_id"
        const val PLATFORM_VALUE = "app"
        const val SHARED_DATA_KEY = "Shared"
        const val TOKEN_KEY = "token"
        /**
         * Takes two %d values, the bad index and then the maximum, so (5, 3) gives "Invalid Index:
         * index is 5, but max is 3".
         */
        const val BAD_TAB_INDEX_FORMAT = "Invalid Index: index is %d, but max is %d"
        const val RESET_WORKOUT_ACTION = "reset_workout_action"

        /**
         * 0 and -1 match Android's Activity.RESULT_CANCELED and RESULT_OK, and the custom codes
         * start at 2 so they stay distinct from those.
         */
        const val RESULT_CANCELED = 0
        const val RESULT_OK = -1
        const val RESULT_FAILED = 2
        const val RESULT_NO_LIKE_EMAIL = 3
        const val RESULT_NO_LIKE_LATER = 4
        const val RESULT_LIKE_SEND = 5
        const val RESULT_LIKE_LATER = 6

        /**
         * This request code must differ from the others handled by the same onResult, such as 1001
         * in AccountControllerImpl.
         */
        const val USER_UPDATE_REQUEST_CODE = 222
    }
}
