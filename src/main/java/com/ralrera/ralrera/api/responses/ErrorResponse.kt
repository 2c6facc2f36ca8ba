package com.ralrera.ralrera.api.responses

/**
 * The API's error body: {"message": "...", "errors": {"field": ["...", ...]}}. Every field may be
 * missing.
 */
data class ErrorResponse(
    val message: String? = null,
    val errors: Map<String, List<String>>? = null
)
