/*
 * Tests the content screens end to end against the server named by the ralrera.api.url property.
 * They cover program screens and their side menus, workouts and ratings, the in-app browser's
 * loading and link routing, the rating prompt, custom plans and their form, and the VSU articles
 * and questions. Each test drives a fresh Harness through taps, typing and waits. It then checks
 * the current screen's texts, the intents the app starts, the harness's outside list of intents
 * sent out of the app, or the server's state read back with Harness.get. The private helpers after
 * the class open a program from My Stuff, click list rows and read workouts from the server.
 */
package com.ralrera.ralrera

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.webkit.WebView
import com.ralrera.ralrera.activities.InternalBrowserActivity
import com.ralrera.ralrera.activities.SalesPageActivity
import com.ralrera.ralrera.activities.SupplementListActivity
import com.ralrera.ralrera.adapters.baseAdapter.BaseAdapter
import com.ralrera.ralrera.library.alerts.RatingsReviewAlert
import com.ralrera.ralrera.models.ProgramListItem
import com.ralrera.ralrera.models.PurchasableProgram
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import android.widget.Spinner
import com.ralrera.ralrera.activities.CustomPlanActivity
import com.ralrera.ralrera.activities.FormActivity
import org.json.JSONArray
import androidx.viewpager2.widget.ViewPager2
import com.ralrera.ralrera.activities.ArticleDetailActivity
import com.ralrera.ralrera.activities.ArticleListActivity
import com.ralrera.ralrera.activities.VSUActivity
import com.ralrera.ralrera.library.alerts.ActionCancelAlert
import com.ralrera.ralrera.library.alerts.InfoAlert
import com.ralrera.ralrera.library.alerts.QuestionAlert
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ralrera.ralrera.activities.ProgramActivity
import com.ralrera.ralrera.activities.SideMenuActivity
import com.ralrera.ralrera.activities.WorkoutDetailActivity
import com.ralrera.ralrera.activities.WorkoutVideoActivity
import com.ralrera.ralrera.extentions.getToken
import com.ralrera.ralrera.library.alerts.CompleteWorkoutAlert
import com.ralrera.ralrera.storage.clients.SharedPreferencesStorage
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import java.net.URL

@RunWith(AppTestRunner::class)
class ContentJobsTest {
    @Before
    fun freshProcess() {
        // Robolectric gives each test a new application, so the lifecycle callback is registered
        // again before each test.
        stopScrollingBackgrounds()
    }

    @Test
    fun theMoveProgramShowsItsPlansAndTabsTheSideMenuChoosesAndStartOverResetsItOnTheServer() {
        val h = Harness()
        // Without arguments, home logs in as the harness's default user.
        h.home()
        h.openProgram("Move")
        h.waitForScreen<ProgramActivity>()
        // The member portal's home plan as big cards ending with the start-over card, the supplements, the HIIT plan.
        assertTrue(h.texts().containsAll(listOf("At Home Workouts", "DAY 1: Upper Body", "Start over", "Get Your Supplements", "HIIT", "Full Body Burn")))
        // The Nutrition tab replaces the workout plans: its texts appear and HIIT is gone.
        h.click(R.id.program_nav_nutrition_text_view)
        assertTrue(h.texts().containsAll(listOf("The Basics", "30 DAY DIET PLAN")) && "HIIT" !in h.texts())

        h.click(R.id.program_nav_menu_button)
        h.waitForScreen<SideMenuActivity>()
        // The lambda returns the heading TextView only for the Workouts row, so that view is
        // clicked; other rows give null.
        h.rowClick(R.id.program_side_menu_recycler) { row -> row.findViewById<TextView>(R.id.list_item_grouped_heading).takeIf { it.text == "Workouts" } }
        h.waitForScreen<ProgramActivity>()
        assertTrue("HIIT" in h.texts())

        // Workout 101 starts out completed on the server, so the wait below can only pass once the
        // reset reaches the server.
        assertEquals(true, h.workout("move", 101).getBoolean("completed"))
        h.click(R.id.program_nav_menu_button)
        h.waitForScreen<SideMenuActivity>()
        h.click(R.id.program_side_menu_start_over_button)
        h.waitForScreen<ProgramActivity>()
        h.waitFor("the reset on the server") { !h.workout("move", 101).getBoolean("completed") }
    }

