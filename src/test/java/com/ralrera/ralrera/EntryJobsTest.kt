/*
 * Robolectric tests drive the app's entry screens through a Harness: launch, onboarding, log in,
 * sign up, forgotten password, the survey, log out and the environment switcher. Each action is
 * followed by waitForScreen for the screen or alert it should open, so the next step and the text
 * assertions act on that screen. Results are checked on the shown activity, on alert texts read in
 * order as title, message and buttons, and on the user, token and environment read back through
 * SharedPreferencesStorage. The private extensions at the end add relaunching, long-presses,
 * navigation to settings and tapping inside the survey's current page.
 */
package com.ralrera.ralrera

import android.view.View
import android.view.ViewGroup
import android.widget.Spinner
import androidx.viewpager.widget.ViewPager
import com.ralrera.ralrera.activities.EnvironmentActivity
import com.ralrera.ralrera.activities.ForgotPasswordActivity
import com.ralrera.ralrera.activities.HomeActivity
import com.ralrera.ralrera.activities.InternalBrowserActivity
import com.ralrera.ralrera.activities.LoginActivity
import com.ralrera.ralrera.activities.OnBoardingActivity
import com.ralrera.ralrera.activities.SettingsActivity
import com.ralrera.ralrera.activities.SignUpActivity
import com.ralrera.ralrera.activities.SurveyActivity
import com.ralrera.ralrera.environment.Env
import com.ralrera.ralrera.extentions.environment
import com.ralrera.ralrera.extentions.getToken
import com.ralrera.ralrera.extentions.getUser
import com.ralrera.ralrera.extentions.setToken
import com.ralrera.ralrera.library.alerts.ActionCancelAlert
import com.ralrera.ralrera.library.alerts.InfoAlert
import com.ralrera.ralrera.storage.clients.SharedPreferencesStorage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment

/** Jobs J1-J7: entry, from the app's launcher against the replacement server. */
@RunWith(AppTestRunner::class)
class EntryJobsTest {
    /**
     * Assertions read the stored user, token and environment through this client once the app has
     * acted; the first test also writes a stale token through it.
     */
    private val storage = SharedPreferencesStorage()

    @Test
    fun theStartOpensHomeForAStoredCompleteUserAndOnBoardingOnceTheServerRefusesItsSession() {
        val harness = Harness()
        // Logging in stores a complete user, so the relaunch goes straight to Home without a new
        // log in.
        harness.logIn("admin@example.com", "password3")
        harness.relaunch()
        harness.waitForScreen<HomeActivity>()
        // A session the server no longer knows: its 401 logs the user out, back to the start, storage cleared.
        storage.setToken("stale")
        harness.relaunch()
        harness.answerTheStart()
        // After the refused session the user is gone and the token is the empty string, not null.
        assertNull(storage.getUser())
        assertEquals("", storage.getToken())
    }

    @Test
    fun onBoardingOpensLogInAndSignUpWarnsOfTheDeviceCheckAndItsLongPressesShowOrResetTheEnvironment() {
        val harness = Harness()
        harness.launch()
        // Even a first launch opens on an InfoAlert that must be accepted before anything else.
        harness.waitForScreen<InfoAlert>()
        harness.click(R.id.alert_accept_button)
        // Unsigned and installed by hand, this device fails the check: a warning whose OK leaves the screen usable.
        harness.waitForScreen<ActionCancelAlert>()
        assertEquals(listOf(text(R.string.warning_title), text(R.string.your_device_has_been_detected_as_rooted), "OK"), harness.texts())
        harness.click(R.id.alert_accept_button)
        harness.waitForScreen<OnBoardingActivity>()
        harness.click(R.id.on_boarding_log_in_button)
        harness.waitForScreen<LoginActivity>()
        harness.back()
        harness.click(R.id.on_boarding_sign_up_button)
        harness.waitForScreen<SignUpActivity>()
        harness.back()
        harness.waitForScreen<OnBoardingActivity>()
        harness.longPress(R.id.on_boarding_welcome_text_view)
        harness.waitForScreen<InfoAlert>()
        // The welcome text's long-press shows the current environment's name; the tests start in
        // local.
        assertEquals(listOf("Environment", "local", "OK"), harness.texts())
        harness.click(R.id.alert_accept_button)
        harness.waitForScreen<OnBoardingActivity>()
        // The logo's long-press resets the environment to production, both in Env.current and in
        // storage.
        harness.longPress(R.id.on_boarding_logo)
        assertEquals("production", Env.current.name)
        assertEquals("production", storage.environment)
        // Production's name is not shown.
        harness.longPress(R.id.on_boarding_welcome_text_view)
        // No alert opens, so the current screen is still OnBoarding.
        assertTrue(harness.current is OnBoardingActivity)
    }

