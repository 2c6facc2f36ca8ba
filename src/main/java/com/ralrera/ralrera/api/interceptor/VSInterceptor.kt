/*
 * Adds a bearer Authorization header built from the stored token to every request passing through
 * this OkHttp interceptor, along with headers for the platform, JSON content type, JSON accept and
 * API version.
 */
package com.ralrera.ralrera.api.interceptor

import com.ralrera.ralrera.environment.Env

import okhttp3.Interceptor
import okhttp3.Response

class VSInterceptor: Interceptor {
    /**
     * The token is read on each intercept call, so a token assigned later applies to all later
     * requests.
     */
    var token: String = ""

    companion object {
        private const val CONTENT_TYPE_KEY = "Content-Type"
        private const val CONTENT_TYPE_VALUE = "application/json"
        private const val ACCEPT_KEY = "Accept"
        private const val ACCEPT_VALUE = "application/json"
        private const val VERSION_KEY = "X-Version"
    }

    fun assignToken(token: String) {
        this.token = token
    }

    /**
     * addHeader appends rather than replaces, so a request that already sets one of these headers
     * carries both values.
     */
    override fun intercept(chain: Interceptor.Chain): Response {
        // Request customization: add request headers
        val requestBuilder = chain.request().newBuilder()
            .addHeader("Authorization", String.format("Bearer %s", token))
            .addHeader("Platform", "app")
            .addHeader(CONTENT_TYPE_KEY, CONTENT_TYPE_VALUE)
            .addHeader(ACCEPT_KEY, ACCEPT_VALUE)
            .addHeader(VERSION_KEY, Env.API_VERSION)

        return chain.proceed(requestBuilder.build())
    }
}
