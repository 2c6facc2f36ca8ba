/*
 * Request body holding one question string, serialized by a Moshi-generated adapter.
 */
package com.ralrera.ralrera.api.requests

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class QuestionSubmissionRequest(
    val question: String
)
