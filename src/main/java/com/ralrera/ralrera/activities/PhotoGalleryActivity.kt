/*
 * Shows the controller's images as swipeable pages, opening at the controller's starting index.
 */
package com.ralrera.ralrera.activities

import android.os.Bundle
import com.ralrera.ralrera.activities.interfaces.PhotoGalleryView
import com.ralrera.ralrera.adapters.PhotoGalleryPagerAdapter
import com.ralrera.ralrera.constants.ControllerType
import com.ralrera.ralrera.controllers.interfaces.PhotoGalleryController
import com.ralrera.ralrera.databinding.ActivityPhotoGalleryBinding
import com.ralrera.ralrera.library.activities.VSActivity

class PhotoGalleryActivity:VSActivity<PhotoGalleryController>(), PhotoGalleryView
{
    private lateinit var binding:ActivityPhotoGalleryBinding

    override fun onCreate(savedInstanceState: Bundle?)
    {
        this.createController(ControllerType.PHOTO_GALLERY, this)
        super.onCreate(savedInstanceState)

        binding = ActivityPhotoGalleryBinding.inflate(layoutInflater)
        setContentView(binding.root)

        supportActionBar?.hide()

        // Pages come from the controller's image list and are managed by the activity's support
        // fragment manager.
        binding.photoGalleryViewPager.adapter = PhotoGalleryPagerAdapter(this.controller.images, supportFragmentManager)
        // This is set after the adapter, since the pager has no pages to select until an adapter
        // is attached.
        binding.photoGalleryViewPager.currentItem = this.controller.startingIndex
    }
}
