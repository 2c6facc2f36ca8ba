/*
 * Drives Home and the screens it leads to through the Harness as a seeded, logged-in user: each
 * test starts a fresh Harness, taps shown texts or ids, and checks the screens, the state read
 * back through SharedPreferencesStorage and the intents handed to other apps. Extensions at the
 * end add what the Harness lacks: tapping a found view, typing into a list row's field, a left
 * swipe, reading the macros, and two ways to catch a started activity. opened keeps the activity
 * from starting so its intent can be read; parcelled starts it with a Parcel-made copy of its
 * intent. logsIn asks the replacement server directly over HTTP.
 */
package com.ralrera.ralrera

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.os.Parcel
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.DatePicker
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.ralrera.ralrera.activities.CustomPlanActivity
import com.ralrera.ralrera.activities.GalleryCollectionActivity
import com.ralrera.ralrera.activities.HomeActivity
import com.ralrera.ralrera.activities.InternalBrowserActivity
import com.ralrera.ralrera.activities.NotificationCenterActivity
import com.ralrera.ralrera.activities.OrderDetailActivity
import com.ralrera.ralrera.activities.PhotoGalleryActivity
import com.ralrera.ralrera.activities.ProgramActivity
import com.ralrera.ralrera.activities.RecentOrdersActivity
import com.ralrera.ralrera.activities.SettingsActivity
import com.ralrera.ralrera.activities.SupplementDetailActivity
import com.ralrera.ralrera.activities.SupplementListActivity
import com.ralrera.ralrera.activities.VSUActivity
import com.ralrera.ralrera.activities.VSUSalesActivity
import com.ralrera.ralrera.extentions.getMobileBanners
import com.ralrera.ralrera.constants.WorkoutLocation
import com.ralrera.ralrera.extentions.getMobileSalesPages
import com.ralrera.ralrera.extentions.getProgramStates
import com.ralrera.ralrera.extentions.getUser
import com.ralrera.ralrera.extentions.getUserInAppNotification
import com.ralrera.ralrera.extentions.setInAppNotification
import com.ralrera.ralrera.extentions.setMobileSalesPages
import com.ralrera.ralrera.extentions.setProgramStates
import com.ralrera.ralrera.fragments.AccountFragment
import com.ralrera.ralrera.fragments.MacrosFragment
import com.ralrera.ralrera.fragments.MyStuffFragment
import com.ralrera.ralrera.fragments.ProgramsFragment
import com.ralrera.ralrera.fragments.SupplementListFragment
import com.ralrera.ralrera.library.alerts.ActionCancelAlert
import com.ralrera.ralrera.library.alerts.FillQuestionnaireAlert
import com.ralrera.ralrera.library.alerts.pushNotifications.AlertPushNotification
import com.ralrera.ralrera.library.modals.optionSelect.OptionSelectModal
import com.ralrera.ralrera.models.InAppNotification
import com.ralrera.ralrera.models.ProgramStates
import com.ralrera.ralrera.storage.clients.SharedPreferencesStorage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import java.awt.image.BufferedImage
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration
import javax.imageio.ImageIO

/** Jobs J8-J15: Home and what it leads to, each reached as a user does, logged in as a seeded user. */
@RunWith(AppTestRunner::class)
class HomeJobsTest {
    /**
     * A getter, so each read builds a new storage object and sees what the app has saved by that
     * moment.
     */
    private val storage get() = SharedPreferencesStorage()

