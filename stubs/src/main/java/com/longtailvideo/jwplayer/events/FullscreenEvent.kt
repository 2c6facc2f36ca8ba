package com.longtailvideo.jwplayer.events

/** Stand-in for the JW Player SDK's fullscreen event: whether the player is now fullscreen. */
class FullscreenEvent(val fullscreen: Boolean)
