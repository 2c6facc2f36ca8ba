package com.ralrera.ralrera

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.core.view.children
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.RecyclerView
import com.ralrera.ralrera.activities.HomeActivity
import com.ralrera.ralrera.activities.LoginActivity
import com.ralrera.ralrera.activities.OnBoardingActivity
import com.ralrera.ralrera.activities.SurveyActivity
import com.ralrera.ralrera.library.alerts.ActionCancelAlert
import com.ralrera.ralrera.library.alerts.FillQuestionnaireAlert
import com.ralrera.ralrera.library.alerts.InfoAlert
import com.ralrera.ralrera.app.VSApp
import com.ralrera.ralrera.library.alerts.VSAlert
import com.ralrera.ralrera.library.modals.VSModalAlert
import com.ralrera.ralrera.models.interfaces.FormElement
import com.ralrera.stubs.server.JvmHost
import com.ralrera.stubs.server.ReplacementServer
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowPausedAsyncTask
import org.robolectric.shadows.ShadowToast
import java.time.Duration
import java.util.concurrent.Executors
import java.util.logging.Level
import java.util.logging.Logger

/**
 * Runs the app as its host does, under Robolectric, against a fresh replacement server of stubs/: it starts the
 * activities that the app starts, finishes those that finish, and hands results back to the activity that asked.
 */
class Harness {
    val app: VSApp = RuntimeEnvironment.getApplication() as VSApp
    /** The task's activities, bottom first, each with the request code it was started for (-1: no result). */
    private val stack = mutableListOf<Pair<ActivityController<out Activity>, Int>>()

    init {
        quiet.level = Level.WARNING
        // Each test is a new run of the app: what its process would start without doesn't carry over.
        LocalBroadcastManager::class.java.getDeclaredField("mInstance").apply { isAccessible = true }.set(null, null)
        VSApp.shownDialogs.clear()
        // AsyncTasks run one at a time, as on Android, on this run's own thread: a task that an earlier test left
        // queued must not hold this one back.
        ShadowPausedAsyncTask.overrideExecutor(Executors.newSingleThreadExecutor())
        // As on a device, the app is installed, here by hand (no installing store).
        shadowOf(app.packageManager).setInstallSourceInfo(app.packageName, null, null)
        System.setProperty("ralrera.api.url", ReplacementServer.start(0))
        JvmHost.allowPatch()
        // The setting that points the app at the server (README), read when the app builds its services.
        app.getSharedPreferences("Shared", Context.MODE_PRIVATE).edit().putString("Environment", "local").commit()
        app.initialize()
    }

    companion object {
        /** The app logs its HTTP traffic outside production; the tests keep it out of their output. */
        private val quiet = Logger.getLogger("okhttp3.OkHttpClient")
    }

    /** What the app handed the device's other apps (browser, mail, share sheet, gallery, store), in order. */
    val outside = mutableListOf<Intent>()
    /** How those other apps answer a request for a result: null, with none. */
    var otherApps: (Intent) -> Intent? = { null }

    /** The activity on top. */
    val current: Activity get() = stack.last().first.get()

    /** Starts the manifest's launcher, as the host does, and lets the app run. */
    fun launch(intent: Intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!): Activity {
        start(intent, -1)
        settle()
        return current
    }

    /** Lets the main looper and the app's background work run until the app is quiet, following its navigation (up
     *  to the end of its task, where its last screen finishes). */
    fun settle(quietMillis: Long = 400) {
        var quietSince = System.currentTimeMillis()
        val deadline = quietSince + 20_000
        while (System.currentTimeMillis() < deadline) {
            val looper = shadowOf(Looper.getMainLooper())
            val busy = !looper.isIdle || follow()
            // The app's clock moves on with the run, so animations and delayed work take place; a frame is drawn,
            // as the host's renderer does, which moves view animations on.
            looper.idleFor(Duration.ofMillis(50))
            stack.lastOrNull()?.first?.get()?.window?.decorView?.let { it.draw(frame(it)) }
            if (busy) quietSince = System.currentTimeMillis()
            else if (System.currentTimeMillis() - quietSince > quietMillis) break
            Thread.sleep(10)
        }
    }

