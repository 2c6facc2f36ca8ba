/*
 * Checks the rules behind the home screen's data: macros from a profile's meta, settings updaters
 * that reject bad input and keep the saved value, the unit and birthday resolvers, and Moshi
 * parsing of banners and notifications. Each test builds its own User, and within a test later
 * steps read what earlier updates wrote. The birthday checks read the clock and the system zone,
 * so their expected values are computed rather than fixed.
 */
package com.ralrera.ralrera

import com.ralrera.ralrera.adapters.cells.pushNotification.MultiMobileBannerStyles
import com.ralrera.ralrera.api.jsonParser.VSMoshi
import com.ralrera.ralrera.models.InAppNotification
import com.ralrera.ralrera.models.Meta
import com.ralrera.ralrera.models.MobileBanner
import com.ralrera.ralrera.models.OptionsSelectInitializer
import com.ralrera.ralrera.models.DateInitializer
import com.ralrera.ralrera.models.User
import com.ralrera.ralrera.models.UserInAppNotification
import com.ralrera.ralrera.models.UserMacros
import com.ralrera.ralrera.widgets.dataResolvers.settingsResolvers.SettingsBirthdayResolver
import com.ralrera.ralrera.widgets.dataResolvers.settingsResolvers.SettingsHeightUnitResolver
import com.ralrera.ralrera.widgets.dataUpdaters.userUpdaters.SettingsHeightUnitUpdater
import com.ralrera.ralrera.widgets.dataUpdaters.userUpdaters.SettingsWeightUnitUpdater
import com.ralrera.ralrera.widgets.dataUpdaters.userUpdaters.UserBirthdayUpdater
import com.ralrera.ralrera.widgets.dataUpdaters.userUpdaters.UserEmailUpdater
import com.ralrera.ralrera.widgets.dataUpdaters.userUpdaters.UserNameUpdater
import com.ralrera.ralrera.widgets.dataUpdaters.userUpdaters.UserPasswordConfirmationUpdater
import com.ralrera.ralrera.widgets.dataUpdaters.userUpdaters.UserPasswordEmailUpdater
import com.ralrera.ralrera.widgets.dataUpdaters.userUpdaters.UserPasswordUpdater
import com.squareup.moshi.Types
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import java.time.LocalDate
import java.time.Period
import java.time.ZoneId
import java.util.Date

/** The rules under Home's jobs: macros from a profile, the settings' resolvers and validating updaters, and the
 *  parsing of mobile banners and notifications as the server sends them. */
@RunWith(AppTestRunner::class)
class HomeRulesTest {
    /**
     * Fills only the meta, so the macro code and the unit updaters see just these values.
     */
    private fun profile(gender: String, age: Int, height: Int, heightUnit: String, weight: Int, weightUnit: String,
                        activity: String, macroGoal: String, carbCycle: String) =
        User(meta = Meta(gender = gender, age = age, height = height, heightUnit = heightUnit, weight = weight, weightUnit = weightUnit,
            activity = activity, macroGoal = macroGoal, carbCycle = carbCycle))

    /**
     * Orders a result as calories, carbs, protein, fat, which is the order of each expected list.
     */
    private fun UserMacros.grams() = listOf(calories, carbGrams, proteinGrams, fatGrams)

