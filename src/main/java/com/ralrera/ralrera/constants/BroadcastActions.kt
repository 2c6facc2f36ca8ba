/*
 * Defines fixed action strings grouped by purpose: program and user updates, purchase and
 * product-loading results, and navigation signals. Each constant is a compile-time value, so every
 * sender and listener that references it shares one string. Matching is by exact text, so editing
 * a value breaks any listener that still compares against the old text.
 */
package com.ralrera.ralrera.constants

class BroadcastActions {
    companion object {

        const val START_PROGRAM = "action.ralrera.start_program"
        const val NOTIFICATION_RECEIVED = "action.ralrera.notification_received"
        const val UPDATE_ORDERS = "action.ralrera.update_orders"
        const val UPDATE_USER_SUCCESS = "action.ralrera.update_user_success"
        /**
         * The value ends in completed_program, not a workout-based name, so any code matching the
         * literal text must use that exact string.
         */
        const val COMPLETED_WORKOUT = "action.ralrera.completed_program"
        const val UPDATE_SETTINGS = "action.ralrera.update_settings"

        const val PURCHASE_SUCCESS = "action.ralrera.purchase_success"
        const val PURCHASE_PENDING = "action.ralrera.purchase_pending"
        const val PURCHASE_CANCELED = "action.ralrera.purchase_canceled"
        const val PURCHASE_ERROR = "action.ralrera.purchase_error"
        const val RESTORE_PURCHASE = "action.ralrera.restore_purchase"
        const val PRODUCT_LOAD_SUCCESS = "action.ralrera.product_load_success"
        const val PRODUCT_LOAD_ERROR = "action.ralrera.product_load_error"

        const val DEEP_LINK_REQUEST = "action.ralrera.deep_link_request"
        /**
         * These last three values have no "action.ralrera." prefix, unlike the rest.
         */
        const val UPDATE_TAB_SELECTION = "update_tab_selection"
        const val UPDATE_USER_PROGRAMS = "update_user_programs"
        const val VSU_DEEPLINK_SELECTED = "vsu_deeplink_selected"
    }
}
