/*
 * Declares the photo gallery view contract, which adds no members to VSActivityView.
 */
package com.ralrera.ralrera.activities.interfaces

import com.ralrera.ralrera.library.interfaces.VSActivityView

interface PhotoGalleryView : VSActivityView {}