    @Test
    fun macrosFollowTheCarbCycleOfTheGenderOrTheStandardSplit() {
        // Carb-cycle grams: carbs by body weight, protein and fat as shares of the calorie target.
        assertEquals(listOf(2328, 44, 251, 127),
            UserMacros.calculateCarbCycleFromUser(profile("male", 32, 180, "cm", 80, "kg", "moderate", "maintenance", "low")).grams())
        // Grams times 4, 4 and 9 give 1804 here against the 1811 target, and 2323 against 2328 in
        // the case above, so the grams land within rounding of the calories.
        assertEquals(listOf(1811, 170, 164, 52),
            UserMacros.calculateCarbCycleFromUser(profile("female", 41, 168, "cm", 62, "kg", "light", "maintenance", "high")).grams())
        // No carb cycle, or building muscle, takes the standard split: protein by weight, a quarter fat, carbs the rest.
        assertEquals(listOf(1504, 145, 137, 41),
            UserMacros.calculateCarbCycleFromUser(profile("female", 41, 66, "in", 137, "lbs", "light", "fat-loss", "none")).grams())
        // Build-muscle takes the standard split even with a low cycle set: fat is 95 g times 9,
        // which is 855 of 3442 calories, about a quarter.
        assertEquals(listOf(3442, 433, 211, 95),
            UserMacros.calculateCarbCycleFromUser(profile("male", 32, 180, "cm", 80, "kg", "moderate", "build-muscle", "low")).grams())
        // An incomplete profile has no macros.
        val incomplete = profile("male", 32, 180, "cm", 80, "kg", "moderate", "maintenance", "low").apply { meta.height = null }
        // One missing field, the height, is enough to zero all four values.
        assertEquals(listOf(0, 0, 0, 0), UserMacros.calculateCarbCycleFromUser(incomplete).grams())
    }

    @Test
    fun settingsUpdatersRejectInvalidInputAndKeepTheSavedValue() {
        val user = User(email = "alex@example.com", name = "Alex", password = "password1")
        val name = UserNameUpdater(user)
        // Spaces alone count as no name, so the error is set and user.name is unchanged.
        name.update("  ")
        assertEquals("Please enter your name.", name.error!!.message)
        assertEquals("Alex", user.name)
        // A valid value clears the error and writes through, so error reflects only the last
        // update.
        name.update("Alex M")
        assertNull(name.error)
        assertEquals("Alex M", user.name)

        val email = UserEmailUpdater(user)
        // An address with nothing after the at sign is rejected.
        email.update("alex@")
        assertEquals("Please enter a valid email address.", email.error!!.message)
        assertEquals("alex@example.com", user.email)

        // Seven characters at least, for a new password and for the one that confirms an email change.
        val password = UserPasswordUpdater(user)
        // Six characters fail and seven pass, so the minimum of 7 is inclusive.
        password.update("secret")
        assertEquals("Your password must be at least 7 characters.", password.error!!.message)
        password.update("secret7")
        assertNull(password.error)
        val forEmail = UserPasswordEmailUpdater(user)
        // Five characters fail here too, and passwordForEmail stays null.
        forEmail.update("short")
        assertNotNull(forEmail.error)
        assertNull(user.passwordForEmail)

        val confirmation = UserPasswordConfirmationUpdater(user)
        // The confirmation is compared against the password saved above, because the user's
        // original password would not match the value that passes below.
        confirmation.update("secret8")
        assertEquals("The passwords do not match.", confirmation.error!!.message)
        confirmation.update("secret7")
        assertNull(confirmation.error)
        assertEquals("secret7", user.passwordConfirmation)
    }

    @Test
    fun aUnitChangeDropsTheValueInTheOldUnitAndABirthdaySetsTheAge() {
        val user = profile("male", 32, 180, "cm", 80, "kg", "moderate", "maintenance", "low")
        // Index 1 is shown for cm, and index 0 switches the unit to in and clears the height.
        assertEquals(1, (SettingsHeightUnitResolver(user).resolve() as OptionsSelectInitializer).selectedIndex)
        SettingsHeightUnitUpdater(user).update(0)
        assertEquals("in", user.meta.heightUnit)
        assertNull(user.meta.height)
        // Picking the unit already set keeps the value.
        SettingsWeightUnitUpdater(user).update(1)
        assertEquals(80, user.meta.weight)
        // Index 0 is the other weight unit, so the weight is cleared.
        SettingsWeightUnitUpdater(user).update(0)
        assertNull(user.meta.weight)

        val birthday = LocalDate.of(1990, 1, 15)
        // The Date is built at local midnight in the system zone, so it converts back to the same
        // calendar day.
        UserBirthdayUpdater(user).update(Date.from(birthday.atStartOfDay(ZoneId.systemDefault()).toInstant()))
        assertEquals(Period.between(birthday, LocalDate.now()).years, user.meta.age)
        val shown = SettingsBirthdayResolver(user).resolve() as DateInitializer
        // The shown date has the full month name, the day, a comma and the four-digit year.
        assertEquals("January 15, 1990", shown.displayDate)
        // Members are 18 to 99 years old.
        assertEquals(LocalDate.now().minusYears(18), shown.maxDate.toInstant().atZone(ZoneId.systemDefault()).toLocalDate())
    }

