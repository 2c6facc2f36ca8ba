/*
 * Pairs each analytics event with the names it is logged under for Firebase, for Facebook and, for
 * a few events, for ralrera. It also builds the parameter maps sent alongside those events. The
 * companion builders put only non-null values into their maps, because the value type is Any
 * rather than Any?. The keys are fixed strings shared across builders, such as contents_key,
 * price_key and currency_code_key, so a listener reading one key sees the same meaning from every
 * builder.
 */
package com.ralrera.ralrera.constants

import com.ralrera.ralrera.models.VSProduct
import com.ralrera.ralrera.models.Workout

import java.math.BigDecimal

/**
 * Each entry holds its Firebase event name, its Facebook event name and an optional ralrera name.
 * The ralrera name is null unless a third argument is given.
 */
enum class Events(val firebase: String, val facebook: String, val ralrera: String? = null) {
    LOGIN("login", "Login"),
    /**
     * Some Facebook names use the fb_mobile_ form of the Facebook SDK's standard events, while the
     * rest are custom title-case names.
     */
    SIGN_UP("sign_up", "fb_mobile_complete_registration"),
    SHARE("share", "Share"),
    DELETE_ACCOUNT("delete_account", "Delete Account"),
    /**
     * One of the few entries with a ralrera name, alongside DECLINE_BUNDLE_OFFER and ABANDON_CART.
     */
    RESTORE_APP_SESSION("restored_app_session", "Restored App Session", "restored-app-session"),
    AUTO_LOGOUT("auto_logout", "Auto Logout"),
    MANUAL_LOGOUT("manual_logout", "Manual Logout"),

    // Onboarding
    VIEW_REGISTRATION_PAGE("view_registration_page", "View Registration Page"),
    SURVEY_REDIRECT("survey_redirect", "Survey Redirect"),
    SURVEY_PAGE_CHANGE("survey_page_change", "Survey Page Change"),
    FORGOT_PASSWORD("forgot_password", "Forgot Password"),
    COMPLETE_RESET_SURVEY("complete_reset_survey", "Complete Reset Survey"),
    COMPLETE_REDIRECT_SURVEY("complete_redirect_survey", "Complete Redirect Survey"),
    COMPLETE_ON_BOARDING_SURVEY("complete_onboarding_survey", "Complete Onboarding Survey"),
    // Sales
    PURCHASE_BUNDLE_OFFER("purchase_bundle_offer", "Purchase Bundle Offer"),
    DECLINE_BUNDLE_OFFER("decline_bundle_offer", "Decline Bundle Offer", "declined-bundle-offer"),
    PURCHASE_CDP_UPSELL_OFFER("purchase_onboarding_cdp_upsell", "Purchase Onboarding CDP Upsell"),
    // Settings
    UPDATE_MACROS("update_macros", "Update Macros"),
    UPDATE_ACCOUNT("update_account", "Update Account"),
    // Supplements
    VIEW_SALES_PAGE("view_sales_page", "View Sales Page"),
    VIEW_SUPPLEMENTS_PAGE("view_supplement_page", "View Supplement Page"),
    VIEW_SUPPLEMENT_UPSELL_PAGE("view_supplement_upsell_page", "View Supplement Upsell Page"),
    ATTEMPT_PURCHASE_SUPPLEMENT("attempt_purchase_supplement", "Attempt Purchase Supplement"),
    PURCHASE_SUPPLEMENT("purchase_supplement", "Purchase Supplement"),
    TAP_PURCHASE_BUTTON("tap_purchase_button", "Tap Purchase Button"),
    // Photo Gallery
    ADD_GALLERY_IMAGE("add_gallery_image", "Add Gallery Image"),
    DELETE_GALLERY_IMAGE("delete_gallery_image", "Delete Gallery Image"),
    // Work Out
    ACCESS_PROGRAM("access_program", "Access Program"),
    COMPLETE_WORKOUT("complete_workout", "Complete Workout"),
    TOGGLE_LOCAL_TRACKING("toggle_local_tracking_setting", "Toggle Local Tracking Setting"),
    // My Stuff
    SET_PROFILE_PICTURE("set_profile_picture", "Set Profile Picture"),
    // Purchases
    PRODUCT_NOT_FOUND("product_not_found", "Product Not Found"),
    /**
     * Here and at INITIATED_CHECKOUT the constant name differs from the logged strings, so
     * renaming the constant leaves the logged names unchanged.
     */
    VIEWED_CONTENT("view_content", "fb_mobile_content_view"),
    ADDED_TO_CART("added_to_cart", "fb_mobile_add_to_cart"),
    ABANDON_CART("abandon_cart", "Abandon Cart", "abandon-cart"),
    INITIATED_CHECKOUT("initiated_purchase", "fb_mobile_initiated_checkout"),
    PURCHASED("purchased", "Purchased"),

