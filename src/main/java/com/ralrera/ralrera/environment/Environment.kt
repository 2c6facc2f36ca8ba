/*
 * Defines a bundle of per-server settings and a fixed catalogue of named instances, picked by a
 * string key. The companion builds each instance once from shared URL, billing key and topic
 * constants. The instances differ mainly in host URL, asset URL, billing key, topic list and
 * purchase-logging flag. getEnv maps a name constant to its instance, and builds the LOCAL one on
 * each call from dev and a system property. environmentValues and environmentNames list the same
 * ten names in the same order, raw and upper-cased, so an index into one matches the other.
 */
package com.ralrera.ralrera.environment

import java.util.Locale

/**
 * As a data class, instances compare by field values and offer copy, which getEnv uses to derive
 * the LOCAL instance from dev.
 */
data class Environment (
    val name: String,
    val baseUrl: String,
    val apiUrl: String,
    val s3Url: String,
    val fbMaleUrl: String,
    val fbFemaleUrl: String,
    val supportUrl: String,
    val apiVersion: String,
    val billingKey: String,
    val messageTopics: List<String>,
    val shouldLogPurchases: Boolean
    ) {

    companion object {
        /**
         * These name strings are both the keys getEnv matches exactly and the name field stored in
         * the matching instance.
         */
        const val DEV: String  = "development"
        const val STAGING: String  = "staging"
        /**
         * Being private, QA cannot be named from outside, yet getEnv still resolves the literal
         * string "qa".
         */
        private const val QA: String = "qa"
        const val PROD: String = "production"
        const val TEST_ONE: String = "test-one"
        const val TEST_TWO: String = "test-two"
        const val TEST_THREE: String = "test-three"
        const val STAGGING_BETA: String = "l8_stagging_beta"
        const val STAGGING_TWO_BETA: String = "staging-two-beta"
        const val STAGGING_AUTOMATION: String = "app_automation"
        const val TEST_ONE_BETA: String = "l8-testing-one-beta"
        const val TEST_TWO_BETA: String = "l8-testing-two-beta"
        /**
         * The replacement API server of stubs/ (README): its URL is the system property ralrera.api.url. Like DEV
         * and QA it resolves through getEnv but stands in neither list.
         */
        const val LOCAL: String = "local"

        private val STAGING_TOPICS: List<String> = listOf("all", "staging")
        private val PROD_TOPICS: List<String> = listOf("all")
        /**
         * union keeps the first set's order, then appends new items: ["all"] with ["all",
         * "staging"] gives ["all", "staging"]. toCollection copies the result into a fresh mutable
         * ArrayList once, at companion initialisation.
         */
        val ALL_TOPICS : ArrayList<String> = (PROD_TOPICS.union(STAGING_TOPICS)).toCollection(ArrayList())

        /**
         * prod alone gets the production key; every other instance, LOCAL included through dev,
         * gets the sandbox key.
         */
        private const val BRAIN_TREE_SANDBOX_KEY:String = "BRAINTREE_SANDBOX_KEY_PLACEHOLDER"
        private const val BRAIN_TREE_PROD_KEY:String = "BRAINTREE_PRODUCTION_KEY_PLACEHOLDER"


        const val FB_MALE_URL: String = "https://www.facebook.com/groups/examplemen/"
        const val FB_FEMALE_URL: String = "https://www.facebook.com/groups/examplewomen/"
        const val SUPPORT_URL: String = "https://help.example/"
        /**
         * Every instance is built with this same version, which Env.API_VERSION returns via
         * Env.current.
         */
        const val API_VERSION: String = "5"

        private const val APP_TEST_THREE_URL: String = "https://testing-app-03.example"
        private const val APP_PROD_URL: String = "https://app.example"
        private const val APP_STAGING_URL: String = "https://staging-app.example"
        private const val APP_STAGGING_TWO: String = "https://staging-app-02.example"
        private const val AUTOMATION_STAGGING: String = "https://staging-app-automation.example"
        private const val APP_STAGGING_BETA: String = "https://staging-app.example"
        private const val APP_DEV_URL: String = "https://staging-dev.example"
        private const val APP_TEST_ONE_URL: String = "https://testing-app-01.example"
        private const val APP_TEST_TWO_URL: String = "https://testing-app-04.example"
        private const val APP_TEST_ONE_BETA: String = "https://testing-app-01.example"
        private const val APP_TEST_TWO_BETA: String = "https://testing-app-02.example"

        /**
         * Asset base URLs: testOne uses S3_TESTING_ONE, while testTwo and testThree both use
         * S3_TESTING_TWO.
         */
        const val S3_PROD_URL: String = "https://assets.example/"
        const val S3_DEV_URL: String = ""
        const val S3_QA_URL: String = ""
        const val S3_STAGING_URL: String = "https://staging-assets.example/"
        const val S3_TESTING_TWO: String = "https://staging-assets.example"
        const val S3_TESTING_ONE: String = "https://staging-assets.example"


        /**
         * Arguments are positional, so their order must follow the constructor. The order is name,
         * base URL, API URL, asset URL, the two group URLs, support URL, API version, billing key,
         * topics and purchase logging. Each instance passes the same host as both base and API
         * URL.
         */
        private val test_two_beta = Environment(
            TEST_TWO_BETA,
            APP_TEST_TWO_BETA,
            APP_TEST_TWO_BETA,
            S3_STAGING_URL,
            FB_MALE_URL,
            FB_FEMALE_URL,
            SUPPORT_URL,
            API_VERSION,
            BRAIN_TREE_SANDBOX_KEY,
            STAGING_TOPICS,
            false
        )

        private val automation_stagging = Environment(
            STAGGING_AUTOMATION,
            AUTOMATION_STAGGING,
            AUTOMATION_STAGGING,
            S3_STAGING_URL,
            FB_MALE_URL,
            FB_FEMALE_URL,
            SUPPORT_URL,
            API_VERSION,
            BRAIN_TREE_SANDBOX_KEY,
            STAGING_TOPICS,
            false
        )

        private val test_one_beta = Environment(
            TEST_ONE_BETA,
            APP_TEST_ONE_BETA,
            APP_TEST_ONE_BETA,
            S3_STAGING_URL,
            FB_MALE_URL,
            FB_FEMALE_URL,
            SUPPORT_URL,
            API_VERSION,
            BRAIN_TREE_SANDBOX_KEY,
            STAGING_TOPICS,
            false
        )

        private val stagging_beta = Environment(
            STAGGING_BETA,
            APP_STAGGING_BETA,
            APP_STAGGING_BETA,
            S3_STAGING_URL,
            FB_MALE_URL,
            FB_FEMALE_URL,
            SUPPORT_URL,
            API_VERSION,
            BRAIN_TREE_SANDBOX_KEY,
            STAGING_TOPICS,
            false
        )

        private val staging_two = Environment(
            STAGGING_TWO_BETA,
            APP_STAGGING_TWO,
            APP_STAGGING_TWO,
            S3_STAGING_URL,
            FB_MALE_URL,
            FB_FEMALE_URL,
            SUPPORT_URL,
            API_VERSION,
            BRAIN_TREE_SANDBOX_KEY,
            STAGING_TOPICS,
            false
        )


        private val dev = Environment(
            DEV,
            APP_DEV_URL,
            APP_DEV_URL,
            S3_DEV_URL,
            FB_MALE_URL,
            FB_FEMALE_URL,
            SUPPORT_URL,
            API_VERSION,
            BRAIN_TREE_SANDBOX_KEY,
            STAGING_TOPICS,
            false
        )
        /**
         * Only this instance and prod set shouldLogPurchases to true.
         */
        private val staging = Environment(
            STAGING,
            APP_STAGING_URL,
            APP_STAGING_URL,
            S3_STAGING_URL,
            FB_MALE_URL,
            FB_FEMALE_URL,
            SUPPORT_URL,
            API_VERSION,
            BRAIN_TREE_SANDBOX_KEY,
            STAGING_TOPICS,
            true
        )
        private val qa = Environment(
            QA,
            APP_PROD_URL,
            APP_PROD_URL,
            S3_QA_URL,
            FB_MALE_URL,
            FB_FEMALE_URL,
            SUPPORT_URL,
            API_VERSION,
            BRAIN_TREE_SANDBOX_KEY,
            STAGING_TOPICS,
            false
        )
        /**
         * The only instance with PROD_TOPICS, so it subscribes to "all" but not "staging".
         */
        private val prod = Environment(
            PROD,
            APP_PROD_URL,
            APP_PROD_URL,
            S3_PROD_URL,
            FB_MALE_URL,
            FB_FEMALE_URL,
            SUPPORT_URL,
            API_VERSION,
            BRAIN_TREE_PROD_KEY,
            PROD_TOPICS,
            true
        )
        private val testOne = Environment(
            TEST_ONE,
            APP_TEST_ONE_URL,
            APP_TEST_ONE_URL,
            S3_TESTING_ONE,
            FB_MALE_URL,
            FB_FEMALE_URL,
            SUPPORT_URL,
            API_VERSION,
            BRAIN_TREE_SANDBOX_KEY,
            STAGING_TOPICS,
            false
        )
        private val testTwo = Environment(
            TEST_TWO,
            APP_TEST_TWO_URL,
            APP_TEST_TWO_URL,
            S3_TESTING_TWO,
            FB_MALE_URL,
            FB_FEMALE_URL,
            SUPPORT_URL,
            API_VERSION,
            BRAIN_TREE_SANDBOX_KEY,
            STAGING_TOPICS,
            false
        )

        private val testThree = Environment(
            TEST_THREE,
            APP_TEST_THREE_URL,
            APP_TEST_THREE_URL,
            S3_TESTING_TWO,
            FB_MALE_URL,
            FB_FEMALE_URL,
            SUPPORT_URL,
            API_VERSION,
            BRAIN_TREE_SANDBOX_KEY,
            STAGING_TOPICS,
            false
        )
        

        /**
         * Matching is exact and case-sensitive: getEnv("staging") returns the staging instance,
         * but getEnv("STAGING") throws. A display name from environmentNames must therefore be
         * mapped back by index through environmentValues. Unknown names throw a plain Throwable,
         * which a catch on Exception does not intercept.
         */
        fun getEnv(title: String): Environment =
            when (title) {
                PROD -> prod
                TEST_ONE -> testOne
                TEST_TWO -> testTwo
                STAGING -> staging
                TEST_THREE-> testThree
                STAGGING_BETA-> stagging_beta
                STAGGING_TWO_BETA-> staging_two
                DEV -> dev
                QA   -> qa
                STAGGING_AUTOMATION -> automation_stagging
                TEST_TWO_BETA -> test_two_beta
                TEST_ONE_BETA -> test_one_beta
                // The property is read on every call, so each call returns a new copy that differs
                // from dev only in name and both URLs. Asset URL, sandbox key, staging topics and
                // logging off all come from dev. A missing property gives the same Throwable as an
                // unknown name.
                LOCAL -> System.getProperty("ralrera.api.url")?.let { dev.copy(name = LOCAL, baseUrl = it, apiUrl = it) } ?: throw Throwable("Bad Environment")
                else -> throw Throwable("Bad Environment")
            }

        /**
         * Built once as a mutable list; the order here fixes the index pairing with
         * environmentNames.
         */
        val environmentValues:ArrayList<String> =
            arrayListOf(PROD, STAGING, TEST_ONE, TEST_TWO,TEST_THREE,STAGGING_BETA,STAGGING_TWO_BETA,TEST_ONE_BETA,TEST_TWO_BETA,STAGGING_AUTOMATION)

        /**
         * The getter builds a new list on every access and upper-cases with the device's default
         * locale. For example, under a Turkish locale "staging" becomes "STAGİNG" with a dotted
         * capital I.
         */
        val environmentNames:ArrayList<String>
            get() = arrayListOf(
                PROD.toUpperCase(Locale.getDefault()), STAGING.toUpperCase(
                    Locale.getDefault()
                ), TEST_ONE.toUpperCase(Locale.getDefault()),
                TEST_TWO.toUpperCase(Locale.getDefault()),TEST_THREE.toUpperCase(Locale.getDefault()),STAGGING_BETA.toUpperCase(Locale.getDefault()),STAGGING_TWO_BETA.toUpperCase(Locale.getDefault()),TEST_ONE_BETA.toUpperCase(Locale.getDefault()),TEST_TWO_BETA.toUpperCase(Locale.getDefault()),STAGGING_AUTOMATION.toUpperCase(Locale.getDefault())
            )
    }
}