    @Test
    fun aFinishedWorkoutSendsItsRatingDifficultyAndFinishToTheServer() {
        val h = Harness()
        h.openUpperBody()
        // The detail shows the workout's trainer line, progress 0/10 and 0%, and no ratings yet.
        assertTrue(h.texts().containsAll(listOf("DAY 1: Upper Body", "Robin Trainer | MOVE", "0/10", "0%", "0 Ratings", "Push and pull.")))
        h.click(R.id.workout_detail_start_workout_text_view)
        // The player's own host doesn't answer here, so the workout's YouTube video plays in the web view.
        val web = h.waitForScreen<WorkoutVideoActivity>().findViewById<WebView>(R.id.fallback_player_web_view)
        // waitFor returns lastLoadedUrl once it is non-null, and the prefix checks the embed
        // address for this workout's video id.
        assertTrue(h.waitFor("the fallback video") { shadowOf(web).lastLoadedUrl }.startsWith("https://www.youtube.com/embed/ytMove103?"))
        h.click(R.id.workout_video_end_workout_button)
        h.waitForScreen<CompleteWorkoutAlert>()
        // Answers the completion alert, which opens the rating screen.
        h.tap("Of course!")
        val difficulty = h.current.findViewById<View>(R.id.rate_workout_select_difficulty_view)
        val sixth = h.current.findViewById<View>(R.id.select_difficulty_view_button_6)
        // One ACTION_DOWN at y 1, just right of the sixth button's left edge inside the difficulty
        // view, selects difficulty 6.
        difficulty.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, sixth.x + 1, 1f, 0))
        h.click(R.id.rate_workout_continue_button)
        // The video screen pops, and the detail with it on the completed-program broadcast.
        h.waitForScreen<ProgramActivity>()
        val workout = h.workout("move", 103)
        // After this single rating the server holds the workout as completed, with one rating and
        // difficulty 6.
        assertEquals(listOf(true, 1, 100, 6), listOf("completed", "total_ratings", "average_rating", "average_difficulty").map { workout.get(it) })
    }

    @Test
    fun aWorkoutsRecommendationsOpenTheWorkoutOrTheSalesPageTheirLinksName() {
        val h = Harness()
        h.openUpperBody()
        // A program link opens its workout, through the program's screen.
        h.tap("Core Blast next")
        // waitFor polls the texts until the recommended workout's description shows.
        h.waitFor("the recommended workout") { "Core and cardio." in h.texts() }
        // Back returns to the Upper Body detail for the second recommendation.
        h.back()
        // A sales-page link leaves the program once confirmed: Alex doesn't own VSU.
        h.tap("Learn from the coaches")
        // A sales-page link asks for confirmation before it leaves the program.
        h.waitForScreen<ActionCancelAlert>()
        h.click(R.id.alert_accept_button)
        val sales = h.waitForScreen<SalesPageActivity>()
        // The sales page receives the program to sell as a PurchasableProgram under
        // fragment_data_key.
        assertEquals("vsu", (sales.intent.getBundleExtra("bundle_key")!!.getSerializable("fragment_data_key") as PurchasableProgram).program.ability)
    }

    @Test
    fun theInAppBrowserLoadsAProgramsMemberPageWithTheAppsHeaders() {
        val h = Harness()
        h.home()
        h.openProgram("Ripped in 90 Days")
        val web = h.waitForScreen<InternalBrowserActivity>().findViewById<WebView>(R.id.internal_browser_web_view)
        // The page URL is the API base plus the program's member path.
        assertEquals(System.getProperty("ralrera.api.url") + "/member/ripped-in-90-days", shadowOf(web).lastLoadedUrl)
        // Exactly these two headers go with the load: Platform app and the Bearer token the app
        // stored at login.
        assertEquals(mapOf("Platform" to "app", "Authorization" to "Bearer " + SharedPreferencesStorage().getToken()), shadowOf(web).lastAdditionalHttpHeaders)
    }

    @Test
    fun theInAppBrowserRoutesTheLinksOfTheAppsHostsAndLoadsOthersItself() {
        val h = Harness()
        h.home()
        h.openProgram("Ripped in 90 Days")
        val browser = h.waitForScreen<InternalBrowserActivity>()
        val web = browser.findViewById<WebView>(R.id.internal_browser_web_view)
        // As the WebView asks its client before it follows a link: true keeps the link from the page.
        fun follow(url: String) = shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, url)
        // The screen that the app starts for a link, taken before the harness follows it.
        fun started(): Intent? {
            // Up to 500 passes of about 10 ms, roughly five seconds, before the helper gives up
            // with null.
            repeat(500) {
                shadowOf(Looper.getMainLooper()).idle()
                // Taking the start removes it, so the next call sees only later starts.
                shadowOf(browser).nextStartedActivityForResult?.let { return it.intent }
                Thread.sleep(10)
            }
            return null
        }

        // Supplement pages open the supplement list.
        assertTrue(follow("https://host1.example/supplements-male"))
        // The supplement page opens the app's list rather than loading in the web view.
        assertEquals(SupplementListActivity::class.java.name, started()!!.component!!.className)
        // A program page opens that program's sales page.
        assertTrue(follow("https://host1.example/programs/toned-in-90-days?ref=app"))
        val sales = started()!!
        assertEquals(SalesPageActivity::class.java.name, sales.component!!.className)
        assertEquals("toned-in-90-days", (sales.getBundleExtra("bundle_key")!!.getSerializable("fragment_data_key") as PurchasableProgram).program.ability)
        // Another host's PDF loads through the document viewer with the user's access id; its other pages open outside.
        assertTrue(follow("https://host5.example/guide.pdf"))
        // The PDF URL gets the user's access_id and loads through the viewer in this same web
        // view, so no screen is started.
        assertEquals("https://docs.google.com/gview?embedded=true&url=https://host5.example/guide.pdf?access_id=acc-alex", shadowOf(web).lastLoadedUrl)
        assertTrue(follow("https://host5.example/about"))
        // That host's other pages leave the app as a VIEW intent carrying the URL.
        assertEquals("https://host5.example/about", started()!!.dataString)
        // A host the app doesn't list loads in the page, unrouted.
        assertFalse(follow("https://video.example/clip"))
        // Returning false leaves the link to the web view, and nothing is started.
        assertNull(shadowOf(browser).nextStartedActivityForResult)
    }

    @Test
    fun theRatingPromptAfterAPageSendsAFanToTheStoreAndOthersToSupport() {
        val h = Harness()
        h.home()
        // Two rounds: the first pair of answers leads to the store, the second to email support.
        for (answer in listOf(listOf("Of course!", "OK"), listOf("Not really", "Contact us"))) {
            // A browser that a finished program's page opens asks for a rating once its page has loaded.
            val url = System.getProperty("ralrera.api.url") + "/member/ripped-in-90-days"
            // show_rating_key makes the browser prompt once its page has loaded.
            val bundle = InternalBrowserActivity.createBundle("ripped-in-90-days", url).apply { putBoolean("show_rating_key", true) }
            val web = h.launch(Intent(h.app, InternalBrowserActivity::class.java).putExtra("bundle_key", bundle)).findViewById<WebView>(R.id.internal_browser_web_view)
            // The client's callbacks are called directly, start then finish, as a load would call
            // them; the prompt follows onPageFinished.
            shadowOf(web).webViewClient.onPageStarted(web, url, null)
            shadowOf(web).webViewClient.onPageFinished(web, url)
            h.waitForScreen<RatingsReviewAlert>()
            answer.forEach { h.tap(it) }
            // After each answer the browser is current again, ready for the next round.
            h.waitForScreen<InternalBrowserActivity>()
        }
        // outside records intents sent out of the app in order: the store page first, then the
        // mailto.
        assertEquals(listOf("market://details?id=" + h.app.packageName, "mailto:"), h.outside.map { it.dataString })
        assertEquals(listOf("support@app.example"), h.outside[1].getStringArrayExtra(Intent.EXTRA_EMAIL)!!.toList())
    }

    @Test
    fun aCustomPlanListsAndSearchesItsPlansCountsAViewOpensItsFormAndEmailsTheTrainer() {
        val h = Harness()
        h.home()
        h.openProgram("Custom Diet Plan")
        h.waitForScreen<CustomPlanActivity>()
        h.waitFor("the plans") { h.texts().containsAll(listOf("Casey", "Training Guide.pdf", "Week 1 Meal Plan.pdf")) }
        // Typing filters the list: plans whose names lack "week" are hidden.
        h.type(R.id.custom_plan_post_search_view, "week")
        assertFalse("Training Guide.pdf" in h.texts())

        h.tap("Week 1 Meal Plan.pdf")
        val web = h.waitForScreen<InternalBrowserActivity>().findViewById<WebView>(R.id.internal_browser_web_view)
        // The tapped PDF opens in the in-app browser at the API base plus the file's path.
        assertEquals(System.getProperty("ralrera.api.url") + "/files/week-1-meal-plan.pdf", shadowOf(web).lastLoadedUrl)
        // Polls the server's first custom plan until its view count reads 1.
        h.waitFor("the view counted on the server") { JSONArray(h.get("/api/users/custom-plans")).getJSONObject(0).getJSONArray("custom_plans").getJSONObject(0).getInt("views") == 1 }
        h.back()
        h.waitForScreen<CustomPlanActivity>()

        h.click(R.id.custom_plan_edit_button)
        h.waitForScreen<FormActivity>()
        // The edit button opens the plan's questionnaire form.
        h.waitFor("the questionnaire") { "Custom Plan Questionnaire" in h.texts() }
        h.back()
        h.waitForScreen<CustomPlanActivity>()

        h.click(R.id.custom_plan_email_button)
        // single() also checks that the email is the only intent this test sent outside the app.
        assertEquals(listOf("coach@example.com"), h.outside.single().getStringArrayExtra(Intent.EXTRA_EMAIL)!!.toList())
    }

    @Test
    fun theQuestionnaireIsCheckedSubmittedConfirmedAndShowsTheSubmissionWhenOpenedAgain() {
        val h = Harness()
        h.home()
        h.openProgram("Custom Diet Plan")
        h.waitForScreen<CustomPlanActivity>()
        h.click(R.id.custom_plan_edit_button)
        h.waitForScreen<FormActivity>()
        // Four fields: goal, meals_per_day, allergies and terms_conditions, as the submission
        // below shows.
        val fields = h.waitFor("the form's fields") { h.formFields().takeIf { it.size == 4 } }
        // Required fields left empty: nothing is sent.
        h.click(R.id.form_submit_button)
        assertEquals("Please fill in every required field.", h.toast())
        // The server's submission list is still empty.
        assertEquals("[]", h.get("/api/forms/custom-diet-plan/submissions"))

        (fields.getValue("goal") as View).findViewById<Spinner>(R.id.drop_down_layout_spinner_view).setSelection(2)
        // settle lets the spinner's selection be handled before the next input.
        h.settle()
        h.type((fields.getValue("meals_per_day") as View).id, "4")
        (fields.getValue("terms_conditions") as View).performClick()
        // Submitting closes the form back to the plan screen, which shows the toast.
        h.click(R.id.form_submit_button)
        h.waitForScreen<CustomPlanActivity>()
        assertEquals("Your answers were submitted.", h.toast())
        // Each stored entry is a name and value pair, gathered into a map; the optional allergies
        // field is sent empty and the ticked terms as yes.
        val sent = JSONArray(h.get("/api/forms/custom-diet-plan/submissions"))
        assertEquals(mapOf("goal" to "Build muscle", "meals_per_day" to "4", "allergies" to "", "terms_conditions" to "yes"),
            (0 until sent.length()).associate { sent.getJSONObject(it).let { f -> f.getString("name") to f.getString("value") } })

        // Opened again, the form shows that submission, but for the terms, which are to be agreed to again.
        h.click(R.id.custom_plan_edit_button)
        h.waitForScreen<FormActivity>()
        // waitFor keys on goal showing its earlier value before the full map is compared.
        h.waitFor("the earlier answers") { h.formFields().mapValues { it.value.value }.takeIf { it["goal"] == "Build muscle" } }
        assertEquals(mapOf("goal" to "Build muscle", "meals_per_day" to "4", "allergies" to "", "terms_conditions" to "no"), h.formFields().mapValues { it.value.value })
    }

    @Test
    fun theVSUMenuOpensACategorysArticlesPageByPageAndAnArticle() {
        val h = Harness()
        h.home("admin@example.com", "password3")
        h.openProgram("V Shred University")
        h.waitForScreen<VSUActivity>()
        // The menu's slides from the server: a tab each, the first one's items.
        h.waitFor("the menu's slides") { h.texts().containsAll(listOf("Training", "Nutrition", "Training articles")) }
        h.tap("Training articles")
        val list = h.waitForScreen<ArticleListActivity>().findViewById<RecyclerView>(R.id.articlelist_recycler_view)
        h.waitFor("the first page") { "Warm Up Right" in h.texts() }
        // Eleven training articles, ten a page: the end of the list loads the next page.
        list.scrollToPosition(9)
        h.settle()
        h.waitFor("the second page") { list.adapter!!.itemCount == 11 }
        // Position 10 is the eleventh article, which must be on screen for tap to find it.
        list.scrollToPosition(10)
        h.settle()
        h.tap("Squat Depth")
        h.waitForScreen<ArticleDetailActivity>()
        // Article texts are trimmed before the comparison.
        assertTrue(h.texts().map { it.trim() }.containsAll(listOf("Squat Depth", "Squat Depth, step by step.")))
    }

    @Test
    fun theVSUSideMenuSelectsASlideAndSendsItsFacebookAndSupportLinksToTheBrowserOutside() {
        val h = Harness()
        h.home("admin@example.com", "password3")
        h.openProgram("V Shred University")
        val vsu = h.waitForScreen<VSUActivity>()
        h.waitFor("the menu's slides") { "Training articles" in h.texts() }
        // clickMenuItem calls the screen's options-item handler for the hamburger item.
        shadowOf(vsu).clickMenuItem(R.id.vsu_menu_hamburger)
        h.waitForScreen<SideMenuActivity>()
        h.tap("Nutrition")
        h.waitForScreen<VSUActivity>()
        // currentItem 1 is the second slide, the one the side menu selected.
        h.waitFor("the second slide") { vsu.findViewById<ViewPager2>(R.id.vsu_view_pager).currentItem == 1 }

        for (link in listOf("Join the Facebook group", "Help and support")) {
            shadowOf(vsu).clickMenuItem(R.id.vsu_menu_hamburger)
            h.waitForScreen<SideMenuActivity>()
            h.tap(link)
            h.waitForScreen<ActionCancelAlert>()
            // Confirming the alert sends the link out of the app.
            h.click(R.id.alert_accept_button)
            h.waitForScreen<VSUActivity>()
        }
        // Both links left the app as VIEW intents, in the order they were tapped.
        assertEquals(listOf("https://m.facebook.com/groups/examplegroupforwomen/", "https://help.company.example"), h.outside.map { it.dataString })
    }

    @Test
    fun aQuestionAskedInVSUReachesTheServer() {
        val h = Harness()
        h.home("admin@example.com", "password3")
        h.openProgram("V Shred University")
        h.waitForScreen<VSUActivity>()
        h.tap("Nutrition")
        // The question prompt is an item of the Nutrition tab.
        h.tap("Ask a coach")
        h.waitForScreen<QuestionAlert>()
        h.type(R.id.alert_edit_text_view, "How much protein after a workout?")
        h.click(R.id.alert_accept_button)
        // The app thanks the user once the server has stored the question.
        h.waitForScreen<InfoAlert>()
        // The thanks alert shows title, message and button, in that order.
        assertEquals(listOf("Success", "Thanks for your submission! Your question has been received!", "OK"), h.texts())
    }
}

