/*
 * Contract for an article detail controller: the post and the video URL, both nullable, plus a log
 * service.
 */
package com.ralrera.ralrera.controllers.interfaces

import com.ralrera.ralrera.library.interfaces.VSController
import com.ralrera.ralrera.logService.LogService
import com.ralrera.ralrera.models.PostIndex
import com.ralrera.ralrera.models.UrlWithFallback

interface ArticleDetailController: VSController {
    val post: PostIndex?
    val videoURL: UrlWithFallback?
    val logService: LogService
}
