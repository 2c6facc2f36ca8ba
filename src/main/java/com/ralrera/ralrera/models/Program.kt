/*
 * Models a program read from and written to JSON, with flags for trial status, tracking and custom
 * plans derived from its stored fields. decode fills the fields from the JSON and builds the
 * nested image, benefits and training plans. It then derives the trial flag from the access flag
 * and purchase link. encode writes the stored fields back but not the trial flag, so that flag is
 * recomputed on every decode. The companion converts whole arrays by running each element through
 * these same methods, and the remaining members map the ability string to behaviour and a
 * drawable.
 */
package com.ralrera.ralrera.models

import com.ralrera.ralrera.R
import com.ralrera.ralrera.extentions.getBoolean
import com.ralrera.ralrera.extentions.getInt
import com.ralrera.ralrera.extentions.getNullableJSONArray
import com.ralrera.ralrera.extentions.getString
import com.ralrera.ralrera.library.interfaces.VSCodable
import java.io.Serializable
import org.json.JSONArray
import org.json.JSONObject

data class Program(
	private var mId:Int = 0,
	private var mTitle:String = "",
	private var mDescription:String = "",
	private var mAbility:String = "",
	private var mMemberLink:String = "",
	private var mPurchaseLink:String = "",
	private var mImage:MobileImage = MobileImage(),
	private val mBenefits:HashMap<String,Benefit> = hashMapOf(),
	private var mIsUserAllowed:Boolean = false,
	private var mIsTrial:Boolean = false,
	private var mTrainingPlans:ArrayList<TrainingPlan>? = null): Serializable, VSCodable {

	/**
	 * Builds a default instance and lets decode overwrite it; a missing mobile_image or benefits
	 * object makes org.json's getJSONObject throw a JSONException out of this constructor.
	 */
	constructor(json: JSONObject): this() { decode(json) }

	val id:Int get() = mId
	val title:String get() = mTitle
	val description:String get() = mDescription
	val ability:String get() = mAbility
	/**
	 * Trial programs send the user to the purchase link instead of the member link.
	 */
	val memberLink:String get() =  if ( this.isTrial ) { mPurchaseLink } else { mMemberLink }
	val image:MobileImage get() = mImage
	val benefits:Map<String,Benefit> get() = mBenefits
	val isUserAllowed:Boolean get() = mIsUserAllowed
	val isTrial:Boolean get() = mIsTrial
	val trainingPlans:ArrayList<TrainingPlan>? get() = mTrainingPlans

	/**
	 * Concatenates the workouts of every plan in plan order, and returns an empty list when there
	 * are no plans.
	 */
	fun getFlattenedWorkouts(): ArrayList<Workout> {
		val workouts = arrayListOf<Workout>()
		trainingPlans?.forEach { workouts.addAll(it.workouts) }
		return workouts
	}

	override fun encode(): JSONObject {
		val encoded = JSONObject()
		encoded.put("id",mId)
		encoded.put("title",mTitle)
		encoded.put("description",mDescription)
		encoded.put("ability",mAbility)
		encoded.put("member_link",mMemberLink)
		encoded.put("purchase_link",mPurchaseLink)
		encoded.put("mobile_image", mImage.encode())
		encoded.put("user_allowed", mIsUserAllowed)
		encoded.put("benefits",Benefit.encodeMap(benefits))
		// training_plans is written only for a non-null list, so a null list and an empty one
		// encode differently.
		mTrainingPlans?.let { encoded.put("training_plans", putTrainingPlans()) }
		return encoded
	}
	override fun decode(json: JSONObject) {
		mId        = json.getInt("id",0)
		mTitle     = json.getString("title","")
		mDescription = json.getString("description","")
		mAbility    = json.getString("ability","")
		mMemberLink = json.getString("member_link","")
		mPurchaseLink = json.getString("purchase_link","")
		mImage     = MobileImage(json.getJSONObject("mobile_image"))
		mIsUserAllowed  = json.getBoolean("user_allowed",false)
		// Benefits are decoded into the existing map passed as the target, because mBenefits is a
		// val and can't be replaced.
		Benefit.decodeMap(json.getJSONObject("benefits"),mBenefits)
		mTrainingPlans = getTrainingPlans(json.getNullableJSONArray("training_plans"))

		//A program the user isn't allowed into counts as a trial when its purchase link
		//contains both /member/ and trial
		mIsTrial = !mIsUserAllowed && mPurchaseLink.contains("/member/") && mPurchaseLink.contains("trial")
	}
	private fun putTrainingPlans(): JSONArray {
		val tps = JSONArray()
		mTrainingPlans?.forEach { tps.put(it.encode()) }
		return tps
	}
	private fun getTrainingPlans(jsonArray: JSONArray?): ArrayList<TrainingPlan>? {
		if ( jsonArray == null ) { return null }
		val tps = arrayListOf<TrainingPlan>()
		for (i in 0 until jsonArray.length() ) { tps.add( TrainingPlan( jsonArray.getJSONObject(i) ) ) }
		return tps
	}
	/**
	 * Trials are never trackable; otherwise only the six listed abilities are, and any other
	 * ability string gives false.
	 */
	fun canBeTracked():Boolean = if ( this.isTrial ) { false } else { when(this.ability) {
		"toned-in-90-days" -> true
		"fat-loss-extreme-f" -> true
		"move" -> true
		"ripped-in-90-days" -> true
		"clean-bulk-program" -> true
		"fat-loss-extreme" -> true
		else -> false
	} }
	val isCustomPlan:Boolean get() {
		return this.ability == "custom-diet-plan" ||
				this.ability == "custom-training-and-diet-plan" ||
				this.ability == "platinum-coaching-program"
	}

	/**
	 * Picks the bundled drawable for the ability. Only move depends on gender: exactly "male"
	 * gives the male image, and null or any other value gives the female one. An unlisted ability
	 * returns 0, which callers must treat as no image.
	 */
	fun getInitialImage(gender: String?):Int = when(this.ability) {
		"the-booty-builder" -> R.drawable.program_the_booty_builder
		"six-pack-shred" -> R.drawable.program_six_pack_shred
		"custom-diet-plan" -> R.drawable.program_custom_diet_plan
		"toned-in-90-days" -> R.drawable.program_toned_in_90_days
		"platinum-coaching-program" -> R.drawable.program_platinum_coaching
		"fat-loss-extreme-f" -> R.drawable.program_fat_loss_extreme_f
		"supplement-guide" -> R.drawable.program_supplement_guide
		"vsu" -> R.drawable.program_vsu
		"move" -> if ( gender == "male" ) { R.drawable.program_move_male } else { R.drawable.program_move_female }
		"big-arms-program" -> R.drawable.program_big_arms_program
		"recipe-guide" -> R.drawable.program_recipe_guide
		"ripped-in-90-days" -> R.drawable.program_ripped_in_90_days
		"custom-training-and-diet-plan" -> R.drawable.program_custom_training_and_diet_plan
		"clean-bulk-program" -> R.drawable.program_90_day_clean_bulk
		"fat-loss-extreme" -> R.drawable.program_fat_loss_extreme
		else -> 0
	}
	companion object {
		/**
		 * Clears the target list first, so a null array leaves it empty instead of keeping the old
		 * programs.
		 */
		fun decodeArray(jsonArray: JSONArray?, programs: ArrayList<Program>) {
			programs.clear()
			if ( jsonArray == null ) { return }
			for (i in 0 until jsonArray.length()) {
				programs.add( Program( jsonArray.getJSONObject(i) ) )
			}
		}
		fun encodeArray(programs: List<Program>): JSONArray {
			val encoded = JSONArray()
			programs.forEach { encoded.put(it.encode()) }
			return encoded
		}
	}
}
