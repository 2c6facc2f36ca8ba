package com.ralrera.ralrera.controllers.interfaces

import com.ralrera.ralrera.adapters.baseAdapter.RecyclerItem
import com.ralrera.ralrera.library.interfaces.VSController
import com.ralrera.ralrera.logService.LogService
import com.ralrera.ralrera.models.UrlWithFallback

interface VSUSalesController : VSController {

    fun getLogService(): LogService
    fun getFirstBulletPoints(): List<RecyclerItem>
    fun getThirdBulletPoints(): List<RecyclerItem>
    fun isNoThanksVisible(): Boolean
    /**
     * Nullable return, so callers must handle a null URL before using it.
     */
    fun getVideoUrl(): UrlWithFallback?

}
