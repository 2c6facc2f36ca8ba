/*
 * Holds the string keys the app uses to name values it passes around or looks up, gathered as
 * compile-time constants so every writer and reader of a value shares one spelling. Most values
 * are snake_case and end in _key. The PUSH_ group, a few bare words such as "offer" or "meta", and
 * the capitalized entries do not follow that pattern. Each const val is copied into its use sites
 * at compile time, so a change reaches only code compiled against the new value, and anything
 * already keyed by an old string stops matching after a rename.
 */
package com.ralrera.ralrera.constants

class Keys {
    /**
     * Entries live on the companion object, so callers write Keys.NAME without an instance; the
     * enclosing class adds nothing else.
     */
    companion object {
        const val ABILITY_KEY = "ability_key"
        const val ACCEPT_TITLE_KEY = "accept_key"
        const val ACTION_KEY = "action_key"
        const val ALERT_DATA_KEY = "alert_date_key"
        /**
         * Unlike most entries, this value is capitalized and has no _key suffix. "Authorization"
         * is also the standard HTTP header name, so its exact casing is part of the value.
         */
        const val AUTHORIZATION_KEY = "Authorization"
        const val BUNDLE_KEY = "bundle_key"
        const val CAMPAIGN_KEY = "campaign_key"
        const val CANCEL_TITLE_KEY = "cancel_key"
        const val CATEGORY_KEY = "category_key"
        const val COMPLETE_WORKOUT_INFO_KEY = "complete_workout_info_key"
        const val CONTENTS_KEY = "contents_key"
        const val CONTENT_ID_KEY = "content_id_key"
        const val CONTENT_TYPE_KEY = "content_type_key"
        const val CURRENCY_CODE_KEY = "currency_code_key"
        const val DEEP_LINK = "deep_link_key"
        const val DID_COME_FROM_LOG_IN_KEY = "did_come_from_log_in_key"
        const val DID_COME_FROM_SIGN_UP_KEY = "did_come_from_sign_up_key"
        const val DID_ENJOY_KEY = "did_enjoy_key"
        const val DIFFICULTY_KEY = "difficulty_key"
        const val ENVIRONMENT_KEY = "Environment"
        const val EXIT_TRANSITION_KEY = "exit_transition_key"
        const val FRAGMENT_DATA_KEY = "fragment_data_key"
        const val FUNNEL_KEY = "funnel_key"
        const val HAS_COMPLETED_FIRST_WORKOUT = "has_completed_first_workout"
        /**
         * Holds "product_key" while PRODUCT_KEY holds "product", so the two names address
         * different entries despite the similar wording.
         */
        const val ID_PRODUCT_KEY = "product_key"
        const val IS_BUNDLE_KEY = "is_bundle"
        const val IS_CROSS_SELL_KEY = "is_cross_sell_key"
        const val IS_DESTRUCTIVE_KEY = "is_destructive_key"
        const val IS_SURVEY_REDIRECT = "is_survey_redirect_key"
        const val MESSAGE_KEY = "message_key"
        const val METHOD_KEY = "method_key"
        const val MODAL_DATA_KEY = "modal_date_key"
        const val NOTE_MESSAGE_KEY = "note_message_key"
        const val OFFER_KEY = "offer"
        const val ORDER_ID_KEY = "order_id_key"
        const val ORDER_KEY = "order_key"
        const val PAGE_KEY = "page_key"
        const val PLATFORM_KEY = "Platform"
        const val POP_COUNT_KEY = "pop_count_key"
        const val POST_INDEX_KEY = "post_index_key"
        const val POST_INDEX_META_KEY = "meta"
        const val PREVIOUS_URL = "previous_url_key"
        const val PRICE_KEY = "price_key"
        const val PRODUCT_KEY = "product"
        const val PROGRAM_KEY = "program"
        /**
         * The PUSH_ entries are bare snake_case words such as "title" and "body", so
         * PUSH_TITLE_KEY ("title") and TITLE_KEY ("title_key") are distinct strings.
         */
        const val PUSH_ACTION_BUTTON_COLOR = "action_button_color"
        const val PUSH_ACTION_TEXT = "action_text"
        const val PUSH_ACTION_TEXT_COLOR = "action_text_color"
        const val PUSH_ACTION_URL = "action_url"
        const val PUSH_BODY_KEY =  "body"
        const val PUSH_DESIGN_VERSION = "design_version"
        const val PUSH_IMAGE_URL = "image_url"
        const val PUSH_NOTIFICATION_KEY = "push_notification_key"
        const val PUSH_SECONDARY_ACTION_TEXT = "secondary_action_text"
        const val PUSH_SECONDARY_ACTION_URL = "secondary_action_url"
        const val PUSH_SHOW_MODAL_KEY = "should_show_modal_on_launch"
        const val PUSH_TAG = "tag"
        const val PUSH_TITLE_KEY = "title"
        const val REMOTE_INPUT = "remote_input"
        const val RESULT_DATA_KEY = "result_data_key"
        const val RESULT_TYPE_KEY = "result_type_key"
        const val REVIEW_DATA_KEY = "review_data_key"
        const val SALES_BLOCKS_KEY = "sales_blocks_key"
        const val SECTION_GROUP_KEY = "section_group_key"
        const val SELECTED_INDEX_KEY = "selected_index_key"
        const val SETTINGS_KEY = "settings"
        const val SHIPPING_ADDRESS = "shipping_address_key"
        const val SHOW_RATING_KEY = "show_rating_key"
        const val STORED_CAMPAIGNS_KEY = "stored_campaigns_key"
        const val STORED_CUSTOM_PLAN_ORDERS_KEYS = "stored_custom_plan_orders_keys"
        const val STORED_IN_APP_NOTIFICATION_KEY = "stored_in_app_notification_key"
        const val STORED_MOBILE_BANNERS_KEY = "stored_mobile_banners_key"
        const val STORED_MOBILE_SALES_PAGES_KEY = "stored_mobile_sales_pages_key"
        const val STORED_ORDERS_KEY = "stored_orders_key"
        /**
         * The value ends in "_keys" while the name ends in _KEY; lookups match the string, not the
         * constant's name.
         */
        const val STORED_PROGRAMS_KEY = "stored_programs_keys"
        const val STORED_PUSH_TOPICS_KEY = "stored_push_topics_key"
        const val STORED_SUPPLEMENTS_KEY = "stored_supplements_key"
        const val STORED_UNVERIFIED_PURCHASES_KEY = "stored_unverified_purchases_key"
        const val STORED_USER_IN_APP_NOTIFICATION_KEY = "stored_user_in_app_notification_key"
        const val STORED_VSU_MENU_ITEMS = "stored_vsu_menu_items"
        const val STORED_WORKOUTS_KEY = "stored_workouts_key"
        const val SUB_TITLE_KEY = "sub_title_key"
        const val SUPPLEMENT_ID_KEY = "supplement_id_key"
        const val SUPPLEMENT_KEY = "supplement"
        const val SUPPLEMENT_SLUG_KEY = "supplement_id_key"
        const val TITLE_KEY = "title_key"
        const val TRACKED_PROGRAMS_KEY = "tracked_programs_key"
        const val TRAINING_PLAN_KEY = "training_plan_key"
        const val UP_SELL_KEY = "up_sell_key"
        const val URL_DEQUE_KEY = "url_deque_key"
        const val URL_KEY = "url_key"
        /**
         * Not a lookup key but a currency value, the ISO 4217 code for the US dollar.
         */
        const val USD_CURRENCY_CODE = "USD"
        const val USER_KEY = "User"
        const val VSU_SLIDE_MENU_KEY = "vs_slide_menu_key"
        const val WORKOUT_KEY = "workout_key"
        const val WORKOUT_NAME_KEY = "workout_name_key"
    }
}
