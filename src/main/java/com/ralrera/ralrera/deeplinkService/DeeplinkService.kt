/*
 * Takes a deeplink string to act on, and clears the UTM values it captured.
 */
package com.ralrera.ralrera.deeplinkService

interface DeeplinkService {
    fun redirect(deeplink: String)
    fun resetUTMs()
}
