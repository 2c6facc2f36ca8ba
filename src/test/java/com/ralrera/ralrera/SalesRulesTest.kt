/*
 * Checks two model rules the sales screens use: when a ShippingAddress counts as complete, and
 * which value and product a MobileSalesPageOfferable takes from its JSON and type string.
 */
package com.ralrera.ralrera

import com.ralrera.ralrera.models.MobileSalesPageOfferable
import com.ralrera.ralrera.models.ShippingAddress
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

/** The rules the sales jobs rest on, tested directly (Android's org.json, hence the runner). */
@RunWith(AppTestRunner::class)
class SalesRulesTest {
    @Test
    fun aShippingAddressIsCompleteWithEveryFieldAZipOfItsCountryAndAPhoneOfTenDigitsOrOneAndTen() {
        // The empty third field still passes, so that field may be empty, and the phone's
        // punctuation is ignored, leaving ten digits.
        val address = ShippingAddress("Alex Moreno", "1 Main St", "", "Los Angeles", "CA", "US", "90012", "(213) 555-0100")
        assertTrue(address.isComplete())
        // A Canadian postal code passes once the country is CA, and eleven phone digits pass when
        // they start with 1.
        assertTrue(address.copy(country = "CA", state = "ON", postalCode = "M5V 2T6", phoneNumber = "+1 416 555 0100").isComplete())
        assertTrue(address.copy(postalCode = "90012-1234").isComplete())
        assertFalse(address.copy(state = "").isComplete())
        assertFalse(address.copy(name = " ").isComplete())
        // Four ZIP digits fail, as do nine phone digits and eleven phone digits that don't start
        // with 1.
        assertFalse(address.copy(postalCode = "9001").isComplete())
        assertFalse(address.copy(phoneNumber = "213 555 010").isComplete())
        assertFalse(address.copy(phoneNumber = "2213 555 0100").isComplete())
    }

    @Test
    fun aSalesPageSellsABundleAnOfferOrAPlanByItsTypeAndOnlyAProductTheAppKnows() {
        // The type string decides which value is filled: bundles sets only bundleValue, and the
        // product id is com.ralrera. followed by the bundle id.
        val bundle = MobileSalesPageOfferable("""{"id": "bun_5e87e9a633251", "price": 79.99}""", "bundles")
        assertNotNull(bundle.bundleValue)
        assertNull(bundle.offerValue)
        assertEquals("com.ralrera.bun_5e87e9a633251", bundle.product!!.id)
        assertEquals("toned-in-90-days", bundle.mainProgram!!.ability)
        val offer = MobileSalesPageOfferable("""{"id": "sku_FVWlNuHzEUlBjO", "price": 99.0, "default_price": 149.0}""", "offers")
        assertNull(offer.bundleValue)
        // The price is checked through two-decimal formatting rather than by a direct double
        // comparison.
        assertEquals("99.00", "%.2f".format(offer.offerValue!!.price))
        assertEquals("custom-diet-plan", offer.mainProgram!!.ability)
        // A plan maps its ability_name, not its id, to the product.
        assertEquals("com.ralrera.vsu", MobileSalesPageOfferable("""{"id": 1, "ability_name": "vsu"}""", "plans").product!!.id)
        // A product the app doesn't sell: the page offers nothing (and isn't shown).
        assertNull(MobileSalesPageOfferable("""{"id": "bun_unknown"}""", "bundles").product)
    }
}
