package com.ralrera.ralrera.logService.eventLoggers

import android.os.Bundle
import com.ralrera.ralrera.constants.Events
import com.ralrera.ralrera.models.User

interface EventLogger {

    /**
     * Creates a custom event within the tracker
     * data: is extra data that one would like to pass into the tracker
     */
    fun event(event: Events, data: HashMap<String, Any>? = null)


    /**
     * Updated the context for the tracker
     */
    fun updateUserData(user: User?)

    companion object {
        /**
         * Converts Hashmap into an Android Bundle
         */
        fun getBundleParams(data: HashMap<String, Any>?): Bundle? {
            // A null map gives a null Bundle rather than an empty one.
            if (data == null) return null
            val params = Bundle()
            for (param in data) {
                // Every value is stored as a string, so 9.99 arrives as "9.99" and true as "true".
                params.putString(param.key, param.value.toString())
            }
            return params
        }
    }
}
