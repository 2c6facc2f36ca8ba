package com.ralrera.ralrera

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.Spinner
import android.widget.TextView
import com.longtailvideo.jwplayer.JWPlayerView
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import androidx.recyclerview.widget.RecyclerView
import com.ralrera.ralrera.activities.AddressCheckoutActivity
import com.ralrera.ralrera.activities.HomeActivity
import com.ralrera.ralrera.activities.MoveSalesActivity
import com.ralrera.ralrera.activities.OrderDetailActivity
import com.ralrera.ralrera.activities.PostSurveyBundleSalesPageActivity
import com.ralrera.ralrera.activities.SalesPageActivity
import com.ralrera.ralrera.activities.SupplementDetailActivity
import com.ralrera.ralrera.activities.VSUSalesActivity
import com.ralrera.ralrera.billing.PurchaseService
import com.ralrera.ralrera.library.alerts.InfoAlert
import com.ralrera.ralrera.library.alerts.confirmPurchaseAlert.ConfirmPurchaseAlert
import com.ralrera.ralrera.library.interfaces.VSControllerFactory
import com.ralrera.ralrera.widgets.Singleton
import com.ralrera.stubs.server.ReplacementServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith

/** The sales and commerce jobs (J22-J24), reached as a user reaches them. Billing can't connect here: it answers unpaid. */
@RunWith(AppTestRunner::class)
class SalesJobsTest {
    private val unavailable = "Purchases are not available on this device right now."