    @Test
    fun logInShowsTheValidationAndServerErrorsThenStoresTheSessionAndOpensHome() {
        val harness = Harness()
        harness.startAtOnBoarding()
        harness.click(R.id.on_boarding_log_in_button)
        harness.waitForScreen<LoginActivity>()
        // The title's long-press shows the environment's name, as OnBoarding's does.
        harness.longPress(R.id.login_text_view)
        harness.waitForScreen<InfoAlert>()
        assertEquals(listOf("Environment", "local", "OK"), harness.texts())
        harness.click(R.id.alert_accept_button)
        harness.waitForScreen<LoginActivity>()
        // An address without a domain suffix is refused with the email error title and message.
        harness.type(R.id.login_email_validate_text_layout, "admin@example")
        harness.type(R.id.login_password_validate_text_layout, "password3")
        harness.click(R.id.login_log_in_button)
        harness.waitForScreen<InfoAlert>()
        assertEquals(listOf(text(R.string.email_error_title), text(R.string.email_error_message), "OK"), harness.texts())
        harness.click(R.id.alert_accept_button)
        // After the alert the log in button is enabled again, so a refused attempt does not block
        // a retry.
        assertTrue(harness.waitForScreen<LoginActivity>().findViewById<View>(R.id.login_log_in_button).isEnabled)
        harness.type(R.id.login_email_validate_text_layout, "admin@example.com")
        // A well-formed email with the wrong password gets the server's message under a generic
        // Error title.
        harness.type(R.id.login_password_validate_text_layout, "password1")
        harness.click(R.id.login_log_in_button)
        harness.waitForScreen<InfoAlert>()
        assertEquals(listOf("Error", "These credentials do not match our records.", "OK"), harness.texts())
        harness.click(R.id.alert_accept_button)
        harness.waitForScreen<LoginActivity>()
        // Only the password is retyped; the email field keeps the address typed before.
        harness.type(R.id.login_password_validate_text_layout, "password3")
        harness.click(R.id.login_log_in_button)
        harness.waitForScreen<HomeActivity>()
        assertEquals("admin@example.com", storage.getUser()!!.email)
        assertTrue(storage.getToken()!!.isNotEmpty())
    }

    @Test
    fun signUpOpensTermsAndPrivacyShowsATakenEmailAndCreatesTheAccountForTheSurvey() {
        val harness = Harness()
        harness.startAtOnBoarding()
        harness.click(R.id.on_boarding_sign_up_button)
        harness.waitForScreen<SignUpActivity>()
        for ((id, path) in listOf(R.id.terms_conditions to "/terms-and-conditions", R.id.privacy_policy to "/privacy-policy")) {
            harness.click(id)
            // Each legal link opens the internal browser at the environment's base URL plus its
            // path; back returns to sign up.
            assertEquals(Env.current.baseUrl + path, harness.waitForScreen<InternalBrowserActivity>().controller.url)
            harness.back()
            harness.waitForScreen<SignUpActivity>()
        }
        // This email belongs to an existing account, so the server refuses it.
        harness.type(R.id.sign_up_email_validate_text, "alex@example.com")
        harness.type(R.id.sign_up_password_validate_text, "password9")
        harness.type(R.id.sign_up_confirm_password_validate_text, "password9")
        harness.click(R.id.sign_up_sign_up_button)
        harness.waitForScreen<InfoAlert>()
        assertEquals(listOf("Error", "The email has already been taken.", "OK"), harness.texts())
        harness.click(R.id.alert_accept_button)
        harness.waitForScreen<SignUpActivity>()
        // Only the email changes; both password fields keep their matching values.
        harness.type(R.id.sign_up_email_validate_text, "robin@example.com")
        harness.click(R.id.sign_up_sign_up_button)
        harness.waitForScreen<SurveyActivity>()
        assertEquals("robin@example.com", storage.getUser()!!.email)
    }

    @Test
    fun forgotPasswordRefusesAnEmptyEmailAndSendsTheResetForAKnownOne() {
        val harness = Harness()
        harness.startAtOnBoarding()
        harness.click(R.id.on_boarding_log_in_button)
        harness.waitForScreen<LoginActivity>()
        harness.click(R.id.login_forgot_password_button)
        harness.waitForScreen<ForgotPasswordActivity>()
        // Recover with an empty field shows the email error message under the generic Error title.
        harness.click(R.id.forgot_password_recover_button)
        harness.waitForScreen<InfoAlert>()
        assertEquals(listOf("Error", text(R.string.email_error_message), "OK"), harness.texts())
        harness.click(R.id.alert_accept_button)
        harness.waitForScreen<ForgotPasswordActivity>()
        harness.type(R.id.forgot_password_email_validate_text_layout, "jamie@example.com")
        harness.click(R.id.forgot_password_recover_button)
        harness.waitForScreen<InfoAlert>()
        assertEquals(listOf(text(R.string.password_reset_title), text(R.string.password_reset_message), "OK"), harness.texts())
    }

