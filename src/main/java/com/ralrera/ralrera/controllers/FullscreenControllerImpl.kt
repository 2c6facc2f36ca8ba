/*
 * Holds the video URL pair passed in through the bundle and exposes it as url. Both parts stay
 * empty strings until setParams finds one.
 */
package com.ralrera.ralrera.controllers

import android.os.Bundle
import com.ralrera.ralrera.controllers.interfaces.FullscreenVideoController
import com.ralrera.ralrera.logService.LogService
import com.ralrera.ralrera.models.UrlWithFallback

class FullscreenControllerImpl(override val logService: LogService): FullscreenVideoController {
    private var mUrl: UrlWithFallback = UrlWithFallback("", "")

    override val url: UrlWithFallback
        get() = mUrl

    override fun setParams(bundle: Bundle?) {
        // A null bundle, a missing key or a value of another type leaves the current URL
        // unchanged.
        val url = bundle?.getSerializable("url_key") as? UrlWithFallback

        if (url != null) {
            mUrl = url
        }
    }
}
