/*
 * Immutable, serializable bundle of title, subtitle, description, image address and skipFirstPage
 * flag.
 */
package com.ralrera.ralrera.models

import java.io.Serializable

data class CompleteWorkoutInfo(
    val title: String,
    val subtitle: String,
    val description: String,
    val imageUrl: String,
    val skipFirstPage: Boolean
): Serializable