/** Scrolls My Stuff to the program and taps its cell. */
private fun Harness.openProgram(title: String) {
    // waitFor returns the list once it exists on the current screen and its adapter has items.
    val list = waitFor("$title in My Stuff") { current.findViewById<RecyclerView>(R.id.my_stuff_user_programs_recycler_view)?.takeIf { it.adapter!!.itemCount > 0 } }
    // The row is found by the item's program title, not by the text on screen, because it may be
    // off screen and not yet bound.
    list.scrollToPosition((list.adapter as BaseAdapter).currentList.indexOfFirst { (it as? ProgramListItem)?.program?.title == title })
    // Lets the scroll lay the row out before tap looks for its text.
    settle()
    tap(title)
}

/** Taps the view that [tapped] finds in a shown row of the list (the row itself where it answers true). */
private fun Harness.rowClick(list: Int, tapped: (View) -> Any?) {
    val view = waitFor("the row in the list") {
        // For each shown row, a View result is what gets clicked, a true result clicks the row
        // itself, and null or any other value moves on to the next row; waitFor repeats the search
        // until one matches.
        current.findViewById<RecyclerView>(list)?.let { rv -> (0 until rv.childCount).map { rv.getChildAt(it) }.firstNotNullOfOrNull { row -> tapped(row)?.let { it as? View ?: row.takeIf { _ -> it == true } } } }
    }
    view.performClick()
    // Lets the click's work run on the main looper before the caller checks the screen.
    settle()
}