    OPENED_PUSH_NOTIFICATION("opened_push_notification", "Opened Push Notification"),
    LOGIN_FAILED("login_failed", "Login Failed"),
    SIGN_UP_FAILED("sign_up_failed", "Sign Up Failed"),

    /**
     * This is the only rating entry mapped to a Facebook standard name; the other three rating
     * entries use custom title-case names.
     */
    RATING_LIKE_NOW("rating_like_now", "fb_mobile_rate"),
    RATING_LIKE_LATER("rating_like_later", "Rating Like Later"),
    RATING_NOT_LIKE_NOW("rating_not_like_now", "Rating Not Like Now"),
    RATING_NOT_LIKE_LATER("rating_not_like_later", "Rating Not Like Later"),

    // VSLs
    VIEW_VSL("view_vsl", "View Vsl"),
    VSL_DROP_DOWN("vsl_drop_down", "Vsl Drop Down"),
    WATCH_HALF_VSL("watch_half_vsl", "Watch Half Vsl"),
    WATCH_90_PERCENT_VSL("watch_90_percent_vsl", "Watch 90 Percent Vsl"),
    VIEW_VSL_PURCHASE_BUTTON("view_vsl_purchase_button", "View Vsl Purchase Button"),
    //Other
    GET_QUESTIONNAIRE_STATUS("get_questionnaire_status", "Get Questionnaire Status"),
    SUBMIT_FORM("submit_form", "Submit Form");

    companion object {
        /**
         * Always fills contents_key, content_id_key and content_type_key, taking the last from
         * type.value. Currency and price are added only when given, so a price of 9.99 with no
         * currency produces four entries.
         */
        fun makeConversionLog(
            content: String,
            id: String,
            type: ContentType,
            currencyCode: String? = null,
            price: BigDecimal? = null
        ): HashMap<String, Any> {
            val log = HashMap<String, Any>()
            log["contents_key"] = content
            log["content_id_key"] = id
            log["content_type_key"] = type.value
            if (currencyCode != null) {
                log["currency_code_key"] = currencyCode
            }
            if (price != null) {
                log["price_key"] = price
            }
            return log
        }

        /**
         * Always writes five entries: the product id, the product's ability under contents_key,
         * its content type value, the price and the currency, which defaults to USD. An orderId
         * adds a sixth entry. The price keeps its BigDecimal type inside the map.
         */
        fun makePurchaseLog(
            product: VSProduct,
            price: BigDecimal,
            currencyCode: String = "USD",
            orderId: String? = null
        ): HashMap<String, Any> {
            val log = HashMap<String, Any>()
            log["product"] = product.id
            log["contents_key"] = product.ability
            log["content_type_key"] = product.contentType.value
            log["price_key"] = price
            log["currency_code_key"] = currencyCode
            if (orderId != null) {
                log["order_id_key"] = orderId
            }
            return log
        }

        /**
         * Unlike the other two builders, this one uses workout-specific keys and adds no price,
         * currency or content fields.
         */
        fun makeWorkoutCompleteLog(workout: Workout): HashMap<String, Any> {
            val log = HashMap<String, Any>()
            log["workout_key"] = workout.id
            log["workout_name_key"] = workout.name
            return log
        }
    }
}