    /** Settles until the condition holds, or fails. */
    fun <T> waitFor(what: String, condition: () -> T?): T {
        val deadline = System.currentTimeMillis() + 20_000
        while (System.currentTimeMillis() < deadline) {
            settle(50)
            condition()?.takeIf { it != false }?.let { return it }
        }
        throw AssertionError("timed out waiting for $what; on ${stack.map { it.first.get().javaClass.simpleName }}: ${texts()}")
    }

    inline fun <reified A : Activity> waitForScreen(): A = waitFor(A::class.java.simpleName) { current as? A }

    /** Starts the app and answers what it says before OnBoarding here: Play Billing can't connect, and the device
     *  check warns (this build is unsigned and installed by hand). */
    fun startAtOnBoarding(): OnBoardingActivity {
        launch()
        return answerTheStart()
    }

    /** Back at the start: Play Billing's alert, then OnBoarding and its device warning, answered. */
    fun answerTheStart(): OnBoardingActivity {
        waitForScreen<InfoAlert>()
        click(R.id.alert_accept_button)
        waitForScreen<ActionCancelAlert>()
        click(R.id.alert_accept_button)
        return waitForScreen()
    }

    /** Logs in through the app's screens; the app then goes to Home, or to the survey for an incomplete profile. */
    fun logIn(email: String, password: String): Activity {
        startAtOnBoarding()
        return logInAtOnBoarding(email, password)
    }

    /** From OnBoarding, logs in through the login screen; the app then goes to Home, or to the survey. */
    fun logInAtOnBoarding(email: String, password: String): Activity {
        click(R.id.on_boarding_log_in_button)
        waitForScreen<LoginActivity>()
        type(R.id.login_email_validate_text_layout, email)
        type(R.id.login_password_validate_text_layout, password)
        click(R.id.login_log_in_button)
        return waitFor("Home or the survey") { stack.first().first.get().takeIf { it is HomeActivity || it is SurveyActivity } }
    }

    /** Logs in to Home; My Stuff asks an owner of a custom plan (alex) to fill out its questionnaire: "later". */
    fun home(email: String = "alex@example.com", password: String = "password1"): HomeActivity {
        logIn(email, password)
        settle()
        if (current is FillQuestionnaireAlert) click(R.id.close_dialog_image_view)
        return waitForScreen()
    }

    fun back() {
        current.onBackPressed()
        settle()
    }

    /** Taps the shown text where it takes taps, on itself or on the row that holds it, scrolling the screen's lists
     *  to it, and lets the app go on. */
    fun tap(text: String) {
        press(text)
        settle()
    }

    /** Taps the shown text without letting the app go on. */
    fun press(text: String) = press(reveal(text))

    /** Taps the view, or the nearest parent that takes its taps (a listener's, else a clickable one's such as a
     *  tab's), without letting the app go on. */
    fun press(shown: View) {
        val chain = generateSequence(shown) { it.parent as? View }
        (chain.firstOrNull { it.hasOnClickListeners() } ?: chain.first { it.isClickable }).performClick()
    }

