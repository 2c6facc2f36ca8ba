/*
 * Hooks for picking, shooting and cropping images; every member defaults to doing nothing, and
 * launchCamera returns null.
 */
package com.ralrera.ralrera.library.interfaces

import android.net.Uri

import java.io.IOException

interface ImageProcessorView: VSView {

    fun launchGallery(requestCode: Int) {}

    @Throws(IOException::class)
    fun launchCamera(requestCode: Int): String? { return null }

    fun cropImage(imageUri: Uri) {}

}
