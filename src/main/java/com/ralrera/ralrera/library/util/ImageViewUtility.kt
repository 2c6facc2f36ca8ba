/*
 * Starts camera capture, gallery picking and square cropping, and turns the results into files
 * ready for upload. launchCamera creates a temporary JPEG in the app's external Pictures
 * directory, hands it to the camera app through a FileProvider URI and returns its path; the
 * caller later passes that path to prepareImagePathForUpload. A gallery pick yields a content URI
 * instead, which prepareImageUriForUpload copies into a fresh temporary file. Results arrive in
 * the activity's or fragment's onActivityResult under the given request code.
 */
package com.ralrera.ralrera.library.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.theartofdev.edmodo.cropper.CropImage
import com.theartofdev.edmodo.cropper.CropImageView
import com.ralrera.ralrera.extentions.copyDataFromImageUri
import com.ralrera.ralrera.extentions.formatImageFromCamera
import com.ralrera.ralrera.extentions.formatImageFromGallery
import com.ralrera.ralrera.extentions.getOrientation
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class ImageViewUtility {

    companion object {
        /**
         * Must match the authority of the app's declared FileProvider, or getUriForFile fails.
         */
        private const val FILE_PROVIDER = "com.ralrera.ralrera.fileprovider"
        /**
         * Second precision only; createTempFile appends random characters, so two captures in the
         * same second still get distinct names.
         */
        private const val TIME_FORMAT = "yyyyMMdd_HHmmss"
        private const val SUFFIX = ".jpg"
        private const val PREFIX = "JPEG_"

        fun isCameraAvailable(packageManager: PackageManager): Boolean =
            packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY)

        fun launchCamera(
            requestCode: Int,
            activity: FragmentActivity?,
            fragment: Fragment? = null
        ): String? {
            if (activity == null) return null

            // When a fragment will receive the result, its context resolves the camera app.
            val pManager = if (fragment != null) {
                fragment.requireContext().packageManager
            } else {
                activity.packageManager
            }

            Intent(MediaStore.ACTION_IMAGE_CAPTURE).also { intent ->
                intent.resolveActivity(pManager)?.also {
                    val photoFile: File = createImageFile(activity)

                    val photoUri = FileProvider.getUriForFile(
                        activity,
                        FILE_PROVIDER,
                        photoFile
                    )
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri)

                    // Starting from the fragment routes the result to the fragment's
                    // onActivityResult rather than the activity's.
                    if (fragment != null) {
                        fragment.startActivityForResult(intent, requestCode)
                    } else {
                        activity.startActivityForResult(intent, requestCode)
                    }
                    // The file holds the photo only after the camera activity returns
                    // successfully, so the caller must keep this path until then.
                    return photoFile.absolutePath
                } ?: return null
            }
            return null
        }

        fun launchGallery(requestCode: Int, activity: FragmentActivity?, fragment: Fragment? = null) {
            if (activity == null) return

            Intent(
                Intent.ACTION_PICK,
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI
            ).also { intent ->
                if (fragment != null) {
                    fragment.startActivityForResult(intent, requestCode)
                } else {
                    activity.startActivityForResult(intent, requestCode)
                }
            }
        }

        fun cropImage(
            imageUri: Uri,
            activity: FragmentActivity,
            fragment: Fragment? = null
        ) {
            // The cropper returns its result to the activity or fragment passed to start.
            val cropperActivity = CropImage.activity(imageUri)
                .setGuidelines(CropImageView.Guidelines.ON)
                .setAspectRatio(1, 1)

            if (fragment == null) {
                cropperActivity.start(activity as Activity)
            } else {
                cropperActivity.start(activity as Context, fragment)
            }
        }

        private fun createImageFile(context: Context): File {
            val timeStamp: String =
                SimpleDateFormat(TIME_FORMAT, Locale.getDefault()).format(Date())
            // May be null when external storage is unavailable, in which case createTempFile falls
            // back to the system temp directory.
            val storageDir: File? = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)

            return File.createTempFile(PREFIX + timeStamp + "_", SUFFIX, storageDir)
        }

        /**
         * Formats the camera file in place; the returned File points at the same path.
         */
        fun prepareImagePathForUpload(path: String): File {
            val file = File(path)
            file.formatImageFromCamera()
            return file
        }

        /**
         * The picked image is first copied into a new temp file, then formatted using the
         * orientation read from the source URI.
         */
        fun prepareImageUriForUpload(context: Context, uri: Uri): File {
            val file = createImageFile(context)
            file.copyDataFromImageUri(uri)
            file.formatImageFromGallery(uri.getOrientation())
            return file
        }
    }
}
