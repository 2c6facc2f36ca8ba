/*
 * Builds one OkHttp client at construction and, on first use, a Retrofit instance on it that
 * creates the RetrofitAPIService implementation.
 */
package com.ralrera.ralrera.api.clients

import com.ralrera.ralrera.api.RetrofitAPIService
import com.ralrera.ralrera.api.interceptor.VSInterceptor
import com.ralrera.ralrera.api.interceptor.VSNetworkInterceptor
import com.ralrera.ralrera.api.jsonParser.VSMoshi
import com.ralrera.ralrera.environment.Env

import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient

import retrofit2.Retrofit

class VSRetrofitInstance(interceptor: VSInterceptor) {

    /**
     * Lazy, so it reads client only on first access, after init has assigned it, even though
     * client is declared further down.
     */
    private val retrofit: Retrofit by lazy {
        Retrofit.Builder()
            .baseUrl(Env.current.apiUrl)
            .client(client)
            .addConverterFactory(VSMoshi.factory)
            .build()
    }

    val api: RetrofitAPIService by lazy {
        retrofit.create(RetrofitAPIService::class.java)
    }

    private val client: OkHttpClient

    init {
        client = OkHttpClient.Builder()
            .let {
                // DURATION is 10, so connect and read each time out after 10 seconds.
                it.connectTimeout(DURATION, TimeUnit.SECONDS)
                it.readTimeout(DURATION, TimeUnit.SECONDS)
                it.addInterceptor(interceptor)
                // Logging is added only when the current environment is not named production, and
                // after the given interceptor, so it runs later in the chain.
                if (Env.current.name != "production") {
                    it.addInterceptor(VSNetworkInterceptor.httpLoggingInterceptor)
                }
                it
            }
            .build()
    }

    companion object {
        private const val DURATION = 10L
    }
}
