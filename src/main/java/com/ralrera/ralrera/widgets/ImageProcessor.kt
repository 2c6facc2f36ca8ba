/*
 * Runs a screen's image workflow: it asks the view to show action sheets and to launch the camera,
 * gallery or cropper, then routes each result back through onResult by request code. Each result
 * becomes an API call to upload, delete or set the profile picture. The API callbacks chain
 * further calls, and each success ends in getUser, whose success hides the progress bar and shows
 * the pending toast. Between steps the class holds the chosen image, the staged local file and the
 * profile flag, and clearImage resets them after a success, failure or cancel.
 */
package com.ralrera.ralrera.widgets

import android.app.Activity.RESULT_OK
import android.content.Intent
import android.net.Uri
import androidx.core.net.toFile
import com.theartofdev.edmodo.cropper.CropImage
import com.ralrera.ralrera.R
import com.ralrera.ralrera.api.APIService
import com.ralrera.ralrera.app.VSApp
import com.ralrera.ralrera.library.alerts.Alerts.Companion.ToastType
import com.ralrera.ralrera.library.alerts.actionSheetAlert.ActionSheetButtonData
import com.ralrera.ralrera.library.alerts.actionSheetAlert.ActionSheetOptions
import com.ralrera.ralrera.library.interfaces.ImageProcessorView
import com.ralrera.ralrera.library.network.handlers.DeleteImageHandler
import com.ralrera.ralrera.library.network.handlers.GetUserHandler
import com.ralrera.ralrera.library.network.handlers.PostJpegHandler
import com.ralrera.ralrera.library.network.handlers.SetProfilePictureHandler
import com.ralrera.ralrera.library.network.models.VSNetworkError
import com.ralrera.ralrera.library.system.VSSystem
import com.ralrera.ralrera.library.util.Debug
import com.ralrera.ralrera.library.util.ImageViewUtility
import com.ralrera.ralrera.logService.LogService
import com.ralrera.ralrera.models.GalleryImage
import java.io.File

/**
 * The class is the callback for all four network handler interfaces, so every API call passes this
 * and its result comes back to the overrides below.
 */
class ImageProcessor(private val view: ImageProcessorView, private val logService: LogService, private val apiService: APIService): PostJpegHandler, GetUserHandler, DeleteImageHandler, SetProfilePictureHandler {

    /**
     * Set only by selectCameraImage; when true, onPostJpegSuccess follows the upload with
     * setProfilePicture on the new id instead of refreshing the user.
     */
    private var isUploadingProfileImage = false

    /**
     * Path returned by launchCamera, read back when the SELECT_CAMERA_IMAGE_REQUEST result
     * arrives.
     */
    private var cameraImageFilePath: String? = null
    /**
     * Local file staged for upload; onCropSuccess replaces it with the cropped file, and
     * clearImage deletes it from disk.
     */
    private var imageFile: File? = null
    /**
     * Set by displayImageOptionsPrompt so that the later delete or set-profile step can send this
     * image's id.
     */
    private var selectedImage: GalleryImage? = null

    /**
     * Whichever call starts getUser sets this first, and onGetUserSuccess shows it, so it must be
     * assigned before getUser is called.
     */
    private var successToastMessage: String = ""

    companion object {

        /**
         * Request codes must stay distinct, so that each returning result matches exactly one
         * branch in onResult.
         */
        private const val SELECT_CAMERA_IMAGE_REQUEST = 300
        private const val SELECT_GALLERY_IMAGE_REQUEST = 400

        private const val UPDATE_IMAGE_OPTIONS_REQUEST = 100
        private const val UPLOAD_IMAGE_LOCATION_OPTIONS_REQUEST = 200
        private const val DELETE_IMAGE_CONFIRMATION_REQUEST = 500

        /**
         * Option indices match the button order in the arrays built by the two prompt methods;
         * gallery and delete both use 1 but belong to different sheets, which the request code
         * tells apart.
         */
        private const val UPLOAD_FROM_CAMERA_OPTION_INDEX = 0
        private const val UPLOAD_FROM_GALLERY_OPTION_INDEX = 1
        private const val DELETE_OPTION_INDEX = 1
        private const val SET_PROFILE_OPTION_INDEX = 0

        /**
         * Button titles are resolved once, when the companion object is first initialized.
         */
        private val imageUploadMap = mapOf(UPLOAD_FROM_CAMERA_OPTION_INDEX to VSSystem.getString(R.string.camera_button), UPLOAD_FROM_GALLERY_OPTION_INDEX to VSSystem.getString(R.string.gallery_button))
        private val imageEditMap = mapOf(SET_PROFILE_OPTION_INDEX to VSSystem.getString(R.string.set_profile_button), DELETE_OPTION_INDEX to VSSystem.getString(R.string.delete_button))
    }

