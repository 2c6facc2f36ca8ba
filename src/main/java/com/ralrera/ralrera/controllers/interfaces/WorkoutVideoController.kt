/*
 * Contract for a workout video controller with a log service, an optional video URL and a workout
 * completion callback.
 */
package com.ralrera.ralrera.controllers.interfaces

import com.ralrera.ralrera.library.interfaces.VSController
import com.ralrera.ralrera.logService.LogService
import com.ralrera.ralrera.models.UrlWithFallback

interface WorkoutVideoController : VSController {

    val logService: LogService
    val videoUrl: UrlWithFallback?
    fun didCompleteWorkout(liked: Boolean?, difficulty: Int?)
}
