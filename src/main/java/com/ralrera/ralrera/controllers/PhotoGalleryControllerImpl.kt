/*
 * Gives the photo gallery screen the current user's images, the index to open at and an access ID
 * from local storage. The user is read once at construction, and the starting index is set later
 * by setParams.
 */
package com.ralrera.ralrera.controllers

import android.os.Bundle
import com.ralrera.ralrera.api.APIService
import com.ralrera.ralrera.controllers.interfaces.PhotoGalleryController
import com.ralrera.ralrera.extentions.accessID
import com.ralrera.ralrera.models.GalleryImage
import com.ralrera.ralrera.models.User
import com.ralrera.ralrera.storage.LocalStorage

/**
 * View Controller for the PhotoGalleryView.
 */
class PhotoGalleryControllerImpl(apiService: APIService, storageService: LocalStorage) :
    PhotoGalleryController {

    // Model
    private var mStartingIndex: Int = 0
    /**
     * Throws at construction when there is no current user, and later changes to the current user
     * are not picked up.
     */
    private var user: User = apiService.getCurrentUser()!!

    // Dependencies
    private val storageService: LocalStorage = storageService

    // region Initializers

    override fun setParams(bundle: Bundle?) {
        // A null bundle gives 0, and getInt also returns 0 when the key is absent.
        mStartingIndex = bundle?.getInt("selected_index_key") ?: 0
    }

    // endregion

    // region Accessors

    override val startingIndex: Int
        get() = mStartingIndex

    /**
     * Each read builds a new array from user.images.
     */
    override val images: Array<GalleryImage>
        get() = user.images.toTypedArray()

    override val accessID: String
        get() = storageService.accessID

    // endregion

}
