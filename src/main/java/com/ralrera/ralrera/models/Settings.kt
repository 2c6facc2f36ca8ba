/*
 * Stores the state-tracking flag and converts it to and from JSON under the "should_track_state"
 * key.
 */
package com.ralrera.ralrera.models

import com.ralrera.ralrera.extentions.getBoolean
import com.ralrera.ralrera.library.interfaces.VSCodable

import org.json.JSONObject

class Settings (
    var shouldTrackState: Boolean = true
): VSCodable {

    //region VSCodable Delegates
    override fun encode(): JSONObject {
        val json = JSONObject()

        json.put("should_track_state", shouldTrackState)

        return json
    }

    override fun decode(json: JSONObject) {
        // Passes true as the default, the same as the constructor's default value.
        shouldTrackState = json.getBoolean("should_track_state", true)
    }
    //endregion
}