    @Test
    fun theSurveyIsWhereAnIncompleteUserStartsAndStoresItsSixAnswers() {
        val harness = Harness()
        // logIn returns the screen it reaches; an incomplete user lands on the survey, not Home.
        assertTrue(harness.logIn("jamie@example.com", "password2") is SurveyActivity)
        harness.relaunch()
        harness.waitForScreen<SurveyActivity>()
        // Back asks to log out; cancel stays.
        harness.back()
        harness.waitForScreen<ActionCancelAlert>()
        assertEquals(listOf(text(R.string.warning_title), text(R.string.logout_survey_warning_message), "OK", "Cancel"), harness.texts())
        harness.click(R.id.alert_cancel_button)
        harness.waitForScreen<SurveyActivity>()
        // Each answer taps inside the page currently shown and settles before the next, so the
        // pager has moved on.
        harness.answer(R.id.survey_option_one_button) // female
        harness.answer(R.id.survey_option_two_button) // 30 - 39
        harness.answer(R.id.fragment_survey_continue_button) // height as offered
        harness.answer(R.id.fragment_survey_continue_button) // weight as offered
        harness.answer(R.id.survey_option_one_button) // moderately active
        harness.answer(R.id.survey_option_two_button) // lean and toned
        // Jamie owns no programs: on to the post-survey sales page, which has none for her gender and goal, and Home.
        harness.waitForScreen<HomeActivity>()
        val user = storage.getUser()!!
        // After the six answers the stored user counts as complete, and its meta holds the picked
        // values.
        assertTrue(user.isComplete())
        with(user.meta) {
            // Height and weight are where the sliders settle, in the units offered first.
            assertEquals(listOf("female", 35, "in", "lbs", "moderate", "skinny-fat"),
                listOf(gender, age, heightUnit, weightUnit, activity, conditionGoal))
        }
    }

    @Test
    fun logOutFromTheSurveyAndFromSettingsReturnsToTheStartWithStorageCleared() {
        val harness = Harness()
        harness.logIn("jamie@example.com", "password2")
        // Back on the survey asks to log out; accepting this time takes the user to the start.
        harness.back()
        harness.waitForScreen<ActionCancelAlert>()
        harness.click(R.id.alert_accept_button)
        harness.answerTheStart()
        assertNull(storage.getUser())
        harness.logIn("admin@example.com", "password3")
        harness.openSettings()
        // The settings header's logout clears storage the same way the survey's did.
        harness.click(R.id.settings_header_logout_button)
        harness.answerTheStart()
        assertNull(storage.getUser())
        assertEquals("", storage.getToken())
    }

    @Test
    fun theEnvironmentSwitcherStoresThePickedEnvironmentAndRestarts() {
        val harness = Harness()
        harness.logIn("admin@example.com", "password3")
        harness.openSettings()
        // The settings message text's long-press opens the environment switcher.
        harness.longPress(R.id.settings_message_text_view)
        val switcher = harness.waitForScreen<EnvironmentActivity>()
        // Picking the second spinner entry selects staging, as the assertions below show.
        switcher.findViewById<Spinner>(R.id.drop_down_layout_spinner_view).setSelection(1)
        // The apply button is only tapped once it is shown after the pick.
        harness.waitFor("the apply button") { switcher.findViewById<View>(R.id.environment_apply_button).takeIf { it.isShown } }
        harness.click(R.id.environment_apply_button)
        // Applying restarts the app at the start, with staging stored and current, and the user
        // logged out.
        harness.answerTheStart()
        assertEquals("staging", storage.environment)
        assertEquals("staging", Env.current.name)
        assertNull(storage.getUser())
    }

    /**
     * Expected texts come from the same string resources the screens use, so they match in any
     * locale.
     */
    private fun text(id: Int) = RuntimeEnvironment.getApplication().getString(id)

    /** The app starts again from its launcher, as after its process ended: its services read what is stored. */
    private fun Harness.relaunch() {
        // initialize runs before the launch; the launch then shows the same first InfoAlert as any
        // start, accepted here so callers continue from the screen after it.
        app.initialize()
        launch()
        waitForScreen<InfoAlert>()
        click(R.id.alert_accept_button)
    }

    private fun Harness.longPress(id: Int) {
        // performLongClick calls the view's long-click listener directly, and settle follows so
        // its effect is there when the caller checks.
        current.findViewById<View>(id).performLongClick()
        settle()
    }

    /** Home's Account tab, then its settings button. */
    private fun Harness.openSettings() {
        waitForScreen<HomeActivity>()
        click(R.id.home_menu_account)
        click(R.id.account_settings_button)
        waitForScreen<SettingsActivity>()
    }

    /** Taps the button on the survey page shown: the pager also holds its neighbours, whose buttons share the ids. */
    private fun Harness.answer(id: Int) {
        val survey = current as SurveyActivity
        // currentItem indexes the controller's fragment list to get the page shown, whose view
        // alone is searched.
        val page = survey.controller.surveyFragments[survey.findViewById<ViewPager>(R.id.survey_view_pager).currentItem]
        // tapped() finds the first view in that subtree with a click listener; !! throws if there
        // is none.
        tapped(page.requireView().findViewById(id))!!.performClick()
        settle()
    }

    /**
     * Depth-first search: a view with listeners is returned as it is, otherwise the first match
     * among its children in order; a leaf without listeners yields null.
     */
    private fun tapped(view: View): View? = if (view.hasOnClickListeners()) view
        else (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { tapped(group.getChildAt(it)) } }
}
