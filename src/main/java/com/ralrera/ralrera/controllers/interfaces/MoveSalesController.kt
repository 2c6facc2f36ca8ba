package com.ralrera.ralrera.controllers.interfaces

import com.ralrera.ralrera.library.interfaces.VSController
import com.ralrera.ralrera.logService.LogService
import com.ralrera.ralrera.models.TwoLineBulletPoint
import com.ralrera.ralrera.models.UrlWithFallback

interface MoveSalesController: VSController {
    /**
     * The bullet point lists are nullable, so the screen must handle them being absent.
     */
    val videoUrl: UrlWithFallback

    val firstBulletPoints: List<TwoLineBulletPoint>?

    val secondBulletPoints: List<TwoLineBulletPoint>?

    val logService: LogService
}
