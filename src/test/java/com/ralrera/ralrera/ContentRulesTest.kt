/*
 * Unit tests check four content rules against models built from JSON literals. The first two cover
 * when a Program counts as a trial and can be tracked, and how a TrainingPlan's category and
 * workouts turn into a CardSection and its cards. The third covers which values a number form
 * field accepts under its validations string. The fourth covers which files the image cache keeps
 * in its menu directory. Only the cache test touches the Robolectric application, and it waits on
 * the cache job's children before reading the directory.
 */
package com.ralrera.ralrera

import android.content.Context
import com.ralrera.ralrera.components.formElements.ValidateTextLayout
import com.ralrera.ralrera.imageCachingService.client.ImageCachingServiceImpl
import com.ralrera.ralrera.models.CardSection
import com.ralrera.ralrera.models.FormField
import com.ralrera.ralrera.models.Program
import com.ralrera.ralrera.models.TrainingPlan
import com.ralrera.ralrera.models.VSMenuItem
import com.ralrera.ralrera.models.VSNestedMenuItem
import java.io.File
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment

/** The rules under the program and content jobs: a program's trial, a training plan's card section, a form's number
 *  bounds, the VSU menu's image cache. */
@RunWith(AppTestRunner::class)
class ContentRulesTest {
    /**
     * Only user_allowed and purchase_link vary; plans is spliced raw after benefits, so a
     * non-empty value must begin with a comma to keep the JSON valid.
     */
    private fun program(allowed: Boolean, purchaseLink: String, plans: String = "") = Program(JSONObject(
        """{"id": 1, "ability": "move", "member_link": "/member/move", "purchase_link": "$purchaseLink", "user_allowed": $allowed,
            "mobile_image": {"id": 1, "path": "p.png", "url": "u"}, "benefits": {} $plans}"""))

    @Test
    fun aProgramIsATrialOnlyWhenNotAllowedAndItsPurchaseLinkIsAMemberTrial() {
        val trial = program(false, "/member/move-trial")
        assertTrue(trial.isTrial)
        // A trial leads to its purchase link and is never tracked.
        assertEquals("/member/move-trial", trial.memberLink)
        assertFalse(trial.canBeTracked())
        // Each case breaks one trial condition: allowed, a purchase link outside /member/, or a
        // link without the trial suffix; any one of these keeps the plain member link.
        for (other in listOf(program(true, "/member/move-trial"), program(false, "/programs/move-trial"), program(false, "/member/move"))) {
            assertFalse(other.isTrial)
            assertEquals("/member/move", other.memberLink)
        }
        assertTrue(program(true, "/programs/move").canBeTracked())
    }

    @Test
    fun aPlansCardsFollowItsCategoryAndLinkToTheirWorkout() {
        // All three plans share this one workout, so only the category differs between them; day 3
        // of week 2 is asserted below as DAY 10, that is (2 - 1) × 7 + 3.
        val workouts = """"workouts": [{"id": 7, "name": "Upper Body", "day": 3, "week": 2, "completed": true, "instructor": {"id": 1, "name": "Robin"},
            "image": {"id": 7, "path": "w.png", "url": "w7"}}]"""
        val home = TrainingPlan(JSONObject("""{"id": 1, "category": "home", "name": "Plan A", $workouts}"""))
        val hiit = TrainingPlan(JSONObject("""{"id": 2, "category": "hiit", "name": "Plan B", $workouts}"""))
        val own = TrainingPlan(JSONObject("""{"id": 3, "category": "strength", "name": "Plan C", $workouts}"""))
        val move = program(true, "/programs/move")

        // The home category renames the section, and this section yields one card per workout, so
        // single() holds.
        val homeCard = CardSection(move, home, "big", true).also { assertEquals("At Home Workouts", it.name) }.cards.single()
        // A plan's card: the workout's day across weeks, its instructor, its completion, its link in the program.
        assertEquals(listOf("DAY 10: Upper Body", "Robin | MOVE", true, "ralrera://programs?ability=move&workoutID=7", "ralrera://programs?ability=move&workoutID=7"),
            listOf(homeCard.name, homeCard.subtext, homeCard.completed, homeCard.maleLink, homeCard.femaleLink))
        // A HIIT card: the plain name, no subtitle, never completed.
        val hiitCard = CardSection(move, hiit, "small", false).also { assertEquals("HIIT", it.name) }.cards.single()
        // The subtitle is null here, not an empty string.
        assertEquals(listOf("Upper Body", null, false), listOf(hiitCard.name, hiitCard.subtext, hiitCard.completed))
        // An unnamed category keeps the plan's name.
        assertEquals("Plan C", CardSection(move, own, "big", false).name)
    }

    @Test
    fun aNumberFieldTakesOnlyNumbersWithinItsBounds() {
        // The validations are pipe-separated rules: required, then the lower and upper bounds.
        val field = ValidateTextLayout.buildNumberElement(FormField(JSONObject(
            """{"id": 2, "name": "meals_per_day", "label": "Meals per day", "required": true, "type": "number", "validations": "required|min:1|max:8"}""")))
        // Each candidate is set as the field's value and kept only if validate() passes; the empty
        // string, the words, 0 below the minimum and 8.5 are all refused.
        val accepted = listOf("", "a few", "0", "1", "8", "8.5").filter { field.value = it; field.validate() }
        assertEquals(listOf("1", "8"), accepted)
    }

    @Test
    fun theMenuCacheKeepsTheImagesOfEveryEntrysItemsAndDropsTheRest() {
        val app = RuntimeEnvironment.getApplication()
        val cache = ImageCachingServiceImpl(app)
        val dir = app.getDir(ImageCachingServiceImpl.VS_MENU_DIRECTORY, Context.MODE_PRIVATE)
        // Three files are written first so that both keeping and dropping can be seen; no menu
        // item refers to gone.png.
        listOf("articles.png", "ask.png", "gone.png").forEach { File(dir, it).writeText("cached") }
        val menu = listOf("articles.png", "ask.png").map { VSNestedMenuItem(mItems = listOf(VSMenuItem(mIconImageUrl = "https://localhost:1/$it"))) }
        cache.bulkInsert(menu)
        // The inserts run as children of the cache's job, so each child is joined before the
        // directory is read.
        runBlocking { cache.job.children.forEach { it.join() } }
        assertEquals(listOf("articles.png", "ask.png"), dir.list()!!.sorted())
        // A kept image's item points its uri at the local file's path in the menu directory.
        assertEquals(File(dir, "ask.png").path, menu[1].items.single().uri)
    }
}
