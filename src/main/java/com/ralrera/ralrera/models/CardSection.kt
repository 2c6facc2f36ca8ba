/*
 * Groups cards under a section name and a type string, either from explicit values or generated
 * from a training plan's workouts. The plan-based constructor maps each workout to a CardData,
 * picking fields by the plan's category, builds both links from the program's ability and the
 * workout id, and names the section from nameMap with the plan's own name as fallback. The
 * companion also holds fixed supplement and nutrition sections that callers read directly. Because
 * the cards getter returns the backing list itself, those shared instances change for every reader
 * if anyone edits the list.
 */
package com.ralrera.ralrera.models

import java.io.Serializable

data class CardSection (
    private var mName: String = "",
    private var mType: String = "",
    private var mCards: ArrayList<CardData> = arrayListOf(),
    private var mResettable: Boolean = false
) : Serializable {

    val name: String
        get() = mName

    val type: String
        get() = mType

    /**
     * Returns the stored list, not a copy, so adding or removing cards changes this section in
     * place.
     */
    val cards: ArrayList<CardData>
        get() = mCards

    val resettable: Boolean
        get() = mResettable

    /**
     * Starts from the primary defaults and assigns every field at the end; cards are collected
     * into a local list first, so a plan with no workouts gives a section with an empty card list.
     */
    constructor(program: Program, trainingPlan: TrainingPlan, type: String, resettable: Boolean) : this() {
        val cards = ArrayList<CardData>()

        for (planWorkout in trainingPlan.workouts) {
            // "hiit" workouts use name, no subtitle and always completed false, so HIIT cards
            // never reflect planWorkout.completed; every other category uses title, subtitle and
            // the workout's own completed flag. In both branches maleLink and femaleLink get the
            // same program URL.
            val cardData = when (trainingPlan.category) {
                "hiit" -> {
                    CardData(planWorkout.name, null, null, false,
                        planWorkout.imageUrl, getProgramLink(program.ability, planWorkout.id), getProgramLink(program.ability, planWorkout.id))
                }
                else -> {
                    CardData(planWorkout.title, planWorkout.subtitle, null, planWorkout.completed,
                        planWorkout.imageUrl, getProgramLink(program.ability, planWorkout.id), getProgramLink(program.ability, planWorkout.id))
                }
            }

            // Cards keep the order of trainingPlan.workouts. Since CardData uses its name as
            // recyclerItemId, two workouts with the same title (or name, for HIIT) give cards with
            // the same id.
            cards.add(cardData)
        }

        // Example: category "gym" gives "Gym Workouts"; a category not in nameMap falls back to
        // trainingPlan.name.
        this.mName = nameMap[trainingPlan.category] ?: trainingPlan.name
        // type and resettable are stored as given; nothing here checks type against "big" or
        // "small".
        this.mType = type
        this.mCards = cards
        this.mResettable = resettable
    }

    private fun getProgramLink(ability: String, id: Int): String {
        return "ralrera://programs?ability=$ability&workoutID=$id"
    }

    companion object {
        /**
         * Keys are compared exactly, so a category of "HIIT" or "Gym" misses and the section takes
         * the plan's name instead.
         */
        val nameMap: Map<String, String> = mapOf(
            "home" to "At Home Workouts",
            "gym" to "Gym Workouts",
            "hiit" to "HIIT"
        )

        /**
         * Built once with the primary constructor and shared by all readers. Each card carries
         * both a male and a female supplement link; this section differs from
         * femaleMoveSupplementSection only in its third card, Test Boost instead of Greens.
         */
        val maleMoveSupplementSection: CardSection = CardSection("Get Your Supplements", "big", arrayListOf(
            CardData("Burn",
                "Thermogenic Fat Burner",
                null,
                false,
                "https://assets.example/move/img/supplements/Burn.png",
                "ralrera://supplements?slug=male-burn",
                "ralrera://supplements?slug=female-burn"
            ),
            CardData("Burn PM",
                "Thermogenic Fat Burner",
                null,
                false,
                "https://assets.example/move/img/supplements/BurnPM.png",
                "ralrera://supplements?slug=male-burn-pm",
                "ralrera://supplements?slug=female-burn-pm"
            ),
            CardData("Test Boost",
                "Extra Strength",
                null,
                false,
                "https://assets.example/move/img/supplements/Testboost.png",
                "ralrera://supplements?slug=male-test-boost",
                "ralrera://supplements?slug=female-test-boost"
            )
        ))

        /**
         * Same first two cards as the male section, with Greens third; every card still holds both
         * the male and the female slug.
         */
        val femaleMoveSupplementSection: CardSection = CardSection("Get Your Supplements", "big", arrayListOf(
            CardData("Burn",
                "Thermogenic Fat Burner",
                null,
                false,
                "https://assets.example/move/img/supplements/Burn.png",
                "ralrera://supplements?slug=male-burn",
                "ralrera://supplements?slug=female-burn"
            ),
            CardData("Burn PM",
                "Thermogenic Fat Burner",
                null,
                false,
                "https://assets.example/move/img/supplements/BurnPM.png",
                "ralrera://supplements?slug=male-burn-pm",
                "ralrera://supplements?slug=female-burn-pm"
            ),
            CardData("Greens",
                "Superfood Green Powder",
                null,
                false,
                "https://assets.example/move/img/supplements/Greens.png",
                "ralrera://supplements?slug=male-greens",
                "ralrera://supplements?slug=female-greens"
            )
        ))

        /**
         * Three fixed sections, kept in list order; like the supplement sections they use only the
         * type strings "big" and "small". Most cards here have equal male and female links, but
         * the diet plan card points its female link at the move-f route. Only two cards set
         * flagText, and the sample meal plan cards leave subtext null.
         */
        val moveNutrition: ArrayList<CardSection> = arrayListOf(
            CardSection(
                "The Basics",
                "big",
                arrayListOf(
                    CardData(
                        "30 DAY DIET PLAN",
                        "Start Here | MOVE",
                        null,
                        false,
                        "https://assets.example/move/img/nutrition/30_Day_Diet_Plan.png",
                        "ralrera://vs-pdf-viewer?route=/training-plan/move/diet",
                        "ralrera://vs-pdf-viewer?route=/training-plan/move-f/diet"
                    ),
                    CardData(
                        "GET YOUR SUPPLEMENTS",
                        "One Time Offer | MOVE",
                        "25% OFF!",
                        false,
                        "https://assets.example/move/img/nutrition/Get_Your_Supplements.png",
                        "ralrera://supplements",
                        "ralrera://supplements"
                    ),
                    CardData(
                        "CUSTOM DIET PLAN",
                        "Let Us Do It For You | MOVE",
                        "33% OFF!",
                        false,
                        "https://assets.example/move/img/nutrition/Custom_Diet_Plan.png",
                        "ralrera://programs?ability=custom-training-and-diet-plan",
                        "ralrera://programs?ability=custom-training-and-diet-plan"
                    )
                )
            ),
            CardSection(
                "Your Bonus Programs",
                "big",
                arrayListOf(
                    CardData(
                        "SIX PACK SHRED",
                        "Start Here | MOVE",
                        null,
                        false,
                        "https://assets.example/move/img/nutrition/Six_Pack_Shred.png",
                        "ralrera://programs?ability=six-pack-shred",
                        "ralrera://programs?ability=six-pack-shred"
                    ),
                    CardData(
                        "RECIPE GUIDE",
                        "Start Here | MOVE",
                        null,
                        false,
                        "https://assets.example/move/img/nutrition/Recipe_Guide.png",
                        "ralrera://aws-pdf-viewer?route=pdf/VS+Recipe+Guide+FINAL.pdf",
                        "ralrera://aws-pdf-viewer?route=pdf/VS+Recipe+Guide+FINAL.pdf"
                    )
                )
            ),
            CardSection(
                "Sample Meal Plans",
                "small",
                arrayListOf(
                    CardData(
                        "Carb Cycle 1",
                        null,
                        null,
                        false,
                        "https://assets.example/move/img/nutrition/Carb_Cycle_1.png",
                        "ralrera://aws-pdf-viewer?route=pdf/downloads/Move/Carb-Cycle-1.pdf",
                        "ralrera://aws-pdf-viewer?route=pdf/downloads/Move/Carb-Cycle-1.pdf"
                    ),
                    CardData(
                        "Carb Cycle 2",
                        null,
                        null,
                        false,
                        "https://assets.example/move/img/nutrition/Carb_Cycle_2.png",
                        "ralrera://aws-pdf-viewer?route=pdf/downloads/Move/Carb-Cycle-2.pdf",
                        "ralrera://aws-pdf-viewer?route=pdf/downloads/Move/Carb-Cycle-2.pdf"
                    ),
                    CardData(
                        "Flexible Dieting 1",
                        null,
                        null,
                        false,
                        "https://assets.example/move/img/nutrition/Flexible_Dieting_1.png",
                        "ralrera://aws-pdf-viewer?route=pdf/downloads/Move/Flexible-Dieting-1.pdf",
                        "ralrera://aws-pdf-viewer?route=pdf/downloads/Move/Flexible-Dieting-1.pdf"
                    ),
                    CardData(
                        "Flexible Dieting 2",
                        null,
                        null,
                        false,
                        "https://assets.example/move/img/nutrition/Flexible_Dieting_2.png",
                        "ralrera://aws-pdf-viewer?route=pdf/downloads/Move/Flexible-Dieting-2.pdf",
                        "ralrera://aws-pdf-viewer?route=pdf/downloads/Move/Flexible-Dieting-2.pdf"
                    ),
                    CardData(
                        "Vegetarian 1",
                        null,
                        null,
                        false,
                        "https://assets.example/move/img/nutrition/Vegetarian_1.png",
                        "ralrera://aws-pdf-viewer?route=pdf/downloads/Move/Vegetarian-1.pdf",
                        "ralrera://aws-pdf-viewer?route=pdf/downloads/Move/Vegetarian-1.pdf"
                    ),
                    CardData(
                        "Vegetarian 2",
                        null,
                        null,
                        false,
                        "https://assets.example/move/img/nutrition/Vegetarian_2.png",
                        "ralrera://aws-pdf-viewer?route=pdf/downloads/Move/Vegetarian-2.pdf",
                        "ralrera://aws-pdf-viewer?route=pdf/downloads/Move/Vegetarian-2.pdf"
                    )
                )
            )
        )
    }
}
