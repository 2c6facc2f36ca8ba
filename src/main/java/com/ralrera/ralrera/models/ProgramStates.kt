/*
 * Keeps a workout location per string key and converts it to and from a member_portals array of
 * key/value objects; clone gives a separate copy of the map.
 */
package com.ralrera.ralrera.models

import com.ralrera.ralrera.constants.WorkoutLocation
import com.ralrera.ralrera.library.interfaces.VSCodable
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class ProgramStates: VSCodable {
	val map: HashMap<String,WorkoutLocation> = hashMapOf()
	override fun encode(): JSONObject {
		val encoded = JSONObject()
		val portalsJsonArray = JSONArray()
		map.forEach {
			val jsonObject = JSONObject()
			jsonObject.put("key",it.key)
			jsonObject.put("value",it.value.value)
			portalsJsonArray.put(jsonObject)
		}
		encoded.put("member_portals",portalsJsonArray)
		return encoded
	}
	override fun decode(json: JSONObject) {
		map.clear()
		try {
			val jsonArray = json.getJSONArray("member_portals")
			for ( j in 0 until jsonArray.length() ) {
				val innerJson = jsonArray.getJSONObject(j)
				val key = innerJson.getString("key")
				val value = innerJson.getInt("value")
				// A stored value of 0 means gym, and any other integer means home.
				map[key] = if (value == 0) { WorkoutLocation.GYM } else { WorkoutLocation.HOME }
			}
		} catch (ex:JSONException) { map.clear() }
	}
	fun clone(): ProgramStates {
		val clone = ProgramStates()
		clone.map.putAll(this.map)
		return clone
	}
}
