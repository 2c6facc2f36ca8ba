/*
 * Shows the current user's gallery images and routes taps on them. Tapping an image opens the
 * photo gallery at that position, while the options control and the add button hand off to an
 * ImageProcessor. The user object is fetched again from the API service on resume and whenever a
 * user-update-success broadcast arrives. That broadcast listener is registered in onCreate and
 * unregistered in onDestroy. Activity results are forwarded to the image processor.
 */
package com.ralrera.ralrera.controllers

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import com.ralrera.ralrera.R
import com.ralrera.ralrera.activities.PhotoGalleryActivity
import com.ralrera.ralrera.activities.interfaces.GalleryCollectionView
import com.ralrera.ralrera.api.APIService
import com.ralrera.ralrera.broadcastService.BroadcastListener
import com.ralrera.ralrera.broadcastService.BroadcastService
import com.ralrera.ralrera.constants.Transition
import com.ralrera.ralrera.controllers.interfaces.GalleryCollectionController
import com.ralrera.ralrera.extentions.getAccessID
import com.ralrera.ralrera.library.interfaces.ImageProcessorView
import com.ralrera.ralrera.library.interfaces.VSActivityView
import com.ralrera.ralrera.library.util.Debug
import com.ralrera.ralrera.logService.LogService
import com.ralrera.ralrera.models.GalleryImage
import com.ralrera.ralrera.models.User
import com.ralrera.ralrera.storage.LocalStorage
import com.ralrera.ralrera.widgets.ImageProcessor

class GalleryCollectionControllerImpl (viewParam: VSActivityView,
                                       private val apiService: APIService,
                                       private val storageService: LocalStorage,
                                       private val broadcastService: BroadcastService,
                                       private val logService: LogService)
    : GalleryCollectionController {

    /**
     * getCurrentUser must return a user here, in onResume and in onReceive, or the !! throws a
     * NullPointerException.
     */
    private var user: User = apiService.getCurrentUser()!!
    private val view = viewParam as GalleryCollectionView
    /**
     * The view must implement both GalleryCollectionView and ImageProcessorView, or one of the
     * casts throws ClassCastException.
     */
    private val imageProcessor = ImageProcessor(view as ImageProcessorView, logService, apiService)
    private var canAcceptClicks = true
    /**
     * The listener is given this controller, and arriving broadcasts reach onReceive below.
     */
    private val listener = BroadcastListener(this, IntentFilter().apply {
        addAction("action.ralrera.update_user_success")
    })

    override fun getImages(): List<GalleryImage> {
        return user.images
    }

    override fun getAccessID(): String {
        return storageService.getAccessID()
    }

    /**
     * This is the only place the click flag is set back to true, so taps work again once the
     * screen returns to the foreground.
     */
    override fun onResume() {
        this.canAcceptClicks = true
        user = apiService.getCurrentUser()!!
        view.updateGallery(getImages())
    }

    override fun onCreate() {
        super.onCreate()
        broadcastService.register(listener)
    }

    override fun onDestroy() {
        super.onDestroy()
        broadcastService.unregister(listener)
    }

    /**
     * Unlike onResume, this does not reset canAcceptClicks.
     */
    override fun onReceive(context: Context?, intent: Intent?) {
        user = apiService.getCurrentUser()!!
        view.updateGallery(getImages())
    }

    override fun onResult(requestCode: Int, resultCode: Int, data: Intent?) {
        imageProcessor.onResult(requestCode, resultCode, data)
    }

    override fun onImageClicked(image: GalleryImage, position: Int, wasOptionsClicked: Boolean) {
        if (!canAcceptClicks) {
            return
        }

        // The flag is cleared before branching, so the options prompt and the gallery push both
        // block every later tap until onResume.
        canAcceptClicks = false

        if (wasOptionsClicked) {
            imageProcessor.displayImageOptionsPrompt(image)
            return
        }

        goToGallery(position)
    }

    private fun goToGallery(position: Int) {
        val bundle = Bundle()
        // PhotoGalleryActivity receives the tapped position under selected_index_key.
        bundle.putInt("selected_index_key", position)

        val enterTransition = Transition(R.anim.slide_from_bottom, R.anim.popup_exit)
        val exitTransition = Transition(0, R.anim.slide_to_bottom)

        view.push(PhotoGalleryActivity::class.java, bundle, enterTransition, exitTransition)
    }

    override fun onClick(id: Int) {
        if (!canAcceptClicks) {
            return
        }

        canAcceptClicks = false

        if (id == R.id.gallery_add_button) {
            onAddButtonClicked()
        } else {
            // Any id other than the add button is reported through Debug.exception, and the flag
            // has already been cleared by then.
            Debug.exception("Invalid View Id", logService)
        }
    }

    private fun onAddButtonClicked() {
        imageProcessor.displayImageLocationPrompt()
    }
}
