package com.ralrera.ralrera.api.jsonParser

import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

import retrofit2.Converter
import retrofit2.converter.moshi.MoshiConverterFactory

/**
 * The one Moshi instance of the app. The reflective Kotlin adapter reads the models' @Json names,
 * private constructor properties and defaults.
 */
object VSMoshi {
    val moshi: Moshi = Moshi.Builder()
        .add(KotlinJsonAdapterFactory())
        .build()

    val factory: Converter.Factory = MoshiConverterFactory.create(moshi)
}
