/*
 * A submitted question as the API returns it, mapping snake_case timestamp keys; every field has a
 * default for missing keys.
 */
package com.ralrera.ralrera.api.responses

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class QuestionSubmission(
    val id: Int = 0,
    val question: String = "",
    @Json(name = "created_at") val createdAt: String = "",
    @Json(name = "updated_at") val updatedAt: String = ""
)
