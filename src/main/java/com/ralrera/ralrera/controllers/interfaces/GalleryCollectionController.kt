package com.ralrera.ralrera.controllers.interfaces

import com.ralrera.ralrera.broadcastService.BroadcastListener
import com.ralrera.ralrera.library.interfaces.VSController
import com.ralrera.ralrera.models.GalleryImage

/**
 * Also a BroadcastListener delegate, so broadcast events reach this controller.
 */
interface GalleryCollectionController : VSController, BroadcastListener.Delegate {
    val accessID: String?
    val images: MutableList<GalleryImage>
    fun onImageClicked(image: GalleryImage, position: Int, wasOptionsClicked: Boolean)
}
