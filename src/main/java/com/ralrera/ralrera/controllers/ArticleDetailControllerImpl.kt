/*
 * Holds the post for an article detail screen and derives its video stream address. setParams
 * reads a serialized PostIndex from the Bundle. videoURL is then recomputed on every read from the
 * post's jwId, and it is null when there is no post, no id or only a blank id.
 */
package com.ralrera.ralrera.controllers

import android.os.Bundle

import com.ralrera.ralrera.activities.interfaces.ArticleDetailView
import com.ralrera.ralrera.controllers.interfaces.ArticleDetailController
import com.ralrera.ralrera.library.interfaces.VSActivityView
import com.ralrera.ralrera.logService.LogService
import com.ralrera.ralrera.models.PostIndex
import com.ralrera.ralrera.models.UrlWithFallback

class ArticleDetailControllerImpl(viewParam: VSActivityView,
                                  override val logService: LogService
): ArticleDetailController {

  private val view = viewParam as ArticleDetailView

  override var post: PostIndex? = null

  override val videoURL: UrlWithFallback? get() {
    return post?.jwId?.let { if (it.isNotBlank()) buildJWVideoURL(it) else null }
  }

  private fun buildJWVideoURL(id: String): UrlWithFallback {
    val url = "https://cdn.jwplayer.com/manifests/$id.m3u8"
    return UrlWithFallback(url, "")
  }

  override fun setParams(bundle: Bundle?) {
    if (bundle != null) {
      post = bundle.getSerializable("post_index_key") as PostIndex
    }
  }
}
