/*
 * Checks rules that need no screen. InAppNotification is built from a push message's data map or a
 * tray tap's Bundle, and each is checked for its text, link, design version and whether to show a
 * modal or open the link. RouterServiceImpl is checked for how setting its route fills or clears
 * its campaign fields over SharedPreferencesStorage. linkToPageIfNeeded is checked for what it
 * asks of a HomeController, with the controller's calls recorded through a java.lang.reflect.Proxy
 * instead of a real Home.
 */
package com.ralrera.ralrera

import android.net.Uri
import android.os.Bundle
import com.ralrera.ralrera.activities.SupplementDetailActivity
import com.ralrera.ralrera.controllers.HomeControllerImpl
import com.ralrera.ralrera.controllers.interfaces.HomeController
import com.ralrera.ralrera.models.InAppNotification
import com.ralrera.ralrera.routerService.client.RouterServiceImpl
import com.ralrera.ralrera.storage.clients.SharedPreferencesStorage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import java.lang.reflect.Proxy

@RunWith(AppTestRunner::class)
class BackgroundRulesTest {
    @Test
    fun aPushMessagesDataBecomesAnInAppNotificationWithThePushCampaignInItsLink() {
        // The second argument becomes the campaign value in the link.
        val push = InAppNotification(mapOf(
            "title" to "Sale", "body" to "Today only", "should_show_modal_on_launch" to "TRUE", "design_version" to "2",
            "action_url" to "https://app.example/sale?utm_medium=&utm_campaign="), "push,spring")
        // design_version "2" is parsed to the Int 2; the tag comes out as an empty string.
        assertEquals(listOf("Sale", "Today only", 2, ""), listOf(push.title, push.body, push.designVersion, push.tag))
        // Empty utm_medium and utm_campaign values are filled in: the medium with android, the
        // campaign with the constructor's second argument.
        assertEquals("https://app.example/sale?utm_medium=android&utm_campaign=push,spring", push.actionUrl)
        // A modal is asked for, so the link is not opened straight away.
        assertFalse(push.shouldShowUrl)
        // A design_version that is not a number gives null rather than an error.
        assertNull(InAppNotification(mapOf("title" to "x", "design_version" to "new"), "push").designVersion)
    }

    @Test
    fun aTrayTapsExtrasBecomeAnInAppNotificationThatIsShownOrOpenedByItsLink() {
        // The Bundle form reads should_show_modal_on_launch as a boolean, not as the string the
        // map form uses.
        val tapped = InAppNotification(Bundle().apply { putString("title", "Sale"); putBoolean("should_show_modal_on_launch", true) }, "push")
        // A missing body becomes an empty string, while tag stays null here, unlike in the map
        // form.
        assertEquals(listOf("Sale", "", true, null), listOf(tapped.title, tapped.body, tapped.canDisplay, tapped.tag))
        // The launcher's own start carries no message: nothing to show.
        assertFalse(InAppNotification(Bundle(), "push").canDisplay)
        // An image URL alone is enough for the notification to be shown.
        assertTrue(InAppNotification(Bundle().apply { putString("image_url", "https://img.example/a.png") }, "push").canDisplay)
        // Without a modal, a web link is opened and an app link shown.
        val web = InAppNotification(Bundle().apply { putString("action_url", "https://app.example/sale") }, "push")
        val deepLink = InAppNotification(Bundle().apply { putString("action_url", "ralrera://vsu") }, "push")
        assertEquals(listOf(true, false), listOf(web.shouldShowUrl, web.isDeepLink))
        assertEquals(listOf(true, true), listOf(deepLink.shouldShowUrl, deepLink.isDeepLink))
    }

    @Test
    fun theRouterKeepsALinksCampaignUntilTheNextLinkOrAReset() {
        // Each router gets its own storage; the route and campaign values live on the router.
        val router = RouterServiceImpl(SharedPreferencesStorage())
        // Setting route reads utm_campaign and utm_content from the link's query.
        router.route = Uri.parse("ralrera://sp?ability=move&utm_campaign=spring&utm_content=video")
        assertEquals(listOf(true, "spring", "video"), listOf(router.hasPendingRoute, router.utmCampaign, router.utmContent))
        // Clearing the route keeps them for the purchases that follow.
        router.route = null
        assertEquals(listOf(false, "spring"), listOf(router.hasPendingRoute, router.utmCampaign))
        // A new link without a campaign replaces the kept values with null.
        router.route = Uri.parse("ralrera://vsu")
        assertNull(router.utmCampaign)
        router.route = Uri.parse("ralrera://vsu?utm_campaign=fall")
        // resetUTMs clears only the campaign fields; the route stays pending.
        router.resetUTMs()
        assertEquals(listOf(null, null, true), listOf(router.utmCampaign, router.utmContent, router.hasPendingRoute))
    }

    @Test
    fun homeOpensAPendingRouteOnceByItsHost() {
        val calls = mutableListOf<List<Any?>>()
        // Every HomeController method is answered with null after its name and arguments are
        // recorded; a Bundle argument is reduced to its supplement_id_key Int so the call can be
        // compared.
        val home = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(HomeController::class.java)) { _, method, args ->
            calls += listOf(method.name) + (args?.map { if (it is Bundle) it.getInt("supplement_id_key") else it } ?: emptyList()); null
        } as HomeController
        val router = RouterServiceImpl(SharedPreferencesStorage())
        fun open(link: String): List<List<Any?>> {
            calls.clear()
            router.route = Uri.parse(link)
            // Each call of open sets a new route and lets the router act on it once.
            router.linkToPageIfNeeded(home)
            // take(3) keeps the method name and its first two arguments.
            return calls.map { it.take(3) }
        }
        // An sp link selects the Programs tab and keeps the ability as salesPageRoute.
        assertEquals(listOf(listOf("selectNavIndex", HomeControllerImpl.PROGRAMS_INDEX)), open("ralrera://sp?ability=toned-in-90-days"))
        assertEquals("toned-in-90-days", router.salesPageRoute)
        // Read once: Home's next start finds nothing.
        calls.clear()
        // A second call with no new route records nothing.
        router.linkToPageIfNeeded(home)
        assertEquals(listOf<Any>(), calls)
        // salesPageRoute is cleared only by this explicit call, not by reading the route.
        router.clearSalesPageRoute()
        assertNull(router.salesPageRoute)
        assertEquals(listOf(listOf("selectNavIndex", HomeControllerImpl.SUPPLEMENTS_INDEX)), open("ralrera://supplements"))
        // With an id, the router pushes SupplementDetailActivity with id 7 in its Bundle instead
        // of switching tab.
        assertEquals(listOf(listOf("push", SupplementDetailActivity::class.java, 7)), open("ralrera://supplements?id=7"))
        // Hosts that Home's deep-link service opens itself are dropped here.
        assertEquals(listOf<Any>(), open("ralrera://vsu"))
        // The route is consumed even though nothing was opened.
        assertFalse(router.hasPendingRoute)
    }
}