    // Main API
    fun onResult(requestCode: Int, resultCode: Int, data: Intent?) {

        // Checked before the RESULT_OK test, because a crop failure returns its own result code
        // rather than RESULT_OK.
        if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
            onCropError(data)
            return
        }
        else if (resultCode != RESULT_OK) {
            // Any other non-OK result, such as RESULT_CANCELED from a picker or prompt, hides the
            // progress bar and drops the staged state.
            onResultError()
            return
        }

        when(requestCode) {
            SELECT_GALLERY_IMAGE_REQUEST -> uploadFromGalleryUri(data?.data)
            DELETE_IMAGE_CONFIRMATION_REQUEST -> deleteImage()
            SELECT_CAMERA_IMAGE_REQUEST -> uploadFromCameraPath(cameraImageFilePath)
            CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE -> onCropSuccess(data)
            UPLOAD_IMAGE_LOCATION_OPTIONS_REQUEST -> onUploadImageLocationOptionsResult(data)
            UPDATE_IMAGE_OPTIONS_REQUEST -> onUpdateImageOptionsResult(data)
            else -> Debug.exception("Invalid Request Code", logService)
        }
    }
    fun selectCameraImage(isForProfile: Boolean = false) {

        // The flag is set before launching so it is already in place when the photo's result comes
        // back through the crop and upload chain.
        isUploadingProfileImage = isForProfile

        try {
            cameraImageFilePath = view.launchCamera(SELECT_CAMERA_IMAGE_REQUEST)
        }
        catch(_: Throwable) {
            // If launching throws, the path and flag are reset so that no stale state reaches a
            // later result.
            displayError(VSSystem.getString(R.string.camera_using_error_message))
            cameraImageFilePath = null
            isUploadingProfileImage = false
        }
    }
    fun displayImageLocationPrompt() {
        val buttons = arrayOf(
                ActionSheetButtonData(imageUploadMap.getValue(UPLOAD_FROM_CAMERA_OPTION_INDEX)),
                ActionSheetButtonData(imageUploadMap.getValue(UPLOAD_FROM_GALLERY_OPTION_INDEX)))

        val options = ActionSheetOptions(buttons)

        view.displayActionSheet(UPLOAD_IMAGE_LOCATION_OPTIONS_REQUEST, options)
    }
    fun displayImageOptionsPrompt(image: GalleryImage) {

        // Kept so that the follow-up delete or set-profile step knows which image's id to send.
        selectedImage = image

        val buttons = arrayOf(ActionSheetButtonData(imageEditMap.getValue(SET_PROFILE_OPTION_INDEX)), ActionSheetButtonData(imageEditMap.getValue(DELETE_OPTION_INDEX), true))
        val options = ActionSheetOptions(buttons)

        view.displayActionSheet(UPDATE_IMAGE_OPTIONS_REQUEST, options)
    }

    // Event Handlers
    override fun onPostJpegSuccess(addedId: Int) {

        // A profile upload chains into setProfilePicture with the new id, and that handler then
        // sets the toast text and refreshes the user.
        if(isUploadingProfileImage) {
            apiService.setProfilePicture(addedId, this)
        }
        else {
            successToastMessage = VSSystem.getString(R.string.image_upload_success_toast)
            apiService.getUser(this)
        }

        // Runs after the follow-up call has been issued, deleting the staged file and resetting
        // the flag.
        clearImage()
    }
    override fun onGetUserSuccess() {
        // Every success chain ends here, so this is where the progress bar, turned on by the
        // upload, delete or set step, is hidden.
        view.toggleProgressBar(false)
        view.toast(successToastMessage, ToastType.SUCCESS)
    }
    override fun onSetProfilePictureSuccess() {
        successToastMessage = VSSystem.getString(R.string.profile_image_set_success_toast)
        apiService.getUser(this)
    }
    override fun onDeleteImageSuccess() {
        successToastMessage = VSSystem.getString(R.string.image_delete_success_toast)
        apiService.getUser(this)
    }
    override fun onError(error: VSNetworkError) {
        // Shared by all four handlers: any failed request drops the staged state and shows the
        // error's own title and message.
        clearImage()
        view.toggleProgressBar(false)
        view.displayInfoAlert(error.title, error.message, VSSystem.getString(R.string.ok_button))
    }

    // Actions
    private fun onUploadImageLocationOptionsResult(data: Intent?) {
        // The sheet's tapped index comes under result_data_key; a missing key gives -1 and a null
        // intent gives null, and both fall to the else branch.
        when (data?.getIntExtra("result_data_key", -1)) {
            // Called with the default argument, so an upload started from this sheet is never
            // treated as a profile upload.
            UPLOAD_FROM_CAMERA_OPTION_INDEX -> selectCameraImage()
            UPLOAD_FROM_GALLERY_OPTION_INDEX -> view.launchGallery(SELECT_GALLERY_IMAGE_REQUEST)
            else -> Debug.exception("Invalid index", logService)
        }
    }
    private fun onUpdateImageOptionsResult(data: Intent?) {
        when (data?.getIntExtra("result_data_key", -1)) {
            // Delete asks for confirmation first, while set-profile acts at once.
            DELETE_OPTION_INDEX -> displayConfirmDeleteWarning()
            SET_PROFILE_OPTION_INDEX -> setProfilePicture()
            else -> Debug.exception("Invalid index", logService)
        }
    }
    private fun uploadFromCameraPath(path: String?) {

        // A null path means the camera never launched or its path was already cleared.
        if(path == null) {
            displayError(VSSystem.getString(R.string.camera_using_error_message))
            return
        }

        try {

            view.toggleProgressBar(true)

            // The photo is prepared and sent to the cropper; the upload waits until the crop
            // result reaches onCropSuccess.
            imageFile = ImageViewUtility.prepareImagePathForUpload(path)
            imageFile?.let { image ->
                val imageUri = Uri.fromFile(image)
                view.cropImage(imageUri)
            }
        }
        catch (_: OutOfMemoryError) {
            view.toggleProgressBar(false)
            clearImage()
            displayError(VSSystem.getString(R.string.image_upload_memory_error_message))
        }
        catch (throwable: Throwable) {
            view.toggleProgressBar(false)
            throwable.localizedMessage?.let { logService.error(it) }
            clearImage()
            displayError(VSSystem.getString(R.string.image_upload_error_message))
        }
    }
    private fun uploadFromGalleryUri(uri: Uri?) {

        if(uri == null) {
            displayError(VSSystem.getString(R.string.gallery_access_error_message))
            return
        }

        try {
            view.toggleProgressBar(true)
            val context = VSApp.context
            // Gallery images skip cropping and are posted as soon as they are prepared.
            imageFile = ImageViewUtility.prepareImageUriForUpload(context, uri)
            imageFile?.let { file -> apiService.postJpeg(file, this) }
        }
        catch (throwable: Throwable) {
            view.toggleProgressBar(false)
            throwable.localizedMessage?.let { logService.error(it) }
            displayError(VSSystem.getString(R.string.image_upload_error_message))
            clearImage()
        }
    }
    private fun displayConfirmDeleteWarning() {
        val warningTitle = VSSystem.getString(R.string.warning_title)
        val cancelText = VSSystem.getString(R.string.cancel_button)
        val deleteText = VSSystem.getString(R.string.delete_button)
        val destructive = true

        // This alert's result returns under DELETE_IMAGE_CONFIRMATION_REQUEST, and onResult then
        // calls deleteImage.
        view.displayActionCancelAlert(DELETE_IMAGE_CONFIRMATION_REQUEST, warningTitle, VSSystem.getString(R.string.image_delete_confirmation), cancelText, deleteText, destructive)
    }
    private fun clearImage() {
        // Resets every piece of per-operation state, so the next prompt or upload starts from
        // scratch.
        imageFile?.delete()
        imageFile = null
        selectedImage = null
        cameraImageFilePath = null
        isUploadingProfileImage = false
    }
    private fun deleteImage() {

        // With no image picked, for example after clearImage ran on a cancel, an error toast is
        // shown instead of calling the API.
        selectedImage?.let { safeImage ->
            view.toggleProgressBar(true)
            apiService.deleteImage(safeImage.id, this)
            clearImage()
        }?:run {
            view.toast(R.string.image_delete_failed_toast, ToastType.ERROR)
        }
    }
    private fun setProfilePicture() {

        selectedImage?.let { safeImage ->
            view.toggleProgressBar(true)
            apiService.setProfilePicture(safeImage.id, this)
            clearImage()
        }?:run {
            view.toast(R.string.profile_set_failed_toast, ToastType.ERROR)
        }
    }
    private fun onCropSuccess(data: Intent?) {
        val result = CropImage.getActivityResult(data)
        val resultUri =  result.uri
        // The pre-crop file is deleted and replaced by the cropper's output, which is the file
        // posted and the one clearImage later deletes.
        imageFile?.delete()
        imageFile = resultUri.toFile()
        imageFile?.let { image -> apiService.postJpeg(image, this) }
    }
    private fun onCropError(data: Intent?) {
        view.toggleProgressBar(false)
        // A toast appears only when the crop error carries a message; the state is cleared either
        // way.
        CropImage.getActivityResult(data).error.localizedMessage?.let { message -> view.toast(message, ToastType.ERROR) }
        clearImage()
    }

    // Error Handler
    private fun displayError(errorMessage: String) {
        // Every user-facing error is also logged.
        logService.error(errorMessage)
        view.displayInfoAlert(VSSystem.getString(R.string.error_title), errorMessage, VSSystem.getString(R.string.ok_button))
    }
    /**
     * Handles non-OK results; unlike displayError, it shows nothing to the user.
     */
    private fun onResultError() {
        view.toggleProgressBar(false)
        clearImage()
    }
}
