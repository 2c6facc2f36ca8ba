/*
 * Pages through gallery images, building one PhotoGalleryPagerFragment for each image. With
 * BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the page currently on screen reaches the resumed
 * state.
 */
package com.ralrera.ralrera.adapters

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.ralrera.ralrera.fragments.PhotoGalleryPagerFragment
import com.ralrera.ralrera.models.GalleryImage

class PhotoGalleryPagerAdapter(private val images: Array<GalleryImage>, fm: FragmentManager)
    : FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    /**
     * The position runs from 0 up to getCount() minus one.
     */
    override fun getItem(position: Int): Fragment =
        PhotoGalleryPagerFragment.newInstance(images[position])

    override fun getCount() = images.size
}
