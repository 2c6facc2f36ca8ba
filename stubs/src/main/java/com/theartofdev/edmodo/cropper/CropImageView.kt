package com.theartofdev.edmodo.cropper

/** Stand-in for Android-Image-Cropper's crop view: only its Guidelines setting, which the code hands to CropImage. */
class CropImageView private constructor() {

    enum class Guidelines { ON }
}
