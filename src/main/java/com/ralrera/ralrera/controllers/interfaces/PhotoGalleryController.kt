package com.ralrera.ralrera.controllers.interfaces

import com.ralrera.ralrera.library.interfaces.VSController
import com.ralrera.ralrera.models.GalleryImage

/**
 * This interface Supplies and handles the data for the PhotoGalleryFragment
 */
interface PhotoGalleryController : VSController {
    fun getImages(): Array<GalleryImage>
    fun getAccessID() : String
    /**
     * Position within the getImages() array of the first image to show.
     */
    fun getStartingIndex() : Int
}
