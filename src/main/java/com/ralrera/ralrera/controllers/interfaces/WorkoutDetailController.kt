/*
 * Contract for a workout detail screen's controller, supplying media URLs, display strings and
 * recommendations as recycler items, and handling adapter clicks.
 */
package com.ralrera.ralrera.controllers.interfaces

import com.ralrera.ralrera.adapters.baseAdapter.AdapterClickListener
import com.ralrera.ralrera.adapters.baseAdapter.RecyclerItem
import com.ralrera.ralrera.library.interfaces.VSController

interface WorkoutDetailController : VSController, AdapterClickListener {

    fun getVideoUrl(): String
    fun getImageUrl(): String
    fun getName(): String
    fun getTitle(): String
    fun getSubtitle(): String
    fun getDifficulty(): String
    fun getDescription(): String
    /**
     * Ratings are returned as strings ready for display, not as numbers.
     */
    fun getAverageRating(): String
    fun getRatingsCount(): String
    fun getWorkoutRecommendations(): List<RecyclerItem>
}
