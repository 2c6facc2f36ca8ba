/*
 * Contract for an in-app web browser controller: it supplies the URL and optional headers, decides
 * whether a URL may load, and receives page start, finish and JavaScript confirm events.
 */
package com.ralrera.ralrera.controllers.interfaces

import android.webkit.JsResult
import com.ralrera.ralrera.library.interfaces.VSController

interface InternalBrowserController : VSController {
    val url: String?
    val webHeaders: Map<String, String>?

    fun isRequestAllowed(url: String): Boolean
    fun onJSConfirm(message: String, result: JsResult?)
    fun onPageStarted()
    fun onPageFinished()
}