    @Test
    fun homeSwitchesTabsClosesABannerAndLeadsToNotificationsShareHelpAndAStoredPush() {
        // A new Harness per test resets broadcasts, dialogs and the server, so no test sees
        // another's state.
        val h = Harness()
        val home = h.home()
        // The Programs tab shows its banner, which closes for good.
        h.click(R.id.home_menu_programs)
        assertTrue("Try Move" in h.texts())
        h.click(R.id.banner_close)
        assertFalse("Try Move" in h.texts())
        // After closing, only the other banner is left in storage, so the closed one stays closed.
        assertEquals(listOf("Protein sale"), storage.getMobileBanners().map { it.title })
        // Each item shows the tab of its own index (the router selects tabs by index, as menu positions).
        val tabs = listOf(R.id.home_menu_my_stuff to MyStuffFragment::class.java, R.id.home_menu_programs to ProgramsFragment::class.java,
            R.id.home_menu_supplements to SupplementListFragment::class.java, R.id.home_menu_macros to MacrosFragment::class.java,
            R.id.home_menu_account to AccountFragment::class.java)
        val menu = home.findViewById<BottomNavigationView>(R.id.bottom_navigation_view).menu
        // The menu's order must match the list above, since tabs are selected by index.
        assertEquals(tabs.map { it.first }, (0 until menu.size()).map { menu.getItem(it).itemId })
        // Reversed, so the loop ends on My Stuff, whose bell is checked next.
        for ((item, tab) in tabs.reversed()) {
            h.click(item)
            // Exactly one visible fragment with a view must remain, and it must be the tab's own
            // class.
            assertEquals(listOf(tab), home.supportFragmentManager.fragments.filter { it.isVisible && it.view != null }.map { it.javaClass })
            // The action bar title follows the selected item's title.
            assertEquals(menu.findItem(item).title, home.supportActionBar!!.title)
        }
        // On My Stuff, the bell marks the unread notification and opens the notification center.
        assertEquals(View.VISIBLE, home.findViewById<View>(R.id.notification_badge_text).visibility)
        h.click(R.id.notification_badge)
        h.waitForScreen<NotificationCenterActivity>()
        h.back()
        h.click(R.id.button_share)
        // single: the share is the first and only thing handed outside so far.
        val share = h.outside.single()
        assertEquals(Intent.ACTION_CHOOSER, share.action)
        // The chooser wraps the real send intent, so the shared text is read from the inner
        // intent.
        assertEquals("http://onelink.to/example", share.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT))
        // A push stored meanwhile shows as its alert when Home comes back; its action opens the browser.
        storage.setInAppNotification(InAppNotification(mShowModal = true, mTitle = "Hello", mBody = "A new program", mActionText = "See it",
            mActionUrl = "https://example.com/new"))
        // The push was stored before leaving Home, so its alert can only appear when Home resumes
        // after the browser closes.
        h.click(R.id.need_help_button)
        assertTrue(h.waitForScreen<InternalBrowserActivity>().intent.bundle.getString("url_key")!!.endsWith("/help?ref=home"))
        h.back()
        h.waitForScreen<AlertPushNotification>()
        // The alert shows just the title, body and action text, in that order.
        assertEquals(listOf("Hello", "A new program", "See it"), h.texts())
        h.click(R.id.alert_accept_button)
        // The share took index 0, so the browser for the push's action is the second outside
        // intent.
        assertEquals(Uri.parse("https://example.com/new"), h.waitFor("the browser") { h.outside.getOrNull(1) }.data)
    }

    @Test
    fun myStuffAsksForTheQuestionnaireOnceAndOpensEachOwnedProgramByItsKind() {
        val h = Harness()
        // logIn rather than home(), since home() would dismiss the questionnaire alert checked
        // here.
        h.logIn("alex@example.com", "password1")
        h.waitForScreen<FillQuestionnaireAlert>()
        assertTrue("Fill out questionnaire" in h.texts())
        h.click(R.id.close_dialog_image_view)
        h.waitForScreen<HomeActivity>()
        // Leaving My Stuff and coming back must not ask again: Home has to stay on top.
        h.click(R.id.home_menu_programs)
        h.click(R.id.home_menu_my_stuff)
        assertTrue(h.current is HomeActivity)
        val base = System.getProperty("ralrera.api.url")
        // opened reads the intent without starting the activity, so Home stays on top for the next
        // press.
        val move = h.opened { h.press("Move") }
        assertEquals(ProgramActivity::class.java.name, move.component!!.className)
        assertEquals("move", move.bundle.getString("ability_key"))
        val plan = h.opened { h.press("Custom Diet Plan") }
        assertEquals(CustomPlanActivity::class.java.name, plan.component!!.className)
        // The form URL is built on the server base that the Harness set as a system property.
        assertEquals("$base/forms/custom-diet-plan", plan.bundle.getString("url_key"))
        val other = h.opened { h.press("Ripped in 90 Days") }
        assertEquals(InternalBrowserActivity::class.java.name, other.component!!.className)
        assertEquals("$base/member/ripped-in-90-days", other.bundle.getString("url_key"))
        // Those three, of the five programs.
        assertEquals(3, h.current.findViewById<RecyclerView>(R.id.my_stuff_user_programs_recycler_view).adapter!!.itemCount)
    }

    @Test
    fun aMemberWithoutOrdersOpensHerVsuAndBrowsesSupplementsForHerGenderFromAccount() {
        val h = Harness()
        h.home("admin@example.com", "password3")
        // A member with no orders still reaches her university screen from My Stuff.
        assertEquals(VSUActivity::class.java.name, h.opened { h.press("V Shred University") }.component!!.className)
        h.click(R.id.home_menu_account)
        h.tap("Browse supplements")
        h.waitForScreen<SupplementListActivity>()
        // The filter keeps the three known names in screen order, so both presence and order are
        // checked; Fat Burner must be absent for her gender.
        assertEquals(listOf("Whey Protein", "Collagen"), h.texts().filter { it in listOf("Whey Protein", "Collagen", "Fat Burner") })
    }

    @Test
    fun programsOpenAnOwnedProgramOrAnUnownedOnesSalesPageWhoseResultRefreshesTheTab() {
        val h = Harness()
        val home = h.home()
        h.click(R.id.home_menu_programs)
        // Owned: Home goes to My Stuff, which opens it.
        val owned = h.opened { h.press("Ripped in 90 Days") }
        assertEquals(InternalBrowserActivity::class.java.name, owned.component!!.className)
        assertEquals(R.id.home_menu_my_stuff, home.findViewById<BottomNavigationView>(R.id.bottom_navigation_view).selectedItemId)
        h.click(R.id.home_menu_programs)
        h.tap("V Shred University")
        h.waitForScreen<VSUSalesActivity>()
        // Clearing the stored sales pages before going back means only a fresh fetch, triggered by
        // the sales page's result, can refill them.
        storage.setMobileSalesPages(null)
        h.back()
        // waitFor treats false as not yet, so this polls until the refetch has stored pages.
        h.waitFor("the sales pages fetched again") { storage.getMobileSalesPages().isNotEmpty() }
        assertTrue("V Shred University" in h.texts())
    }

    @Test
    fun supplementsListTheUsersGenderFilterByCategoryAndOpenTheirDetail() {
        val h = Harness()
        h.home()
        h.click(R.id.home_menu_supplements)
        // This user's gender lists whey and fat burner, but not collagen.
        assertEquals(listOf("Whey Protein", "Fat Burner"), h.texts().filter { it in listOf("Whey Protein", "Collagen", "Fat Burner") })
        // parcelled, so the modal gets a copy of its intent as the host would hand it, not the
        // fragment's own objects.
        h.parcelled { h.current.findViewById<View>(R.id.supplement_list_filter_button_view).performClick() }
        h.waitForScreen<OptionSelectModal>()
        h.tap("Weight Loss")
        h.click(R.id.options_select_modal_apply_button)
        // The list reloads as Home comes back; the filter stays.
        h.settle()
        assertFalse("Whey Protein" in h.texts())
        val detail = h.opened { h.press("Fat Burner") }
        assertEquals(SupplementDetailActivity::class.java.name, detail.component!!.className)
        // The detail screen is keyed by the supplement's id in the bundle.
        assertEquals(3, detail.bundle.getInt("supplement_id_key"))
    }

    @Test
    fun macrosFollowTheProfileAndItsEdits() {
        val h = Harness()
        h.home()
        h.click(R.id.home_menu_macros)
        // Calories, carbs, protein and fat, in the order that macros() returns them, from the
        // seeded profile.
        assertEquals(listOf("2328", "44g", "251g", "127g"), h.macros())
        // The high carb cycle raises carbs from 44g to 308g and calories from 2328 to 2669, while
        // protein and fat fall; the choice is saved in the user's meta.
        h.tap("High")
        h.waitFor("the high-carb macros") { h.macros() == listOf("2669", "308g", "179g", "79g") }
        assertEquals("high", storage.getUser()!!.meta.carbCycle)
        // The activity picker is an alert started through an intent, so it is parcelled too;
        // option two is very active.
        h.parcelled { h.press("Activity") }
        h.click(R.id.alert_option_two)
        h.click(R.id.alert_accept_button)
        h.waitFor("the very active macros") { h.macros() == listOf("2831", "308g", "199g", "88g") }
        assertTrue("Very active" in h.texts())
        assertEquals("very", storage.getUser()!!.meta.activity)
    }

    @Test
    fun accountUploadsAPictureFromTheGallerySetsItAsAvatarShowsItAndDeletesIt() {
        val h = Harness()
        h.home()
        // The gallery answers only a pick request, with a blank JPEG in the cache dir; other
        // requests get null and so no result.
        h.otherApps = { request -> Intent().setData(Uri.fromFile(h.picture("picked.jpg"))).takeIf { request.action == Intent.ACTION_PICK } }
        h.click(R.id.home_menu_account)
        h.click(R.id.gallery_component_upload_button)
        h.tap("Gallery")
        h.waitFor("the uploaded picture") { "No photos yet." !in h.texts() }
        // The thumbnail has no text, so it is tapped as a view.
        h.tap(h.current.findViewById(R.id.gallery_adapter_image_view))
        h.waitForScreen<PhotoGalleryActivity>()
        h.back()
        h.click(R.id.gallery_more_button_image_view)
        h.tap("Set as profile picture")
        // singleOrNull yields null while there are no avatars or several, so the wait ends only
        // once exactly one image is tagged as the avatar.
        val avatar = h.waitFor("the avatar") { storage.getUser()!!.images.singleOrNull { it.tag == "avatar" } }
        // The uploaded image is served from the replacement server under /images/.
        assertTrue(avatar.url.startsWith(System.getProperty("ralrera.api.url") + "/images/"))
        h.click(R.id.gallery_more_button_image_view)
        h.tap("Delete")
        h.waitForScreen<ActionCancelAlert>()
        h.click(R.id.alert_accept_button)
        h.waitFor("no picture") { "No photos yet." in h.texts() }
        // Deleting the only picture also clears the avatar: no images remain on the user.
        assertEquals(emptyList<Any>(), storage.getUser()!!.images)
    }

    @Test
    fun accountOpensOrdersAndTheirDetailTheGalleryAndSettingsAndMailsOrderHelp() {
        val h = Harness()
        h.home()
        h.click(R.id.home_menu_account)
        h.click(R.id.component_recent_orders_arrow_button)
        h.waitForScreen<RecentOrdersActivity>()
        h.tap("March 01, 2024")
        h.waitForScreen<OrderDetailActivity>()
        assertTrue("Order #ord_1001" in h.texts())
        assertTrue("Whey Protein - 1 Tub x 1" in h.texts())
        h.back()
        // Two backs: first off the order's detail, then off the list of orders.
        h.back()
        h.tap("Help")
        h.waitForScreen<ActionCancelAlert>()
        h.click(R.id.alert_accept_button)
        // The help mail is the only outside intent in this test, so singleOrNull waits for it.
        val mail = h.waitFor("the email") { h.outside.singleOrNull() }
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        assertEquals(listOf("support@app.example"), mail.getStringArrayExtra(Intent.EXTRA_EMAIL)!!.toList())
        assertEquals("Help with order ord_1001", mail.getStringExtra(Intent.EXTRA_SUBJECT))
        h.click(R.id.gallery_component_arrow_button)
        h.waitForScreen<GalleryCollectionActivity>()
        h.back()
        h.click(R.id.account_settings_button)
        h.waitForScreen<SettingsActivity>()
        // reveal times out with an AssertionError if the entry can't be found, even after
        // scrolling the lists.
        h.reveal("Restore purchases")
    }

    @Test
    fun settingsSaveNameEmailBirthdayPasswordAndUnitsThroughTheServer() {
        val h = Harness()
        h.home()
        h.click(R.id.home_menu_account)
        h.click(R.id.your_info_arrow_button)
        h.parcelled { h.press("Birthday") }
        // DatePicker months start at 0, so this is January 15, 1990, as checked below.
        h.current.findViewById<DatePicker>(R.id.alert_date_picker_view).updateDate(1990, 0, 15)
        h.click(R.id.alert_accept_button)
        h.typeInRow("Name", "Alex M")
        h.typeInRow("Email", "alexm@example.com")
        h.typeInRow("Confirm new password", "password1")
        h.click(R.id.settings_save_button)
        h.waitForScreen<HomeActivity>()
        // Home shows the saved name, email and birthday once settings closes.
        assertTrue(h.texts().containsAll(listOf("Alex M", "alexm@example.com", "January 15, 1990")))
        h.click(R.id.your_info_arrow_button)
        h.tap("Reset password")
        h.waitFor("the password screen") { "New password" in h.texts() }
        h.typeInRow("New password", "password9")
        h.typeInRow("Confirm new password", "password9")
        h.click(R.id.settings_save_button)
        h.waitFor("the saved password") { "New password" !in h.texts() }
        // Logging in with the new email and password proves that both changes reached the server.
        assertTrue(logsIn("alexm@example.com", "password9"))
        h.back()
        h.click(R.id.account_settings_button)
        // Option zero of the height unit picker is stored as "in".
        h.parcelled { h.press("Height unit") }
        h.click(R.id.alert_option_zero)
        h.click(R.id.alert_accept_button)
        h.click(R.id.settings_save_button)
        h.waitForScreen<HomeActivity>()
        assertEquals("in", storage.getUser()!!.meta.heightUnit)
    }

    @Test
    fun settingsClearProgressRestoreUnpaidAndDeleteTheAccount() {
        val h = Harness()
        h.home()
        h.click(R.id.home_menu_account)
        // Stored after Home has loaded, so the clear below has a program state to remove.
        storage.setProgramStates(ProgramStates().apply { map["ripped-in-90-days"] = WorkoutLocation.HOME })
        h.click(R.id.account_settings_button)
        h.waitForScreen<SettingsActivity>()
        h.tap("Clear program progress")
        h.waitForScreen<ActionCancelAlert>()
        h.click(R.id.alert_accept_button)
        h.waitForScreen<SettingsActivity>()
        assertTrue(storage.getProgramStates().map.isEmpty())
        h.tap("Restore purchases")
        // Restore fails with its error toast, since Play Billing can't connect under the Harness.
        assertEquals(h.app.getString(R.string.restore_purchase_error_toast),
            h.toast())
        h.tap("Delete account")
        h.waitForScreen<ActionCancelAlert>()
        h.click(R.id.alert_accept_button)
        // Logged out, the app starts again and says, as at its first start, what it says before OnBoarding.
        h.answerTheStart()
        // After deletion, the server refuses the old credentials.
        assertFalse(logsIn("alex@example.com", "password1"))
    }

    @Test
    fun notificationCenterMarksATappedMessageViewedFollowsItsLinkAndDeletesOnSwipeLeft() {
        val h = Harness()
        h.home()
        h.click(R.id.notification_badge)
        h.waitForScreen<NotificationCenterActivity>()
        h.swipeLeft("Welcome")
        // Once the swipe deletes the welcome message, only the message with id 1 is left.
        h.waitFor("the deleted message") { storage.getUserInAppNotification().map { it.id } == listOf(1) }
        assertFalse("Welcome" in h.texts())
        val link = h.opened { h.press("New workout") }
        assertEquals(ProgramActivity::class.java.name, link.component!!.className)
        // Tapping a message stamps its viewedAt before its link opens.
        assertFalse(storage.getUserInAppNotification().single().viewedAt.isNullOrBlank())
        h.back()
        // With every message viewed, the bell's unread badge is hidden.
        assertEquals(View.GONE, h.current.findViewById<View>(R.id.notification_badge_text).visibility)
    }

    // ---- How a user and the device's other apps act, over the harness ---------------------------------------------

    private val Intent.bundle get() = getBundleExtra("bundle_key")!!

    /**
     * Taps a view found directly, such as an image that has no text to search for.
     */
    private fun Harness.tap(shown: View) {
        press(shown)
        settle()
    }

    private fun Harness.typeInRow(title: String, text: String) {
        var row = reveal(title)
        // Climbs from the title to the row, which is the RecyclerView's direct child, so the field
        // is searched only inside that row.
        while (row.parent !is RecyclerView) row = row.parent as View
        fun field(v: View): EditText? = v as? EditText ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { field(g.getChildAt(it)) } }
        field(row)!!.setText(text)
        settle()
    }

    private fun Harness.swipeLeft(text: String) {
        var row = reveal(text)
        while (row.parent !is RecyclerView) row = row.parent as View
        val list = row.parent as RecyclerView
        // The row is a direct child of the list, so its top is already in list coordinates; y is
        // the row's middle.
        val y = row.top + row.height / 2f
        val start = SystemClock.uptimeMillis()
        // Every event shares the down time; after is the event's offset from it in milliseconds.
        fun send(action: Int, x: Float, after: Long) = list.dispatchTouchEvent(MotionEvent.obtain(start, start + after, action, x, y, 0))
        send(MotionEvent.ACTION_DOWN, row.width - 10f, 0)
        // Ten moves of 9% of the width each, 20 ms apart; for a width of 1000 the finger moves
        // from 990 to 90.
        for (step in 1..10) send(MotionEvent.ACTION_MOVE, row.width - 10f - step * row.width * 0.09f, step * 20L)
        // The finger lifts where the last move ended (90 for a width of 1000), 220 ms after
        // touching down.
        send(MotionEvent.ACTION_UP, row.width * 0.1f - 10f, 220)
        settle()
    }

    /**
     * The calories value sits just before its label, and each macro's value just after its label,
     * giving calories, carbs, protein and fat.
     */
    private fun Harness.macros(): List<String> = texts().let { listOf(it[it.indexOf("Calories") - 1]) + listOf("Carbs", "Protein", "Fat").map { m -> it[it.indexOf(m) + 1] } }

    /** The screen that the tap asks for, left unopened: the test reads what it would show. */
    private fun Harness.opened(tap: () -> Unit): Intent {
        tap()
        val deadline = System.currentTimeMillis() + 20_000
        while (System.currentTimeMillis() < deadline) {
            // Taking the started request from the shadow's queue means the Harness's follow never
            // sees it, so the activity never starts.
            shadowOf(current).nextStartedActivityForResult?.let { return it.intent }
            // Only the main looper is idled, not settle, so no navigation is followed while
            // waiting.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(10)
        }
        throw AssertionError("nothing opened")
    }

    /** The host hands a started activity a copy of its intent, through a Parcel, not the caller's own objects. */
    private fun Harness.parcelled(tap: () -> Unit) {
        tap()
        // Taking the request keeps the Harness from starting it with the caller's own intent
        // object.
        val started = shadowOf(current).nextStartedActivityForResult
        val parcel = Parcel.obtain()
        started.intent.writeToParcel(parcel, 0)
        parcel.setDataPosition(0)
        // Restarting with the same request code records a new start, which the settle below
        // follows with the parcelled copy.
        current.startActivityForResult(Intent.CREATOR.createFromParcel(parcel), started.requestCode)
        // The parcel is recycled only after the copy has been read from it.
        parcel.recycle()
        settle()
    }

    private fun Harness.picture(name: String): File =
        File(app.cacheDir, name).also { ImageIO.write(BufferedImage(16, 16, BufferedImage.TYPE_INT_RGB), "jpg", it) }

    /** Whether the server lets the user in, asked as another client would. */
    private fun logsIn(email: String, password: String): Boolean {
        val connection = URL(System.getProperty("ralrera.api.url") + "/api/login").openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.setRequestProperty("Content-Type", "application/json")
        connection.outputStream.use { it.write("""{"email":"$email","password":"$password"}""".toByteArray()) }
        // Only a 200 counts as a successful login; any other status means the credentials were
        // refused.
        return connection.responseCode == 200
    }
}
