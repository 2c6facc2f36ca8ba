package com.ralrera.ralrera

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.longtailvideo.jwplayer.JWPlayerView
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.ralrera.ralrera.activities.HomeActivity
import com.ralrera.ralrera.activities.MoveSalesActivity
import com.ralrera.ralrera.activities.OrderDetailActivity
import com.ralrera.ralrera.activities.PostSurveyBundleSalesPageActivity
import com.ralrera.ralrera.activities.SalesPageActivity
import com.ralrera.ralrera.activities.SettingsActivity
import com.ralrera.ralrera.activities.SupplementDetailActivity
import com.ralrera.ralrera.activities.VSUSalesActivity
import com.ralrera.ralrera.library.alerts.FillQuestionnaireAlert
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.shadows.ShadowToast

/** The sales and commerce jobs (J22-J24), reached as a user reaches them. Billing can't connect here: it answers unpaid. */
@RunWith(AppTestRunner::class)
class SalesJobsTest {
    private val unavailable = "Purchases are not available on this device right now."

    /** A fresh process has its own in-app broadcasts: the screens an earlier test left open hear none of this one's. */
    @Before
    fun freshBroadcasts() {
        LocalBroadcastManager::class.java.getDeclaredField("mInstance").apply { isAccessible = true }.set(null, null)
    }

    @Test
    fun bundleAndCustomPlanSalesPagesShowTheirOffersButBillingIsUnavailable() {
        val harness = Harness()
        harness.logIn("admin@example.com", "password3")
        harness.click(R.id.home_menu_programs)
        harness.tap("Toned in 90 Days")
        harness.waitForScreen<SalesPageActivity>()
        assertEquals(listOf("Toned in 90 Days", "Twelve weeks of toning.", "What is included", "Low impact cardio", "Bonuses", unavailable), harness.texts())
        // The page's video reaches the player: its own host doesn't answer here, so the fallback plays.
        assertEquals("https://cdn.jwplayer.com/manifests/GetTond1.m3u8", harness.current.findViewById<JWPlayerView>(R.id.fallback_player_jwplayer).config!!.playlist[0].file)
        // Play Billing isn't ready, so the buy button takes no taps.
        assertFalse(harness.current.findViewById<View>(R.id.sales_page_purchase_button).hasOnClickListeners())
        harness.current.onBackPressed()
        harness.settle()
        harness.tap("Custom Diet Plan")
        harness.waitForScreen<SalesPageActivity>()
        // The custom plan is paid with Google Pay, which isn't ready here either.
        assertEquals(listOf("Custom Diet Plan", "A meal plan written for you by a coach.", "What is included", "Written by a coach", unavailable), harness.texts())
    }

    @Test
    fun vsuSalesAfterLoginShowsTheFailedPurchaseAndCloses() {
        val harness = alexAtHome()
        harness.click(R.id.home_menu_programs)
        harness.tap("V Shred University")
        harness.waitForScreen<VSUSalesActivity>()
        harness.click(R.id.vsu_buy_button)
        assertEquals(unavailable, toast())
        harness.current.onBackPressed()
        harness.waitForScreen<HomeActivity>()
    }

    private fun alexAtHome(): Harness = Harness().apply {
        logIn("alex@example.com", "password1")
        // Alex owns a custom plan whose questionnaire is still to fill: the app asks once.
        waitForScreen<FillQuestionnaireAlert>()
        click(R.id.close_dialog_image_view)
        waitForScreen<HomeActivity>()
    }

    /** Taps the shown view that reads [text], or the nearest parent that takes its taps. */
    private fun Harness.tap(text: String) {
        var view: View? = shown(current.window.decorView, text) ?: throw AssertionError("no \"$text\" in ${texts()}")
        while (view != null && !view.hasOnClickListeners()) view = view.parent as? View
        view!!.performClick()
        settle()
    }

    private fun shown(view: View, text: String): View? = when {
        !view.isShown -> null
        view is TextView && view.text.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { shown(view.getChildAt(it), text) }
        else -> null
    }

    /** The app's last toast (its own layout). */
    private fun toast(): String? = ShadowToast.getLatestToast()?.view?.findViewById<TextView>(R.id.custom_toast_text_view)?.text?.toString()
}
