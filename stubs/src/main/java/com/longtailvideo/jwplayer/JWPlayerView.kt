@file:Suppress("UNUSED_PARAMETER")

package com.longtailvideo.jwplayer

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.longtailvideo.jwplayer.configuration.PlayerConfig
import com.longtailvideo.jwplayer.events.FullscreenEvent
import com.longtailvideo.jwplayer.events.listeners.VideoPlayerEvents

/**
 * Stand-in for the JW Player SDK's player view: a plain view that keeps the setup it is given and
 * its fullscreen state, and tells the fullscreen listeners of each change. It renders no video, so
 * it has no playback time to report.
 */
class JWPlayerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    /** The last setup, with its playlist; null until setup is called. */
    var config: PlayerConfig? = null
        private set

    private var fullscreen = false
    private val fullscreenListeners = mutableListOf<VideoPlayerEvents.OnFullscreenListener>()

    fun setup(config: PlayerConfig) {
        this.config = config
    }

    fun addOnFullscreenListener(listener: VideoPlayerEvents.OnFullscreenListener) {
        fullscreenListeners.add(listener)
    }

    /** Nothing plays here, so no time events ever reach the listener. */
    fun addOnTimeListener(listener: VideoPlayerEvents.OnTimeListener) {}

    /** The stand-in neither resizes nor rotates; it records the state and reports a change. */
    fun setFullscreen(fullscreen: Boolean, allowRotation: Boolean) {
        if (fullscreen == this.fullscreen) return
        this.fullscreen = fullscreen
        fullscreenListeners.forEach { it.onFullscreen(FullscreenEvent(fullscreen)) }
    }

    // The activity's lifecycle, passed on by the code; with no playback there is nothing to do.
    fun onStart() {}
    fun onResume() {}
    fun onPause() {}
    fun onStop() {}
    fun onDestroy() {}
}
