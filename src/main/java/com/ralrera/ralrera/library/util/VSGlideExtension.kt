/*
 * Makes a Glide request skip both the memory cache and the disk cache, so each load goes to the
 * source.
 */
package com.ralrera.ralrera.library.util

import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions

fun <T> RequestBuilder<T>.diskCaching(): RequestBuilder<T> {
    val options = RequestOptions().skipMemoryCache(true)
        .diskCacheStrategy(DiskCacheStrategy.NONE)
    return this.apply(options)
}
