package com.ralrera.ralrera.api.interceptor

import okhttp3.logging.HttpLoggingInterceptor

object VSNetworkInterceptor {
    /**
     * BODY logs whole bodies; only the Authorization header value is masked.
     */
    val httpLoggingInterceptor = HttpLoggingInterceptor().apply {
        level = HttpLoggingInterceptor.Level.BODY
        // Keep the bearer token out of the logs
        redactHeader("Authorization")
    }
}
