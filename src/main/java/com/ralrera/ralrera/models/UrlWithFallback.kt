package com.ralrera.ralrera.models

import java.io.Serializable

data class UrlWithFallback(
	val defaultUrl: String,
	val fallbackUrl: String
) : Serializable {

	// URLs asking for inline playback don't start in fullscreen
	var shouldStartFullscreen: Boolean = !defaultUrl.contains("playsinline=1")
	/**
	 * Read from defaultUrl on every access; fallbackUrl is never checked.
	 */
	val isAutoPlay: Boolean
		get() = defaultUrl.contains("autoplay=1")
}
