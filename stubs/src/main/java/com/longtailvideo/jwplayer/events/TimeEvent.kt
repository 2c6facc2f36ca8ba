package com.longtailvideo.jwplayer.events

/** Stand-in for the JW Player SDK's playback time event: position and duration, in seconds. */
class TimeEvent(val position: Double, val duration: Double)
