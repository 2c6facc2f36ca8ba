/*
 * Tests push messages, deep links, the link forwarder and the trainer-message service end to end
 * under Robolectric, each through a fresh Harness. A data message goes through deliver, which runs
 * MessageService.onMessageReceived on a worker thread as FCM does. A link goes through resolved,
 * which turns it into the explicit VIEW intent the manifest's filters pick. A link followed from
 * Home goes through routeOf, which asks HomeControllerImpl.getPost to follow it and returns the
 * next recorded start without creating that screen. The screen and arg helpers then read an
 * intent's short class name and its values in the bundle_key Bundle. Notifications are read back
 * from the NotificationManager.
 */
package com.ralrera.ralrera

import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.view.View
import com.google.firebase.messaging.RemoteMessage
import com.ralrera.ralrera.activities.ArticleDetailActivity
import com.ralrera.ralrera.activities.ArticleListActivity
import com.ralrera.ralrera.activities.CustomPlanActivity
import com.ralrera.ralrera.activities.FormActivity
import com.ralrera.ralrera.activities.HomeActivity
import com.ralrera.ralrera.activities.InternalBrowserActivity
import com.ralrera.ralrera.activities.IntentForwardingActivity
import com.ralrera.ralrera.activities.ProgramActivity
import com.ralrera.ralrera.activities.SalesPageActivity
import com.ralrera.ralrera.activities.SplashActivity
import com.ralrera.ralrera.activities.SupplementDetailActivity
import com.ralrera.ralrera.activities.SupplementListActivity
import com.ralrera.ralrera.activities.SurveyActivity
import com.ralrera.ralrera.activities.VSUActivity
import com.ralrera.ralrera.activities.VSUSalesActivity
import com.ralrera.ralrera.controllers.HomeControllerImpl
import com.ralrera.ralrera.environment.Env
import com.ralrera.ralrera.library.activities.VSActivity
import com.ralrera.ralrera.library.alerts.InfoAlert
import com.ralrera.ralrera.library.alerts.pushNotifications.AlertPushNotification
import com.ralrera.ralrera.models.PostIndex
import com.ralrera.ralrera.models.PurchasableProgram
import com.ralrera.ralrera.notifications.MessageService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import kotlin.concurrent.thread
import com.ralrera.ralrera.backgroundServices.NotificationService as TrainerMessageService

@RunWith(AppTestRunner::class)
class BackgroundJobsTest {
    /**
     * A getter, so each use asks Robolectric for the current test's application rather than
     * keeping one from construction.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /** Delivers a data message as FCM does: to the running service, off the main thread. */
    private fun deliver(data: Map<String, String>) {
        // create() runs the service's onCreate, so the service is set up before any message
        // reaches it.
        val service = Robolectric.buildService(MessageService::class.java).create().get()
        // Only the data map is set; the tests read nothing else from the message.
        val message = RemoteMessage.Builder("1234@fcm.googleapis.com").setData(data).build()
        // join() holds the test thread until onMessageReceived returns, so whatever it hands to
        // the main looper is queued before the harness waits for the alert.
        thread { service.onMessageReceived(message) }.join()
    }

