/*
 * Holds a training plan's id, slug, category, name and workout list in private mutable fields
 * behind read-only getters, and converts them to and from a JSONObject. The JSON constructor
 * builds an all-default plan and then calls decode, which passes 0 or an empty string as the
 * default for each scalar lookup.
 */
package com.ralrera.ralrera.models

import com.ralrera.ralrera.extentions.getInt
import com.ralrera.ralrera.extentions.getNullableJSONArray
import com.ralrera.ralrera.extentions.getString
import com.ralrera.ralrera.library.interfaces.VSCodable
import java.io.Serializable
import org.json.JSONObject

data class TrainingPlan(
	private var mId: Int = 0,
	private var mSlug: String = "",
	private var mCategory: String = "",
	private var mName: String = "",
	private var mWorkouts: ArrayList<Workout> = ArrayList()
) : Serializable, VSCodable {

	public constructor(json: JSONObject) : this() {
		this.decode(json)
	}

	val id get() = mId
	val slug get() = mSlug
	val category get() = mCategory
	val name get() = mName
	val workouts get() = mWorkouts

	override fun encode(): JSONObject {
		val json = JSONObject()
		json.put("id", mId)
		json.put("slug", mSlug)
		json.put("category", mCategory)
		json.put("name", mName)
		// Workouts are written under the same "workouts" key that decode reads, using Workout's
		// array helper.
		json.put("workouts", Workout.encodeArray(mWorkouts))
		return json
	}

	override fun decode(json: JSONObject) {
		mId = json.getInt("id", 0)
		mSlug = json.getString("slug", "")
		mCategory = json.getString("category", "")
		mName = json.getString("name", "")
		// The workout list is rebuilt entirely by Workout.decodeArray, replacing the previous list
		// object.
		mWorkouts = Workout.decodeArray(json.getNullableJSONArray("workouts"))
	}
}
