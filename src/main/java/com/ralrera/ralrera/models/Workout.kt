/*
 * Turns workout JSON into an object and back. The JSONObject constructor starts from default
 * values, then decode overwrites each private field, and encode writes the same keys back out.
 * Read-only properties expose the fields and build display text such as the day-numbered title and
 * the video URLs. The companion decodes and encodes arrays of workouts; both decoders return an
 * empty list if any element fails to parse.
 */
package com.ralrera.ralrera.models

import com.ralrera.ralrera.adapters.baseAdapter.RecyclerItem
import com.ralrera.ralrera.constants.JSONKeys
import com.ralrera.ralrera.extentions.getInt
import com.ralrera.ralrera.extentions.getNullableJSONArray
import com.ralrera.ralrera.extentions.getString
import com.ralrera.ralrera.library.interfaces.VSArrayCodable
import com.ralrera.ralrera.library.interfaces.VSCodable

import java.io.Serializable
import java.util.ArrayList

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

data class Workout(
    private var mId: Int = 0,
    private var mName: String = "",
    private var mDescription: String = "",
    private var mCompleted: Boolean = false,
    private var mDay: Int = 0,
    private var mWeek: Int = 0,
    private var mAverageDifficulty: Int = 0,
    private var mAverageRating: Int = 0,
    private var mTotalRatings: Int = 0,
    private var mJwId: String? = null,
    private var mYoutubeId: String? = null,
    private var mInstructor: Instructor = Instructor(),
    private var mImage: MobileImage = MobileImage(),
    private var mWorkoutRecommendations: MutableList<RecyclerItem> = mutableListOf()
)  : Serializable, VSCodable {

    //Computed vars
    val id: Int get() { return mId }
    val name: String get() { return mName }
    val description: String get() { return mDescription }
    val completed: Boolean get() { return mCompleted }
    val averageDifficulty: Int get() { return mAverageDifficulty }
    val averageRating: Int get() { return mAverageRating }
    val totalRatings: Int get() { return mTotalRatings }
    /**
     * Counts days across weeks of seven: week 2, day 3 gives (2-1)*7+3 = 10, so the title reads
     * "DAY 10: " followed by the name.
     */
    val title: String get() { return "DAY ${(mWeek-1) * 7 + this.mDay}: $mName" }
    val subtitle: String get() { return "${mInstructor.name} | MOVE" }
    val imageUrl: String get() { return mImage.url }
    /**
     * True when at least one of the two ids is neither null nor empty; decode passes "" as the
     * default for missing ids.
     */
    val hasVideo: Boolean get() { return !(mJwId.isNullOrEmpty() && mYoutubeId.isNullOrEmpty()) }
    /**
     * Built from mJwId without any check; hasVideo tells whether either id is present.
     */
    val jwUrl: String get() { return "https://cdn.jwplayer.com/manifests/${mJwId}.m3u8" }
    val youtubeUrl: String get() { return "https://www.youtube.com/embed/${mYoutubeId}?controls=0&autoplay=1&playsinline=1" }
    /**
     * Returns the backing list itself, so a caller that changes it changes this workout.
     */
    val workoutRecommendations: MutableList<RecyclerItem> get() { return  mWorkoutRecommendations }

    companion object : VSArrayCodable<Workout> {
        /**
         * A null array gives an empty list; a JSONException from any element discards the whole
         * result, so the list is either complete or empty.
         */
        override fun decodeArray(jsonArray: JSONArray?): ArrayList<Workout> {
            var workouts = ArrayList<Workout>()

            if(jsonArray == null) {
                return  workouts
            }

            try {
                val max = jsonArray.length()
                for(i in 0 until max) {
                    val json = jsonArray.getJSONObject(i)
                    workouts.add(Workout(json))
                }
            } catch (e: JSONException) {
                workouts.clear()
            }

            return workouts
        }

        override fun encodeArray(items: List<Workout>): JSONArray {
            val jsonArray = JSONArray()

            @Suppress("UNCHECKED_CAST")
            val workouts = items as MutableList<Workout>
            // Elements are encoded in list order, so the output array keeps the input order.
            for(workout in workouts) {
                jsonArray.put(workout.encode())
            }

            return jsonArray
        }

        /**
         * Works like decodeArray but takes a non-null array, and on failure returns a new empty
         * list.
         */
        fun arrayFromJson(json: JSONArray): ArrayList<Workout> {
            try {
                val workouts = ArrayList<Workout>()
                val max = json.length()
                for(i in 0 until max) {
                    val jw = json.getJSONObject(i)
                    workouts.add(Workout(jw))
                }
                return workouts
            } catch(e: JSONException) {
                return arrayListOf()
            }
        }
    }

    /**
     * Decode exceptions are not caught here; they reach the caller, and both array decoders catch
     * them.
     */
    constructor(json: JSONObject) : this() {
        decode(json)
    }

    override fun encode(): JSONObject {
        val jsonObject = JSONObject()
        // The keys written here must match those read in decode, or a workout will not survive an
        // encode and decode round trip.
        with(JSONKeys) {
            jsonObject.put("id", mId)
            jsonObject.put("name", mName)
            jsonObject.put("description", mDescription)
            jsonObject.put("completed", mCompleted)
            jsonObject.put("day", mDay)
            jsonObject.put("week", mWeek)
            jsonObject.put("average_difficulty", mAverageDifficulty)
            jsonObject.put("average_rating", mAverageRating)
            jsonObject.put("total_ratings", mTotalRatings)
            // Either id may be null here; org.json treats a null put value as removing the key.
            jsonObject.put("jw_id", mJwId)
            jsonObject.put("youtube_id", mYoutubeId)
            jsonObject.put("instructor", mInstructor.encode())
            jsonObject.put("image", mImage.encode())
            // Only WorkoutRecommendation entries are written; RecyclerItems of any other kind are
            // left out of the JSON.
            jsonObject.put("workout_recommendations", WorkoutRecommendation.encodeArray(mWorkoutRecommendations.filterIsInstance<WorkoutRecommendation>()))
        }
        return jsonObject
    }

    @Throws(JSONException::class)
    override fun decode(json: JSONObject) {
        with(JSONKeys) {
            // Fields are assigned one at a time, so an exception partway through leaves the
            // earlier fields already overwritten.
            this@Workout.mId = json.getInt("id", 0)
            this@Workout.mName = json.getString("name", "")
            this@Workout.mDescription = json.getString("description", "")
            // Unlike the extension getters, this has no default and throws JSONException when
            // "completed" is missing or is not a boolean.
            this@Workout.mCompleted = json.getBoolean("completed")
            this@Workout.mDay = json.getInt("day", 0)
            this@Workout.mWeek = json.getInt("week", 0)
            this@Workout.mAverageDifficulty = json.getInt("average_difficulty", 0)
            this@Workout.mAverageRating = json.getInt("average_rating", 0)
            this@Workout.mTotalRatings = json.getInt("total_ratings", 0)
            this@Workout.mJwId = json.getString("jw_id", "")
            this@Workout.mYoutubeId = json.getString("youtube_id", "")
            // getJSONObject throws when "instructor" or "image" is missing, which aborts the
            // decode.
            this@Workout.mInstructor = Instructor(json.getJSONObject("instructor"))
            this@Workout.mImage = MobileImage(json.getJSONObject("image"))
            // The decoded recommendations are cast to MutableList<RecyclerItem> so they fit the
            // field's type.
            @Suppress("UNCHECKED_CAST")
            this@Workout.mWorkoutRecommendations = WorkoutRecommendation.decodeArray(json.getNullableJSONArray("workout_recommendations")) as MutableList<RecyclerItem>
        }
    }
}
