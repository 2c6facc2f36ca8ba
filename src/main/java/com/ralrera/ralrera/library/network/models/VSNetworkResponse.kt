package com.ralrera.ralrera.library.network.models

/**
 * Network Response object that contains the API's status code and result
 */
class VSNetworkResponse(val status: Int, val response: String)
