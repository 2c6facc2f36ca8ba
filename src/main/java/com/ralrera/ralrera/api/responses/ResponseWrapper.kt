/*
 * Outcome of an API call: a success value, an error with an optional code and body, or a network
 * failure.
 */
package com.ralrera.ralrera.api.responses

sealed class ResponseWrapper<out T> {
    data class Success<out T>(val value: T) : ResponseWrapper<T>()
    data class GenericError(val code: Int? = null, val error: ErrorResponse? = null) : ResponseWrapper<Nothing>()
    object NetworkError : ResponseWrapper<Nothing>()
}
