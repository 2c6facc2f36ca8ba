package com.longtailvideo.jwplayer.configuration

import com.longtailvideo.jwplayer.media.playlists.PlaylistItem

/** Stand-in for the JW Player SDK's player setup: the playlist and whether it starts by itself. */
class PlayerConfig private constructor(val playlist: List<PlaylistItem>, val autostart: Boolean) {

    class Builder {
        private var playlist: List<PlaylistItem> = emptyList()
        private var autostart = false

        fun playlist(playlist: List<PlaylistItem>) = apply { this.playlist = playlist }
        fun autostart(autostart: Boolean) = apply { this.autostart = autostart }
        fun build() = PlayerConfig(playlist, autostart)
    }
}