    /** The view showing the text, scrolling the screen's lists until it shows. */
    fun reveal(text: String): View = waitFor(text) {
        fun lists(v: View): List<RecyclerView> = listOfNotNull(v as? RecyclerView) +
            ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { lists(g.getChildAt(it)) } } ?: emptyList())
        shown(current.window.decorView, text) ?: lists(current.window.decorView).filter { it.isShown }.firstNotNullOfOrNull { list ->
            (0 until list.adapter!!.itemCount).firstNotNullOfOrNull { i ->
                list.scrollToPosition(i)
                shadowOf(Looper.getMainLooper()).idle()
                shown(current.window.decorView, text)
            }
        }
    }

    private fun shown(root: View, text: String): View? = when {
        !root.isShown -> null
        root is TextView && root.text.toString() == text -> root
        root is ViewGroup -> (0 until root.childCount).firstNotNullOfOrNull { shown(root.getChildAt(it), text) }
        else -> null
    }

    /** The text of the app's latest toast (its own layout). */
    fun toast(): String? = ShadowToast.getLatestToast()?.view?.findViewById<TextView>(R.id.custom_toast_text_view)?.text?.toString()

    /** Types into the field: a form control's own text field where the id is the control's. */
    fun type(id: Int, text: String) {
        field(current.findViewById(id))!!.setText(text)
        settle()
    }

    private fun field(view: View): EditText? = view as? EditText
        ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { field(group.getChildAt(it)) } }

    /** Taps the view: where a composite control hands its clicks to an inner view, that is where the tap lands. */
    fun click(id: Int) {
        tapped(current.findViewById(id))!!.performClick()
        settle()
    }

    private fun tapped(view: View): View? = if (view.hasOnClickListeners() || view !is ViewGroup) view
        else (0 until view.childCount).firstNotNullOfOrNull { tapped(view.getChildAt(it))?.takeIf { it.hasOnClickListeners() } }

    /** The form screen's fields by name. */
    fun formFields(): Map<String, FormElement> =
        current.findViewById<ViewGroup>(R.id.form_linear_layout).children.filterIsInstance<FormElement>().associateBy { it.name }

    /** Every visible text on the current screen, top to bottom. */
    fun texts(root: View = current.window.decorView): List<String> = when {
        !root.isShown -> emptyList()
        root is TextView -> listOf(root.text.toString()).filter { it.isNotBlank() }
        root is ViewGroup -> (0 until root.childCount).flatMap { texts(root.getChildAt(it)) }
        else -> emptyList()
    }

    private fun start(intent: Intent, requestCode: Int) {
        if (intent.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0) {
            stack.reversed().forEach { it.first.pause().stop().destroy() }
            stack.clear()
        } else if (stack.isNotEmpty()) {
            val below = stack.last().first
            below.pause()
            if (!isOverlay(intent)) below.stop()
        }
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(intent.component!!.className) as Class<Activity>
        stack.add(Robolectric.buildActivity(cls, intent).setup() to requestCode)
    }

    /** Starts what the app started and closes what it finished; true when something changed. */
    private fun follow(): Boolean {
        val top = stack.lastOrNull()?.first?.get()
        top?.let { shadowOf(it).nextStartedActivityForResult }?.let {
            if (it.intent.component != null) start(it.intent, it.requestCode)
            else {
                outside += it.intent
                if (it.requestCode >= 0) otherApps(it.intent)?.let { data -> shadowOf(top).receiveResult(it.intent, Activity.RESULT_OK, data) }
            }
            return true
        }
        val finished = stack.lastOrNull { it.first.get().isFinishing } ?: return false
        val index = stack.indexOf(finished)
        val activity = finished.first.get()
        finished.first.pause().stop().destroy()
        stack.removeAt(index)
        if (index == stack.size && stack.isNotEmpty()) {
            val caller = stack.last().first
            if (!isOverlay(activity.intent)) caller.restart()
            if (finished.second >= 0) {
                val shadow = shadowOf(activity)
                shadowOf(caller.get()).receiveResult(activity.intent, shadow.resultCode, shadow.resultIntent)
            }
            caller.resume()
        }
        return true
    }

    private var canvas: Canvas? = null

    private fun frame(view: View): Canvas = canvas?.takeIf { it.width == view.width && it.height == view.height }
        ?: Canvas(Bitmap.createBitmap(maxOf(view.width, 1), maxOf(view.height, 1), Bitmap.Config.ARGB_8888)).also { canvas = it }

    private fun isOverlay(intent: Intent): Boolean {
        val cls = Class.forName(intent.component!!.className)
        return VSAlert::class.java.isAssignableFrom(cls) || VSModalAlert::class.java.isAssignableFrom(cls)
    }
}
