/*
 * Contract for a sales screen's controller, exposing a log service, two lists of bullet-point
 * recycler items, a flag for showing the no-thanks option and an optional video URL.
 */
package com.ralrera.ralrera.controllers.interfaces

import com.ralrera.ralrera.adapters.baseAdapter.RecyclerItem
import com.ralrera.ralrera.library.interfaces.VSController
import com.ralrera.ralrera.logService.LogService
import com.ralrera.ralrera.models.UrlWithFallback

interface VSUSalesController : VSController {

    val logService: LogService
    val firstBulletPoints: List<RecyclerItem>
    val thirdBulletPoints: List<RecyclerItem>
    val isNoThanksVisible: Boolean
    val videoUrl: UrlWithFallback?

}
