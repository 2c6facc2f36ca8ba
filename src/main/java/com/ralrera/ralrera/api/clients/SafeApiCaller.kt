/*
 * Runs a suspend API call on a chosen dispatcher and turns whatever it throws into a
 * ResponseWrapper value, so callers never need a try/catch. An IOException becomes NetworkError;
 * an HttpException becomes GenericError with the status code and, when it parses, the server's
 * ErrorResponse; anything else becomes GenericError with both fields null.
 */
package com.ralrera.ralrera.api.clients

import com.squareup.moshi.Moshi
import com.ralrera.ralrera.api.responses.ErrorResponse
import com.ralrera.ralrera.api.responses.ResponseWrapper

import java.io.IOException

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

import retrofit2.HttpException

class SafeApiCaller(private val moshi: Moshi) {

    suspend fun <T> safeApiCall(
        dispatcher: CoroutineDispatcher,
        apiCall: suspend () -> T
    ): ResponseWrapper<T> {
        return withContext(dispatcher) {
            try {
                // Throws exception if 400 level or error
                // Throws exception if unable to map result
                ResponseWrapper.Success(apiCall.invoke())
            } catch (throwable: Throwable) {
                when (throwable) {
                    is IOException -> ResponseWrapper.NetworkError
                    is HttpException -> {
                        val code = throwable.code()
                        val errorResponse = convertErrorMessage(throwable)
                        ResponseWrapper.GenericError(code, errorResponse)
                    }
                    else -> {
                        ResponseWrapper.GenericError(null, null)
                    }
                }
            }
        }
    }

    private fun convertErrorMessage(throwable: HttpException): ErrorResponse? {
        return try {
            // Reads the whole error body as text; a missing response or body yields null, and any
            // read or JSON failure is swallowed below, so a bad error body still keeps the status
            // code.
            val bodyString = throwable.response()?.errorBody()?.charStream()?.readText()
            bodyString?.let {
                moshi.adapter(ErrorResponse::class.java).fromJson(it)
            }
        } catch (exception: Exception) {
            null
        }
    }
}
