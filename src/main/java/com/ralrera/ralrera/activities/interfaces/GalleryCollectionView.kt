/*
 * Gallery view contract that joins VSActivityView and ImageProcessorView and adds one method that
 * takes the list of images to show.
 */
package com.ralrera.ralrera.activities.interfaces

import com.ralrera.ralrera.library.interfaces.ImageProcessorView
import com.ralrera.ralrera.library.interfaces.VSActivityView
import com.ralrera.ralrera.models.GalleryImage

interface GalleryCollectionView: VSActivityView, ImageProcessorView {
    fun updateGallery(images: List<GalleryImage>)
}
