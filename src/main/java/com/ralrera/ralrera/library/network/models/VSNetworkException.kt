package com.ralrera.ralrera.library.network.models

/**
 *  The VSNetworkException class contains an VSNetworkError object
 */
class VSNetworkException(val networkError: VSNetworkError) : Exception()
