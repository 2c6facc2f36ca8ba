package com.longtailvideo.jwplayer.events.listeners

import com.longtailvideo.jwplayer.events.FullscreenEvent
import com.longtailvideo.jwplayer.events.TimeEvent

/** Stand-in for the JW Player SDK's player listeners that the code implements. */
interface VideoPlayerEvents {

    interface OnFullscreenListener {
        fun onFullscreen(event: FullscreenEvent?)
    }

    interface OnTimeListener {
        fun onTime(event: TimeEvent?)
    }
}
