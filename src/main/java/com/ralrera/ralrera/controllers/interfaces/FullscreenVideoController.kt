/*
 * Contract for a fullscreen video controller: a non-null video URL with fallback, and a log
 * service.
 */
package com.ralrera.ralrera.controllers.interfaces

import com.ralrera.ralrera.library.interfaces.VSController
import com.ralrera.ralrera.logService.LogService
import com.ralrera.ralrera.models.UrlWithFallback

interface FullscreenVideoController : VSController {
    val url: UrlWithFallback
    val logService: LogService
}
