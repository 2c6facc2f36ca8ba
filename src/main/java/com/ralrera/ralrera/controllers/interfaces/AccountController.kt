/*
 * Contract for an account screen controller: it supplies the user's name, access ID and profile
 * image URL, plus three lists to show, and reacts to swipe refresh and adapter clicks.
 */
package com.ralrera.ralrera.controllers.interfaces

import com.ralrera.ralrera.adapters.GalleryCollectionAdapter
import com.ralrera.ralrera.adapters.baseAdapter.AdapterClickListener
import com.ralrera.ralrera.adapters.baseAdapter.RecyclerItem
import com.ralrera.ralrera.library.interfaces.VSController
import com.ralrera.ralrera.models.GalleryImage
import com.ralrera.ralrera.models.SettingsAdapterCell

interface AccountController: VSController, AdapterClickListener, GalleryCollectionAdapter.OnItemClickListener {
    fun onSwipeRefresh()

    /**
     * Unlike orders and images, this is exposed as a mutable ArrayList.
     */
    val infoCells: ArrayList<SettingsAdapterCell>
    val orders: List<RecyclerItem>
    val images: List<GalleryImage>
    fun getUserName(): String
    fun getAccessID(): String
    fun getProfileImageUrl(): String
}
