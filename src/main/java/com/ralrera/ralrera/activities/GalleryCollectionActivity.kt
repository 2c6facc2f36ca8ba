package com.ralrera.ralrera.activities

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ralrera.ralrera.R
import com.ralrera.ralrera.activities.interfaces.GalleryCollectionView
import com.ralrera.ralrera.adapters.GalleryCollectionAdapter
import com.ralrera.ralrera.constants.ControllerType
import com.ralrera.ralrera.controllers.interfaces.GalleryCollectionController
import com.ralrera.ralrera.databinding.ActivityGalleryBinding
import com.ralrera.ralrera.library.activities.VSActivity
import com.ralrera.ralrera.library.interfaces.VSActivityView
import com.ralrera.ralrera.library.util.ImageViewUtility
import com.ralrera.ralrera.models.GalleryImage
import java.io.IOException

/**
 * Shows gallery images in a grid and passes every user action to the controller, which updates
 * this screen through GalleryCollectionView.
 */
class GalleryCollectionActivity : VSActivity<GalleryCollectionController>(), GalleryCollectionAdapter.OnItemClickListener, GalleryCollectionView {

    // Properties:
    private lateinit var binding: ActivityGalleryBinding
    /**
     * Assigned only in onCreate, so an updateGallery call before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var galleryCollectionAdapter: GalleryCollectionAdapter

    // Controller Setup:
    override fun onCreate(savedInstanceState: Bundle?) {
        // Created before super.onCreate so the controller exists before base-class setup runs; the
        // adapter below also reads its images and accessID.
        this.createController(ControllerType.GALLERY_COLLECTION, this)

        super.onCreate(savedInstanceState)

        // Let's get view referencing our layout:
        binding = ActivityGalleryBinding.inflate(layoutInflater)

        // Let's set the content view
        // for this activity:
        setContentView(binding.root)

        // 1. Calculate number of columns:
        binding.run {
            // Read from a resource so the column count can differ per device configuration.
            val numberOfColumns = galleryRecyclerView.resources.getInteger(R.integer.grid_column_count)

            // 2. Use the GridLayoutManager class
            galleryRecyclerView.layoutManager = GridLayoutManager(
                galleryRecyclerView.context,
                 numberOfColumns,
                 GridLayoutManager.VERTICAL,
                false)
        }

        // 3. Create an instance of our GalleryCollectionAdapter
        galleryCollectionAdapter = GalleryCollectionAdapter(binding.galleryRecyclerView.context, controller.getImages(), controller.getAccessID(), this)

        // 4. Attach the adapter to our recycler view
        binding.galleryRecyclerView.adapter = galleryCollectionAdapter

        binding.galleryAddButton.setOnClickListener(this)
    }

    // Activity Result:
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Camera, gallery and crop results all arrive here; the controller matches them by the
        // request codes it passed to the launch methods.
        controller.onResult(requestCode, resultCode, data)
    }

    // Item Click Listener:
    override fun onItemClicked(
        galleryImage: GalleryImage,
        position: Int,
        wasMoreClicked: Boolean)
    {
        // Position and the more-click flag are passed through unchanged; the controller decides
        // what happens.
        controller.onImageClicked(galleryImage, position, wasMoreClicked)
    }

    // View Control:
    override fun updateGallery(images: List<GalleryImage>)
    {
        // Update the collection view to show the given images.
        galleryCollectionAdapter.setGalleryImages(images)
    }

    // Intent Handling:
    @Throws(IOException::class)
    override fun launchCamera(requestCode: Int): String? {
        // Launch the camera app to get a photo:
        return ImageViewUtility.launchCamera(requestCode, this)
    }

    override fun launchGallery(requestCode: Int)
    {
        // Launch the gallery app so that the user can pick a photo:
        ImageViewUtility.launchGallery(requestCode, this)
    }

    // Image Handling:
    override fun cropImage(imageUri: Uri)
    {
        // Crop the given image:
        ImageViewUtility.cropImage(imageUri, this)
    }
}
