/*
 * Holds an instructor's id and name and converts it to and from org.json objects through
 * VSCodable. The JSON constructor starts from defaults of 0 and an empty string, then decode
 * overwrites both fields.
 */
package com.ralrera.ralrera.models

import com.ralrera.ralrera.extentions.getInt
import com.ralrera.ralrera.extentions.getString
import com.ralrera.ralrera.library.interfaces.VSCodable
import java.io.Serializable
import org.json.JSONObject

data class Instructor(private var mId: Int = 0,
                      private var mName: String = "") : Serializable, VSCodable {
    
    constructor(json: JSONObject) : this() {
        decode(json)
    }

    override fun encode(): JSONObject {
        val json = JSONObject()
        json.put("id", mId)
        json.put("name", mName)
        return json
    }

    override fun decode(json: JSONObject) {
        mId = json.getInt("id", 0)
        mName = json.getString("name", "")
    }
    
    val id: Int
        get() = mId

    val name: String
        get() = mName
}
