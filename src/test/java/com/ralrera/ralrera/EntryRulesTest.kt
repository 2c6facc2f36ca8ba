/*
 * Checks, without the harness's screens, the rules that entry rests on: which profiles count as
 * complete, what the email and password validators accept, and which message the network task's
 * error parsing picks from an error body. A fixed complete user is changed one field at a time
 * with data-class copy, so each failing case isolates a single rule. The last test reaches the
 * task's parseErrors through a small subclass whose handler ignores errors.
 */
package com.ralrera.ralrera

import com.ralrera.ralrera.constants.Lambdas
import com.ralrera.ralrera.library.interfaces.VSHandler
import com.ralrera.ralrera.library.network.models.VSNetworkError
import com.ralrera.ralrera.library.network.models.VSNetworkResponse
import com.ralrera.ralrera.library.network.tasks.VSNetworkTask
import com.ralrera.ralrera.logService.client.LogServiceImpl
import com.ralrera.ralrera.logService.errorLoggers.clients.SentryLogger
import com.ralrera.ralrera.logService.eventLoggers.clients.EventLoggerCollectionImpl
import com.ralrera.ralrera.models.Meta
import com.ralrera.ralrera.models.User
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment

/** The rules that the entry jobs rest on: a complete profile, the validators, the network task's error message. */
@RunWith(AppTestRunner::class)
class EntryRulesTest {
    /**
     * The baseline answers for a complete profile; each case below changes exactly one of them.
     */
    private val meta = Meta(gender = "female", age = 18, height = 168, heightUnit = "cm", weight = 62, weightUnit = "kg",
        activity = "light", conditionGoal = "get-toned", macroGoal = "maintenance")
    private val user = User(email = "sam@example.com", name = "Sam", meta = meta)

    @Test
    fun aProfileIsCompleteOnlyWithANameAValidEmailAnAdultAgeAndEveryAnswerValidForItsGender() {
        assertTrue(user.isComplete())
        // 116 is still accepted, while 117 below is refused, as 17 is at the low end, so the age
        // range is 18 to 116.
        assertTrue(user.copy(meta = meta.copy(age = 116)).isComplete())
        val incomplete = listOf(
            user.copy(name = null),
            user.copy(email = "sam@example"),
            user.copy(meta = meta.copy(age = 17)),
            user.copy(meta = meta.copy(age = 117)),
            user.copy(meta = meta.copy(gender = "other")),
            user.copy(meta = meta.copy(height = 0)),
            user.copy(meta = meta.copy(weightUnit = " ")),
            user.copy(meta = meta.copy(activity = null)),
            // A man's goal is no answer for a woman.
            user.copy(meta = meta.copy(conditionGoal = "get-ripped")),
            user.copy(meta = meta.copy(macroGoal = "")),
        )
        // The copy's toString is the failure message, so a failing assert names the case that
        // wrongly passed.
        incomplete.forEach { assertFalse(it.toString(), it.isComplete()) }
    }

    @Test
    fun theValidatorsRefuseAnEmailWithoutItsDomainAndAPasswordUnderSevenCharacters() {
        assertTrue(Lambdas.validateEmail("sam@example.com"))
        // The empty string, a bare name, a domain without a dot and an address with nothing before
        // the @ are all refused.
        listOf("", "sam", "sam@example", "@example.com").forEach { assertFalse(it, Lambdas.validateEmail(it)) }
        assertTrue(Lambdas.validatePassword("1234567"))
        // Seven characters is the minimum: six is one short and fails.
        assertFalse(Lambdas.validatePassword("123456"))
    }

    @Test
    fun anErrorShowsTheFirstEmailErrorElseTheOtherErrorsElseTheServersMessage() {
        val task = ErrorParsing()
        // With an email error present, only its first entry is shown, even though other fields
        // have errors too.
        assertEquals("The email has already been taken.",
            task.messageOf("""{"message":"Invalid.","errors":{"email":["The email has already been taken.","x"],"password":["p"]}}"""))
        // Without an email error, the whole errors object comes back as JSON text, not one of its
        // messages.
        assertEquals("""{"password":["Too short."]}""", task.messageOf("""{"message":"Invalid.","errors":{"password":["Too short."]}}"""))
        // With no errors object at all, the server's top-level message is used.
        assertEquals("Not found.", task.messageOf("""{"message":"Not found."}"""))
    }

    /** The network task's own error parsing, on a response as the server sends it. */
    private class ErrorParsing : VSNetworkTask(object : VSHandler {
        /**
         * The handler ignores errors, since only parsing is exercised here.
         */
        override fun onError(error: VSNetworkError) {}
    }, LogServiceImpl(SentryLogger(RuntimeEnvironment.getApplication()), EventLoggerCollectionImpl())) {
        override fun onSuccess() {}

        // Every body is parsed as a 422 response, and only the message of the resulting error is
        // returned.
        fun messageOf(body: String): String = parseErrors(VSNetworkResponse(422, body)).message
    }
}