/** What the replacement server answers the signed-in user for the path. */
private fun Harness.get(path: String): String {
    // Requested straight from the test, not through the app, with the token the app stored, so it
    // reads what the server holds for that user.
    val connection = URL(System.getProperty("ralrera.api.url") + path).openConnection()
    connection.setRequestProperty("Authorization", "Bearer " + SharedPreferencesStorage().getToken())
    // getInputStream throws on an error status, which fails the test.
    return connection.getInputStream().reader().readText()
}

/** Logs in and opens Move's first home workout, Upper Body, from the program's screen. */
private fun Harness.openUpperBody() {
    home()
    openProgram("Move")
    waitForScreen<ProgramActivity>()
    // The first home workout's title, tapped in the program's list.
    tap("DAY 1: Upper Body")
    waitForScreen<WorkoutDetailActivity>()
}

/** The signed-in user's workout as the replacement server holds it (its member portal). */
private fun Harness.workout(ability: String, id: Int): JSONObject {
    // The portal is the ability's male one; its workouts sit in data.training_plans, in each
    // plan's workouts array.
    val plans = JSONObject(get("/api/member/portals/$ability/male")).getJSONObject("data").getJSONArray("training_plans")
    // All plans' workouts are flattened and the first with the id is returned; first throws if no
    // workout has it.
    return (0 until plans.length()).flatMap { p -> plans.getJSONObject(p).getJSONArray("workouts").let { w -> (0 until w.length()).map { w.getJSONObject(it) } } }.first { it.getInt("id") == id }
}

/**
 * The custom plan screen's background scrolls on for ever, and the harness follows the app only while the main looper
 * rests: once a screen is laid out, its scrolling stops.
 */
private fun stopScrollingBackgrounds() = RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
    override fun onActivityResumed(activity: Activity) {
        // Posting to the decor view runs after the current layout, once the views exist;
        // clearAnimation stops the background image if the screen has one.
        activity.window.decorView.post { activity.findViewById<View>(R.id.scrolling_image_first_image_view)?.clearAnimation() }
    }
    // The interface requires the other callbacks; they do nothing.
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}
})
