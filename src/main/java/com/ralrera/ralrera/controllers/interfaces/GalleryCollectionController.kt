/*
 * Contract for a gallery screen's controller: it supplies an access ID and the images to show,
 * takes image taps with their position, and acts as a broadcast listener delegate.
 */
package com.ralrera.ralrera.controllers.interfaces

import com.ralrera.ralrera.broadcastService.BroadcastListener
import com.ralrera.ralrera.library.interfaces.VSController
import com.ralrera.ralrera.models.GalleryImage

interface GalleryCollectionController : VSController, BroadcastListener.Delegate {
    fun getAccessID(): String
    fun getImages(): List<GalleryImage>
    fun onImageClicked(image: GalleryImage, position: Int, wasOptionsClicked: Boolean)
}
