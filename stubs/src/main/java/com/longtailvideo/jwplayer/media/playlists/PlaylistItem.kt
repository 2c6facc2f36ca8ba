package com.longtailvideo.jwplayer.media.playlists

/** Stand-in for the JW Player SDK's playlist entry: the video file's URL and its poster image's URL. */
class PlaylistItem private constructor(val file: String?, val image: String?) {

    class Builder {
        private var file: String? = null
        private var image: String? = null

        fun file(file: String) = apply { this.file = file }
        fun image(image: String) = apply { this.image = image }
        fun build() = PlaylistItem(file, image)
    }
}