    /** The link as a VIEW intent, sent where the manifest's intent filters send it. */
    private fun resolved(link: String): Intent {
        // Adding BROWSABLE limits the match to filters that declare that category, as a link
        // tapped in a browser would be matched.
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(link)).addCategory(Intent.CATEGORY_BROWSABLE)
        // Flag 0 takes any matching activity; a link that matches none fails the test with the
        // link in the message.
        val target = app.packageManager.resolveActivity(intent, 0)?.activityInfo ?: throw AssertionError("$link reaches no activity")
        // Making the intent explicit makes launch start exactly the activity the manifest chose.
        return intent.setClassName(target.packageName, target.name)
    }

    /** Home follows a forwarded link with HomeControllerImpl.getPost; this returns the screen it starts, unopened. */
    private fun Harness.routeOf(link: String, waitMillis: Long = 0): Intent? {
        ((current as HomeActivity).controller as HomeControllerImpl).getPost(link)
        // With the default waitMillis of 0, the loop body runs once: one idle and one check.
        val deadline = System.currentTimeMillis() + waitMillis
        do {
            // Runs everything queued on the main looper, so results posted back from background
            // work are handled before the check.
            shadowOf(Looper.getMainLooper()).idle()
            // Robolectric removes the start it returns, so each call sees only starts made since
            // the last one, and the started screen is never created.
            shadowOf(current).nextStartedActivityForResult?.let { return it.intent }
            // For example, a waitMillis of 10_000 allows about 500 passes of 20 ms for background
            // work to post its start.
            Thread.sleep(20)
        } while (System.currentTimeMillis() < deadline)
        // Null means the link started no screen within the wait.
        return null
    }

    /**
     * For example, an intent for com.ralrera.ralrera.activities.VSUActivity gives VSUActivity; a
     * null intent or component gives null.
     */
    private fun Intent?.screen(): String? = this?.component?.className?.substringAfterLast('.')

    /**
     * Screens take their arguments in one Bundle under bundle_key; Bundle.get returns the stored
     * value as is, so an Int stays an Int for assertEquals.
     */
    private fun Intent?.arg(key: String): Any? = this?.getBundleExtra("bundle_key")?.get(key)

    // J25
    @Test
    fun aPushMessageIsShownOnHomeAndItsActionOpensItsLink() {
        val harness = Harness()
        // home logs in and waits for Home, so the message arrives while Home is the current
        // screen.
        harness.home("alex@example.com", "password1")
        // action_url is an app link, so accepting the alert routes inside the app to the
        // supplement list.
        deliver(mapOf("title" to "Protein sale", "body" to "Half price today", "action_text" to "Shop", "action_url" to "ralrera://supplements"))
        harness.waitForScreen<AlertPushNotification>()
        // texts lists the alert's visible strings in order: title, then body, then the action's
        // label.
        assertEquals(listOf("Protein sale", "Half price today", "Shop"), harness.texts())
        harness.click(R.id.alert_accept_button)
        harness.waitForScreen<SupplementListActivity>()
    }

    @Test
    fun aPushMessageReceivedDuringTheSurveyIsShownThere() {
        val harness = Harness()
        // For this user, logIn ends on SurveyActivity rather than Home, so the alert has to appear
        // over the survey.
        assertTrue(harness.logIn("jamie@example.com", "password2") is SurveyActivity)
        // Without action fields, the alert shows only title and body, as the next assertion
        // checks.
        deliver(mapOf("title" to "Almost there", "body" to "Finish your profile"))
        harness.waitForScreen<AlertPushNotification>()
        assertEquals(listOf("Almost there", "Finish your profile"), harness.texts())
    }

    @Test
    fun aTrayTapStartsAtSplashWhichLeavesThePushForHome() {
        val harness = Harness()
        harness.home("admin@example.com", "password3")
        // The tray hands the message's data to the launcher as extras, beside FCM's own keys.
        val tap = app.packageManager.getLaunchIntentForPackage(app.packageName)!!.putExtras(Bundle().apply {
            putString("google.message_id", "0:1"); putString("from", "1234")
            putString("title", "New articles"); putString("body", "Three new reads"); putString("action_url", "ralrera://vsu")
        })
        // Launching the tray intent makes splash the current screen while Home is still below it.
        harness.launch(tap)
        // Splash: Play Billing can't connect here, which it says before it goes on.
        harness.waitForScreen<InfoAlert>()
        // Dismissing the billing notice lets splash go on to the message.
        harness.click(R.id.alert_accept_button)
        harness.waitForScreen<AlertPushNotification>()
        assertEquals(listOf("New articles", "Three new reads"), harness.texts())
        // Closing rather than accepting leaves action_url unopened, so Home is what remains.
        harness.click(R.id.alert_close_button)
        harness.waitForScreen<HomeActivity>()
    }

    // J26
    @Test
    fun aDeepLinkOpensItsScreenForALoggedInUser() {
        val harness = Harness()
        harness.home("admin@example.com", "password3")
        // For a logged-in user, the manifest's target for this link ends at VSUActivity.
        harness.launch(resolved("ralrera://vsu"))
        harness.waitForScreen<VSUActivity>()
    }

    @Test
    fun withNoStoredUserALinkGoesToSplashAndWaitsThereUntilLogin() {
        val harness = Harness()
        // No one has logged in with this harness, so the link has to wait for login.
        harness.launch(resolved("ralrera://supplements"))
        harness.waitForScreen<InfoAlert>()
        assertEquals("Opening your link…", harness.toast())
        // The harness answers splash's opening alert and then logs in at onboarding; the link is
        // kept across both steps.
        harness.answerTheStart()
        harness.logInAtOnBoarding("admin@example.com", "password3")
        val home = harness.waitForScreen<HomeActivity>()
        // waitFor polls until Home's controller reports the Supplements tab as current.
        harness.waitFor("the Supplements tab") { home.controller.currentIndex == HomeControllerImpl.SUPPLEMENTS_INDEX }
    }

    @Test
    fun theForwarderSendsFormLinksToTheirFormBeforeLoginAndOtherLinksToSplash() {
        // Every kind that the forwarder and the deep-link service handle reaches the forwarder.
        for (link in listOf("ralrera://programs?ability=move", "ralrera://sp?ability=move", "ralrera://fle-sp", "ralrera://supplements?id=1",
                "ralrera://vsu?category=training", "ralrera://custom-plans", "ralrera://forms/weekly-check-in", "ralrera://vs-pdf-viewer?route=/a.pdf",
                "ralrera://aws-pdf-viewer?route=a.pdf", "https://app.example/forms/weekly-check-in", "https://app.example/custom-plans/12")) {
            // The link is the failure message, so a failure names the link that reached another
            // activity.
            assertEquals(link, IntentForwardingActivity::class.java.name, resolved(link).component!!.className)
        }
        // setup() takes the forwarder through create, start and resume, so it acts on the web
        // custom-plans link at once.
        val forwarder = Robolectric.buildActivity(IntentForwardingActivity::class.java, resolved("https://app.example/custom-plans/12")).setup()
        // A local function, so each call takes and removes the next recorded start.
        fun next() = shadowOf(forwarder.get()).nextStartedActivityForResult.intent
        // Before any login, the web custom-plans link goes to FormActivity with the path
        // /forms/weekly-check-in.
        next().let { assertEquals(FormActivity::class.java.name, it.component!!.className); assertEquals("/forms/weekly-check-in", it.arg("url_key")) }
        // It is single-task: a link that comes while it is up arrives through onNewIntent.
        forwarder.newIntent(resolved("ralrera://vsu"))
        // A non-form link goes to splash, which handles login before routing.
        assertEquals(SplashActivity::class.java.name, next().component!!.className)
        // An intent that is no link closes it.
        val plain = Robolectric.buildActivity(IntentForwardingActivity::class.java, Intent().setClassName(app, IntentForwardingActivity::class.java.name)).setup()
        // isFinishing shows that finish() was called during setup.
        assertTrue(plain.get().isFinishing)
    }

    @Test
    fun withNoStoredUserAFormLinkShowsItsFormWhichChecksAndTakesASubmission() {
        val harness = Harness()
        // No user is stored, yet a form link still opens its form.
        harness.launch(resolved("ralrera://forms/weekly-check-in"))
        harness.waitForScreen<FormActivity>()
        // takeIf gives null until three fields are built, so waitFor keeps polling until the form
        // has loaded.
        val fields = harness.waitFor("the form's fields") { harness.formFields().takeIf { it.size == 3 } }
        harness.click(R.id.form_submit_button)
        // Submitting with required fields empty only shows a toast.
        assertEquals("Please fill in every required field.", harness.toast())
        // formFields maps each field name to its view; its id is where the text is typed.
        harness.type((fields.getValue("weight") as View).id, "80")
        // Taps the option labelled High, which fills the remaining required field.
        harness.tap("High")
        harness.click(R.id.form_submit_button)
        harness.waitFor("the success toast") { harness.toast() == "Your answers were submitted." }
    }

    @Test
    fun eachLinkKindTakesAProgramOwnerToTheScreenTheCodeNames() {
        val harness = Harness()
        harness.home("alex@example.com", "password1")
        // Expected URLs are built from the current environment's baseUrl.
        val base = Env.current.baseUrl
        // routeOf returns the started intent without opening it, so Home stays current and each
        // link is checked in turn.
        harness.routeOf("ralrera://programs?ability=move").let { assertEquals(ProgramActivity::class.java.simpleName, it.screen()); assertEquals("move", it.arg("ability_key")) }
        // This ability routes to CustomPlanActivity with a form URL, baseUrl plus
        // /forms/custom-diet-plan.
        harness.routeOf("ralrera://programs?ability=custom-diet-plan").let {
            assertEquals(CustomPlanActivity::class.java.simpleName, it.screen()); assertEquals("$base/forms/custom-diet-plan", it.arg("url_key"))
        }
        // This ability opens its member page in the in-app browser, baseUrl plus
        // /member/ripped-in-90-days.
        harness.routeOf("ralrera://programs?ability=ripped-in-90-days").let {
            assertEquals(InternalBrowserActivity::class.java.simpleName, it.screen()); assertEquals("$base/member/ripped-in-90-days", it.arg("url_key"))
        }
        // Not owned: its sales page; an owned sales page: the program.
        assertEquals(VSUSalesActivity::class.java.simpleName, harness.routeOf("ralrera://programs?ability=vsu").screen())
        assertEquals(ProgramActivity::class.java.simpleName, harness.routeOf("ralrera://sp?ability=move").screen())
        // A vsu post link for this user also goes to the sales page.
        assertEquals(VSUSalesActivity::class.java.simpleName, harness.routeOf("ralrera://vsu?post_id=1").screen())
        // The id query is passed on as the Int 1, not the string "1".
        harness.routeOf("ralrera://supplements?id=1").let { assertEquals(SupplementDetailActivity::class.java.simpleName, it.screen()); assertEquals(1, it.arg("supplement_id_key")) }
        assertEquals(SupplementListActivity::class.java.simpleName, harness.routeOf("ralrera://supplements").screen())
        // The bare custom-plans link carries the relative form path, not a full URL.
        harness.routeOf("ralrera://custom-plans").let { assertEquals(CustomPlanActivity::class.java.simpleName, it.screen()); assertEquals("/forms/weekly-check-in", it.arg("url_key")) }
        // The route is appended to baseUrl: /files/guide.pdf becomes baseUrl plus
        // /files/guide.pdf.
        harness.routeOf("ralrera://vs-pdf-viewer?route=/files/guide.pdf").let {
            assertEquals(InternalBrowserActivity::class.java.simpleName, it.screen()); assertEquals("$base/files/guide.pdf", it.arg("url_key"))
        }
        // A route that leaves the base URL opens nothing.
        assertNull(harness.routeOf("ralrera://vs-pdf-viewer?route=@elsewhere.example/guide.pdf"))
        // The aws-pdf-viewer route is prefixed with a fixed storage host rather than baseUrl.
        harness.routeOf("ralrera://aws-pdf-viewer?route=plans/week-1.pdf").let {
            assertEquals(InternalBrowserActivity::class.java.simpleName, it.screen()); assertEquals("https://ralrera.s3.amazonaws.com/plans/week-1.pdf", it.arg("url_key"))
        }
    }

    @Test
    fun vsuLinksOpenItsArticlesForAMemberAndASalesLinkOpensTheProgramsSalesPage() {
        val harness = Harness()
        harness.home("admin@example.com", "password3")
        // This user has VSU, so the bare vsu link opens VSUActivity instead of its sales page.
        assertEquals(VSUActivity::class.java.simpleName, harness.routeOf("ralrera://vsu").screen())
        // These routes get up to 10 seconds, polling every 20 ms, for the start to appear.
        harness.routeOf("ralrera://vsu?category=training", 10_000).let {
            assertEquals(ArticleListActivity::class.java.simpleName, it.screen()); assertEquals("training", it.arg("category_key"))
        }
        harness.routeOf("ralrera://vsu?post_id=1", 10_000).let {
            // The article goes as a PostIndex whose mId is the post_id from the link.
            assertEquals(ArticleDetailActivity::class.java.simpleName, it.screen()); assertEquals(1, (it.arg("post_index_key") as PostIndex).mId)
        }
        harness.routeOf("ralrera://sp?ability=toned-in-90-days").let {
            assertEquals(SalesPageActivity::class.java.simpleName, it.screen())
            // The sales page gets the whole PurchasableProgram, whose program ability is the
            // link's ability.
            assertEquals("toned-in-90-days", (it.arg("fragment_data_key") as PurchasableProgram).program.ability)
        }
    }

    // J27
    @Test
    fun theTrainerMessagesArePostedAsAGroupOnTheAppsChannel() {
        // Robolectric's NotificationManager keeps posted notifications for activeNotifications to
        // read.
        val manager = app.getSystemService(NotificationManager::class.java)
        // In the order posted: each post takes the next id.
        fun posted() = manager.activeNotifications.sortedBy { it.id }.map { it.notification }
        // create() runs onCreate only; the method below is invoked by hand for a single pass.
        val service = Robolectric.buildService(TrainerMessageService::class.java).create().get()
        // The service runs this every 30 seconds once started.
        TrainerMessageService::class.java.getDeclaredMethod("notificationApiCall").apply { isAccessible = true }.invoke(service)
        // The pass creates the channel it posts on; the test looks it up by its id.
        val channel = manager.getNotificationChannel("com.ralrera.ralrera.notifications")
        assertEquals(listOf("V Shred Products", "Fast acting supplements!", NotificationManager.IMPORTANCE_HIGH),
            listOf(channel.name, channel.description, channel.importance))
        val posted = posted()
        // Three messages and a closing summary, in the order they were posted.
        assertEquals(listOf("Hi Sam", "You wanna lift, bro", "All your base are belong to us", "You have 3 new messages"),
            posted.map { it.extras.getCharSequence(Notification.EXTRA_TEXT).toString() })
        // Every post shares one group key and the channel above, so the system can bundle them.
        assertTrue(posted.all { it.group == "ralrera_group_notification_key" && it.channelId == channel.id })
        // Only the fourth, last post carries FLAG_GROUP_SUMMARY.
        assertEquals(listOf(false, false, false, true), posted.map { it.flags and Notification.FLAG_GROUP_SUMMARY != 0 })
        // A screen's direct-reply confirmation is one more notification, under a new id.
        val screen: VSActivity<*> = Robolectric.buildActivity(SplashActivity::class.java).get()
        screen.sendDirectReplyConfirmation("Coach", "Reply sent")
        // 5 is the four earlier posts plus the confirmation, so the confirmation replaced none of
        // them.
        assertEquals(5, posted().size)
        // Sorted by id, the newest post is last.
        assertEquals("Reply sent", posted().last().extras.getCharSequence(Notification.EXTRA_TEXT).toString())
    }
}