    @Test
    fun mobileBannersParseWithDefaultsAndOnlyStyleEightShowsAsTheMultiStyleBanner() {
        // The parameterized List type lets the shared Moshi instance return a typed list of
        // banners.
        val banners = VSMoshi.moshi.adapter<List<MobileBanner>>(Types.newParameterizedType(List::class.java, MobileBanner::class.java))
            .fromJson("""[{"id": 1, "title": "Try Move", "action_url": "ralrera://programs?ability=move", "style": "8", "location": "discover",
                "show_exit_button": true}, {"id": 2, "title": "Protein sale", "style": "6", "location": "supplements"}]""")!!
        val (move, sale) = banners
        assertEquals(8, move.style)
        assertTrue(move.showExitButton)
        // A body missing from the JSON becomes an empty string, while backgroundColorCode stays
        // null, and the style string parses to an Int.
        assertEquals("", move.body)
        assertNull(move.backgroundColorCode)
        // Only style 8 enables the multi-style view, and an id with no layout, 9, gives null.
        assertTrue(MultiMobileBannerStyles.isMultiMobileBannerViewEnabled(move.style))
        assertFalse(MultiMobileBannerStyles.isMultiMobileBannerViewEnabled(sale.style))
        assertEquals(R.layout.multi_use_sales_banner_view_rd_8, MultiMobileBannerStyles.getStyleById(move.style))
        assertNull(MultiMobileBannerStyles.getStyleById(9))
    }

    @Test
    fun notificationsParseUnreadStateAndAPushFillsItsCampaignTags() {
        // The second entry has no nested notification, so parsing must accept its absence.
        val list = VSMoshi.moshi.adapter<List<UserInAppNotification>>(Types.newParameterizedType(List::class.java, UserInAppNotification::class.java))
            .fromJson("""[{"id": 1, "in_app_notification": {"id": 1, "title": "New workout", "action_url": "ralrera://programs?ability=move"},
                "created_at": "2024-03-02 08:00:00"}, {"id": 2, "viewed_at": "2024-03-01 12:00:00"}]""")!!
        // A notification is unread when viewedAt is null or blank.
        assertEquals(listOf(true, false), list.map { it.viewedAt.isNullOrBlank() })
        assertEquals("New workout", list[0].inAppNotification!!.title)

        // The push URL's empty utm_medium and utm_campaign values are the slots the constructor
        // fills.
        val push = InAppNotification(mapOf("title" to "Sale", "action_url" to "https://example.com/sale?utm_medium=&utm_campaign=",
            "design_version" to "two"), "spring")
        // utm_medium becomes android and utm_campaign takes the second constructor argument.
        assertEquals("https://example.com/sale?utm_medium=android&utm_campaign=spring", push.actionUrl)
        // A design_version spelled as the word two leaves designVersion null.
        assertNull(push.designVersion)
        // A web URL is not a deep link, while one in the app's own scheme is.
        assertFalse(push.isDeepLink)
        // With no modal asked for, an outside link opens straight in the browser.
        assertTrue(push.shouldShowUrl)
        assertTrue(InAppNotification(mapOf("action_url" to "ralrera://supplements?id=1"), "").isDeepLink)
    }
}
