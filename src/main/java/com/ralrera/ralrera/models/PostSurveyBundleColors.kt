/*
 * Groups five Int color values so they pass around as one value.
 */
package com.ralrera.ralrera.models

data class PostSurveyBundleColors(
    val includedHeaders: Int,
    val bonusHeader: Int,
    val extrasOddColor: Int,
    val extrasEvenColor: Int,
    val bonusTitleColor: Int
)
