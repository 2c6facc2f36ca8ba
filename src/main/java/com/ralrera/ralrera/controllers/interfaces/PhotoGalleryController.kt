package com.ralrera.ralrera.controllers.interfaces

import com.ralrera.ralrera.library.interfaces.VSController
import com.ralrera.ralrera.models.GalleryImage

/**
 * This interface Supplies and handles the data for the PhotoGalleryFragment
 */
interface PhotoGalleryController : VSController {
    val images: Array<GalleryImage>
    val accessID : String
    /**
     * Position within the getImages() array of the first image to show.
     */
    val startingIndex : Int
}