    /** A fresh process: its own in-app broadcasts (the screens an earlier test left open hear none of this one's), no dialog shown yet. */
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
        assertEquals(unavailable, harness.toast())
        harness.current.onBackPressed()
        harness.waitForScreen<HomeActivity>()
    }

    @Test
    fun postSurveySalesPageChoosesByGenderAndGoalAndSkipsThroughVsuSalesToHome() {
        val harness = Harness()
        harness.logIn("admin@example.com", "password3")
        // The survey's end for a user with two programs or fewer, as SurveyController.exitSurvey goes there.
        harness.launch(Intent(harness.app, PostSurveyBundleSalesPageActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
        harness.waitForScreen<PostSurveyBundleSalesPageActivity>()
        // The admin is female and wants to get toned: that page, its fallback video on the player.
        assertEquals("Get Toned", harness.current.findViewById<TextView>(R.id.sales_bundle_video_description).text)
        assertEquals("https://cdn.jwplayer.com/manifests/GetTond1.m3u8", harness.current.findViewById<JWPlayerView>(R.id.fallback_player_jwplayer).config!!.playlist[0].file)
        assertTrue(unavailable in harness.texts())
        harness.click(R.id.sales_bundle_skip_purchase_button)
        harness.waitForScreen<VSUSalesActivity>()
        harness.click(R.id.vsu_buy_button)
        assertEquals(unavailable, harness.toast())
        // No thanks: Google Pay isn't ready, so no upsell; home.
        harness.click(R.id.vsu_close_page_image_button)
        harness.waitForScreen<HomeActivity>()
    }

    @Test
    fun moveSalesShowsTheFailedPurchase() {
        val harness = Harness()
        harness.logIn("admin@example.com", "password3")
        // As the Programs tab opens it for a user without Move (request 5001).
        harness.current.startActivityForResult(Intent(harness.current, MoveSalesActivity::class.java), 5001)
        harness.waitForScreen<MoveSalesActivity>()
        assertTrue("Buy now for only " in harness.texts())
        harness.click(R.id.move_sales_icon_button)
        assertEquals(unavailable, harness.toast())
    }

    @Test
    fun aPurchaseTheServerVerifiesRefreshesTheUserAndTheProgramIsOwned() {
        val harness = alexAtHome()
        harness.click(R.id.home_menu_programs)
        harness.tap("V Shred University")
        harness.waitForScreen<VSUSalesActivity>()
        // Billing answers paid only here, by the test: Play hands over a purchase and the server accepts it.
        ReplacementServer.paid = true
        playHandsOver(purchase("com.ralrera.vsu", "GPA.0001"))
        harness.waitForScreen<HomeActivity>()
        assertEquals("Purchase complete", harness.toast())
        assertEquals(listOf("V Shred University", "Learn from the coaches", "Open"), row(harness, "V Shred University"))
    }

    @Test
    fun theServerRefusesVerificationSoThePurchaseStaysUnverifiedAndTheProgramUnowned() {
        val harness = alexAtHome()
        harness.click(R.id.home_menu_programs)
        harness.tap("V Shred University")
        harness.waitForScreen<VSUSalesActivity>()
        playHandsOver(purchase("com.ralrera.vsu", "GPA.0002"))
        assertEquals("There were no valid purchases on the account.  Please contact support", harness.waitFor("the refusal") { harness.toast() })
        harness.current.onBackPressed()
        harness.waitForScreen<HomeActivity>()
        assertEquals(listOf("V Shred University", "Learn from the coaches", "Get"), row(harness, "V Shred University"))
    }

    @Test
    fun playsOtherAnswersShowAsTheCodeShowsThem() {
        val harness = alexAtHome()
        harness.click(R.id.home_menu_programs)
        harness.tap("V Shred University")
        harness.waitForScreen<VSUSalesActivity>()
        playHandsOver(purchase("com.ralrera.vsu", "GPA.0003", state = 4))
        assertEquals("Your purchase is pending", harness.waitFor("pending") { harness.toast() })
        playAnswers(BillingClient.BillingResponseCode.ERROR)
        assertEquals("The purchase could not be completed.", harness.waitFor("the error") { harness.toast() })
        // Already owned: the app restores, and restoring needs billing too.
        playAnswers(BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED)
        assertEquals(unavailable, harness.waitFor("the restore") { harness.toast() })
        // Cancelled: nothing to say, the page stays.
        playAnswers(BillingClient.BillingResponseCode.USER_CANCELED)
        assertEquals(unavailable, harness.toast())
        assertTrue(harness.current is VSUSalesActivity)
    }

    @Test
    fun supplementDetailShowsItsOffersButGooglePayIsNotReady() {
        val harness = alexAtHome()
        harness.click(R.id.home_menu_supplements)
        harness.tap("Whey Protein")
        harness.waitForScreen<SupplementDetailActivity>()
        // Its dosage and its description, each in its own view.
        harness.waitFor("the dosage and description") { harness.texts().containsAll(listOf("One scoop after training", "Fast digesting protein.")) }
        harness.click(R.id.supplement_detail_buy_now_button)
        // Each offer: its count, the unit's normal price times the count, its price.
        assertTrue(harness.texts().containsAll(listOf("1 BOTTLE", "$59.99", "$49.99", "3 BOTTLES", "$179.97", "$129.99")))
        // The buy button is the offers' last row; Google Pay isn't ready, so it doesn't show.
        harness.scrollToEnd(R.id.component_list_nav_button_recycler_view)
        assertFalse(harness.current.findViewById<View>(R.id.supplement_offer_buy_button_buy_button).isShown)
        harness.click(R.id.supplement_detail_close_button_image_view)
        harness.waitForScreen<HomeActivity>()
    }

    @Test
    fun withGooglePayReadyTheCheckoutValidatesTheAddressAndShowsTheOfferWithItsTax() {
        val harness = alexAtHome()
        harness.click(R.id.home_menu_supplements)
        harness.tap("Whey Protein")
        val detail = harness.waitForScreen<SupplementDetailActivity>()
        harness.click(R.id.supplement_detail_buy_now_button)
        // Google Pay's answer that it is ready, which only a test can give here.
        (detail.controller as PurchaseService.IsReadyListener).isReady(true)
        harness.scrollToEnd(R.id.component_list_nav_button_recycler_view)
        harness.click(R.id.supplement_offer_buy_button_buy_button)
        harness.waitForScreen<AddressCheckoutActivity>()
        harness.click(R.id.address_checkout_next_button)
        harness.waitForScreen<InfoAlert>()
        assertTrue("Please enter a valid shipping address." in harness.texts())
        harness.click(R.id.alert_accept_button)
        harness.type(R.id.address_checkout_name_validate_text_layout, "Alex Moreno")
        harness.type(R.id.address_checkout_address_validate_text_layout, "1 Main St")
        harness.type(R.id.address_checkout_city_validate_text_layout, "Los Angeles")
        harness.pick(R.id.address_checkout_country_validate_text_layout, "United States")
        harness.pick(R.id.address_checkout_state_validate_text_layout, "CA")
        harness.type(R.id.address_checkout_zip_validate_text_layout, "90012")
        harness.type(R.id.address_checkout_phone_validate_text_layout, "2135550100")
        harness.click(R.id.address_checkout_next_button)
        // The chosen offer (3 tubs) priced for that address: California's tax on $129.99.
        harness.waitForScreen<ConfirmPurchaseAlert>()
        assertTrue(harness.texts().containsAll(listOf("$129.99", "$9.42", "$139.41")))
        harness.click(R.id.alert_cancel_button)
        harness.waitForScreen<SupplementDetailActivity>()
    }

    @Test
    fun anOrderOpensOnItsDetail() {
        val harness = alexAtHome()
        harness.click(R.id.home_menu_account)
        harness.tap("1 item")
        harness.waitForScreen<OrderDetailActivity>()
        assertEquals(listOf("Order details", "March 01, 2024", "Order #ord_1001", "Whey Protein - 1 Tub x 1", "$49.99", "Total", "$49.99", "Contact us"), harness.texts())
    }

    @After
    fun unpaid() {
        ReplacementServer.paid = false
    }

    /** What Play's client tells the app when a purchase completes. */
    private fun playHandsOver(vararg purchases: Purchase) = playAnswers(BillingClient.BillingResponseCode.OK, *purchases)

    private fun playAnswers(code: Int, vararg purchases: Purchase) {
        val factory = Singleton::class.java.getDeclaredField("instance").apply { isAccessible = true }.get(VSControllerFactory.Companion)
        val iap = factory.javaClass.getDeclaredField("iapService").apply { isAccessible = true }.get(factory) as PurchasesUpdatedListener
        iap.onPurchasesUpdated(BillingResult.newBuilder().setResponseCode(code).build(), purchases.toMutableList())
    }

    /** A purchase as Play writes it (its JSON and a signature); state 0 is purchased, 4 pending. */
    private fun purchase(product: String, orderId: String, state: Int = 0) = Purchase(
        """{"orderId":"$orderId","packageName":"com.ralrera.ralrera","productId":"$product","purchaseTime":1700000000000,"purchaseState":$state,"purchaseToken":"token-$orderId","quantity":1,"acknowledged":false}""",
        "signature")

    /** The texts of the list row that shows [title]. */
    private fun row(harness: Harness, title: String): List<String> {
        var view: View = harness.reveal(title)
        while ((view.parent as View).id != R.id.programs_program_recycler_view) view = view.parent as View
        return harness.texts(view)
    }

    private fun alexAtHome(): Harness = Harness().apply { home() }

    private fun Harness.scrollToEnd(id: Int) {
        current.findViewById<RecyclerView>(id).run { scrollToPosition(adapter!!.itemCount - 1) }
        settle()
    }

    /** Picks the entry that reads [entry] in the drop-down. */
    private fun Harness.pick(id: Int, entry: String) {
        val spinner = spinner(current.findViewById(id))!!
        spinner.setSelection((0 until spinner.count).first { spinner.getItemAtPosition(it) == entry })
        settle()
    }

    private fun spinner(view: View): Spinner? = view as? Spinner
        ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { spinner(group.getChildAt(it)) } }
}
